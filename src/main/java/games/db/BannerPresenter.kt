/*
 * Base for banner screens: showBanners prepares for the banner type, then displays the list;
 * loadBanners supplies banners as an Observable stream.
 */
package games.db

import io.reactivex.rxjava3.core.Observable
import app.games.BannerEntity
import app.games.BannerType2

abstract class BannerPresenter {
    abstract fun prepareForType(type: BannerType2)

    open fun showBanners(banners: List<BannerEntity>, type: BannerType2) {
        prepareForType(type)
        displayBanners(banners)
    }

    abstract fun displayBanners(banner: List<BannerEntity>)
    abstract fun loadBanners(type: BannerType2): Observable<List<BannerEntity>>
}
