package games.db

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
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
    abstract fun removeVendorById(id: Int): Completable

    abstract fun hideVendorById(id: Int): Completable

    /**
     * load and observe vendor list
     */
    abstract fun loadVendorsB(): Observable<List<VendorWithFilter>>

    /**
     * load and observe vendor list
     */
    abstract fun loadVendorsC(): Observable<List<VendorEntity>>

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
    abstract fun loadVendorsA(): Observable<List<VendorEntity>>

    /**
     * find vendor by name
     */
    abstract fun findVendorByName(name: String): Single<VendorEntity>

    /**
     * clear all second vendors list
     */
    abstract fun clearSecondVendors()

    abstract fun clearThirdVendors()

    abstract fun showVendorsFirst(vendors: List<CurrentFiltersEntity>)

    /**
     * save vendor to database
     */
    abstract fun insertVendor(vendors: DialogFiltersEntity): Completable

    abstract fun showVendorsSecond(vendors: List<DialogFiltersEntity>)

    abstract fun showVendorsThird(vendors: List<VendorEntity>)
}
