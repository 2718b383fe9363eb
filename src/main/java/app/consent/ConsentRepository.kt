/*
 * Builds the argument objects for consent requests, keeps local per-purpose consent flags in
 * SharedPreferences, and turns HTTP 400 failures into ConsentError. App-key reads and writes go to
 * the injected AppKeyStore through interface delegation: isUserLoggedIn is false for auth keys and
 * true for validate and upload arguments. Each hash comes from authKeyGenerator over a uid that
 * uidComposer builds from the player id. Some hashes also use the app key or the value of the auth
 * key that matches configuration.app.key. applyConsents writes server responses into preferences,
 * and buildSyncWebMarketingData reads the web-marketing flag back next to the server's entry.
 */
package app.consent

import android.content.SharedPreferences
import com.google.gson.Gson
import cz.garrimex.bravovel.model.ChangeConsentErrorCode
import cz.garrimex.bravovel.model.ChangeConsentErrorResponse
import cz.garrimex.bravovel.model.ConsentResponse
import cz.garrimex.bravovel.model.ConsentStatus
import cz.garrimex.bravovel.model.ManagedAuthKeysArguments
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.PutConsentArguments
import cz.garrimex.bravovel.model.SyncWebMarketingData
import cz.garrimex.bravovel.model.UploadAppKeyArguments
import cz.garrimex.bravovel.model.ValidateArguments
import cz.garrimex.bravovel.model.dto.AuthKey
import errors.ConsentError
import httputils.readBody
import java.io.IOException
import java.util.Calendar
import retrofit2.HttpException
import bravovel.repository.AuthKeyGenerator
import bravovel.repository.BravoVelConfiguration
import bravovel.repository.UidComposer

