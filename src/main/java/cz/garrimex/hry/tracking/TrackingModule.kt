/*
 * Builds the tracking setup the app wires together: the tracker list, configurations for the
 * dorsalin SDK and the AT Internet tracker, app identity data and the shared TrackingSdk instance.
 * The dorsalin token and key come from ApiSecretsProvider, its base URL from a string resource,
 * and the AT Internet domain and site from native code.
 */
package cz.garrimex.hry.tracking

import analytics.TrackerConfiguration
import android.content.Context
import app.tracking.DorsalinTracker
import app.tracking.FirebaseTracker
import app.tracking.LoggingTracker
import app.tracking.PianoTracker
import app.tracking.Tracker
import com.dorsalin.sdk.models.DorsalinConfiguration
import config.keys.ApiSecretsProvider
import bravovel.repository.ConsentRepository
import cz.garrimex.hry.R
import sdk.TrackingSdk
import tracking2.AppTrackingData

object TrackingModule {

    /**
     * Backed by native code; the object's init block loads the library before any member can call
     * this.
     */
    private external fun atInternetDomain(): String

    private external fun atInternetSite(): String

    init {
        System.loadLibrary("native")
    }

    /**
     * Firebase and Piano are always included; Facebook and Dorsalin only with marketing consent,
     * read once when the list is built.
     */
    fun createTrackers(
        firebase: FirebaseTracker,
        piano: PianoTracker,
        facebook: LoggingTracker,
        dorsalin: DorsalinTracker,
        bravoVel: ConsentRepository
    ): List<Tracker> =
        listOfNotNull(
            firebase,
            piano,
            facebook.takeIf { bravoVel.hasMarketingConsent() },
            dorsalin.takeIf { bravoVel.hasMarketingConsent() }
        )


    /**
     * The public key is sent with a "Token " prefix as the authorization value, SDK HTTP logging
     * is off and automatic session tracking is disabled.
     */
    fun createDorsalinConfiguration(context: Context, apiSecretsProvider: ApiSecretsProvider) =
        DorsalinConfiguration(
            projectToken = apiSecretsProvider.dorsalinProjectToken(),
            authorization = "Token ${apiSecretsProvider.dorsalinPublicKey()}",
            baseURL = context.getString(R.string.dorsalin_app_group),
            httpLoggingLevel = DorsalinConfiguration.HttpLoggingLevel.NONE,
            automaticSessionTracking = false,
            defaultProperties = hashMapOf("app_type" to "casino")
        )

    fun createAppInfo() = AppTrackingData(
        appId = "cz.garrimex.hry",
        appVersion = "1.1.42.51_WEB"
    )

    fun createTrackingSdk(context: Context) = TrackingSdk.getInstance(context)

    /**
     * The site string goes through toInt, so a non-numeric value from native code throws
     * NumberFormatException here.
     */
    fun createAtInternetTracker(): TrackerConfiguration = TrackerConfiguration.Builder()
        .domain(atInternetDomain())
        .site(atInternetSite().toInt())
        .build()
}
