/*
 * Fragment helpers that reach the hosting activity for sharing, screen names, the main screen's
 * buttons, keyboard control, toolbar binding and opening links. Most look the activity up on each
 * call and return null, a fallback or do nothing when it is missing or of another type, while the
 * open helpers use requireActivity and throw instead. bindToolbar ties a PlayerSettingsViewModel
 * to a Menu through the menu extensions.
 */
package extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.ui.drawer.PlayerSettingsViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import core.extensions.canResolveIntent
import core.extensions.observeNonNull
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import mirazo.ScreenConfig

fun Fragment.shareText(message: String) {
    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        type = "*/*"
        putExtra(Intent.EXTRA_TEXT, message)
    }
    // The share starts only when the fragment has an activity and canResolveIntent accepts the
    // intent; otherwise the call does nothing.
    activity?.let { safeActivity ->
        if (safeActivity.canResolveIntent(sendIntent)) {
            startActivity(sendIntent)
        }
    }
}

fun Fragment.getScreenName(): String {
    // Falls back to "not_available" when the host is not a BaseActivity or its screenTitle is
    // null.
    return (activity as? BaseActivity<*, *>)?.screenTitle ?: "not_available"
}

/**
 * Null when the host is not a MainActivity.
 */
fun Fragment.getMainFab(): FloatingActionButton? {
    return getMainActivity()?.chatFab
}

fun Fragment.getMainActivity(): MainActivity? {
    return (activity as? MainActivity)
}

fun Fragment.getSecondaryFab(): FloatingActionButton? {
    return getMainActivity()?.searchFab
}

fun hideKeyboard(context: Context, view: View) {
    val imm = (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.hideFragmentKeyboard() {
    // Does nothing before the view exists or after detach.
    view?.let { fragmentView ->
        context?.let {
            hideKeyboard(it, fragmentView)
        }
    }
}

fun Fragment.bindToolbar(menu: Menu, toolbarViewModel: PlayerSettingsViewModel, onMenuItemClicked: (MenuItem) -> Unit) {

    observeNonNull(toolbarViewModel.settingsStateLiveData) { visibilityConfig ->
        menu.applyVisibility(visibilityConfig)
    }

    // requireContext throws if a balance arrives while the fragment is detached.
    observeNonNull(toolbarViewModel.balanceLiveData) { balance ->
        menu.updateBalance(requireContext(), balance)
    }

    observeNonNull(toolbarViewModel.formattedValueLiveData) { formattedBalance ->
        menu.updateMenuText(formattedBalance)
    }

    // Clicks are bound once, to the items enabled at this moment.
    menu.bindActionClicks(activity, onMenuItemClicked)
}

fun Fragment.createScreenEvent(entryPoint: String, verticalCode: VerticalCode): ScreenConfig {
    return ScreenConfig(
        activity = getScreenName(),
        name = entryPoint,
        verticalCode = verticalCode
    )
}

/**
 * With a null fragment or context, imm is null and nothing is shown.
 */
fun Fragment?.showKeyboard(view: View) {
    val imm = this?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(view, 0)
}

fun Fragment.openUrlResource(urlRes: Int) {
    ExternalOpener.openResource(requireActivity(), urlRes)
}

fun Fragment.openUri(uri: Uri) {
    ExternalOpener.openUri(requireActivity(), uri)
}

fun Fragment.openUrl(url: String) {
    ExternalOpener.openUrl(requireActivity(), url)
}
