/*
 * Builds the app's shared infrastructure by hand: a Sentry-traced OkHttpClient, Moshi instances
 * with custom adapters, Retrofit instances aimed at API gateway paths, Retrofit service proxies,
 * Room databases and their DAOs, a cached media source factory and a few singletons. Providers
 * chain by parameter. A base client gains auth and logging interceptors, and a base Moshi gains
 * date-time adapters. Both feed a Retrofit builder, and each service function turns a Retrofit
 * into an API proxy. The object holds no state, so every call builds a new instance.
 */
package app.di

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.room.Room
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.PublishSubject
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import apigateway.ApiGatewayConfiguration
import app.bonuses2.TelvaLio
import app.calverio.CalverioApi
import app.games.api.GamesApi
import app.geolocation.LocationApi
import app.network.AuthInterceptor
import app.network.TournamentApi
import app.network.logging.NetworkLogInterceptor
import app.servertime.ServerTimeApi
import app.settings.SettingsApi
import app.update.UpdateApi
import app.user.UserRepository
import app.user.api.UserApi
import app.user.auth.DefaultUserAuthenticator
import app.user.auth.UserAuthenticator
import app.userdata.UserEntity
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.squareup.moshi.Moshi
import cz.garrimex.hry.seldarel.api.adapters.ContestsDateTimeAdapter
import cz.garrimex.hry.seldarel.api.adapters.ServerDateTimeAdapter
import cz.garrimex.hry.seldarel.db.SeldaRelDatabase
import cz.garrimex.hry.calverio.db.CalverioDatabase
import cz.garrimex.hry.games.db.GameDatabase
import cz.garrimex.hry.games.model.converters.GameOrientationAdapter
import cz.garrimex.hry.games.model.converters.ImageShiftAdapter
import cz.garrimex.hry.user.config.OpenInAdapter
import cz.garrimex.hry.info.db.SoftInfoMessagesDatabase
import cz.garrimex.hry.jackpots.api.model.BigDecimalAdapter
import cz.garrimex.hry.jackpots.db.JackpotDatabase
import cz.garrimex.hry.user.UserLogoutReason
import cz.garrimex.hry.user.db.UserDatabase
import feature.home.GamesConfigurations
import games.db.DatabaseMigrations
import io.sentry.okhttp.SentryOkHttpInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import signalr.auth.UserProperties
import signalr.auth.UserPropertiesProvider

object AppModule {

    /**
     * captureFailedRequests = false stops Sentry from turning HTTP error responses into error
     * events. Other clients here derive from a base client with newBuilder(), which keeps its
     * interceptors first and shares its connection pool.
     */
    fun provideSentryHttpClient(): OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(SentryOkHttpInterceptor(captureFailedRequests = false))
            .build()

    /**
     * These adapters are registered ahead of Moshi's built-in ones, so they decide how their types
     * are converted in every Retrofit built from this instance or its derived copies.
     */
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(BigDecimalAdapter)
        .add(GameOrientationAdapter)
        .add(ImageShiftAdapter)
        .add(OpenInAdapter)
        .build()

