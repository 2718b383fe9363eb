/*
 * Builds the information screen in Jetpack Compose. showInformationContent hands its state and
 * click callback to Content, which lays out a scrolling column of section titles, arrow buttons
 * and an app-version row. Each button is identified by an InfoButton value. InformationButton gets
 * its label through labelRes and reports that same value back through the shared onButtonClick
 * callback, so the caller decides what each click does.
 */
package app.information

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.ArrowButton
import app.theme.cornerRadius
import app.theme.spaceLg
import app.theme.spaceMd
import app.theme.spaceXs
import cz.garrimex.hry.R
import cz.garrimex.hry.information.model.InfoButton

/**
 * The three sections (support, app, links) and their buttons are listed here in a fixed order, so
 * a new InfoButton needs a call below as well as a label in labelRes.
 */
@Composable
private fun Content(
    state: InformationState,
    modifier: Modifier = Modifier,
    onButtonClick: (InfoButton) -> Unit = {},
) {
    // The scroll state is remembered, so the scroll position survives recomposition when state
    // changes.
    Column(
        modifier.verticalScroll(rememberScrollState()),
    ) {
        InformationTitle(R.string.informationSupportTitle)
        InformationButton(InfoButton.FAQ, onButtonClick = onButtonClick)
        InformationButton(InfoButton.CONTACT_SUPPORT, onButtonClick = onButtonClick)
        InformationButton(InfoButton.ERROR_REPORTS, onButtonClick = onButtonClick)
        InformationTitle(R.string.informationAppTitle)
        // The version row sits inside the app section, between its title and the first app button.
        InformationAppVersion(state.appVersion)
        InformationButton(InfoButton.ABOUT_APP, onButtonClick = onButtonClick)
        InformationButton(InfoButton.RECOMMEND, onButtonClick = onButtonClick)
        InformationButton(InfoButton.RESPONSIBLE_GAMING, onButtonClick = onButtonClick)
        InformationButton(InfoButton.LIMITS, onButtonClick = onButtonClick)
        InformationButton(InfoButton.GAME_PLANS, onButtonClick = onButtonClick)
        InformationTitle(R.string.informationLinksTitle)
        // Only the last button gets extra bottom padding, which leaves space below the end of the
        // scrolled content.
        InformationButton(
            InfoButton.GARRIMEX_PAGE,
            modifier = Modifier.padding(bottom = spaceLg),
            onButtonClick = onButtonClick,
        )
    }
}

@Composable
private fun InformationAppVersion(
    appVersion: String,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The first paddings set the outer margins, the background then
    // fills the remaining width with a rounded surface colour, and the final padding insets the
    // text inside that background.
    Row(
        modifier = modifier
            .padding(horizontal = spaceMd)
            .padding(top = spaceXs)
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, shape = RoundedCornerShape(cornerRadius))
            .padding(all = spaceMd),
    ) {
        Text(
            text = stringResource(R.string.informationAppVersion),
            style = MaterialTheme.typography.body1,
        )
        // The weighted spacer takes all leftover width, which pushes the version string to the
        // right edge and keeps the label on the left.
        Spacer(Modifier.weight(1f))
        Text(
            text = appVersion,
            style = MaterialTheme.typography.body1,
        )
    }
}

/**
 * The information hub: its sections of buttons and the app version.
 */
@Composable
fun showInformationContent(
    state: InformationState,
    onButtonClick: (InfoButton) -> Unit,
) {
    Content(state, onButtonClick = onButtonClick)
}

/**
 * Unlike the other helpers here, this one is public and accepts any string resource. Its spaceLg
 * top padding gives each section title a larger gap than the spaceXs used above buttons.
 */
@Composable
fun InformationTitle(
    @StringRes resId: Int,
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(resId),
        modifier = modifier
            .padding(horizontal = spaceMd)
            .padding(top = spaceLg),
        style = MaterialTheme.typography.h6,
    )
}

@Composable
private fun InformationButton(
    button: InfoButton,
    modifier: Modifier = Modifier,
    onButtonClick: (InfoButton) -> Unit = {},
) {
    val buttonText = stringResource(button.labelRes)
    // The lambda captures this button, so the shared callback learns which entry was tapped.
    ArrowButton(
        text = buttonText,
        modifier = modifier
            .padding(horizontal = spaceMd)
            .padding(top = spaceXs)
            .fillMaxWidth(),
        onClick = { onButtonClick(button) },
    )
}

/**
 * The when has no else branch, so every InfoButton must map to a label here.
 */
private val InfoButton.labelRes: Int
    get() = when (this) {
        InfoButton.FAQ -> R.string.informationFaq
        InfoButton.CONTACT_SUPPORT -> R.string.informationContactSupport
        InfoButton.ERROR_REPORTS -> R.string.informationErrorReports
        InfoButton.ABOUT_APP -> R.string.informationAboutApp
        InfoButton.RECOMMEND -> R.string.informationRecommend
        InfoButton.RESPONSIBLE_GAMING -> R.string.informationResponsibleGaming
        InfoButton.LIMITS -> R.string.informationLimits
        InfoButton.GAME_PLANS -> R.string.informationGamePlans
        InfoButton.GARRIMEX_PAGE -> R.string.informationWebPage
    }
