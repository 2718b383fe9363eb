/*
 * Abstract RxJava access to VeldaViaEntity banners: a Flowable list, a Maybe for the banner state
 * that may complete empty, and Completable insert and clear.
 */
package app.veldavia.db

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import app.userdata.VeldaViaEntity

abstract class BannerDao {

    abstract fun getBanners(): Flowable<List<VeldaViaEntity>>

    abstract fun getBannerState(): Maybe<VeldaViaEntity>

    abstract fun insertBanner(banner: VeldaViaEntity): Completable

    abstract fun clearBanners(): Completable
}
