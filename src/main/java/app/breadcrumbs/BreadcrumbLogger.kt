/*
 * Records Sentry breadcrumbs, in category hostpage at INFO level, that mark which game detail
 * screen or widget was shown. Sentry attaches them to events it captures later. Each call builds
 * one breadcrumb and adds it straight away.
 */
package app.breadcrumbs

import cz.garrimex.hostpage.games.PlayMode
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel

class BreadcrumbLogger {

    fun logGameDetail(breadcrumbData: GameDetailBreadcrumb) {
        val breadcrumb = Breadcrumb().apply {
            setMessage(breadcrumbData.screenName)
            setData("game", breadcrumbData.gameName)
            setData("gameId", breadcrumbData.gameId)
            setData("playMode", breadcrumbData.playMode.displayName())
            setCategory("hostpage")
            setLevel(SentryLevel.INFO)
        }

        Sentry.addBreadcrumb(breadcrumb)
    }

    fun logWidget(widget: String) {
        val breadcrumb = Breadcrumb().apply {
            setMessage("WidgetFragment")
            setData("widget", widget)
            setCategory("hostpage")
            setLevel(SentryLevel.INFO)
        }

        Sentry.addBreadcrumb(breadcrumb)
    }

    /**
     * The when must cover every PlayMode, so a new mode stops compilation until it gets a label
     * here.
     */
    private fun PlayMode.displayName(): String = when (this) {
        PlayMode.DEMO -> "DEMO"
        PlayMode.MONEY -> "MONEY"
    }

    companion object
}
