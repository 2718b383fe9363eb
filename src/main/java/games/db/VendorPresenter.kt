package games.db

import Cd.b_2
import Cd.p_2
import Cd.w_2
import app.games.CurrentFiltersEntity
import app.games.DialogFiltersEntity
import app.games.VendorEntity
import app.games.VendorWithFilter

abstract class VendorPresenter {

    /**
     * clear all vendors list
     */
    abstract fun clearFirstVendors()

    /**
     * remove vendor from database by id
     */
    abstract fun removeVendorById(id: Int): b_2

    abstract fun hideVendorById(id: Int): b_2

    /**
     * load and observe vendor list
     */
    abstract fun loadVendorsB(): p_2<List<VendorWithFilter>>

    /**
     * load and observe vendor list
     */
    abstract fun loadVendorsC(): p_2<List<VendorEntity>>

    /**
     * Each present method first clears the list of its own type and then shows the new vendors.
     * The three lists are cleared separately.
     */
    open fun presentVendorType1(vendors: List<CurrentFiltersEntity>) {
        clearFirstVendors()
        showVendorsFirst(vendors)
    }

    open fun presentVendorType2(vendors: List<DialogFiltersEntity>) {
        clearSecondVendors()
        showVendorsSecond(vendors)
    }

    /**
     * Only the third list is cleared here. The first and second lists keep their entries.
     */
    open fun presentVendorType3(vendors: List<VendorEntity>) {
        clearThirdVendors()
        showVendorsThird(vendors)
    }

    /**
     * load and observe vendor list
     */
    abstract fun loadVendorsA(): p_2<List<VendorEntity>>

    /**
     * find vendor by name
     */
    abstract fun findVendorByName(name: String): w_2<VendorEntity>

    /**
     * clear all second vendors list
     */
    abstract fun clearSecondVendors()

    abstract fun clearThirdVendors()

    abstract fun showVendorsFirst(vendors: List<CurrentFiltersEntity>)

    /**
     * save vendor to database
     */
    abstract fun insertVendor(vendors: DialogFiltersEntity): b_2

    abstract fun showVendorsSecond(vendors: List<DialogFiltersEntity>)

    abstract fun showVendorsThird(vendors: List<VendorEntity>)
}
