package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import x7.m_2

/**
 * Shorthand for accessing [FirebaseRemoteConfig].
 */
val t7.a_2.remoteConfig: FirebaseRemoteConfig
    /**
     * Each access calls getInstance; the receiver value is never used.
     */
    inline get() = FirebaseRemoteConfig.getInstance()

/**
 * Shorthand for creating [m_2].
 */
inline fun buildRemoteConfigSettings(init: m_2.b_2.() -> Unit): m_2 = m_2.b_2().apply(init).c()
