package app.base2;

import android.content.Context;
import android.content.SharedPreferences;

import app.apilog.ApiLogMapper;
import app.consent.PersistentAppKeyStore;
import app.consent.SharedPrefsAppKeyStore;
import app.di.ConfigProviderFactory;
import app.di.ImageProviderFactory;
import app.di.TimerFactory;
import app.di.UserDatabaseFactory;
import app.di.UserProfileDaoFactory;
import app.storage.FlagPreferences;
import app.tracking.DorsalinTracker;
import app.tracking.FirebaseTracker;
import app.tracking.LoggingTracker;
import app.tracking.PianoTracker;

import api.ApiClient;
import api.ConsentApi;

import apilogs.ApiLogsConfiguration;
import apilogs.ApiLogsModule;
import apilogs.RxLogRepository;
import apilogs.database.ReportRepository;
import apilogs2.AsyncLogsRepository;

import bravovel.repository.AuthInterceptor;
import bravovel.repository.AuthKeyGenerator;
import bravovel.repository.BravoVelConfiguration;
import bravovel.repository.BravoVelModule;
import bravovel.repository.ConsentRepository;
import bravovel.repository.UidComposer;

import com.google.gson.Gson;

import config.keys.ApiSecretsProvider;

import cz.garrimex.apilogs.database.LogsDatabase;
import cz.garrimex.hry.App;
import cz.garrimex.hry.tracking.TrackingModule;
import cz.garrimex.hry.user.db.UserDatabase;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Set;

import log.api.ApiLogFlusher;

import tracking.AdformMigrator;
import tracking.Tracker;
import tracking.TrackingDataCreator;
import tracking.TrackingPreferences;

/**
 * The app's component, written by hand in the form Dagger generates: the builder takes the
 * application context module, and the singleton component builds each object through the
 * app/di factories and the modules' providers. Objects marked as singletons are created once per
 * component, on first use.
 */
public final class DaggerAppComponent {

    private DaggerAppComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public BaseController build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonCImpl(applicationContextModule);
        }
    }

    static final class SingletonCImpl extends BaseController {
        private final ApplicationContextModule applicationContextModule;

        final Provider<ApiSecretsProvider> apiSecretsProvider =
                DoubleCheck.provider(ConfigProviderFactory::provide);

        final Provider<UserDatabase> userDatabaseProvider =
                DoubleCheck.provider(() -> UserDatabaseFactory.provide(context()));

        final Provider<BravoVelConfiguration> bravoVelConfigurationProvider =
                DoubleCheck.provider(() -> TimerFactory.provide(context(), apiSecretsProvider.get()));

        final Provider<ConsentRepository> consentRepositoryProvider =
                DoubleCheck.provider(this::consentRepository);

        final Provider<ApiLogsConfiguration> apiLogsConfigurationProvider =
                DoubleCheck.provider(() -> ImageProviderFactory.provide(context(), apiSecretsProvider.get()));

        final Provider<LogsDatabase> logsDatabaseProvider =
                DoubleCheck.provider(() -> ApiLogsModule.INSTANCE.provideDatabase(apiLogsConfigurationProvider.get(), context()));

        final Provider<Tracker> trackerProvider = DoubleCheck.provider(this::tracker);

        SingletonCImpl(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
        }

        Context context() {
            return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        }

        private SharedPreferences privacyPolicyPreferences() {
            return BravoVelModule.INSTANCE.providePrivacyPolicyPrefs(context());
        }

        private ConsentRepository consentRepository() {
            BravoVelConfiguration configuration = bravoVelConfigurationProvider.get();
            Gson gson = BravoVelModule.INSTANCE.provideGson();
            ApiClient apiClient = BravoVelModule.INSTANCE.provideApiClient(gson,
                    BravoVelModule.INSTANCE.provideOkHttpClient(new AuthInterceptor(configuration)), configuration);
            app.consent.ConsentRepository common = new app.consent.ConsentRepository(
                    privacyPolicyPreferences(),
                    configuration,
                    new AuthKeyGenerator(configuration),
                    new UidComposer(configuration),
                    BravoVelModule.INSTANCE.provideAppKeysStore(configuration,
                            new PersistentAppKeyStore(privacyPolicyPreferences()),
                            new SharedPrefsAppKeyStore(privacyPolicyPreferences())),
                    gson);
            return new ConsentRepository(new ConsentApi(configuration, apiClient), common);
        }

        private Tracker tracker() {
            Context context = context();
            TrackingDataCreator trackingDataCreator = new TrackingDataCreator(
                    TrackingModule.INSTANCE.createAppInfo(),
                    UserProfileDaoFactory.provide(userDatabaseProvider.get()),
                    consentRepositoryProvider.get());
            return new Tracker(trackingDataCreator, TrackingModule.INSTANCE.createTrackers(
                    new FirebaseTracker(),
                    new PianoTracker(TrackingModule.INSTANCE.createAtInternetTracker()),
                    new LoggingTracker(() -> TrackingModule.INSTANCE.createTrackingSdk(context)),
                    new DorsalinTracker(TrackingModule.INSTANCE.createDorsalinConfiguration(context, apiSecretsProvider.get())),
                    consentRepositoryProvider.get()));
        }

        private ApiLogFlusher apiLogFlusher() {
            ApiLogsConfiguration configuration = apiLogsConfigurationProvider.get();
            LogsDatabase database = logsDatabaseProvider.get();
            RxLogRepository repository = new RxLogRepository(
                    ApiLogsModule.INSTANCE.provideApiClient(ApiLogsModule.INSTANCE.provideMoshi(), configuration),
                    new ReportRepository(database, configuration),
                    new AsyncLogsRepository(database, ApiLogsModule.INSTANCE.provideExecutor()),
                    new FlagPreferences(ApiLogsModule.INSTANCE.provideSharedPreferences(context())),
                    new ApiLogMapper(),
                    configuration);
            return new ApiLogFlusher(repository);
        }

        private AdformMigrator adformMigrator() {
            return new AdformMigrator(new TrackingPreferences(context()), context());
        }

        @Override
        public void inject(App app) {
            injectApp(app);
        }

        private App injectApp(App instance) {
            AppFieldSetters.setDependencyZ(instance, trackerProvider.get());
            AppFieldSetters.setDependencyY(instance, apiLogFlusher());
            AppFieldSetters.setDependencyA(instance, adformMigrator());
            return instance;
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            throw new UnsupportedOperationException("No activity-retained component in this build yet");
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            throw new UnsupportedOperationException("No service component in this build yet");
        }
    }
}
