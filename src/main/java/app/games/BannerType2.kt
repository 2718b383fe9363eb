/*
 * Two banner kinds, each constant paired with a lowercase string value.
 */
package app.games

enum class BannerType2(val value: String) {
    PRIMARY("primary"), SECONDARY("secondary")
}
