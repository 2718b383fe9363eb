/*
 * Declares its own FileProvider subclass without adding any behavior.
 */
package cz.garrimex.hry.splash.update

import androidx.core.content.FileProvider

class ApkFileProvider : FileProvider()
