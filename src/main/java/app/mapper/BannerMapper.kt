/*
 * Converts a network Banner into the stored VeldaViaEntity by copying its fields one to one.
 * toModel rebuilds a VeldaVia from that entity, choosing the BannerLinkFactory method from the
 * link type.
 */
package app.mapper

import app.login.Origin
import app.user.BannerLinkFactory
import app.userdata.VeldaViaEntity
import bonus.VeldaVia
import cz.garrimex.lansaro.model.response.bonus.Banner

class BannerMapper {
    fun toEntity(banner: Banner) = VeldaViaEntity(
        gameId = banner.gameId,
        linkType = banner.linkType,
        source = banner.source,
        targetUrl = banner.targetUrl,
        buttonPositiveText = banner.buttonPositiveText,
        buttonNegativeText = banner.buttonNegativeText
    )

    fun toModel(bannerEntity: VeldaViaEntity): VeldaVia {
        val bannerLinkFactory = BannerLinkFactory(
            source = bannerEntity.source,
            buttonPositiveText = bannerEntity.buttonPositiveText,
            buttonNegativeText = bannerEntity.buttonNegativeText
        )
        // The when has no else branch, so every Origin value needs a branch here. targetUrl is
        // used only for EXTERNAL and gameId only for GAME. CASHIER and MONEY_REGISTRATION map to
        // the fixed targets "deposit" and "registration".
        return when (bannerEntity.linkType) {
            Origin.NONE -> bannerLinkFactory.none()
            Origin.EXTERNAL -> bannerLinkFactory.external(bannerEntity.targetUrl)
            Origin.CASHIER -> bannerLinkFactory.navigateTo("deposit")
            Origin.MONEY_REGISTRATION -> bannerLinkFactory.navigateTo("registration")
            Origin.GAME -> bannerLinkFactory.game(bannerEntity.gameId)
        }
    }
}
