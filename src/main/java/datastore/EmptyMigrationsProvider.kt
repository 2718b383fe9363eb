/*
 * Default migration factory for preferences stores: it ignores the context it is given and always
 * returns an empty list.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

internal object EmptyMigrationsProvider : (Context) -> List<DataMigration<Preferences>> {
    
    override fun invoke(it: Context): List<DataMigration<Preferences>> = emptyList()
}
