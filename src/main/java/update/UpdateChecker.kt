/*
 * Decides which StoreLink the app should act on for the installed version code. With no network it
 * returns AlternateStoreLink at once. Otherwise it fetches the platform's update data with a
 * five-second timeout and turns it into a forced or optional Update, or DefaultStoreLink. I/O and
 * timeout errors become AlternateStoreLink, and all other errors DefaultStoreLink.
 */
package update

import app.store.AlternateStoreLink
import app.store.DefaultStoreLink
import app.store.StoreLink
import app.utils.PlayServicesChecker
import core.extensions.checkInternetAvailability
import cz.garrimex.hry.splash.update.model.Update
import cz.garrimex.hry.splash.update.model.UpdateByPlatformResponse
import cz.garrimex.hry.splash.update.model.UpdateResponse
import io.reactivex.rxjava3.core.Single
import app.update.UpdateApi
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class UpdateChecker(
    private val updateApi: UpdateApi,
    private val googleServicesChecker: PlayServicesChecker
) {

    fun checkForUpdate(versionCode: Int): Single<StoreLink> {
        return checkInternetAvailability()
            .flatMap { isNetworkAvailable: Boolean ->
                if (isNetworkAvailable) requestPlatformUpdate(
                    versionCode
                ) else Single.just(
                    AlternateStoreLink
                )
            }
    }

    private fun fallbackOnError(throwable: Throwable): StoreLink {
        return if (throwable is IOException || throwable is TimeoutException) {
            AlternateStoreLink
        } else DefaultStoreLink
    }

    private fun createUpdate(response: UpdateResponse, versionCode: Int): StoreLink {
        // Play Services availability decides whether the Google Play link or the direct download
        // link is offered.
        val gpsAvailable = googleServicesChecker.isPlayServicesAvailable

        val link =
            if (gpsAvailable) response.googlePlayLink else response.downloadLink

        // The forced tier is checked first: with versionCode 10, forcedVersion 12 and softVersion
        // 15 the result is the forced Update, with false as its first argument; the soft tier
        // passes true. A blank message skips its tier.
        return if (response.forcedVersion > versionCode && !response.forcedVersionMessage.isNullOrBlank()) {
            Update(false, response.forcedVersionMessage!!, link, gpsAvailable)
        } else if (response.softVersion > versionCode && !response.softVersionMessage.isNullOrBlank()) {
            Update(true, response.softVersionMessage!!, link, gpsAvailable)
        } else {
            DefaultStoreLink
        }
    }

    private fun requestPlatformUpdate(versionCode: Int): Single<StoreLink> {
        return updateApi.getUpdateByPlatform()
            .timeout(5, TimeUnit.SECONDS)
            .map { response: UpdateByPlatformResponse -> createUpdate(response.updateResponse, versionCode) }
            .onErrorReturn(this::fallbackOnError)
    }
}
