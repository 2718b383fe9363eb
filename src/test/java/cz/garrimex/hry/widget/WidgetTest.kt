package cz.garrimex.hry.widget

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.hostpage.JsBridge
import app.navigation.queue.ChangeGamingLimits
import cz.garrimex.hry.R
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.main.idle
import cz.garrimex.hry.main.logIn
import cz.garrimex.hry.main.model
import cz.garrimex.hry.main.runUntil
import cz.garrimex.hry.main.runUntilSeen
import cz.garrimex.hry.main.snackbarText
import cz.garrimex.hry.notificationsonboarding.OnboardingPreferences
import cz.garrimex.hry.user.ui.widget.WidgetFragment
import extensions.navigateToWidget
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class WidgetTest {

    private val server = StandInServer.start().apply { reset() }

    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    private val host by lazy { activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment }

    /**
     * A getter, so every poll reads the latest destination; it is null while the graph has none.
     */
    private val destination get() = host.navController.currentDestination?.id

    /**
     * The device has a WebView (the widget screen checks for one); the player has seen the
     * notifications onboarding and no info message is out, so no pop-up comes over the widgets.
     */
    @Before
    fun quietDevice() {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo())
        OnboardingPreferences(RuntimeEnvironment.getApplication()).notShowOnboarding(false)
        @Suppress("UNCHECKED_CAST")
        (server.data("cms")["infoMessages"] as MutableMap<String, Any?>)["inAppMessage"] = null
    }

    /** Opens WIDGET as the app does and returns the host page's web view once it loads a page. */
    private fun openHostPage(widget: String): WebView {
        // hostPage waits for the widget fragment this navigation opens and for its first page
        // load.
        host.navController.navigateToWidget(widget)
        return hostPage()
    }

    private fun hostPage(): WebView {
        var webView: WebView? = null
        // Each poll looks up the WidgetFragment again, because it only becomes the primary
        // navigation fragment once navigation finishes, and stops once its web view has loaded any
        // URL.
        runUntil {
            webView = (host.childFragmentManager.primaryNavigationFragment as? WidgetFragment)?.view?.findViewById(R.id.webView)
            webView?.let { shadowOf(it).lastLoadedUrl } != null
        }
        // Every widget loads the same /web/host page; the widget name travels in the preferences
        // injected afterwards, not in this URL.
        assertEquals(server.url("/web/host"), shadowOf(webView).lastLoadedUrl)
        return webView!!
    }

    /** The preferences the host page's script reads, as injected once the page loads its first resource. */
    private fun preferences(webView: WebView): String {
        // Fakes the page loading its first resource, which is when the client injects the
        // preferences by loading a new URL, so the latest loaded URL holds them as text.
        shadowOf(webView).webViewClient.onLoadResource(webView, server.url("/web/img/loading.png"))
        return shadowOf(webView).lastLoadedUrl
    }

    /**
     * The dialog opened by the latest navigation is the newest child fragment of the nav host.
     */
    private fun dialog(): Fragment = host.childFragmentManager.fragments.last()

    @Test
    fun aLoggedInPlayersWidgetGetsHisSessionAndThePageTalksBackThroughTheBridge() {
        val user = logIn(server, "10000001")
        val webView = openHostPage("transactionshistory")
        // The session token must be the one logIn obtained for player 10000001.
        assertTrue(preferences(webView).contains("neodl=TransactionsHistory&playerid=10000001&sessiontoken=${user.token}&"))

        val bridge = shadowOf(webView).getJavascriptInterface("NativeAppInterface") as JsBridge
        // An mwc.openPage event must make the app start an activity whose URI carries the event
        // name without its mwc. prefix, the key and the player id.
        bridge.sendEvent("""{"eventName":"mwc.openPage","eventData":{"State":"","Key":"TransactionsHistory","CustomInfo":"2024"}}""")
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val page = shadowOf(activity).nextStartedActivity.data!!
        assertEquals(listOf("openPage", "TransactionsHistory", "10000001"),
            listOf("eventName", "key", "playerid").map { page.getQueryParameter(it) })

        // An idle state change closes the widget and returns to home.
        bridge.sendEvent("""{"eventName":"mwc.onStateChange","eventData":{"State":"idle"}}""")
        runUntil { destination == R.id.homeDestinationId }
        assertEquals(R.id.homeDestinationId, destination)
    }

    @Test
    fun aLoggedOutPlayerIsSentToTheLoginAndComingBackWithoutLoggingInClosesTheWidget() {
        // A logged-out player asking for withdraw is routed to the login first.
        host.navController.navigateToWidget("withdraw")
        runUntil { destination == R.id.loginFragment }
        assertEquals(R.id.loginFragment, destination)

        // Backing out of the login without logging in must close the widget and land on home
        // rather than return to it.
        host.navController.popBackStack()
        runUntil { destination == R.id.homeDestinationId }
        assertEquals(R.id.homeDestinationId, destination)
    }

    @Test
    fun forgotPasswordAndRegistrationOpenWithoutThePlayersSession() {
        logIn(server, "10000001")
        val preferences = preferences(openHostPage("forgotpassword"))
        // playerid is present but empty even though a player is logged in, and no session token is
        // sent; the message argument prints the preferences if this fails.
        assertTrue(preferences, preferences.contains("neodl=forgotpassword&playerid=&appid="))
        assertFalse(preferences.contains("sessiontoken"))
    }

    @Test
    fun aRestrictedPlayerGetsTheRestrictionNoticeInsteadOfTheDeposit() {
        @Suppress("UNCHECKED_CAST")
        val players = server.data("players")["players"] as List<MutableMap<String, Any?>>
        players.first { it["playerId"] == "10000001" }["restrictions"] = listOf(mapOf("ActionID" to 1, "ReasonID" to 129))
        logIn(server, "10000001")
        host.navController.navigateToWidget("deposit")
        runUntil { destination == R.id.restrictedUserDialog }
        assertEquals(R.id.restrictedUserDialog, destination)
    }

    @Test
    fun transferOpensTheWebDepositInTheBrowserAndCardTheHostPageWithThePaymentMethod() {
        val user = logIn(server, "10000001")
        host.navController.navigateToWidget("deposit")
        // The deposit first asks how to pay instead of loading the host page.
        runUntil { destination == R.id.depositRedirectionDialog }
        dialog().requireView().findViewById<Button>(R.id.depositTransferButton).performClick()
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(listOf("/web/widget", "Deposit", user.token, "payu", "10000001"),
            listOf(browser.data!!.path) + listOf("NeoDL", "SessionToken", "paymentid", "playerid").map { browser.data!!.getQueryParameter(it) })
        assertTrue(URL(browser.dataString).readText().contains("Zůstatek: 1500.0 CZK"))

        // A second round picks the card, which stays in the app and loads the host page with the
        // card payment id.
        host.navController.navigateToWidget("deposit")
        runUntil { destination == R.id.depositRedirectionDialog }
        dialog().requireView().findViewById<Button>(R.id.depositCardButton).performClick()
        val preferences = preferences(hostPage())
        assertTrue(preferences.contains("neodl=Deposit&playerid=10000001&sessiontoken=${user.token}&"))
        assertTrue(preferences.contains("paymentid=bycreditpyu"))
    }

    /** The widget's listener leaves the deposit callbacks at their no-op defaults: the page shows its own result. */
    @Test
    fun theCardDepositsOutcomeEventsLeaveThePageOpen() {
        logIn(server, "10000001")
        host.navController.navigateToWidget("deposit")
        runUntil { destination == R.id.depositRedirectionDialog }
        dialog().requireView().findViewById<Button>(R.id.depositCardButton).performClick()
        val webView = hostPage()
        val bridge = shadowOf(webView).getJavascriptInterface("NativeAppInterface") as JsBridge
        // Each outcome event in turn must leave the widget screen in place.
        for (event in listOf("mwc.depositSucceeded", "mwc.onDepositAborted", "mwc.depositTimeout")) {
            bridge.sendEvent("""{"eventName":"$event","eventData":{"State":"","Key":"","CustomInfo":""}}""")
            idle()
            assertEquals(event, R.id.widgetFragment, destination)
        }
        // The page was not reloaded either; the last loaded URL is still the host page.
        assertEquals(server.url("/web/host"), shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aDocumentPickedFromTheGalleryGoesToTheUploadPage() {
        logIn(server, "10000001")
        val webView = openHostPage("documentupload")
        var picked: Array<Uri>? = null
        // Calls the chrome client as the WebView would when the page asks for a file; the callback
        // records the URIs the app hands back.
        shadowOf(webView).webChromeClient.onShowFileChooser(webView, { picked = it }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN_MULTIPLE
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        runUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)

        val document = Uri.parse("content://documents/id-card.jpg")
        // Delivers the picked document as the gallery result; the app must pass it on to the
        // page's callback.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(document))
        runUntil { picked != null }
        assertEquals(listOf(document), picked?.toList())
    }

    /** personalinfoverification, due-diligence-verification and externalsubscription are widgets of the host page the app does not list. */
    @Test
    fun aWidgetTheAppDoesNotListIsRefusedWithAMessage() {
        logIn(server, "10000001")
        // The post-login limits message waits for the widget screens and would replace the refusal as they close.
        runUntil { ChangeGamingLimits in activity.model.navigationQueue }
        activity.model.navigationQueue.clear()
        host.navController.navigateToWidget("personalinfoverification")
        runUntilSeen { activity.snackbarText() != null }
        assertEquals(activity.getString(R.string.invalidWidgetMessage), activity.snackbarText())
        // After the refusal the player stays on home.
        assertEquals(R.id.homeDestinationId, destination)
    }
}
