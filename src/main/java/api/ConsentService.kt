/*
 * Declares the Retrofit endpoints for reading and changing consents and for managing a user's auth
 * keys. Paths are relative to the ApiClient base URL, auth keys always travel in the Auth-keys
 * header, and results arrive as RxJava Single or Completable.
 */
package api

import cz.garrimex.bravovel.model.ConsentResponse
import cz.garrimex.bravovel.model.dto.AuthKey
import cz.garrimex.bravovel.model.dto.ChangeConsentRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ConsentService {

    /**
     * The uid goes after a literal "uid:" prefix inside the path segment.
     */
    @GET("user/uid:{UID_PATH}/managedAuthKeys")
    fun getManagedAuthKeys(
        @Path("UID_PATH") uid: String,
        @Header("Auth-keys") authKeys: String
    ): Single<List<AuthKey>>

    /**
     * Two path parameters are joined by a colon into one segment, so key "k" and value "v" give
     * managedAuthKey/k:v; Retrofit URL-encodes each value.
     */
    @PUT("user/uid:{UID_PATH}/managedAuthKey/{APP_KEY_PATH}:{APP_VALUE_PATH}")
    fun uploadManagedKey(
        @Path("UID_PATH") uid: String,
        @Path("APP_KEY_PATH") appKey: String,
        @Path("APP_VALUE_PATH") appValue: String,
        @Header("Auth-keys") authKeys: String
    ): Completable

    @PUT("user/uid:{UID_PATH}/validate/{APP_KEY_PATH}")
    fun validateKey(
        @Path("UID_PATH") uid: String,
        @Path("APP_KEY_PATH") appKey: String,
        @Header("Auth-keys") authKeys: String
    ): Completable

    /**
     * The booleans are sent as the query text true or false, and the body is serialized with the
     * client's Gson.
     */
    @PUT("purpose/{PURPOSE_PATH}/consent/{APP_KEY_PATH}:{APP_VALUE_PATH}")
    fun changeConsentRequest(
        @Header("Auth-keys") authKeys: String,
        @Path("PURPOSE_PATH") purpose: String,
        @Path("APP_KEY_PATH") appKey: String,
        @Path("APP_VALUE_PATH") appValue: String,
        @Query("AddRequired") addRequired: Boolean,
        @Query("RevokeDependents") revokeDependents: Boolean,
        @Body request: ChangeConsentRequest
    ): Single<List<ConsentResponse>>

    /**
     * Retrofit repeats a list query parameter, so codes ["a","b"] are sent as Codes=a&Codes=b.
     */
    @GET("consents")
    fun getConsents(
        @Header("Auth-keys") authKeys: String,
        @Query("AuthKeyTypes") appKey: String,
        @Query("Codes") codes: List<String>
    ): Single<List<ConsentResponse>>
}
