/*
 * Reads and updates consents through the remote consent API while `common` builds request
 * arguments, holds local consent state and maps errors. Each public call first resolves auth keys.
 * With a player id they come from the server: if none matches, the app key is uploaded first, and
 * the player is then validated. Without a player id they are read locally. A read filters the
 * server consents by purpose. Web marketing is reconciled with the local flag by timestamp, and
 * every successful write is applied locally.
 */
package bravovel.repository

import api.ConsentApi
import cz.garrimex.bravovel.model.ConsentResponse
import cz.garrimex.bravovel.model.ConsentStatus
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.PutConsentArguments
import cz.garrimex.bravovel.model.dto.AuthKey
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import util.ConsentFilter

class ConsentRepository(
    private val api: ConsentApi,
    private val common: app.consent.ConsentRepository
) {

    /**
     * `fromCallable` delays the local key read until subscription and turns an exception into an
     * error of the Single.
     */
    private fun getAuthKeys(playerId: String?): Single<List<AuthKey>> =
        if (playerId != null) fetchAuthKeys(playerId)
        else Single.fromCallable { common.getAuthKeys() }

    /**
     * Runs the whole key resolution, including any upload and validation, and keeps only
     * completion or failure.
     */
    fun prefetchAuthKeys(playerId: String): Completable {
        return getAuthKeys(playerId).ignoreElement()
    }

    /**
     * Runs only when the server returned no consent for the purpose. For web marketing the local
     * flag is pushed to the server, and the first returned consent is emitted. An empty reply
     * makes `first()` throw, which fails the Single.
     */
    private fun fetchMarketingConsent(playerId: String?, purpose: Purpose): Single<ConsentResponse> {
        return when (purpose) {
            Purpose.WEB_MARKETING -> {
                val isMarketingConsented = hasMarketingConsent()
                val consentStatus =
                    if (isMarketingConsented) ConsentStatus.CONSENTED
                    else ConsentStatus.REVOKED
                updateConsent(playerId, Purpose.WEB_MARKETING, consentStatus)
                    .map { it.first() }
            }
            else -> Single.just(ConsentResponse(ConsentStatus.UNKNOWN, purpose))
        }
    }

    // 1. Get consents
    fun getConsent(playerId: String?, purpose: Purpose): Single<ConsentResponse> {
        // Keys are resolved before the request because the generated key sent to the API is
        // derived from them.
        return getAuthKeys(playerId)
            .flatMap { authKeys ->
                val generatedKey = common.generateKey(playerId, authKeys)
                api.fetchConsents(generatedKey, listOf(purpose))
            }
            .map { ConsentFilter.filterByPurpose(it, purpose) }
            .flatMap { consents ->
                if (consents.isEmpty()) fetchMarketingConsent(playerId, purpose)
                else selectConsent(playerId, consents, purpose)
            }
    }

    private fun selectConsent(
        playerId: String?,
        consents: List<ConsentResponse>,
        purpose: Purpose
    ): Single<ConsentResponse> {
        return when (purpose) {
            Purpose.WEB_MARKETING -> resolveWebMarketing(playerId, consents)
            else -> {
                // All filtered consents are applied locally, but only the first one is emitted.
                common.applyConsents(consents)
                Single.just(consents.first())
            }
        }
    }

    //2. Update consent
    fun updateConsent(
        playerId: String?,
        purpose: Purpose,
        status: ConsentStatus,
        force: Boolean = false
    ): Single<List<ConsentResponse>> {
        return getAuthKeys(playerId)
            .flatMap { authKeys ->
                val arg = common.buildPutConsentArguments(playerId, authKeys, purpose, status, force)
                putConsents(arg)
            }
    }

    private fun putConsents(arg: PutConsentArguments): Single<List<ConsentResponse>> {
        // Consents returned by a successful change are applied locally before they reach the
        // caller.
        return api.changeConsent(arg)
                .map { consents ->
                    common.applyConsents(consents)
                    consents
                }
                .onErrorResumeNext { Single.error(common.mapError(it)) }
    }

    fun hasMarketingConsent(): Boolean = common.isWebMarketingConsented

    private fun resolveWebMarketing(
        playerId: String?,
        consents: List<ConsentResponse>
    ): Single<ConsentResponse> {
        val (localWebMarketingConsent, newStatus, localTimestamp) = common.buildSyncWebMarketingData(consents)

        // The server is updated when the returned consent is null or strictly older. For example,
        // 2000 against 1500 pushes `newStatus`. Equal times keep the returned consent and copy its
        // status into the local flag.
        return if (localWebMarketingConsent == null || localTimestamp > localWebMarketingConsent.statusChangedAt.time) {
            // The local consent is newer, update the server with the new status
            updateConsent(playerId, Purpose.WEB_MARKETING, newStatus)
                .map { it.first() }
        } else {
            // The server consent is at least as new, update local consent entity
            common.setWebMarketingConsent(localWebMarketingConsent.status.booleanValue)
            Single.just(localWebMarketingConsent)
        }
    }

    private fun fetchAuthKeys(playerId: String): Single<List<AuthKey>> {
        val managedAuthKeysArguments = common.buildManagedAuthKeysArguments(playerId)
        return api.fetchManagedAuthKeys(managedAuthKeysArguments)
            .flatMap { response ->
                val matchingAuthKey = common.findMatchingAuthKey(response)

                // `findMatchingAuthKey` decides whether the managed keys already contain a match.
                // A null result triggers registration.
                if (matchingAuthKey != null) {
                    // A matching auth key exists, store the app key and continue
                    matchingAuthKey.value?.let {
                        common.saveAppKey(it, true)
                    }
                    val sortedResponse = response
                    Single.just(sortedResponse)
                } else {
                    // Not yet present on server, so send the key to the server
                    registerAndFetchAuthKeys(playerId)
                }
            }
            .flatMap { response ->
                Completable.defer { validatePlayer(playerId) }.andThen(Single.just(response))
            }
    }

    private fun registerAndFetchAuthKeys(playerId: String): Single<List<AuthKey>> {
        val uploadArguments = common.buildUploadAppKeyArguments(playerId)
        // After the upload, a web-marketing `getConsent` runs, which resolves keys for this player
        // again. Its result is ignored before the managed keys are fetched once more.
        return api.uploadAppKey(uploadArguments)
            .andThen(Single.defer { getConsent(playerId, Purpose.WEB_MARKETING) })
            .flatMap {
                api.fetchManagedAuthKeys(uploadArguments.toManagedAuthKeysArguments())
            }
    }

    private fun validatePlayer(playerId: String): Completable {
        val validateArguments = common.buildValidateArguments(playerId)
        return api.validateAuthKey(validateArguments)
    }

}
