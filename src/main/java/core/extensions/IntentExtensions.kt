package core.extensions

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager

// Extension function to check if an intent is supported by the activity
fun Activity.canResolveIntent(intent: Intent): Boolean {
    // MATCH_DEFAULT_ONLY keeps only activities in CATEGORY_DEFAULT, which implicit startActivity
    // calls need.
    val packageManager: PackageManager = packageManager
    // Get the activities that can resolve the intent
    val list =
        packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
    // If the list is not empty, the intent is supported
    return list.isNotEmpty()
}
