/*
 * Converts a response banner into a stored BannerEntity tagged with a caller-given position and
 * type, and a stored entity into the Banner2 list model, which drops the type.
 */
package game.convert

import app.games.BannerEntity
import app.games.BannerType2
import app.games.list.Banner2
import cz.garrimex.hry.games.model.response.BannerResponse

class BannerMapper {
    /**
     * Arguments are positional, so their order must match BannerEntity's constructor.
     */
    fun toBannerModel(banner: BannerResponse, position: Int, bannerType: BannerType2): BannerEntity = BannerEntity(
        banner.title,
        banner.imageUrl,
        banner.button.text,
        banner.button.link,
        banner.codeName,
        position,
        bannerType
    )

    fun toBannerUiModel(banner: BannerEntity) = Banner2(
        position = banner.position,
        imageUrl = banner.imgUrl,
        title = banner.title,
        buttonText = banner.buttonText,
        link = banner.buttonLink,
        codeName = banner.codeName
    )
}
