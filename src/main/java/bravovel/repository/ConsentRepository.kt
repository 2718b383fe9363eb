package bravovel.repository

import Cd.b_2
import Cd.w_2
import api.ConsentApi
import cz.garrimex.bravovel.model.AuthKey
import cz.garrimex.bravovel.model.ConsentResponse
import cz.garrimex.bravovel.model.ConsentStatus
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.PutConsentArguments
import util.ConsentFilter

class ConsentRepository(
    private val api: ConsentApi,
    private val common: common.consent.ConsentRepository
) {

    /**
     * A null playerId uses the keys held by common, so no managed-key fetch and no player
     * validation happen.
     */
    private fun getAuthKeys(playerId: String?): w_2<List<AuthKey>> =
        if (playerId != null) fetchAuthKeys(playerId)
        else w_2.z { common.getAuthKeys() }

    fun prefetchAuthKeys(playerId: String): b_2 {
        return getAuthKeys(playerId).A()
    }

    private fun fetchMarketingConsent(playerId: String?, purpose: Purpose): w_2<ConsentResponse> {
        return when (purpose) {
            Purpose.WEB_MARKETING -> {
                // With no server record for web marketing, the local flag is sent as CONSENTED or
                // REVOKED.
                val isMarketingConsented = hasMarketingConsent()
                val consentStatus =
                    if (isMarketingConsented) ConsentStatus.CONSENTED
                    else ConsentStatus.REVOKED
                updateConsent(playerId, Purpose.WEB_MARKETING, consentStatus)
                    .C { it.first() }
            }
            else -> w_2.B(ConsentResponse(ConsentStatus.UNKNOWN, purpose))
        }
    }

    // 1. Get consents
    fun getConsent(playerId: String?, purpose: Purpose): w_2<ConsentResponse> {
        return getAuthKeys(playerId)
            .t { authKeys ->
                val generatedKey = common.generateKey(playerId, authKeys)
                api.fetchConsents(generatedKey, listOf(purpose))
            }
            .C { ConsentFilter.filterByPurpose(it, purpose) }
            .t { consents ->
                if (consents.isEmpty()) fetchMarketingConsent(playerId, purpose)
                else selectConsent(playerId, consents, purpose)
            }
    }

    private fun selectConsent(
        playerId: String?,
        consents: List<ConsentResponse>,
        purpose: Purpose
    ): w_2<ConsentResponse> {
        return when (purpose) {
            Purpose.WEB_MARKETING -> resolveWebMarketing(playerId, consents)
            else -> {
                // All filtered consents are applied locally, but only the first is returned.
                common.applyConsents(consents)
                w_2.B(consents.first())
            }
        }
    }

    //2. Update consent
    fun updateConsent(
        playerId: String?,
        purpose: Purpose,
        status: ConsentStatus,
        force: Boolean = false
    ): w_2<List<ConsentResponse>> {
        return getAuthKeys(playerId)
            .t { authKeys ->
                val arg = common.buildPutConsentArguments(playerId, authKeys, purpose, status, force)
                putConsents(arg)
            }
    }

    private fun putConsents(arg: PutConsentArguments): w_2<List<ConsentResponse>> {
        return api.changeConsent(arg)
                .C { consents ->
                    common.applyConsents(consents)
                    consents
                }
                .E { w_2.r(common.mapError(it)) }
    }

    fun hasMarketingConsent(): Boolean = common.isWebMarketingConsented()

    private fun resolveWebMarketing(
        playerId: String?,
        consents: List<ConsentResponse>
    ): w_2<ConsentResponse> {
        val (localWebMarketingConsent, newStatus, localTimestamp) = common.buildSyncWebMarketingData(consents)

        // A null first value or a localTimestamp strictly greater than statusChangedAt pushes
        // newStatus to the server. For example, 2000 against 1000 pushes, while equal times keep
        // the server value.
        return if (localWebMarketingConsent == null || localTimestamp > localWebMarketingConsent.statusChangedAt.time) {
            // The local consent is newer, update the server with the new status
            updateConsent(playerId, Purpose.WEB_MARKETING, newStatus)
                .C { it.first() }
        } else {
            // The server consent is at least as new, update local consent entity
            common.setWebMarketingConsent(localWebMarketingConsent.status.booleanValue)
            w_2.B(localWebMarketingConsent)
        }
    }

    private fun fetchAuthKeys(playerId: String): w_2<List<AuthKey>> {
        val managedAuthKeysArguments = common.buildManagedAuthKeysArguments(playerId)
        return api.fetchManagedAuthKeys(managedAuthKeysArguments)
            .t { response ->
                val matchingAuthKey = common.findMatchingAuthKey(response)

                if (matchingAuthKey != null) {
                    // A matching auth key exists, store the app key and continue
                    matchingAuthKey.value?.let {
                        common.saveAppKey(it, true)
                    }
                    val sortedResponse = response
                    w_2.B(sortedResponse)
                } else {
                    // Not yet present on server, so send the key to the server
                    registerAndFetchAuthKeys(playerId)
                }
            }
            .t { response ->
                b_2.p { validatePlayer(playerId) }.j(w_2.B(response))
            }
    }

    private fun registerAndFetchAuthKeys(playerId: String): w_2<List<AuthKey>> {
        val uploadArguments = common.buildUploadAppKeyArguments(playerId)
        return api.uploadAppKey(uploadArguments)
            .j(w_2.j { getConsent(playerId, Purpose.WEB_MARKETING) })
            .t {
                // These arguments are derived from the upload arguments instead of being rebuilt
                // from playerId.
                api.fetchManagedAuthKeys(uploadArguments.toManagedAuthKeysArguments())
            }
    }

    private fun validatePlayer(playerId: String): b_2 {
        val validateArguments = common.buildValidateArguments(playerId)
        return api.validateAuthKey(validateArguments)
    }

}
