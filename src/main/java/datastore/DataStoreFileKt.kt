/*
 * Builds the file for a named preferences store by appending the preferences_pb suffix to the
 * name.
 */
package datastore

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

fun Context.preferencesDataStoreFile(name: String): File =
    dataStoreFile(name + ".preferences_pb")
