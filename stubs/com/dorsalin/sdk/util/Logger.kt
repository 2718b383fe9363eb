// Stand-in for com.dorsalin.sdk.util.Logger of the Dorsalin SDK (no registry serves it): holds the
// SDK's log level.
package com.dorsalin.sdk.util

object Logger {

    enum class Level { OFF }

    /** Null until setLevel is called. */
    var level: Level? = null
        private set

    fun setLevel(level: Level) {
        this.level = level
    }
}
