/*
 * Builds an ApkInstaller bound to the given Android Context.
 */
package app.base2

import android.content.Context
import update.ApkInstaller

object ContextFactory {
    fun create(context: Context): ApkInstaller = ApkInstaller(context)
}
