package app.base2;

import app.di.AnalyticsFactory;
import app.di.AppModule;
import app.di.CrashReporterFactory;
import app.di.HttpClientFactory;
import app.di.MoshiFactory;
import app.di.NetworkRepositoryFactory;
import app.di.TrackingFactory;
import app.network.logging.NetworkLogInterceptor;
import app.splash.SplashTimeout;
import app.splash.SplashViewModel;
import app.splash.api.SplashApi;
import app.utils.PlayServicesChecker;
import apigateway.ApiGatewayConfiguration;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import cz.garrimex.hry.push.DorsalinPushParser;
import cz.garrimex.hry.remoteconfig.PelbeNoConfig;
import cz.garrimex.hry.splash.fragment.SplashFragment;
import geolocation.GeoLocationRepository;
import java.util.List;
import lansaro.client.NetworkModule;
import okhttp3.OkHttpClient;
import pelbeno.PelbeNoRepository;
import retrofit2.Retrofit;
import splashbanner.SplashBannerRepository;
import splashscreen.SplashFragmentInjector;
import update.UpdateChecker;
import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import cz.garrimex.hry.splash.activity.SplashActivity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import java.util.HashMap;
import java.util.Map;
import launcher.LauncherActivityInjector;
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

        final Provider<Moshi> moshiProvider = DoubleCheck.provider(MoshiFactory::provide);

        final Provider<ApiGatewayConfiguration> apiGatewayConfigurationProvider =
                DoubleCheck.provider(() -> AnalyticsFactory.provide(context(), apiSecretsProvider.get()));

        final Provider<OkHttpClient> sentryHttpClientProvider = DoubleCheck.provider(HttpClientFactory::provide);

        final Provider<NetworkLogInterceptor> networkLogInterceptorProvider = DoubleCheck.provider(() ->
                ApiLogsModule.INSTANCE.provideLogsRepository(
                        new AsyncLogsRepository(logsDatabaseProvider.get(), ApiLogsModule.INSTANCE.provideExecutor()),
                        new ApiLogMapper()));

        /** The gateway's scapi Retrofit for calls that carry no player: logged, without the user interceptor. */
        final Provider<Retrofit> loggedScapiRetrofitProvider = DoubleCheck.provider(() ->
                NetworkRepositoryFactory.provide(sentryHttpClientProvider.get(), moshiProvider.get(),
                        networkLogInterceptorProvider.get(), apiGatewayConfigurationProvider.get()));

        final Provider<PelbeNoRepository> pelbeNoRepositoryProvider = DoubleCheck.provider(() ->
                new PelbeNoRepository(AppModule.INSTANCE.provideRemoteConfig(), context(),
                        () -> moshiProvider.get().adapter(Types.newParameterizedType(List.class, PelbeNoConfig.class))));

        final Provider<GeoLocationRepository> geoLocationRepositoryProvider = DoubleCheck.provider(() ->
                new GeoLocationRepository(CrashReporterFactory.provide(pelbeNoRepositoryProvider.get()),
                        NetworkModule.INSTANCE.createPlayerService(NetworkModule.INSTANCE.createBaseRetrofit(
                                NetworkModule.INSTANCE.createHttpClient(), NetworkModule.INSTANCE.createMoshi()))));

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
            return new ActivityRetainedCBuilder(this);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            throw new UnsupportedOperationException("No service component in this build yet");
        }
    }

    static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final SingletonCImpl singletonCImpl;
        private SavedStateHandleHolder savedStateHandleHolder;

        ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }
    }

    /** Lives as long as an activity's view models: across configuration changes. */
    static final class ActivityRetainedCImpl extends BaseDialog {
        final SingletonCImpl singletonCImpl;
        final SavedStateHandleHolder savedStateHandleHolder;

        private final Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider = DoubleCheck.provider(
                ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory::provideActivityRetainedLifecycle);

        ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder) {
            this.singletonCImpl = singletonCImpl;
            this.savedStateHandleHolder = savedStateHandleHolder;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return activityRetainedLifecycleProvider.get();
        }
    }

    static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private Activity activity;

        ActivityCBuilder(ActivityRetainedCImpl activityRetainedCImpl) {
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(activityRetainedCImpl, activity);
        }
    }

    /**
     * One per activity instance. It implements the activity component types of BaseScreen that are
     * in the build so far.
     */
    static final class ActivityCImpl implements LauncherActivityInjector, ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            GeneratedComponent {
        final ActivityRetainedCImpl activityRetainedCImpl;
        final SingletonCImpl singletonCImpl;
        final Activity activity;

        ActivityCImpl(ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.singletonCImpl = activityRetainedCImpl.singletonCImpl;
            this.activity = activity;
        }

        @Override
        public void inject(SplashActivity splashActivity) {
            splashActivity.tracker = singletonCImpl.trackerProvider.get();
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    ViewModelCImpl.keys(), new ViewModelCBuilder(activityRetainedCImpl));
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(this);
        }
    }

    static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final ActivityCImpl activityCImpl;
        private Fragment fragment;

        FragmentCBuilder(ActivityCImpl activityCImpl) {
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(activityCImpl, fragment);
        }
    }

    /**
     * One per fragment instance. It implements the fragment component types of BaseMultiScreen
     * that are in the build so far.
     */
    static final class FragmentCImpl implements SplashFragmentInjector, FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
        final ActivityCImpl activityCImpl;
        final SingletonCImpl singletonCImpl;
        final Fragment fragment;

        FragmentCImpl(ActivityCImpl activityCImpl, Fragment fragment) {
            this.activityCImpl = activityCImpl;
            this.singletonCImpl = activityCImpl.singletonCImpl;
            this.fragment = fragment;
        }

        @Override
        public void inject(SplashFragment splashFragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }
    }

    static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        ViewModelCBuilder(ActivityRetainedCImpl activityRetainedCImpl) {
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(activityRetainedCImpl, savedStateHandle);
        }
    }

    /**
     * Creates the view models that screens ask Hilt's factory for; one component per view model.
     */
    static final class ViewModelCImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
            GeneratedComponent {
        final SingletonCImpl singletonCImpl;
        final SavedStateHandle savedStateHandle;

        ViewModelCImpl(ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle) {
            this.singletonCImpl = activityRetainedCImpl.singletonCImpl;
            this.savedStateHandle = savedStateHandle;
        }

        /** The view model classes this component creates. */
        static Map<Class<?>, Boolean> keys() {
            Map<Class<?>, Boolean> keys = new HashMap<>();
            keys.put(SplashViewModel.class, true);
            return keys;
        }

        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            Map<Class<?>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
            map.put(SplashViewModel.class, this::splashViewModel);
            return map;
        }

        private SplashViewModel splashViewModel() {
            Retrofit retrofit = singletonCImpl.loggedScapiRetrofitProvider.get();
            return new SplashViewModel(
                    new UpdateChecker(TrackingFactory.provide(retrofit), new PlayServicesChecker(singletonCImpl.context())),
                    new SplashBannerRepository(retrofit.create(SplashApi.class)),
                    singletonCImpl.geoLocationRepositoryProvider.get(),
                    new SplashTimeout(5),
                    new DorsalinPushParser(),
                    singletonCImpl.trackerProvider.get());
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }
}