    /**
     * Media3 permits one SimpleCache per directory at a time, so this must run once per process;
     * another call while the cache is open throws. Least recently used entries are evicted once
     * the cache exceeds 94371840 bytes (90 MiB).
     */
    fun provideMediaSourceFactory(context: Context): DefaultMediaSourceFactory {
        // Media cache kept in the app's cache directory
        val cache = SimpleCache(context.cacheDir, LeastRecentlyUsedCacheEvictor(94371840L), StandaloneDatabaseProvider(context))
        // Misses are fetched over HTTP and written through the cache. FLAG_IGNORE_CACHE_ON_ERROR
        // sends a request straight upstream after a cache read error instead of failing it. The
        // factory returned below also sets the minimum loadable retry count to 0.
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        return DefaultMediaSourceFactory(cacheDataSourceFactory).setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy(0))
    }

    /**
     * Returns a copy with ServerDateTimeAdapter added; the base Moshi is not modified, so both can
     * be injected side by side.
     */
    fun provideServerDateTimeMoshi(moshi: Moshi): Moshi =
        moshi.newBuilder().add(ServerDateTimeAdapter).build()

    fun provideContestsMoshi(moshi: Moshi): Moshi =
        moshi.newBuilder().add(ContestsDateTimeAdapter).build()

    /**
     * Retrofit rejects a base URL whose path does not end in '/', so buildApiUrl must return one.
     * The RxJava3 adapter lets API methods return RxJava types such as Single.
     */
    fun provideClientRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        client: OkHttpClient,
        moshi: Moshi
    ) = Retrofit.Builder()
        .baseUrl(apiGatewayConfiguration.buildApiUrl("scapi"))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .client(client)
        .build()

    /**
     * Unlike provideClientRetrofit, this Retrofit gets a derived client with NetworkLogInterceptor
     * appended last, so the passed client itself stays unchanged.
     */
    fun provideRetrofitWithLogger(
        client: OkHttpClient,
        moshi: Moshi,
        logger: NetworkLogInterceptor,
        apiGatewayConfiguration: ApiGatewayConfiguration
    ) = Retrofit.Builder()
        .baseUrl(apiGatewayConfiguration.buildApiUrl("scapi"))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .client(client.newBuilder().addInterceptor(logger).build())
        .build()


    /**
     * OkHttp runs application interceptors in insertion order, so the logger sees each request
     * after AuthInterceptor and each response before it. provideHttpClientWithUser builds the same
     * chain as a separate client.
     */
    fun provideHttpClient(
        okHttpClient: OkHttpClient,
        userInterceptor: AuthInterceptor,
        logger: NetworkLogInterceptor
    ) =
        okHttpClient.newBuilder()
            .addInterceptor(userInterceptor)
            .addInterceptor(logger)
            .build()


    fun provideHttpClientWithUser(
        okHttpClient: OkHttpClient,
        userInterceptor: AuthInterceptor,
        logger: NetworkLogInterceptor
    ) = okHttpClient.newBuilder()
        .addInterceptor(userInterceptor)
        .addInterceptor(logger)
        .build()

    /**
     * This function and the next three build the same "scapi" configuration; only the client and
     * Moshi passed in set them apart.
     */
    fun provideScapiRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ) = Retrofit.Builder()
        .baseUrl(apiGatewayConfiguration.buildApiUrl("scapi"))
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    fun provideScapiGatewayRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ) = Retrofit.Builder()
        .baseUrl(apiGatewayConfiguration.buildApiUrl("scapi"))
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    fun provideGatewayRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ) = Retrofit.Builder()
        .baseUrl(apiGatewayConfiguration.buildApiUrl("scapi"))
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    fun provideScapiApiRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ) = Retrofit.Builder()
        .baseUrl(apiGatewayConfiguration.buildApiUrl("scapi"))
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    /**
     * Services created from this Retrofit resolve their relative paths against
     * "ls-player-data-public" instead of "scapi".
     */
    fun provideLsPlayerDataRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        client: OkHttpClient,
        moshi: Moshi
    ) = Retrofit.Builder()
        .baseUrl(apiGatewayConfiguration.buildApiUrl("ls-player-data-public"))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .client(client)
        .build()

    /**
     * Each service provider returns a runtime proxy of its interface. Base URL, client and Moshi
     * come from the Retrofit passed in, so the same function yields different endpoints for
     * different Retrofits.
     */
    fun provideU9Service(retrofit: Retrofit): TelvaLio =
        retrofit.create(TelvaLio::class.java)

    fun provideA9Service(retrofit: Retrofit): CalverioApi =
        retrofit.create(CalverioApi::class.java)

    fun provideF9Service(retrofit: Retrofit): TournamentApi =
        retrofit.create(TournamentApi::class.java)

    fun provideL9Service(retrofit: Retrofit): GamesApi =
        retrofit.create(GamesApi::class.java)


    fun provideLaService(retrofit: Retrofit): SettingsApi =
        retrofit.create(SettingsApi::class.java)

    fun provideWaService(retrofit: Retrofit): ServerTimeApi =
        retrofit.create(ServerTimeApi::class.java)

    fun provideMapyRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit = Retrofit.Builder()
        .baseUrl(apiGatewayConfiguration.buildApiUrl("mapycz"))
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    fun provideRaService(retrofit: Retrofit): LocationApi = retrofit.create(LocationApi::class.java)

    fun provideUaService(retrofit: Retrofit): UpdateApi =
        retrofit.create(UpdateApi::class.java)

    fun provideGaService(retrofit: Retrofit): UserApi =
        retrofit.create(UserApi::class.java)

    fun provideLoggingInterceptors(databaseLoggingInterceptor: NetworkLogInterceptor): List<Interceptor> =
        listOf(databaseLoggingInterceptor)

    /**
     * Upgrades 3→4 and 4→5 keep data. Any other version change without a registered migration
     * makes Room drop and recreate the tables, losing stored rows.
     */
    fun provideGameDatabase(context: Context) = Room.databaseBuilder(
        context, GameDatabase::class.java, "game_database"
    ).addMigrations(DatabaseMigrations.migration3To4).addMigrations(DatabaseMigrations.migration4To5).fallbackToDestructiveMigration()
        .build()

    /**
     * The DAO returned depends only on the getter called, whatever the provider's name.
     * provideVendorEntityDao and provideGameStateDao both return getDrawDao(), and
     * provideFavouritesDao below returns getNotificationDao().
     */
    fun provideGameEntityDao(database: GameDatabase) = database.getSettingsDao()

    fun provideGameSettingsDao(database: GameDatabase) = database.getGameRecordDao()

    fun provideVendorEntityDao(database: GameDatabase) = database.getDrawDao()

    fun provideGameBetDao(database: GameDatabase) = database.getCacheDao()

    fun provideGameRewardDao(database: GameDatabase) = database.getBettingDao()

    fun provideGameStateDao(database: GameDatabase) = database.getDrawDao()

    fun provideGameTicketDao(database: GameDatabase) = database.getProfileDao()

    fun provideGameRoundDao(database: GameDatabase) = database.getTicketDao()

    fun provideGameHistoryDao(database: GameDatabase) = database.getFavoriteDao()

    /**
     * In-memory: data lasts only as long as this database object, and each call creates a separate
     * empty database, so the DAOs below must come from one shared instance. allowMainThreadQueries
     * lifts Room's ban on main-thread queries.
     */
    fun provideUserDatabase(context: Context) = Room.inMemoryDatabaseBuilder(
        context, UserDatabase::class.java
    ).allowMainThreadQueries()
        .build()

    fun provideUserCacheDao(database: UserDatabase) = database.userDao()

    fun provideUserPreferencesDao(database: UserDatabase) = database.preferenceDao()

    fun provideUserSessionDao(database: UserDatabase) = database.consentDao()

    fun provideUserDao(database: UserDatabase) = database.pinDao()

    fun provideIbDao(database: UserDatabase) = database.sessionDao()

    /**
     * Also in-memory, but without allowMainThreadQueries, so synchronous queries on the main
     * thread make Room throw.
     */
    fun provideCalverioDatabase(context: Context) =
        Room.inMemoryDatabaseBuilder(
            context, CalverioDatabase::class.java
        ).build()

    fun provideCalverioDao(
        database: CalverioDatabase
    ) = database.chatDao()

    /**
     * Persistent, with no migrations or destructive fallback, so after a schema version change
     * Room fails to open the file until a migration path exists. The same holds for the soft info
     * database.
     */
    fun provideSeldaRelDatabase(context: Context): SeldaRelDatabase =
        Room.databaseBuilder(
            context, SeldaRelDatabase::class.java, "bonus_contest_database"
        ).build()

    fun provideSeldaRelDao(database: SeldaRelDatabase) =
        database.dao

    /**
     * PublishSubject replays nothing: observers get only reasons emitted after they subscribe.
     * Emitters and observers must also share the one instance returned by a single call.
     */
    fun provideLogoutReasonSubject(): PublishSubject<UserLogoutReason> =
        PublishSubject.create()

    fun provideFavouritesDao(database: GameDatabase) = database.getNotificationDao()

    fun provideUserAuthenticator(userRepository: UserRepository): UserAuthenticator =
        DefaultUserAuthenticator(userRepository)

    fun provideRateLimiter() = GamesConfigurations(10)

    /**
     * Firebase.remoteConfig is the default app's singleton, so these settings apply process-wide.
     * With a 5-second minimum interval, fetches within 5 seconds of the last successful one return
     * cached values. The Task from setConfigSettingsAsync is not awaited here.
     */
    fun provideRemoteConfig(): FirebaseRemoteConfig {

        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 5
        }

        return Firebase.remoteConfig.apply {
            setConfigSettingsAsync(configSettings)
        }
    }

    fun provideSessionProvider(userRepository: UserRepository) =
        UserPropertiesProvider {
            // Each call of the provider calls observeUsers() again. distinctUntilChanged drops a
            // UserProperties equal by equals() to the one just emitted, so downstream sees only
            // changes.
            userRepository.observeUsers().map(FirstItemMapper).distinctUntilChanged()
        }

    fun provideJackpotDao(database: JackpotDatabase) = database.jackpotDao()

    fun provideJackpotDatabase(context: Context) =
        Room.inMemoryDatabaseBuilder(
            context, JackpotDatabase::class.java
        ).build()

    fun provideSoftInfoMessagesDatabase(context: Context) =
        Room.databaseBuilder(
            context, SoftInfoMessagesDatabase::class.java, "soft_info_messages"
        ).build()

    /**
     * Stateless object shared by every stream. Only the first user counts: an empty list yields
     * UserProperties(playerId = null, sessionToken = null), and for [A, B] the result holds A's
     * playerId and token.
     */
    private object FirstItemMapper : Function<List<UserEntity>, UserProperties> {

        override fun apply(it: List<UserEntity>): UserProperties {
            val firstEntity = it.firstOrNull()
            return UserProperties(
                playerId = firstEntity?.playerId,
                sessionToken = firstEntity?.token
            )
        }
    }
}
