/*
 * Adds a HostPageConfiguration's queries, spinner URL, background color and game vertical IDs to a
 * preferences builder.
 */
package app.hostpage

fun HostPagePreferences.Builder.applyConfiguration(configuration: HostPageConfiguration): HostPagePreferences.Builder {
    return this
        .addQueryParams(configuration.customQueries)
        .setSpinnerUrl(configuration.spinnerUrl)
        .setBackgroundColor(configuration.backgroundColor)
        .addGameVerticalIds(configuration.gameVerticalIds)
}
