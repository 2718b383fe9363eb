/*
 * Builds the configuration objects, clients and Rx providers the app is wired from, using string
 * and integer resources, keys read through ApiSecretsProvider, and other configurations.
 * ApiGatewayConfiguration is the hub. Its subscription key and buildApiUrl paths feed the Eb,
 * player-data and temp-account settings, so it must exist before them. The EbConfiguration in turn
 * feeds the PanicButton client. The user providers turn UserRepository Observables into Flowables
 * that keep only the newest value under backpressure and skip consecutive repeats.
 */
package app.di

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import android.content.Context
import apigateway.ApiGatewayConfiguration
import cz.garrimex.hry.R
import app.flags.BooleanFlowProvider
import app.flags.SingleBooleanProvider
import app.jackpot.EGamingConfiguration
import app.login.GameType
import app.playerinfo.PlayerDataConfiguration
import app.ui.FeedbackEmailSender
import app.user.UserRepository
import app.legal.LegalConfig
import apilogs.ApiLogsConfiguration
import telvalio.PlayerSession
import telvalio.PlayerSessionProvider
import chat2.ChatApiConfiguration
import config.keys.ApiSecretsProvider
import contests.ContestsConfiguration
import cz.garrimex.hry.secrets.NdkApiSecretsProvider
import cz.garrimex.bravovel.model.AuthKeyType
import pelbeno.PelbeNoRepository
import panicbutton.App as App2
import panicbutton.EbConfiguration
import panicbutton.PanicButton
import privevik.client.PAConfiguration
import bravovel.repository.BravoVelConfiguration
import lansaro.client.LansaRoConfiguration
import app.config.RemoteConfigSource

object AppModule2 {
    /**
     * The base URL and environment path come from resources and the subscription key from the
     * secrets provider. The gateway-based settings further down take their key from this object.
     */
    fun provideApiGatewayConfig(context: Context, apiSecretsProvider: ApiSecretsProvider): ApiGatewayConfiguration {
        val baseUrl = context.getString(R.string.apiGatewayBaseUrl)
        val environmentPath = context.getString(R.string.apiGatewayEnvironmentPath)
        val subscriptionKey = apiSecretsProvider.apiGatewaySubscription()
        return ApiGatewayConfiguration(baseUrl, environmentPath, subscriptionKey)
    }

    fun provideLocalizedConfig(context: Context): ContestsConfiguration {
        val contestRulesUrl = context.getString(R.string.contestRulesUrl)
        // Test contests are always switched off here, so only the rules URL can vary, through
        // resources.
        return ContestsConfiguration(contestRulesUrl, showTestContests = false)
    }

    fun provideEgamingCredentials(
        context: Context,
        apiSecretsProvider: ApiSecretsProvider
    ): EGamingConfiguration {
        val username = apiSecretsProvider.egamingUsername()
        val password = apiSecretsProvider.egamingPassword()
        val clientId = apiSecretsProvider.egamingClientId()
        val clientSecret = apiSecretsProvider.egamingClientSecret()
        // Four credentials come from the secrets provider and only the authentication URL from
        // resources. They are passed by position in this order to the constructor.
        val authenticationUrl = context.getString(R.string.egamingAuthenticationUrl)
        return EGamingConfiguration(username, password, clientId, clientSecret, authenticationUrl)
    }

    fun provideRemoteConfigSource(
        remoteConfigRepository: PelbeNoRepository
    ): RemoteConfigSource = RemoteConfigSourceAdapter(remoteConfigRepository)

    /**
     * Forwards the geoblocking URL lookup to the repository on every call, with no caching of its
     * own.
     */
    private class RemoteConfigSourceAdapter(
        private val remoteConfigRepository: PelbeNoRepository
    ): RemoteConfigSource {
        override fun getGeoblockingUrl() = remoteConfigRepository.getGeoblockingUrl()
    }

    fun provideRemoteConfigFlowProvider(
        remoteConfigRepository: PelbeNoRepository
    ) = SingleBooleanProvider {
        remoteConfigRepository.isGoogleReviewDisplayed()
    }

    fun provideUserLoggedInProvider(
        userRepository: UserRepository
    ) = BooleanFlowProvider {
        userLoggedInFlow(userRepository)
    }

    private fun userLoggedInFlow(
        userRepository: UserRepository
    ): Flowable<Boolean> {
        // The LATEST strategy keeps only the newest value when a subscriber lags, and
        // distinctUntilChanged then drops consecutive repeats, so true, true, false reaches
        // subscribers as true, false.
        return userRepository
            .observeLoggedIn()
            .toFlowable(BackpressureStrategy.LATEST)
            .distinctUntilChanged()
    }

    fun provideUserIdProvider(
        userRepository: UserRepository
    ) = PlayerSessionProvider {
        userProfileFlow(userRepository).toFlowable(BackpressureStrategy.LATEST)
    }

    private fun userProfileFlow(
        userRepository: UserRepository
    ): Observable<PlayerSession> {
        // Only the first user in each emitted list counts: an empty list maps to a session with a
        // null playerId, and a list [a, b] to a's playerId. Repeats are then dropped according to
        // PlayerSession's equality.
        return userRepository
            .observeUsers()
            .map {
                PlayerSession(it.firstOrNull()?.playerId)
            }
            .distinctUntilChanged()
    }

    fun provideEbConfig(apiGatewayConfiguration: ApiGatewayConfiguration): EbConfiguration {
        // Both URLs hang off the gateway, under the "scapi" and "ElroRo" paths, and reuse
        // its subscription key.
        return EbConfiguration(
            app = App2.HRY,
            subscriptionKey = apiGatewayConfiguration.subscriptionKey,
            kenticoUrl = apiGatewayConfiguration.buildApiUrl("scapi"),
            ebApiUrl = apiGatewayConfiguration.buildApiUrl("ElroRo")
        )
    }

