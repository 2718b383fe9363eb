package update

import app.store.AlternateStoreLink
import app.store.DefaultStoreLink
import store.StoreLink
import app.utils.PlayServicesChecker
import extensions.checkInternetAvailability
import extensions.isNotNullOrBlank
import cz.garrimex.hry.splash.update.model.Update
import cz.garrimex.hry.splash.update.model.UpdateByPlatformResponse
import cz.garrimex.hry.splash.update.model.UpdateResponse
import Cd.w_2
import updateapi.UpdateApi
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class UpdateChecker(
    private val updateApi: UpdateApi,
    private val googleServicesChecker: PlayServicesChecker
) {

    fun checkForUpdate(versionCode: Int): w_2<StoreLink> {
        return checkInternetAvailability()
            .t { isNetworkAvailable: Boolean ->
                if (isNetworkAvailable) requestPlatformUpdate(
                    versionCode
                ) else w_2.B(
                    AlternateStoreLink.instance
                )
            }
    }

    private fun fallbackOnError(throwable: Throwable): StoreLink {
        return if (throwable is IOException || throwable is TimeoutException) {
            AlternateStoreLink.instance
        } else DefaultStoreLink.instance
    }

    private fun createUpdate(response: UpdateResponse, versionCode: Int): StoreLink {
        val gpsAvailable = googleServicesChecker.isPlayServicesAvailable

        val link =
            if (gpsAvailable) response.googlePlayLink else response.downloadLink

        return if (response.forcedVersion > versionCode && response.forcedVersionMessage.isNotNullOrBlank()) {
            Update(false, response.forcedVersionMessage!!, link, gpsAvailable)
        } else if (response.softVersion > versionCode && response.softVersionMessage.isNotNullOrBlank()) {
            Update(true, response.softVersionMessage!!, link, gpsAvailable)
        } else {
            DefaultStoreLink.instance
        }
    }

    private fun requestPlatformUpdate(versionCode: Int): w_2<StoreLink> {
        return updateApi.a()
            .K(5, TimeUnit.SECONDS)
            .C { response: UpdateByPlatformResponse -> createUpdate(response.updateResponse, versionCode) }
            .F(this::fallbackOnError)
    }
}
