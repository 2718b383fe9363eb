/*
 * Stores a login counter and a flag for whether review onboarding was shown, in a preferences
 * DataStore exposed through RxJava types. Each read maps the stored preferences to one value, with
 * 0 and false when the key is missing, and each write goes through updateDataCompletable.
 */
package review.data

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.rxjava3.rxPreferencesDataStore
import core.extensions.updateDataCompletable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class ReviewStore(private val context: Context) {

    /**
     * Extension delegate that gives the context a preferences DataStore kept in a file named
     * review-store.
     */
    private val Context.dataStore by rxPreferencesDataStore("review-store")

    companion object {
        private val LOGIN_COUNT_KEY = intPreferencesKey("LOGIN_COUNT")
        private val REVIEW_ONBOARDING_SHOWN_KEY = booleanPreferencesKey("REVIEW_ONBOARDING_SHOWN")
    }

    fun observeLoginCount(): Flowable<Int> {
        return context.dataStore
            .data()
            .map { it[LOGIN_COUNT_KEY] ?: 0 }
    }

    /**
     * Reads the current count once with firstOrError, then writes count + 1, so a stored 4 becomes
     * 5 and a missing key becomes 1.
     */
    fun incrementLoginCount(): Completable {
        return observeLoginCount()
            .firstOrError()
            .flatMapCompletable { count ->
                context.dataStore.updateDataCompletable { set(LOGIN_COUNT_KEY, count + 1) }
            }
    }

    fun markReviewOnboardingShown(): Completable = context.dataStore.updateDataCompletable { set(REVIEW_ONBOARDING_SHOWN_KEY, true) }

    fun observeReviewOnboardingShown(): Flowable<Boolean> {
        return context.dataStore
            .data()
            .map { it[REVIEW_ONBOARDING_SHOWN_KEY] ?: false }
    }
}
