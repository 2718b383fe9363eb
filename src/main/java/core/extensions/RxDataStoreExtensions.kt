package core.extensions

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.rxjava3.RxDataStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

// Applies [action] to a mutable copy of the stored data and stores the result.
fun RxDataStore<Preferences>.updateDataCompletable(action: MutablePreferences.() -> Unit): Completable =
    updateDataAsync { preferences ->
        Single.fromCallable<Preferences> {
            // apply returns the edited copy itself, which becomes the result.
            preferences.toMutablePreferences().apply(action)
        }
    }.ignoreElement()
