/*
 * Abstract RxJava access to promo banners stored as UserFlagsEntity: an Observable list and a
 * Completable save.
 */
package app.veldavia.db

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.userdata.UserFlagsEntity

abstract class PromoBannerDao {

    abstract fun getPromoBanners(): Observable<List<UserFlagsEntity>>

    abstract fun savePromoBanner(banner: UserFlagsEntity): Completable
}
