/*
 * Shows a non-cancellable bonus popup whose view model supplies both the content and the events
 * that close it. Content fills a banner image, a title and a description, with string-resource
 * fallbacks, and the banner URL is then passed back to the view model. Each event first pops the
 * popup and then runs its own action.
 */
package cz.garrimex.envelope.bonuses.popup

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import content.BonusPopupContent
import databinding.DialogBonusPopupBinding
import extensions.navigateBack
import extensions.observe
import extensions.showMessage
import images.ImageLoader
import navigation.navigateToUrl
import navigation.openDeepLink
import resources.LayoutIdConstants
import resources.R

class BonusPopupDialogFragment :
    BaseFragment<BonusPopupViewModel>(
        layoutId = LayoutIdConstants.BONUS_POPUP_DIALOG_LAYOUT,
        clazz = BonusPopupViewModel::class
    ) {

    private val imageLoader by lazy {
        ImageLoader(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps cannot dismiss the dialog, so it closes only through
        // events.
        isCancelable = false
        observe(
            observable = getViewModel().events(),
            observer = ::handleNavigation
        )
        observe(
            observable = getViewModel().content(),
            observer = ::bindBonusContent
        )
    }

    private fun handleNavigation(event: BonusPopupEvent) {
        // Pops back before acting, so even Ignored closes the popup, and any later navigation
        // starts from the screen beneath it.
        findNavController().navigateBack()
        when (event) {
            is BonusPopupEvent.Ignored -> {}
            is BonusPopupEvent.ShowMessage -> showMessage(message = event.message)
            is BonusPopupEvent.OpenDeepLink -> findNavController().openDeepLink(event.link)
            is BonusPopupEvent.OpenUrl -> findNavController().navigateToUrl(event.url)
        }
    }

    private fun bindBonusContent(content: BonusPopupContent?) {
        // Null content leaves the views as they were laid out.
        if (content == null) return

        imageLoader.load(
            url = content.imageUrl,
            imageView = getBinding<DialogBonusPopupBinding>().imageBanner
        )

        getBinding<DialogBonusPopupBinding>().textTitle.text =
            content.title ?: getString(R.string.free_spin_promo_title)
        getBinding<DialogBonusPopupBinding>().textDescription.text =
            content.description ?: getString(R.string.free_spin_promo_description)
        getViewModel().setBannerUrl(content.imageUrl)
    }
}
