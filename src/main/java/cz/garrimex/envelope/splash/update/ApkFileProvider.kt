/*
 * Subclasses FileProvider unchanged, giving the app a provider class of its own to declare.
 */
package cz.garrimex.envelope.splash.update

import androidx.core.content.FileProvider

class ApkFileProvider : FileProvider()