    fun provideLegalConfig(context: Context): LegalConfig {
        val termsUrl = context.getString(R.string.legalTermsUrl)
        val privacyUrl = context.getString(R.string.legalPrivacyUrl)
        return LegalConfig(termsUrl, privacyUrl)
    }

    fun provideLogsDbConfig(
        context: Context,
        apiSecretsProvider: ApiSecretsProvider
    ): ApiLogsConfiguration {
        // Here the user name and password are read from resources, and only the database
        // encryption key comes from the secrets provider.
        val baseUrl = context.getString(R.string.apiLogsBaseUrl)
        val logsAppPath = context.getString(R.string.apiLogsAppPath)
        val userName = context.getString(R.string.apiLogsUserName)
        val password = context.getString(R.string.apiLogsPassword)
        val dbEncryptionKey = apiSecretsProvider.apiLogsDbKey()
        return ApiLogsConfiguration(
            baseUrl = baseUrl,
            logsAppPath = logsAppPath,
            userName = userName,
            password = password,
            dbEncryptionKey = dbEncryptionKey,
        )
    }

    fun provideAnalyticsConfig(context: Context, apiSecretsProvider: ApiSecretsProvider): ChatApiConfiguration {
        val appId = context.getString(R.string.chatAppId)
        val subscriptionKey = apiSecretsProvider.apiGatewaySubscription()
        // The integer resource is widened to Long for the constructor. The subscription key is
        // read with the same apiGatewaySubscription call that the gateway config uses.
        val retryTime = context.resources.getInteger(R.integer.analyticsDispatcherRetryTimeSeconds)
        return ChatApiConfiguration(
            baseUrl = context.getString(R.string.chatBaseUrl),
            appId = appId,
            subscriptionKey = subscriptionKey,
            retryTime = retryTime.toLong()
        )
    }

    fun providePriveVikConfig(context: Context, apiSecretsProvider: ApiSecretsProvider): PAConfiguration {
        // The app's own package name is passed along with the server URL. The app secret, master
        // public key and app key all come from the secrets provider.
        val packageName = context.packageName
        val serverUrl = context.getString(R.string.priveVikServerUrl)
        val appSecret = apiSecretsProvider.priveVikAppSecret()
        val masterPublicKey = apiSecretsProvider.priveVikMasterPublicKey()
        val appKey = apiSecretsProvider.priveVikAppKey()
        return PAConfiguration(packageName, serverUrl, appSecret, masterPublicKey, appKey)
    }

    /**
     * Points player data at the gateway's BIGeneral path and reuses the gateway's key, so it needs
     * provideApiGatewayConfig's result first.
     */
    fun provideBiGeneralConfig(apiGatewayConfiguration: ApiGatewayConfiguration): PlayerDataConfiguration {
        return PlayerDataConfiguration(
            baseUrl = apiGatewayConfiguration.buildApiUrl("BIGeneral"),
            subscriptionKey = apiGatewayConfiguration.subscriptionKey
        )
    }

    fun provideBravoVelConfig(
        context: Context,
        apiSecretsProvider: ApiSecretsProvider
    ): BravoVelConfiguration {
        val baseUrl = context.getString(R.string.bravoVelBaseUrl)
        val subscriptionKey = apiSecretsProvider.apiGatewaySubscription()
        // A fixed AuthKeyType value identifies this app. The shared secret key and value are read
        // by separate secrets calls.
        val app = AuthKeyType.GARRIMEX_HRY
        val sharedSecretKey = apiSecretsProvider.bravoVelSharedSecretKey()
        val sharedSecretValue = apiSecretsProvider.bravoVelSharedSecretValue()
        return BravoVelConfiguration(baseUrl, subscriptionKey, app, sharedSecretKey, sharedSecretValue)
    }

    fun provideTempAccountConfig(
        context: Context,
        apiSecretsProvider: ApiSecretsProvider,
        apiGatewayConfiguration: ApiGatewayConfiguration
    ): LansaRoConfiguration {
        // Two hosts are involved: the SSO resource gives the base URL, while player details go
        // through the gateway's TempAccount path. The key is read straight from
        // apiGatewaySubscription, not from apiGatewayConfiguration, and the game vertical list
        // holds only INSTANT.
        val baseUrl = context.getString(R.string.ssoBaseUrl)
        val tempAccountUrl = apiGatewayConfiguration.buildApiUrl("TempAccount")
        val subscriptionKey = apiSecretsProvider.apiGatewaySubscription()
        return LansaRoConfiguration(
            baseUrl = baseUrl,
            playerDetailsBaseUrl = tempAccountUrl,
            subscriptionKey = subscriptionKey,
            gameVerticalTypeList = listOf(GameType.INSTANT)
        )
    }

    fun provideContext(context: Context): Context {
        return context
    }

    fun provideEbClient(configuration: EbConfiguration): PanicButton {
        return PanicButton(configuration)
    }

    fun provideApiSecretsProvider(): ApiSecretsProvider {
        // Every function above that reads secrets goes through the instance created here, and each
        // call creates a new one.
        return NdkApiSecretsProvider()
    }

    fun provideWebAppVersion(): FeedbackEmailSender {
        // The feedback sender gets a fixed version string, not one read from the build or from
        // resources.
        return FeedbackEmailSender(
            "1.1.42.51_WEB"
        )
    }
}
