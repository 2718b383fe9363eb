/*
 * Wraps the vendor DAO in RxJava streams for the filter dialog. Three private transformers map DAO
 * lists element by element into the types each method needs. observeVendors first writes a
 * one-time snapshot, then switches to a live stream of vendor items. toggleVendor, clearVendors
 * and saveVendors return Completables that do nothing until a caller subscribes.
 */
package cz.garrimex.hry.games.filter

import game.convert.VendorMapper
import games.db.VendorPresenter
import app.games.CurrentFiltersEntity
import app.games.DialogFiltersEntity
import app.games.VendorEntity
import app.games.VendorWithFilter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import app.games.list.VendorItem

class FilterRepository(
    private val vendorDao: VendorPresenter,
    private val vendorEntityConverter: VendorMapper,
) {
    /**
     * Each access to this getter builds a new transformer. Every element is converted through the
     * mapper's selection conversion.
     */
    private val vendorEntityTransformer: ObservableTransformer<List<VendorWithFilter>, List<VendorItem>>
        get() = ObservableTransformer { upstream ->
            upstream.map { list ->
                list.map { vendor ->
                    vendorEntityConverter.toVendorItemFromSelection(vendor)
                }
            }
        }

    /**
     * Keeps only each vendor's id, in the same order. For example, a list of three vendors becomes
     * three CurrentFiltersEntity values.
     */
    private val dtoTransformer: ObservableTransformer<List<VendorEntity>, List<CurrentFiltersEntity>>
        get() = ObservableTransformer { upstream ->
            upstream.map { list ->
                list.map { vendor ->
                    CurrentFiltersEntity(vendor.id)
                }
            }
        }

    private val entityTransformer: ObservableTransformer<List<VendorEntity>, List<DialogFiltersEntity>>
        get() = ObservableTransformer { upstream ->
            upstream.map { list ->
                list.map { vendor ->
                    vendorEntityConverter.toVendorDto(vendor)
                }
            }
        }

    // Stores the first loaded vendor list as dialog filters, then observes vendors with their filter state
    fun observeVendors(): Observable<List<VendorItem>> {
        // firstElement takes one snapshot. If loadVendorsA completes without emitting, the write
        // is skipped and loadVendorsB still follows. loadVendorsB is subscribed only after
        // presentVendorType2 has run.
        return vendorDao.loadVendorsA()
            .compose(entityTransformer)
            .firstElement()
            .flatMapCompletable { Completable.fromAction { vendorDao.presentVendorType2(it) } }
            .andThen(vendorDao.loadVendorsB())
            .compose(vendorEntityTransformer)
    }

    /**
     * fromAction defers the DAO call until subscription, so calling this method alone changes
     * nothing.
     */
    fun clearVendors(): Completable {
        return Completable.fromAction { vendorDao.clearSecondVendors() }
    }

    /**
     * Only the first list from loadVendorsC is written, and later emissions are ignored. An empty
     * stream completes without writing.
     */
    fun saveVendors(): Completable {
        return vendorDao.loadVendorsC()
            .compose(dtoTransformer)
            .firstElement()
            .flatMapCompletable { Completable.fromAction { vendorDao.presentVendorType1(it) } }
    }

    /**
     * The branch depends only on the isSelected flag of the item passed in: a selected item is
     * hidden by id, and an unselected one is inserted.
     */
    fun toggleVendor(item: VendorItem): Completable {
        return if (item.isSelected) {
            vendorDao.hideVendorById(item.id)
        } else {
            vendorDao.insertVendor(DialogFiltersEntity(item.id))
        }
    }
}
