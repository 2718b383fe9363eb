/*
 * Builds an uppercase device label and drops the manufacturer when the model name already contains
 * it.
 */
package app.ui

import android.os.Build

fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER.uppercase(CzechLocale.locale)
    val model = Build.MODEL.uppercase(CzechLocale.locale)
    return if (model.contains(manufacturer)) {
        model
    } else {
        "$manufacturer $model"
    }
}
