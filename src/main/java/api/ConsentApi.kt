/*
 * Wraps ConsentService calls, adding the configured app key and unpacking argument objects into
 * the path, header and query values each endpoint expects. Each method only returns the Rx source
 * from the service, so no request is sent until the caller subscribes.
 */
package api

import cz.garrimex.bravovel.model.ConsentResponse
import cz.garrimex.bravovel.model.ManagedAuthKeysArguments
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.PutConsentArguments
import cz.garrimex.bravovel.model.UploadAppKeyArguments
import cz.garrimex.bravovel.model.ValidateArguments
import cz.garrimex.bravovel.model.dto.AuthKey
import cz.garrimex.bravovel.model.dto.ChangeConsentRequest
import bravovel.repository.BravoVelConfiguration
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ConsentApi(
    configuration: BravoVelConfiguration,
    private val client: ApiClient
) : BaseApi(configuration) {

    /**
     * Read through the getter each time, so every call goes to the client's single lazily created
     * proxy.
     */
    private val service: ConsentService
        get() = client.consentService

    fun fetchConsents(authKeys: String, purposes: List<Purpose>): Single<List<ConsentResponse>> {
        // The app key becomes the AuthKeyTypes query, and each purpose path becomes its own Codes
        // query value.
        return service.getConsents(authKeys, key(), purposePaths(purposes))
    }

    fun fetchManagedAuthKeys(arg: ManagedAuthKeysArguments): Single<List<AuthKey>> {
        return service.getManagedAuthKeys(arg.uid, arg.authKeys)
    }

    fun uploadAppKey(arg: UploadAppKeyArguments): Completable {
        // The app key and the auth key value fill the two halves of the "{key}:{value}" path
        // segment.
        return service.uploadManagedKey(arg.uid, key(), arg.appKey, arg.authKeysValue)
    }

    fun changeConsent(arg: PutConsentArguments): Single<List<ConsentResponse>> {
        // Only the status goes in the request body; the other arguments become path, header and
        // query values.
        val request = ChangeConsentRequest(arg.status)
        // The configured key fills the path's key slot and arg.appKey its value slot, giving
        // purpose/{path}/consent/{key}:{appKey}.
        return service.changeConsentRequest(
            arg.authKeys,
            arg.purpose.path,
            key(),
            arg.appKey,
            arg.addRequired,
            arg.revokeDependent,
            request
        )
    }

    fun validateAuthKey(arg: ValidateArguments): Completable {
        // Here the key type comes from the arguments rather than from the configuration.
        return service.validateKey(arg.uid, arg.appKeyType, arg.authKeys)
    }
}
