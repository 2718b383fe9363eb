package game.convert

import app.games.BannerEntity
import app.games.BannerType
import app.games.list.Banner
import cz.garrimex.hry.games.model.response.BannerResponse

class BannerMapper {
    /**
     * The response carries no position, so the caller supplies one; toBannerUiModel later exposes
     * it unchanged as the banner's order.
     */
    fun toBannerModel(banner: BannerResponse, position: Int, bannerType: BannerType): BannerEntity = BannerEntity(
        banner.title,
        banner.imageUrl,
        banner.button.text,
        banner.button.href,
        banner.codeName,
        position,
        bannerType
    )

    fun toBannerUiModel(banner: BannerEntity) = Banner(
        order = banner.position,
        imgUrl = banner.imgUrl,
        title = banner.title,
        buttonText = banner.buttonText,
        buttonLink = banner.buttonLink,
        codeName = banner.codeName
    )
}
