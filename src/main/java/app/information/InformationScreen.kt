package app.information

import I.b0_2
import I.z0_2
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.base2.ResourceIds2
import app.theme.AppColors
import app.ui.ArrowButton
import app.theme.Dimens
import cz.garrimex.hry.information.model.InfoButton

/**
 * The calls below run in on-screen order: the support section, then the app section with the
 * version row, then the links section.
 */
@Composable
private fun Content(
    state: InformationState,
    modifier: Modifier = Modifier,
    onButtonClick: (InfoButton) -> Unit = {},
) {
    // rememberScrollState keeps the scroll offset across recompositions.
    Column(
        modifier.verticalScroll(rememberScrollState()),
    ) {
        InformationTitle(ResourceIds2.informationSupportTitle)
        InformationButton(InfoButton.FAQ, onButtonClick = onButtonClick)
        InformationButton(InfoButton.CONTACT_SUPPORT, onButtonClick = onButtonClick)
        InformationButton(InfoButton.ERROR_REPORTS, onButtonClick = onButtonClick)
        InformationTitle(ResourceIds2.informationAppTitle)
        InformationAppVersion(state.appVersion)
        InformationButton(InfoButton.ABOUT_APP, onButtonClick = onButtonClick)
        InformationButton(InfoButton.RECOMMEND, onButtonClick = onButtonClick)
        InformationButton(InfoButton.RESPONSIBLE_GAMING, onButtonClick = onButtonClick)
        InformationButton(InfoButton.LIMITS, onButtonClick = onButtonClick)
        InformationButton(InfoButton.GAME_PLANS, onButtonClick = onButtonClick)
        InformationTitle(ResourceIds2.informationLinksTitle)
        // Only the last button gets bottom padding, so the end of the scrolled list keeps a gap
        // below it.
        InformationButton(
            InfoButton.GARRIMEX_PAGE,
            modifier = Modifier.padding(bottom = Dimens.spacingLarge()),
            onButtonClick = onButtonClick,
        )
    }
}

@Composable
private fun InformationAppVersion(
    appVersion: String,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. Padding before the background leaves a margin outside the
    // rounded surface, and padding after it insets the text inside.
    Row(
        modifier = modifier
            .padding(horizontal = Dimens.spacingMedium())
            .padding(top = Dimens.spacingSmall())
            .fillMaxWidth()
            .background(AppColors.surface(), shape = E.h_2.c(Dimens.cornerRadius()))
            .padding(all = Dimens.spacingMedium()),
    ) {
        z0_2.b(
            text = stringResource(ResourceIds2.informationAppVersion),
            style = b0_2.c.a,
        )
        // The weighted spacer takes the leftover width, which pushes the version text to the right
        // edge.
        Spacer(Modifier.weight(1f))
        z0_2.b(
            text = appVersion,
            style = b0_2.c.a,
        )
    }
}

/**
 * This section heading has larger top spacing than the buttons that follow it.
 */
@Composable
fun InformationTitle(
    @StringRes resId: Int,
    modifier: Modifier = Modifier,
) {
    z0_2.b(
        text = stringResource(resId),
        modifier = modifier
            .padding(horizontal = Dimens.titlePadding())
            .padding(top = Dimens.spacingLarge()),
        style = b0_2.c.b,
    )
}

@Composable
private fun InformationButton(
    button: InfoButton,
    modifier: Modifier = Modifier,
    onButtonClick: (InfoButton) -> Unit = {},
) {
    val buttonText = stringResource(button.labelRes)
    ArrowButton(
        text = buttonText,
        modifier = modifier
            .padding(horizontal = Dimens.spacingMedium())
            .padding(top = Dimens.spacingSmall())
            .fillMaxWidth(),
        onClick = { onButtonClick(button) },
    )
}

/**
 * This `when` has no else branch, so a new InfoButton value will not compile until it is mapped to
 * a label here.
 */
private val InfoButton.labelRes: Int
    get() = when (this) {
        InfoButton.FAQ -> ResourceIds2.informationFaq
        InfoButton.CONTACT_SUPPORT -> ResourceIds2.informationContactSupport
        InfoButton.ERROR_REPORTS -> ResourceIds2.informationErrorReports
        InfoButton.ABOUT_APP -> ResourceIds2.informationAboutApp
        InfoButton.RECOMMEND -> ResourceIds2.informationRecommend
        InfoButton.RESPONSIBLE_GAMING -> ResourceIds2.informationResponsibleGaming
        InfoButton.LIMITS -> ResourceIds2.informationLimits
        InfoButton.GAME_PLANS -> ResourceIds2.informationGamePlans
        InfoButton.GARRIMEX_PAGE -> ResourceIds2.informationWebPage
    }
