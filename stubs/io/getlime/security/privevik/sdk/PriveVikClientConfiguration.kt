// Stand-in for the HTTP client configuration of the renamed PowerAuth-style auth SDK
// (io.getlime.security.privevik), which no registry serves. The app only builds the default one.
package io.getlime.security.privevik.sdk

class PriveVikClientConfiguration private constructor() {

    class Builder {
        fun build() = PriveVikClientConfiguration()
    }
}