class ConsentRepository(
    private val sharedPreferences: SharedPreferences,
    private val configuration: BravoVelConfiguration,
    private val authKeyGenerator: AuthKeyGenerator,
    private val uidComposer: UidComposer,
    private val appKeysStore: AppKeyStore,
    private val gson: Gson
) : AppKeyStore by appKeysStore {

    /**
     * Value of the auth key matched by findMatchingAuthKey, or an empty string when the list has
     * no match, including when the list is empty.
     */
    private fun List<AuthKey>.firstKeyValue(): String =
        findMatchingAuthKey(this)?.value.orEmpty()

    private fun String.composeUid(): String = uidComposer.composeUid(this)

    /**
     * Reads false when the flag was never written, so an unset flag counts as REVOKED in
     * buildSyncWebMarketingData.
     */
    val isWebMarketingConsented: Boolean
        get() = sharedPreferences.getBoolean(ARG_WEB_MARKETING_CONSENTED, false)

    /**
     * Epoch milliseconds of the last setWebMarketingConsent call, or 0 if it was never called.
     */
    private val webMarketingTimestamp: Long
        get() = sharedPreferences.getLong(ARG_WEB_MARKETING_TIMESTAMP, 0)

    /**
     * Returns the first entry whose key equals configuration.app.key, so later duplicates are
     * ignored, and returns null when nothing matches.
     */
    fun findMatchingAuthKey(list: List<AuthKey>): AuthKey? = list
        .asSequence()
        .filter { it.key == configuration.app.key }
        .firstOrNull()

    /**
     * Uses the logged-out app key; both shown stores create and save one on first read, and the
     * result always holds exactly one auth key.
     */
    fun getAuthKeys(): List<AuthKey> {
        val appKey: String = getAppKey(false)
        return listOf(authKeyGenerator.createAuthKey(configuration.app.key, appKey))
    }

    /**
     * A null playerId passes a null uid to hashKey; the second input is the matching auth-key
     * value or an empty string.
     */
    fun generateKey(playerId: String?, authKeys: List<AuthKey>): String {
        val uid: String? = playerId?.composeUid()
        return authKeyGenerator.hashKey(uid, authKeys.firstKeyValue())
    }

    fun buildManagedAuthKeysArguments(playerId: String): ManagedAuthKeysArguments {
        val uid: String = playerId.composeUid()
        // Unlike the validate and upload arguments, this hash is computed from the uid alone,
        // without an app key.
        val hash: String = authKeyGenerator.hashKey(uid)
        return ManagedAuthKeysArguments(uid, hash)
    }

    fun buildValidateArguments(playerId: String): ValidateArguments {
        val uid: String = playerId.composeUid()
        // Logged-in key: with SharedPrefsAppKeyStore it lives only in memory, so a new store
        // instance produces a different key and hash.
        val appKey: String = getAppKey(true)
        val value = authKeyGenerator.hashKey(uid, appKey)
        return ValidateArguments(uid, configuration.app.key, value)
    }

    fun buildUploadAppKeyArguments(playerId: String): UploadAppKeyArguments {
        val uid: String = playerId.composeUid()
        val appKey: String = getAppKey(true)
        val key: String = authKeyGenerator.hashKey(uid, appKey)
        // Carries the raw app key as well as the hash of the uid with that same key.
        return UploadAppKeyArguments(uid, appKey, key)
    }

    fun buildPutConsentArguments(
        playerId: String?,
        authKeys: List<AuthKey>,
        purpose: Purpose,
        status: ConsentStatus,
        forceChanges: Boolean
    ): PutConsentArguments {
        // appKey is filled from the matching auth key's value, not from the AppKeyStore, and is
        // empty when no key matches.
        val key = authKeys.firstKeyValue()
        return PutConsentArguments(
            purpose = purpose,
            appKey = key,
            status = status,
            authKeys = generateKey(playerId, authKeys),
            addRequired = forceChanges,
            revokeDependent = forceChanges
        )
    }

    fun buildSyncWebMarketingData(consents: List<ConsentResponse>): SyncWebMarketingData {
        // After filtering to WEB_MARKETING, distinctBy leaves at most one element, so the result
        // is the first web-marketing response or null.
        val consent: ConsentResponse? = consents.asSequence()
            .filter { it.purpose == Purpose.WEB_MARKETING }
            .distinctBy { it.purpose }
            .firstOrNull()
        // The local status comes only from preferences and does not depend on the consents list.
        val status = if (isWebMarketingConsented)
            ConsentStatus.CONSENTED else ConsentStatus.REVOKED
        val timestamp = webMarketingTimestamp
        return SyncWebMarketingData(consent, status, timestamp)
    }

    //    prefs
    fun setAnalyticsConsent(consented: Boolean) {
        sharedPreferences.edit().putBoolean(ARG_ANALYTICS_CONSENTED, consented).apply()
    }

    fun setMarketingConsent(consented: Boolean) {
        sharedPreferences.edit().putBoolean(ARG_MARKETING_CONSENTED, consented).apply()
    }

    fun setThirdPartyContentConsent(consented: Boolean) {
        sharedPreferences.edit().putBoolean(ARG_THIRD_PARTY_CONTENT, consented).apply()
    }

    /**
     * The timestamp records when this device wrote the flag, including when applyConsents copies a
     * server value.
     */
    fun setWebMarketingConsent(consented: Boolean) {
        sharedPreferences
            .edit()
            .putBoolean(ARG_WEB_MARKETING_CONSENTED, consented)
            .putLong(ARG_WEB_MARKETING_TIMESTAMP, Calendar.getInstance().timeInMillis)
            .apply()
    }

    /**
     * Entries are applied in list order, so for a repeated purpose the last one wins; purposes
     * without a case are skipped.
     */
    fun applyConsents(consents: List<ConsentResponse>) {
        consents.forEach {
            when (it.purpose) {
                Purpose.WEB_MARKETING -> setWebMarketingConsent(it.status.booleanValue)
                Purpose.ANALYTICS -> setAnalyticsConsent(it.status.booleanValue)
                Purpose.THIRD_PARTY_CONTENT -> setThirdPartyContentConsent(it.status.booleanValue)
                Purpose.MARKETING -> setMarketingConsent(it.status.booleanValue)
                else -> Unit
            }
        }
    }

    //    errors
    fun mapError(throwable: Throwable): Throwable {
        // Only status 400 is converted; any other throwable, HTTP or not, is returned unchanged.
        if (throwable !is HttpException) return throwable
        return when (throwable.code()) {
            400 -> throwable.toConsentError()
            else -> throwable
        }
    }

    /**
     * Example: a body with status REQUIRED_MISSING and details for [ANALYTICS, entry without
     * purpose] gives ConsentError(requiredPurposes = [ANALYTICS]). The original exception is
     * returned when detail is null or reading the body throws IOException.
     */
    private fun HttpException.toConsentError(): Throwable = try {
        val typeAdapter = gson.getAdapter(ChangeConsentErrorResponse::class.java)
        val errorBody = typeAdapter
            .fromJson(response()?.errorBody()?.readBody()?.string())
        val purposes: List<Purpose>? = errorBody.detail?.mapNotNull { it.purpose }
        if (purposes != null)
            when (errorBody.status) {
                ChangeConsentErrorCode.REQUIRED_MISSING -> ConsentError(requiredPurposes =
                purposes)
                ChangeConsentErrorCode.DEPENDENT_EXISTING -> ConsentError(dependentPurposes =
                purposes)
            } else this
    } catch (ignore: IOException) {
        this
    }

    companion object {
        /**
         * SharedPreferences keys for the per-purpose consent flags and the web-marketing
         * timestamp.
         */
        private const val ARG_ANALYTICS_CONSENTED = "ARG_ANALYTICS_CONSENTED"
        private const val ARG_MARKETING_CONSENTED = "ARG_MARKETING_CONSENTED"
        private const val ARG_THIRD_PARTY_CONTENT = "ARG_THIRD_PARTY_CONTENT"
        private const val ARG_WEB_MARKETING_CONSENTED = "ARG_WEB_MARKETING_CONSENTED"
        private const val ARG_WEB_MARKETING_TIMESTAMP = "ARG_WEB_MARKETING_TIMESTAMP"
    }
}
