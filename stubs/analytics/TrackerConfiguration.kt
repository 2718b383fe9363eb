// Stand-in for analytics.TrackerConfiguration of the analytics SDK behind piano.PianoClient (no
// registry serves it): the collection domain and the site id events are sent for.
package analytics

class TrackerConfiguration private constructor(val domain: String, val site: Int) {

    class Builder {
        private var domain: String? = null
        private var site: Int? = null

        fun domain(domain: String) = apply { this.domain = domain }

        fun site(site: Int) = apply { this.site = site }

        fun build() = TrackerConfiguration(
            checkNotNull(domain) { "domain is not set" },
            checkNotNull(site) { "site is not set" }
        )
    }
}
