/*
 * Names the two open modes, web view or browser, that the registration config selects.
 */
package app.myaccount

enum class BrowserOpenMode {
    WEB_VIEW,
    BROWSER,
}
