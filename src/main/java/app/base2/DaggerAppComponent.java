/*
 * Builds the app's object graph as a chain of Hilt components: one singleton component, then
 * per-activity-retained, per-activity, per-fragment, per-view-model and per-service components,
 * each holding a reference back to the same SingletonCImpl. Shared objects live in SingletonCImpl
 * as DoubleCheck providers, which run their lambda on the first get() and hand back that one
 * instance afterwards. Everything else is built fresh on each request. Data flows from the secrets
 * and configurations, through the OkHttp clients and Retrofit instances, into the repositories,
 * and from there into view models and injected fragment fields. Each builder needs its one
 * required argument set before build().
 */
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
import cz.garrimex.hry.splash.banner.model.BannersDateTimeAdapter;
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
import activitytracking.TrackingCallbacks;
import api.InfoMessageApi;
import apigateway.ApiGatewayModule;
import app.activity.ActivityMapper;
import app.playerinfo.PlayerInfoClientFactory;
import app.bonus.mapper.BonusDetailMapper;
import app.bonus.mapper.BonusSummaryMapper;
import app.bonuses.BonusRepository;
import app.chat.ChatSubscriptionManager;
import app.coroutines.DispatchersProvider;
import app.di.ApiServiceFactory;
import app.di.AppModule2;
import app.di.AuthFactory;
import app.di.CalverioStoreFactory;
import app.di.ErrorHandlerFactory;
import app.di.ExecutorFactory;
import app.di.GameSyncFactory;
import app.di.InterceptorFactory;
import app.di.InterceptorListFactory;
import app.di.JsonFactory;
import app.di.LocaleFactory;
import app.di.LogoutEventsFactory;
import app.di.MoshiBuilderFactory;
import app.di.MoshiConverterFactory;
import app.di.NotificationFactory;
import app.di.PreferencesFactory;
import app.di.PushFactory;
import app.di.RepositoryFactory;
import app.di.ResourceProviderFactory;
import app.di.ScheduleFactory;
import app.di.SeldaRelDaoFactory;
import app.di.SeldaRelDatabaseFactory;
import app.di.SessionStoreFactory;
import app.di.SoftInfoDatabaseFactory;
import app.di.UserAccountDaoFactory;
import app.di.UserDaoFactory;
import app.di.UserSessionDaoFactory;
import app.di.UserWalletDaoFactory;
import app.geolocation.LocationRepository;
import app.handlers.CalverioPointsHandler;
import app.info.InfoMessageRepository;
import app.info.InfoMessagesViewModel;
import app.mapper.BannerImageLoader;
import app.mapper.BannerMapper;
import app.mapper.BiometricPrompter;
import app.mapper.PlayerInfoMapper;
import app.mapper.UserEntityMapper;
import app.navigation.queue.NavigationQueueControllerImpl;
import app.permission.PermissionChecker;
import app.playerinfo.PlayerInfoRepository;
import app.registration.UserVerificationStore;
import app.settings.SettingsRepository;
import app.settings.SettingsStorage;
import app.softinfo.SoftInfoMapper;
import app.ui.drawer.MainActivityInjector;
import app.ui.drawer.MainActivityViewModel;
import app.ui.drawer.PlayerSettingsViewModel;
import app.utils.UrlBuilder;
import app.user.GeneralSharedPreferences;
import app.user.UserRepository;
import bonus.updates.BonusUpdatesChecker;
import chat2.ChatApiConfiguration;
import chat2.ChatModule;
import chat2.ChatRepository;
import chat2.ParseActionChain;
import contests.ContestsConfiguration;
import cz.garrimex.hry.R;
import cz.garrimex.hry.calverio.CalverioPointsUpdater;
import cz.garrimex.hry.chat.LoadingState;
import cz.garrimex.hry.games.db.GameDatabase;
import cz.garrimex.hry.games.detail.AgeLimitPreferences;
import cz.garrimex.hry.games.list.CalverioState;
import cz.garrimex.hry.main.MainActivity;
import cz.garrimex.hry.notificationsonboarding.OnboardingPreferences;
import cz.garrimex.hry.settings.BiometryConsent;
import cz.garrimex.hry.user.UserLogoutReason;
import game.convert.GameEntityMapper;
import game.convert.GameMapper;
import io.getlime.security.privevik.sdk.PriveVikSDK;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.subjects.PublishSubject;
import lansaro.client.LansaRoClient;
import lansaro.client.LansaRoConfiguration;
import lansaro.client.LoginRequestComposer;
import panicbutton.PanicButton;
import playerapi.ApiKeyInterceptor;
import privevik.PriveVikProxy;
import privevik.client.PriveVikActivationComposer;
import privevik.client.PriveVikCommon;
import privevik.client.PriveVikService;
import apilogs.PlainLogRepository;
import app.otp.DefaultOtpEntryDelegate;
import app.utils.UrlBuilder;
import cz.garrimex.hry.user.ui.login.LoginFragment;
import cz.garrimex.hry.user.ui.login.LoginFragmentInjector;
import cz.garrimex.hry.user.ui.login.LoginFragmentMembersInjector;
import cz.garrimex.hry.user.ui.login.LoginViewModel;
import app.onboarding.OnboardingLoginViewModel;
import cz.garrimex.hry.user.ui.onboardinglogin.OnboardingLoginFragment;
import cz.garrimex.hry.user.ui.onboardinglogin.OnboardingLoginFragmentInjector;
import cz.garrimex.hry.user.ui.pinchecker.CheckPinFragment;
import cz.garrimex.hry.user.ui.pinchecker.CheckPinFragmentInjector;
import cz.garrimex.hry.user.ui.pinchecker.CheckPinViewModel;
import app.biometry.PinFlowViewModel;
import cz.garrimex.hry.user.ui.biometry.BiometryFragment;
import cz.garrimex.hry.user.ui.pinchooser.ChoosePinFragment;
import cz.garrimex.hry.user.ui.pinchooser.ChoosePinFragmentInjector;
import cz.garrimex.hry.user.ui.pinchooser.ChoosePinFragmentMembersInjector;
import cz.garrimex.hry.user.ui.pinchooser.PinChooserViewModel;
import cz.garrimex.hry.user.ui.simplelogin.SimpleLoginFragment;
import cz.garrimex.hry.user.ui.simplelogin.SimpleLoginFragmentInjection;
import cz.garrimex.hry.user.ui.simplelogin.SimpleLoginInjector;
import cz.garrimex.hry.user.passwordreset.PasswordResetFragmentInjector;
import cz.garrimex.hry.user.passwordreset.ResetPasswordFragment;
import cz.garrimex.hry.user.passwordreset.ResetPasswordViewModel;
import cz.garrimex.hry.user.ui.myaccount.MyAccountFragment;
import cz.garrimex.hry.user.ui.myaccount.MyAccountFragmentInjector;
import cz.garrimex.hry.user.ui.myaccount.MyAccountFragmentMembersInjector;
import cz.garrimex.hry.user.ui.myaccount.MyAccountFragmentViewModel;
import app.myaccount.MyAccountApi;
import app.myaccount.MyAccountRepository;
import review.ReviewAvailability;
import review.ReviewLoginSync;
import review.data.ReviewStore;
import signalr.auth.SignalrHubClient;
import signalr.auth.SignalrJwtApiProvider;
import telvalio.ActiveBonusRepository;
import telvalio.RetrofitModule;
import app.handlers.JackpotPoller;
import app.jackpot.EGamingApi;
import app.jackpot.EGamingAuthenticator;
import app.jackpot.JackpotApi;
import app.jackpot3.JackpotCache;
import app.jackpot3.JackpotRefresher;
import app.di.FeatureFlagsFactory;
import app.di.JackpotDaoFactory;
import app.di.JackpotDatabaseFactory;
import apilogs.PlainLogRepository;
import cz.garrimex.hry.games.filter.FilterRepository;
import cz.garrimex.hry.games.filter.FilterDialogEntryPoint;
import cz.garrimex.hry.games.filter.FilterDialogFragment;
import cz.garrimex.hry.games.filter.FilterViewModel;
import cz.garrimex.hry.games.search.GameSearchRepository;
import cz.garrimex.hry.games.search.SearchFragment;
import cz.garrimex.hry.games.search.SearchFragmentInjector;
import cz.garrimex.hry.games.search.SearchViewModel;
import feature.home.SuggestionRepository;
import cz.garrimex.hry.games.favourites.FavouriteInfoPrefs;
import cz.garrimex.hry.games.favourites.FavouritesFieldInjector;
import cz.garrimex.hry.games.favourites.FavouritesFragment;
import cz.garrimex.hry.games.favourites.FavouritesFragmentInjector;
import cz.garrimex.hry.games.favourites.FavouritesRepository;
import cz.garrimex.hry.games.favourites.FavouritesViewModel;
import cz.garrimex.hry.games.favourites.info.FavouriteInfoDialogFragment;
import cz.garrimex.hry.games.favourites.info.FavouriteInfoDialogInjector;
import cz.garrimex.hry.games.favourites.info.FavouriteInfoViewModel;
import cz.garrimex.hry.jackpots.ui.JackpotViewModel;
import cz.garrimex.hry.jackpots.ui.JackpotsFragment;
import cz.garrimex.hry.jackpots.ui.JackpotsFragmentInjector;
import app.handlers.AltJackpotPoller;
import cz.garrimex.hry.games.agelimit.AgeLimitConfirmationDialogFragment;
import cz.garrimex.hry.games.agelimit.AgeLimitConfirmationDialogFragmentInjector;
import cz.garrimex.hry.games.agelimit.AgeLimitConfirmationViewModel;
import cz.garrimex.hry.games.detail.FlingInfoPreferences;
import cz.garrimex.hry.games.detail.GameDetailFieldInjector;
import cz.garrimex.hry.games.detail.GameDetailFragment;
import cz.garrimex.hry.games.detail.GameDetailFragmentInjector;
import cz.garrimex.hry.games.detail.GameDetailRepository;
import cz.garrimex.hry.games.detail.GameDetailViewModel;
import cz.garrimex.hry.games.redirection.GameRedirectionDialogFragment;
import cz.garrimex.hry.games.redirection.GameRedirectionEntryPoint;
import cz.garrimex.hry.games.redirection.RedirectionViewModel;
import jsinterface.GamesJsInterface;
import cz.garrimex.hry.games.list.GameListRepository;
import cz.garrimex.hry.games.list.GameListViewModel;
import cz.garrimex.hry.games.list.GamesFragment;
import cz.garrimex.hry.games.list.GamesListEntryPoint;
import cz.garrimex.hry.games.list.GamesListInjector;
import cz.garrimex.hry.games.list.PositionTicker;
import cz.garrimex.hry.settings.MarketingPromptRepository;
import dao.JackpotDao;
import feature.home.FavouriteToggleRepository;
import game.convert.VendorMapper;
import jackpot.JackpotAggregator;
import jackpot.JackpotModule;
import jackpot.JackpotPrefs;
import jackpot.provider.AdellProvider;
import jackpot.provider.ApolloProvider;
import jackpot.provider.EgamingProvider;
import jackpot.provider.EgtProvider;
import jackpot.provider.JackpotProvider;
import jackpot.provider.KajotProvider;
import jackpot.provider.SynotProvider;
import jackpot.provider.Tech4BetProvider;
import logs.LogsRepository;
import shared.Configurations;
import user.FrameworkPreferences;
import veldavia.VeldaViaConfigSerializer;
import veldavia.VeldaViaRepository;
import cz.garrimex.hry.splash.timeout.UpdateTimeoutFragment;
import cz.garrimex.hry.splash.timeout.UpdateTimeoutFragmentInjector;
import splash.UpdateViewModel;
import android.app.Service;
import cz.garrimex.hry.push.GarrimexMessagingService;
import cz.garrimex.hry.push.GarrimexMessagingServiceFields;
import dagger.hilt.android.components.ServiceComponent;
import app.geolocation.BlockedLocationInjector;
import app.geolocation.LocationCheckViewModel;
import cz.garrimex.hry.splash.geolocation.BlockedLocationFragment;
import cz.garrimex.hry.splash.update.InstallReceiver;
import cz.garrimex.hry.splash.update.dialog.ApkDownloader;
import cz.garrimex.hry.splash.update.dialog.UpdateDialogFragment;
import cz.garrimex.hry.splash.update.dialog.UpdateDialogFragmentMembers;
import cz.garrimex.hry.splash.update.dialog.UpdateDialogInjector;
import cz.garrimex.hry.splash.update.dialog.UpdateDialogViewModel;
import install.InstallReceiverInjector;
import update.ApkInstaller;
import update.FileStorage;
import update.InstallationStatusController;
import app.geolocation.CurrentLocationSource;
import app.geolocation.LocationCheckDialogInjector;
import app.geolocation.LocationCheckIntroductionInjector;
import app.geolocation.LocationCheckViewModel2;
import lansaro.LansaRoContentProviderEntryPoint;
import app.di.StorageFactory;
import privevik.client.PriveVikFactory;
import app.update.UpdateApi;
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
import app.about.ComposeFragment;
import app.information.InfoViewModel;
import app.information.InformationFragmentInjector;
import cz.garrimex.hry.information.InformationFragment;
import cz.garrimex.hry.settings.PreferenceSettingsViewModel;
import cz.garrimex.hry.settings.SettingsFragment;
import cz.garrimex.hry.settings.SettingsFragmentFields;
import cz.garrimex.hry.settings.SettingsFragmentInjector;
import cz.garrimex.hry.moreapps.MoreAppsFragment;
import moreapps.MoreAppsFragmentSetters;
import moreapps.MoreAppsInjector;
import moreapps.MoreAppsViewModel;
import cz.garrimex.hry.web.WebViewFragment;
import webview.WebViewInjector;
import webview.WebViewViewModel;
import cz.garrimex.hry.settings.consent.ConsentDialogFragment;
import cz.garrimex.hry.settings.consent.ConsentDialogFragmentFields;
import cz.garrimex.hry.settings.consent.ConsentDialogFragmentInjector;
import cz.garrimex.hry.settings.consent.ConsentViewModel;
import cz.garrimex.hry.notificationsonboarding.NotificationsOnboardingFragment;
import cz.garrimex.hry.notificationsonboarding.NotificationsOnboardingFragmentInjector;
import cz.garrimex.hry.notificationsonboarding.NotificationsOnboardingViewModel;
import cz.garrimex.hry.chat.ChatFragment;
import cz.garrimex.hry.chat.ChatFragmentInjector;
import cz.garrimex.hry.chat.ChatFragmentInjectors;
import cz.garrimex.hry.chat.ChatViewModel;
import app.di.ThemeProviderFactory;
import cz.garrimex.hry.information.contactsupport.ContactSupportDialogFragment;
import cz.garrimex.hry.information.contactsupport.ContactSupportFragmentInjector;
import cz.garrimex.hry.information.contactsupport.ContactSupportViewModel;
import app.about.ComposeFragmentInjector;
import cz.garrimex.hry.information.report.dialog.ErrorReportDialogFragment;
import cz.garrimex.hry.information.report.dialog.ErrorReportFragmentInjector;
import cz.garrimex.hry.information.report.dialog.ErrorReportViewModel;
import reports.ReportsViewModel;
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

import app.panicbutton.intro.PanicButtonIntroViewModel;
import app.panicbutton.permanentexclusion.PermanentExclusionViewModel;
import app.panicbutton.zalnenia.PanicButtonZalneNiaViewModel;
import cz.garrimex.hry.user.panicbutton.otp.PanicButtonOtpViewModel;
import otp.OtpRequestHandlerImpl;
import panicbutton.PanicButtonLongExclusionViewModel;
import panicbutton.countdown.PanicButtonCountdownViewModel;
import panicbutton.permanentlyexcluded.PanicButtonPermanentlyExcludedViewModel;
import panicbutton.redirection.PanicButtonRedirectionViewModel;
import panicbutton.shared.PanicButtonInjector;

/**
 * The app's component, written by hand in the form Dagger generates: the builder takes the
 * application context module, and the singleton component builds each object through the
 * app/di factories and the modules' providers. Objects marked as singletons are created once per
 * component, on first use.
 */
public final class DaggerAppComponent {

    /**
     * The class only holds the nested component types and the static builder() entry point, so it
     * is never instantiated.
     */
    private DaggerAppComponent() {
    }

    /**
     * This is the single way into the graph. The caller must pass an ApplicationContextModule
     * through the returned builder before calling build().
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        /**
         * checkNotNull throws at once on null, so a missing context fails here rather than on some
         * later get(). Calling the method again replaces the module that was stored before.
         */
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException if applicationContextModule() was
         * never called. Each build() creates a new SingletonCImpl with fresh providers, so two
         * builds would give two separate sets of "singletons".
         */
        public BaseController build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonCImpl(applicationContextModule);
        }
    }

    /**
     * Holds every app-wide object. Fields are DoubleCheck providers that build lazily and at most
     * once. The private methods build objects that either back those providers or are made new on
     * each call. It also injects App and InstallReceiver directly.
     */
    static final class SingletonCImpl extends BaseController implements InstallReceiverInjector,
            LansaRoContentProviderEntryPoint {
        /**
         * The only constructor argument. context() reads it on every call, so nothing may call
         * context() before the constructor body has run.
         */
        private final ApplicationContextModule applicationContextModule;

        /**
         * Root of most configurations: the gateway, LansaRo, logs, consent, chat, storage and
         * tracking configs all take apiSecretsProvider.get(). The first of them to be built
         * triggers its creation.
         */
        final Provider<ApiSecretsProvider> apiSecretsProvider =
                DoubleCheck.provider(ConfigProviderFactory::provide);

        /**
         * One UserDatabase serves userRepository(), tracker() and every UrlBuilder. Each
         * UrlBuilder wraps a UserDaoFactory DAO taken from this same database.
         */
        final Provider<UserDatabase> userDatabaseProvider =
                DoubleCheck.provider(() -> UserDatabaseFactory.provide(context()));

        /**
         * The consent configuration. consentRepository() uses it for the HTTP AuthInterceptor, the
         * key generator, the uid composer and the app-key store, so all of them share one
         * instance.
         */
        final Provider<BravoVelConfiguration> bravoVelConfigurationProvider =
                DoubleCheck.provider(() -> TimerFactory.provide(context(), apiSecretsProvider.get()));

        /**
         * The method reference postpones the build until the first get(). The result is shared by
         * userRepository(), tracker() (which reads it twice), MarketingPromptRepository and
         * ConsentViewModel.
         */
        final Provider<ConsentRepository> consentRepositoryProvider =
                DoubleCheck.provider(this::consentRepository);

        /**
         * The logs configuration is read by the log database, plainLogRepository() and
         * rxLogRepository(). All of them therefore see one config.
         */
        final Provider<ApiLogsConfiguration> apiLogsConfigurationProvider =
                DoubleCheck.provider(() -> ImageProviderFactory.provide(context(), apiSecretsProvider.get()));

        /**
         * Calling get() here builds the logs configuration first if needed. The database is then
         * shared by the network log interceptor and by every PlainLogRepository and
         * RxLogRepository.
         */
        final Provider<LogsDatabase> logsDatabaseProvider =
                DoubleCheck.provider(() -> ApiLogsModule.INSTANCE.provideDatabase(apiLogsConfigurationProvider.get(), context()));

        /**
         * The same Tracker instance is set on App, the activities, many fragments,
         * GameDetailViewModel and the push service.
         */
        final Provider<Tracker> trackerProvider = DoubleCheck.provider(this::tracker);

        /**
         * The shared Moshi. appConfigRetrofitProvider derives a variant through newBuilder(),
         * which copies the adapters into a new instance and leaves this one unchanged. The jackpot
         * graph also derives its Moshi from this one.
         */
        final Provider<Moshi> moshiProvider = DoubleCheck.provider(MoshiFactory::provide);

        /**
         * The gateway configuration feeds the gateway client, every gateway Retrofit, LansaRo's
         * configuration, PanicButton and PlayerInfoClient's locale.
         */
        final Provider<ApiGatewayConfiguration> apiGatewayConfigurationProvider =
                DoubleCheck.provider(() -> AnalyticsFactory.provide(context(), apiSecretsProvider.get()));

        /**
         * The base OkHttpClient. The gateway client, the SignalR Retrofit and the eGaming jackpot
         * Retrofit are built on top of it.
         */
        final Provider<OkHttpClient> sentryHttpClientProvider = DoubleCheck.provider(HttpClientFactory::provide);

        /**
         * The banner config adapter is passed as a method reference, so JackpotModule is not asked
         * for it until PelbeNoRepository invokes it.
         */
        final Provider<PelbeNoRepository> pelbeNoRepositoryProvider = DoubleCheck.provider(() ->
                new PelbeNoRepository(AppModule.INSTANCE.provideRemoteConfig(), context(),
                        jackpot.JackpotModule.INSTANCE::provideBannerConfigAdapter));

        /**
         * Geolocation gets its own NetworkModule client, Moshi and Retrofit, built here without
         * the ApiKeyInterceptor and log interceptor that lansaRoClient() adds. The crash reporter
         * is built from the remote-config repository.
         */
        final Provider<GeoLocationRepository> geoLocationRepositoryProvider = DoubleCheck.provider(() ->
                new GeoLocationRepository(CrashReporterFactory.provide(pelbeNoRepositoryProvider.get()),
                        NetworkModule.INSTANCE.createPlayerService(NetworkModule.INSTANCE.createBaseRetrofit(
                                NetworkModule.INSTANCE.createHttpClient(), NetworkModule.INSTANCE.createMoshi()))));

        /** The API gateway's client: every call carries the gateway's subscription key. */
        final Provider<OkHttpClient> gatewayHttpClientProvider = DoubleCheck.provider(() ->
                ApiGatewayModule.INSTANCE.withInterceptor(sentryHttpClientProvider.get(),
                        ApiGatewayModule.INSTANCE.createInterceptor(apiGatewayConfigurationProvider.get())));

        /**
         * One interceptor instance is put into every logged client: the scapi and gateway
         * Retrofits, loggedGatewayHttpClient() and LansaRo. It writes through an
         * AsyncLogsRepository on the shared logs database.
         */
        final Provider<NetworkLogInterceptor> networkLogInterceptorProvider = DoubleCheck.provider(() ->
                ApiLogsModule.INSTANCE.provideLogsRepository(
                        new AsyncLogsRepository(logsDatabaseProvider.get(), ApiLogsModule.INSTANCE.provideExecutor()),
                        new ApiLogMapper()));

        /** The gateway's scapi Retrofit for calls that carry no player: logged, without the user interceptor. */
        final Provider<Retrofit> loggedScapiRetrofitProvider = DoubleCheck.provider(() ->
                NetworkRepositoryFactory.provide(gatewayHttpClientProvider.get(), moshiProvider.get(),
                        networkLogInterceptorProvider.get(), apiGatewayConfigurationProvider.get()));

        /** The gateway's scapi Retrofit for the app configuration (splash banner), whose dates have their own format. */
        final Provider<Retrofit> appConfigRetrofitProvider = DoubleCheck.provider(() ->
                NetworkRepositoryFactory.provide(gatewayHttpClientProvider.get(),
                        moshiProvider.get().newBuilder().add(BannersDateTimeAdapter.INSTANCE).build(),
                        networkLogInterceptorProvider.get(), apiGatewayConfigurationProvider.get()));

        /** The gateway's scapi Retrofit for the contests, whose dates have their own format; a logged-in player's id goes along. */
        final Provider<Retrofit> contestsRetrofitProvider = DoubleCheck.provider(() ->
                RepositoryFactory.provide(apiGatewayConfigurationProvider.get(),
                        app.di.OkHttpClientFactory.provide(gatewayHttpClientProvider.get(),
                                new app.network.AuthInterceptor(this.userRepositoryProvider.get()), networkLogInterceptorProvider.get()),
                        MoshiBuilderFactory.provide(moshiProvider.get())));

        /** The gateway's scapi Retrofit for the server time. */
        final Provider<Retrofit> serverTimeRetrofitProvider = DoubleCheck.provider(() ->
                InterceptorFactory.provide(apiGatewayConfigurationProvider.get(), loggedGatewayHttpClient(),
                        MoshiConverterFactory.provide(moshiProvider.get())));

        /**
         * The BIGeneral Retrofit. activeBonusRepository() and MainActivityViewModel build their
         * banner API from it.
         */
        final Provider<Retrofit> biGeneralRetrofitProvider = DoubleCheck.provider(() ->
                RetrofitModule.INSTANCE.provideBiGeneralRetrofit(apiGatewayConfigurationProvider.get(),
                        loggedGatewayHttpClient(), moshiProvider.get()));

        /**
         * Each call to loggedGatewayHttpClient() makes a new client, but DoubleCheck runs this
         * lambda once. This Retrofit therefore keeps the one client made on its first get().
         */
        final Provider<Retrofit> mapyRetrofitProvider = DoubleCheck.provider(() ->
                ApiServiceFactory.provide(apiGatewayConfigurationProvider.get(), loggedGatewayHttpClient(),
                        moshiProvider.get()));

        /**
         * One Room-style database backs the games lists, search, favourites, filters, detail,
         * history and bonus sync. The DAOs are taken from this instance wherever they are needed.
         */
        final Provider<GameDatabase> gameDatabaseProvider = DoubleCheck.provider(() -> AppModule.INSTANCE.provideGameDatabase(context()));

        /**
         * The tournament store is shared by BonusRepository, the contests repository and every
         * BonusUpdatesChecker, so they all read and write one database.
         */
        final Provider<app.seldarel.SeldaRelRepository> seldaRelDaoProvider = DoubleCheck.provider(() ->
                SeldaRelDaoFactory.provide(SeldaRelDatabaseFactory.provide(context())));

        /**
         * A single subject: UserRepository receives it, and MainActivityViewModel reads it as a
         * Flowable. Both therefore share one logout stream.
         */
        final Provider<PublishSubject<UserLogoutReason>> logoutReasonSubjectProvider =
                DoubleCheck.provider(LogoutEventsFactory::provide);

        /**
         * The LansaRo configuration combines context, secrets and the gateway configuration.
         * lansaRoClient() uses it for the API key, the Retrofits and the login composer.
         */
        final Provider<LansaRoConfiguration> lansaRoConfigurationProvider = DoubleCheck.provider(() ->
                ErrorHandlerFactory.provide(context(), apiSecretsProvider.get(), apiGatewayConfigurationProvider.get()));

        /**
         * The storage for the SDK is built here from context and secrets. The proxy, the service
         * and every BiometricPrompter share this one SDK instance.
         */
        final Provider<PriveVikSDK> priveVikSdkProvider = DoubleCheck.provider(() ->
                PriveVikFactory.createPriveVikSdk(context(), StorageFactory.provide(context(), apiSecretsProvider.get())));

        /**
         * One proxy over the shared SDK is handed to MainActivity's prompter, the login, biometry
         * and settings screens, and BiometryConsent.
         */
        final Provider<PriveVikProxy> priveVikProxyProvider = DoubleCheck.provider(() -> new PriveVikProxy(context(), priveVikSdkProvider.get()));

        /**
         * The service and its PriveVikCommon receive the same SDK instance. The activation
         * composer is created new at this point.
         */
        final Provider<PriveVikService> priveVikServiceProvider = DoubleCheck.provider(() -> new PriveVikService(context(),
                priveVikSdkProvider.get(), new PriveVikActivationComposer(),
                new PriveVikCommon(context(), priveVikSdkProvider.get(), PriveVikFactory.getPreferences(context()))));

        /**
         * Built by lansaRoClient() on first use. Only userRepository() consumes it here.
         */
        final Provider<LansaRoClient> lansaRoClientProvider = DoubleCheck.provider(this::lansaRoClient);

        /**
         * Built once by chatRepository(). UserRepository, ChatViewModel and
         * ChatSubscriptionManager therefore share one chat store and API client.
         */
        final Provider<ChatRepository> chatRepositoryProvider = DoubleCheck.provider(this::chatRepository);

        /** The chat FAB's state, shared by the main shell and the chat screen. */
        final Provider<LoadingState> chatFabStateProvider = DoubleCheck.provider(LoadingState::new);

        /**
         * userRepositoryProvider is referenced from contestsRetrofitProvider, which is declared
         * before it. That is why that lambda writes this.userRepositoryProvider: a bare field name
         * there would be an illegal forward reference. The lambda only runs on get(), after this
         * field is set.
         */
        final Provider<UserRepository> userRepositoryProvider = DoubleCheck.provider(this::userRepository);

        /**
         * PanicButton's client is built from the gateway configuration. Every panic-button view
         * model, MyAccountFragmentViewModel, MainActivityViewModel and the navigation queue share
         * it.
         */
        final Provider<PanicButton> panicButtonProvider = DoubleCheck.provider(() ->
                AppModule2.INSTANCE.provideEbClient(AuthFactory.provide(apiGatewayConfigurationProvider.get())));

        /**
         * The SignalR URLs are read from string resources on the first get() only. The resulting
         * hub client is then reused by every Calverio points handler and updater.
         */
        final Provider<SignalrHubClient<CalverioState>> calverioHubClientProvider = DoubleCheck.provider(() -> {
            signalr.config.LegalConfig configuration = new signalr.config.LegalConfig(
                    context().getString(R.string.signalrBaseUrl), context().getString(R.string.signalrHubUrl));
            // The SignalR JWT API sits on the shared Moshi and base OkHttpClient. It does not use
            // the gateway client. The preferences come from the shared UserRepository.
            return new SignalrHubClient<>(
                    SignalrJwtApiProvider.INSTANCE.createApi(SignalrJwtApiProvider.INSTANCE.createRetrofit(
                            moshiProvider.get(), sentryHttpClientProvider.get(), configuration)),
                    configuration,
                    PreferencesFactory.provide(userRepositoryProvider.get()));
        });

        /**
         * Location checks combine the mapy Retrofit, through SessionStoreFactory, with SplashApi
         * created from the app-config Retrofit. Both location view models and
         * MainActivityViewModel get this one repository.
         */
        final Provider<LocationRepository> locationRepositoryProvider = DoubleCheck.provider(() ->
                new LocationRepository(context(), SessionStoreFactory.provide(mapyRetrofitProvider.get()),
                        appConfigRetrofitProvider.get().create(SplashApi.class)));

        /**
         * Shared by InstallReceiver and every UpdateDialogViewModel, so an install status written
         * by one is read from the same object by the other.
         */
        final Provider<InstallationStatusController> installationStatusControllerProvider =
                DoubleCheck.provider(InstallationStatusController::new);

        final Provider<ReviewStore> reviewStoreProvider = DoubleCheck.provider(() -> new ReviewStore(context()));

        final Provider<TrackingCallbacks> trackingCallbacksProvider = DoubleCheck.provider(() -> review.ReviewProcessProvider.INSTANCE.createReviewProcess());

        /** The info messages and the soft_info_messages database of the confirmed soft messages. */
        final Provider<InfoMessageRepository> infoMessageRepositoryProvider = DoubleCheck.provider(() ->
                new InfoMessageRepository(loggedScapiRetrofitProvider.get().create(InfoMessageApi.class),
                        new SoftInfoMapper(), SoftInfoDatabaseFactory.provide(context())));

        /**
         * One queue: MainActivityViewModel receives this instance both directly and through the
         * InfoMessagesViewModel it builds. Its OnboardingPreferences is created new here.
         */
        final Provider<NavigationQueueControllerImpl> navigationQueueControllerProvider = DoubleCheck.provider(() ->
                new NavigationQueueControllerImpl(userRepositoryProvider.get(), panicButtonProvider.get(),
                        new ReviewAvailability(reviewStoreProvider.get(), trackingCallbacksProvider.get(),
                                AppModule2.INSTANCE.provideRemoteConfigFlowProvider(pelbeNoRepositoryProvider.get())),
                        new OnboardingPreferences(context()), context()));

        /** One store of the last player's registration: a DataStore file allows one instance. */
        final Provider<UserVerificationStore> userVerificationStoreProvider =
                DoubleCheck.provider(() -> new UserVerificationStore(context()));

        /**
         * The contests configuration is shared by the contests repository, SeldaRelViewModel and
         * each BonusUpdatesChecker.
         */
        final Provider<ContestsConfiguration> contestsConfigurationProvider =
                DoubleCheck.provider(() -> NotificationFactory.provide(context()));

        /**
         * Contests read from the authenticated contests Retrofit and from the server-time
         * Retrofit. Settings come through the logged scapi Retrofit. Local state goes through the
         * shared SeldaRel store.
         */
        final Provider<cz.garrimex.hry.seldarel.SeldaRelRepository> contestsRepositoryProvider = DoubleCheck.provider(() ->
                new cz.garrimex.hry.seldarel.SeldaRelRepository(
                        JsonFactory.provide(contestsRetrofitProvider.get()),
                        ResourceProviderFactory.provide(serverTimeRetrofitProvider.get()),
                        new SettingsRepository(ExecutorFactory.provide(loggedScapiRetrofitProvider.get()), new SettingsStorage(context())),
                        seldaRelDaoProvider.get(),
                        contestsConfigurationProvider.get()));

        /**
         * BonusRepository syncs games through GameSyncFactory over the shared games database. It
         * also uses the registration store and the SeldaRel store held by the other reward
         * components.
         */
        final Provider<BonusRepository> bonusRepositoryProvider = DoubleCheck.provider(() ->
                new BonusRepository(ScheduleFactory.provide(loggedScapiRetrofitProvider.get()),
                        GameSyncFactory.provide(gameDatabaseProvider.get()), new BonusSummaryMapper(),
                        new BonusDetailMapper(new GameMapper()), new GameEntityMapper(), userVerificationStoreProvider.get(),
                        seldaRelDaoProvider.get()));

        /** Promotions: the loyalty club's saved filter. */
        final Provider<cz.garrimex.hry.calverio.db.CalverioDatabase> calverioDatabaseProvider =
                DoubleCheck.provider(() -> app.di.CalverioDatabaseFactory.provide(context()));

        /** Promotions: the top wins, recent on scapi and the week's highest on BIGeneral. */
        final Provider<mibezo.MibeZoRepository> mibeZoRepositoryProvider = DoubleCheck.provider(() ->
                new mibezo.MibeZoRepository(
                        new mibezo.WeeklyMibeZoRepository(mibezo.ApiModule.INSTANCE.provideWeeklyMibeZoApi(
                                mibezo.ApiModule.INSTANCE.createBiGeneralRetrofit(apiGatewayConfigurationProvider.get(),
                                        loggedGatewayHttpClient(), mibezo.ApiModule.INSTANCE.createMoshi()))),
                        new mibezo.RecentWinsRepository(mibezo.ApiModule.INSTANCE.provideRecentWinsApi(
                                mibezo.ApiModule.INSTANCE.createScRetrofit(apiGatewayConfigurationProvider.get(),
                                        loggedGatewayHttpClient(), mibezo.ApiModule.INSTANCE.createMoshi())),
                                ResourceProviderFactory.provide(serverTimeRetrofitProvider.get()))));

        /** Promotions: bonus videos through one disk cache. */
        final Provider<androidx.media3.exoplayer.source.DefaultMediaSourceFactory> mediaSourceFactoryProvider =
                DoubleCheck.provider(() -> app.di.WorkManagerFactory.provide(context()));

        /**
         * The config serializer gets a new dispatcher set from DispatchersProvider and the shared
         * Moshi. The repository is then shared by activeBonusRepository() and
         * MainActivityViewModel's ActiveBonusRepository.
         */
        final Provider<VeldaViaRepository> veldaViaRepositoryProvider = DoubleCheck.provider(() ->
                new VeldaViaRepository(context(), new VeldaViaConfigSerializer(
                        DispatchersProvider.INSTANCE.createDispatchers(), moshiProvider.get())));

        /** The games lobby's games, banners and vendors: the scapi gateway over the games database. */
        final Provider<GameListRepository> gameListRepositoryProvider = DoubleCheck.provider(() -> {
            // The database is read once into a local variable so the four DAOs below come from the
            // same instance.
            GameDatabase database = gameDatabaseProvider.get();
            // The scapi service is created from the logged Retrofit. The mappers passed here are
            // new instances owned by this repository.
            return new GameListRepository(AppModule.INSTANCE.provideL9Service(loggedScapiRetrofitProvider.get()),
                    database.getFavoriteDao(), database.getGameRecordDao(), database.getDrawDao(),
                    userRepositoryProvider.get(), new GameEntityMapper(), new game.convert.BannerMapper(),
                    new GameMapper(), new VendorMapper());
        });

        /** The jackpot banners and values: the seven providers' feeds, the total and the remote banner config. */
        final Provider<jackpot.PelbeNoRepository> jackpotRepositoryProvider = DoubleCheck.provider(this::jackpotRepository);

        /**
         * Field initializers have already run when this body executes, but each of them only wraps
         * a lambda or method reference. No provider has called context() yet, so assigning the
         * module here comes early enough.
         */
        SingletonCImpl(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
        }

        /**
         * Context is requested from the module on each call rather than cached in a field.
         */
        Context context() {
            return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        }

        /**
         * A helper called three times by consentRepository(). Each call asks BravoVelModule for
         * the preferences again.
         */
        private SharedPreferences privacyPolicyPreferences() {
            return BravoVelModule.INSTANCE.providePrivacyPolicyPrefs(context());
        }

        /**
         * Builds the consent stack in dependency order: configuration, Gson, HTTP client and
         * ApiClient, then the shared consent logic, then the wrapper that pairs that logic with
         * ConsentApi.
         */
        private ConsentRepository consentRepository() {
            BravoVelConfiguration configuration = bravoVelConfigurationProvider.get();
            Gson gson = BravoVelModule.INSTANCE.provideGson();
            // The consent OkHttpClient gets only the consent AuthInterceptor and is separate from
            // the gateway clients. The same Gson instance is later handed to the common
            // repository.
            ApiClient apiClient = BravoVelModule.INSTANCE.provideApiClient(gson,
                    BravoVelModule.INSTANCE.provideOkHttpClient(new AuthInterceptor(configuration)), configuration);
            // The app-key store is chosen by BravoVelModule from the two stores passed in. Both
            // stores wrap the privacy-policy preferences.
            app.consent.ConsentRepository common = new app.consent.ConsentRepository(
                    privacyPolicyPreferences(),
                    configuration,
                    new AuthKeyGenerator(configuration),
                    new UidComposer(configuration),
                    BravoVelModule.INSTANCE.provideAppKeysStore(configuration,
                            new PersistentAppKeyStore(privacyPolicyPreferences()),
                            new SharedPrefsAppKeyStore(privacyPolicyPreferences())),
                    gson);
            // ConsentApi and the common repository share the same configuration object.
            return new ConsentRepository(new ConsentApi(configuration, apiClient), common);
        }

        /**
         * One UpdateApi from the logged scapi Retrofit is shared by every UpdateChecker and every
         * ApkDownloader.
         */
        final Provider<UpdateApi> updateApiProvider = DoubleCheck.provider(() ->
                TrackingFactory.provide(loggedScapiRetrofitProvider.get()));

        /**
         * Returns a new checker on every call, built from the shared UpdateApi and a new
         * PlayServicesChecker. SplashViewModel, UpdateViewModel and MainActivityViewModel each get
         * their own checker.
         */
        UpdateChecker updateChecker() {
            return new UpdateChecker(updateApiProvider.get(), new PlayServicesChecker(context()));
        }

        /**
         * Wires the jackpot feeds: a plain Retrofit for most providers, an authenticated eGaming
         * Retrofit, a shared DAO and configuration, and the gateway refresher. Called only through
         * jackpotRepositoryProvider, so this runs once.
         */
        private jackpot.PelbeNoRepository jackpotRepository() {
            Context context = context();
            // The jackpot Moshi is derived from the shared one. It is used by the plain, eGaming
            // and gateway Retrofits below.
            Moshi moshi = JackpotModule.INSTANCE.provideMoshi(moshiProvider.get());
            // This jackpot Retrofit uses none of the gateway clients. Six providers and the
            // eGaming authenticator share this one JackpotApi.
            JackpotApi jackpotApi = JackpotModule.INSTANCE.provideTicketService(JackpotModule.INSTANCE.providePlainRetrofit(moshi));
            JackpotPrefs prefs = new JackpotPrefs(context);
            // The eGaming Retrofit sits on the base OkHttpClient with EGamingAuthenticator. The
            // authenticator uses the plain JackpotApi and the same JackpotPrefs that
            // EgamingProvider gets.
            EGamingApi eGamingApi = JackpotModule.INSTANCE.provideJackpotService(JackpotModule.INSTANCE.provideRetrofit(moshi,
                    new EGamingAuthenticator(jackpotApi, prefs, FeatureFlagsFactory.provide(context, apiSecretsProvider.get())),
                    sentryHttpClientProvider.get()));
            // Each provider below wraps the same JackpotApi, apart from EgamingProvider, which
            // uses the eGaming API and the prefs.
            ApolloProvider apollo = new ApolloProvider(jackpotApi);
            KajotProvider kajot = new KajotProvider(jackpotApi);
            SynotProvider synot = new SynotProvider(jackpotApi);
            Tech4BetProvider tech4Bet = new Tech4BetProvider(jackpotApi);
            AdellProvider adell = new AdellProvider(jackpotApi);
            EgtProvider egt = new EgtProvider(jackpotApi);
            EgamingProvider eGaming = new EgamingProvider(eGamingApi, prefs);
            // One configuration and one DAO are created here and assigned to every provider by the
            // loop below.
            app.jackpot.Configuration configuration = JackpotModule.INSTANCE.provideGameList(context);
            JackpotDao dao = JackpotDaoFactory.provide(JackpotDatabaseFactory.provide(context));
            // The dao and configuration are set as fields after construction. This array must list
            // the same providers as the JackpotAggregator below, or a provider would run with
            // those fields unset.
            for (JackpotProvider provider : new JackpotProvider[]{apollo, kajot, synot, tech4Bet, adell, egt, eGaming}) {
                provider.dao = dao;
                provider.configuration = configuration;
            }
            // The aggregator gets the providers in the same order as the array. The refresher
            // pairs a new cache with the gateway jackpot service over a logged gateway client.
            return new jackpot.PelbeNoRepository(new JackpotAggregator(apollo, kajot, synot, tech4Bet, adell, egt, eGaming),
                    new JackpotRefresher(new JackpotCache(), JackpotModule.INSTANCE.provideGatewayService(
                            JackpotModule.INSTANCE.provideGatewayRetrofit(apiGatewayConfigurationProvider.get(),
                                    loggedGatewayHttpClient(), moshi))),
                    pelbeNoRepositoryProvider.get());
        }

        /**
         * Returns a new repository on each call, built over the shared logs configuration and
         * database. Several view models each hold their own instance, but they write to one
         * database.
         */
        PlainLogRepository plainLogRepository() {
            ApiLogsConfiguration configuration = apiLogsConfigurationProvider.get();
            LogsDatabase database = logsDatabaseProvider.get();
            return new PlainLogRepository(
                    ApiLogsModule.INSTANCE.provideApiClient(ApiLogsModule.INSTANCE.provideMoshi(), configuration),
                    new LogsRepository(database, configuration),
                    new AsyncLogsRepository(database, ApiLogsModule.INSTANCE.provideExecutor()),
                    new FlagPreferences(ApiLogsModule.INSTANCE.provideSharedPreferences(context())),
                    new ApiLogMapper(),
                    configuration);
        }

        /**
         * Returns a new ActiveBonusRepository per call. Config comes from scapi, banners from
         * BIGeneral, the user id from the shared UserRepository and stored config from VeldaVia.
         */
        ActiveBonusRepository activeBonusRepository() {
            return new ActiveBonusRepository(
                    RetrofitModule.INSTANCE.provideConfigApi(loggedScapiRetrofitProvider.get()),
                    RetrofitModule.INSTANCE.provideBannerApi(biGeneralRetrofitProvider.get()),
                    AppModule2.INSTANCE.provideUserIdProvider(userRepositoryProvider.get()),
                    veldaViaRepositoryProvider.get());
        }

        /**
         * newBuilder() keeps the gateway client's settings, and in OkHttp it also keeps the
         * connection pool and dispatcher, so each call returns a new client that only adds the
         * network log interceptor. The callers here are all inside once-only providers or
         * jackpotRepository(), which runs once.
         */
        private OkHttpClient loggedGatewayHttpClient() {
            return gatewayHttpClientProvider.get().newBuilder().addInterceptor(networkLogInterceptorProvider.get()).build();
        }

        /**
         * Builds one client and one Moshi, and uses them for both the auth and player-details
         * Retrofits and the login composer, so all LansaRo calls share the API key and log
         * interceptors.
         */
        private LansaRoClient lansaRoClient() {
            LansaRoConfiguration configuration = lansaRoConfigurationProvider.get();
            Moshi moshi = NetworkModule.INSTANCE.createMoshi();
            // The ApiKeyInterceptor reads the LansaRo configuration. The interceptor list adds the
            // shared network log interceptor on top.
            OkHttpClient client = NetworkModule.INSTANCE.addInterceptors(
                    NetworkModule.INSTANCE.withInterceptor(new ApiKeyInterceptor(configuration), NetworkModule.INSTANCE.createHttpClient()),
                    InterceptorListFactory.provide(networkLogInterceptorProvider.get()));
            // The login composer also takes the shared PriveVik SDK and the geolocation
            // repository, which the client receives as well.
            return new LansaRoClient(
                    NetworkModule.INSTANCE.createAuthApi(NetworkModule.INSTANCE.createAuthRetrofit(client, moshi, configuration)),
                    NetworkModule.INSTANCE.createPlayerDetailsApi(NetworkModule.INSTANCE.createConfiguredRetrofit(configuration, client, moshi)),
                    new LoginRequestComposer(moshi, context(), priveVikSdkProvider.get(), configuration),
                    geoLocationRepositoryProvider.get(),
                    configuration,
                    moshi);
        }

        /**
         * The chat configuration is made here with no caching of its own; chatRepositoryProvider's
         * DoubleCheck makes this run once. The chat DAO comes from a database created by
         * ChatModule on this call.
         */
        private ChatRepository chatRepository() {
            ChatApiConfiguration configuration = PushFactory.provide(context(), apiSecretsProvider.get());
            return new ChatRepository(context(),
                    ChatModule.createChatApiClient(ChatModule.createGson(), configuration),
                    configuration,
                    ChatModule.provideChatDao(ChatModule.createDatabase(context())),
                    new ActivityMapper(new ParseActionChain()));
        }

        /**
         * All four user DAOs come from the one shared UserDatabase. The consent, LansaRo, chat,
         * logout, registration and Calverio collaborators are the singletons from their providers.
         */
        private UserRepository userRepository() {
            UserDatabase database = userDatabaseProvider.get();
            return new UserRepository(
                    UserDaoFactory.provide(database),
                    UserProfileDaoFactory.provide(database),
                    UserAccountDaoFactory.provide(database),
                    consentRepositoryProvider.get(),
                    lansaRoClientProvider.get(),
                    new PlayerInfoRepository(PlayerInfoClientFactory.providePlayerInfoClient(PlayerInfoClientFactory.provideMoshi(),
                            LocaleFactory.provide(apiGatewayConfigurationProvider.get()))),
                    UserWalletDaoFactory.provide(database),
                    chatRepositoryProvider.get(),
                    new UserEntityMapper(),
                    new PlayerInfoMapper(),
                    new BannerMapper(),
                    new BannerImageLoader(context()),
                    logoutReasonSubjectProvider.get(),
                    userVerificationStoreProvider.get(),
                    CalverioStoreFactory.provide(loggedScapiRetrofitProvider.get()),
                    UserSessionDaoFactory.provide(database),
                    new AgeLimitPreferences(context()),
                    new GeneralSharedPreferences(context()));
        }

        /**
         * Combines one TrackingDataCreator with the individual trackers. The shared consent
         * repository goes to both the creator and createTrackers.
         */
        private Tracker tracker() {
            Context context = context();
            TrackingDataCreator trackingDataCreator = new TrackingDataCreator(
                    TrackingModule.INSTANCE.createAppInfo(),
                    UserProfileDaoFactory.provide(userDatabaseProvider.get()),
                    consentRepositoryProvider.get());
            // LoggingTracker receives a lambda, so createTrackingSdk runs only when LoggingTracker
            // calls it, not while the Tracker is built.
            return new Tracker(trackingDataCreator, TrackingModule.INSTANCE.createTrackers(
                    new FirebaseTracker(),
                    new PianoTracker(TrackingModule.INSTANCE.createAtInternetTracker()),
                    new LoggingTracker(() -> TrackingModule.INSTANCE.createTrackingSdk(context)),
                    new DorsalinTracker(TrackingModule.INSTANCE.createDorsalinConfiguration(context, apiSecretsProvider.get())),
                    consentRepositoryProvider.get()));
        }

        /**
         * A new flusher over a new RxLogRepository. It is called only from injectApp().
         */
        private ApiLogFlusher apiLogFlusher() {
            return new ApiLogFlusher(rxLogRepository());
        }

        /** The API logs: the encrypted log store, the sent reports and the report upload. */
        RxLogRepository rxLogRepository() {
            // Differs from plainLogRepository() only in using ReportRepository where that one uses
            // LogsRepository. Both share the logs database and configuration.
            ApiLogsConfiguration configuration = apiLogsConfigurationProvider.get();
            LogsDatabase database = logsDatabaseProvider.get();
            return new RxLogRepository(
                    ApiLogsModule.INSTANCE.provideApiClient(ApiLogsModule.INSTANCE.provideMoshi(), configuration),
                    new ReportRepository(database, configuration),
                    new AsyncLogsRepository(database, ApiLogsModule.INSTANCE.provideExecutor()),
                    new FlagPreferences(ApiLogsModule.INSTANCE.provideSharedPreferences(context())),
                    new ApiLogMapper(),
                    configuration);
        }

        /**
         * A new migrator with its own TrackingPreferences, set on App during injection.
         */
        private AdformMigrator adformMigrator() {
            return new AdformMigrator(new TrackingPreferences(context()), context());
        }

        /**
         * Hilt calls this from App. All work is done by injectApp().
         */
        @Override
        public void inject(App app) {
            injectApp(app);
        }

        /**
         * Exposes the shared UserDatabase to callers outside the graph, such as the LansaRo
         * content-provider entry point.
         */
        @Override
        public UserDatabase userDatabase() {
            return userDatabaseProvider.get();
        }

        /**
         * The receiver gets the same status controller that UpdateDialogViewModel writes to.
         */
        @Override
        public void inject(InstallReceiver installReceiver) {
            installReceiver.installationStatusController = installationStatusControllerProvider.get();
        }

        /**
         * Sets three App fields through AppFieldSetters. The tracker is a singleton, while the
         * flusher and migrator are built new for this call.
         */
        private App injectApp(App instance) {
            AppFieldSetters.setDependencyZ(instance, trackerProvider.get());
            AppFieldSetters.setDependencyY(instance, apiLogFlusher());
            AppFieldSetters.setDependencyA(instance, adformMigrator());
            return instance;
        }

        /**
         * An empty set leaves Hilt's default fragment-context behaviour in place.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }

        /**
         * Each activity-retained scope gets its own builder bound to this singleton component.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(this);
        }

        /**
         * Push services get their components through this builder.
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(this);
        }
    }

    /**
     * Needs a SavedStateHandleHolder before build(). Each build makes a new retained component
     * under the same singleton.
     */
    static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final SingletonCImpl singletonCImpl;
        private SavedStateHandleHolder savedStateHandleHolder;

        ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * A null holder fails here. Otherwise the value replaces any holder set before.
         */
        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        /**
         * Throws IllegalStateException if savedStateHandleHolder() was not called first.
         */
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

        /**
         * The lifecycle object is created once per retained component. Every call to
         * getActivityRetainedLifecycle() in this scope returns the same instance.
         */
        private final Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider = DoubleCheck.provider(
                ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory::provideActivityRetainedLifecycle);

        /**
         * The holder is kept on the component for the duration of the scope.
         */
        ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder) {
            this.singletonCImpl = singletonCImpl;
            this.savedStateHandleHolder = savedStateHandleHolder;
        }

        /**
         * Each activity instance gets a new ActivityCImpl that shares this retained component.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return activityRetainedLifecycleProvider.get();
        }
    }

    /**
     * Needs the Activity before build(). A null activity fails in activity().
     */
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

        /**
         * Throws IllegalStateException if activity() was not called.
         */
        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(activityRetainedCImpl, activity);
        }
    }

    /** One per activity instance. */
    static final class ActivityCImpl extends BaseScreen {
        final ActivityRetainedCImpl activityRetainedCImpl;
        final SingletonCImpl singletonCImpl;
        final Activity activity;

        /**
         * Copies the singleton reference out of the retained component so inject methods reach the
         * shared providers in one step.
         */
        ActivityCImpl(ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.singletonCImpl = activityRetainedCImpl.singletonCImpl;
            this.activity = activity;
        }

        /**
         * SplashActivity only needs the shared tracker.
         */
        @Override
        public void inject(SplashActivity splashActivity) {
            splashActivity.tracker = singletonCImpl.trackerProvider.get();
        }

        /**
         * PermissionChecker is made new per activity. The tracker and the tracking callbacks are
         * singletons.
         */
        @Override
        public void inject(MainActivity mainActivity) {
            mainActivity.permissionChecker = new PermissionChecker(singletonCImpl.context());
            mainActivity.trackingManager = singletonCImpl.trackerProvider.get();
            // DoubleCheck.lazy defers the prompter until MainActivity first calls get(), and then
            // returns that same prompter. It wraps the shared SDK and proxy.
            mainActivity.biometryDialogComposer = DoubleCheck.lazy(() -> new BiometricPrompter(
                    singletonCImpl.priveVikSdkProvider.get(), singletonCImpl.priveVikProxyProvider.get()));
            mainActivity.reviewProcess = singletonCImpl.trackingCallbacksProvider.get();
        }

        /**
         * Hands Hilt the view-model keys plus a builder tied to the retained component. View
         * models therefore outlive this activity instance.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    ViewModelCImpl.keys(), new ViewModelCBuilder(activityRetainedCImpl));
        }

        /**
         * Each fragment gets its own FragmentCImpl under this activity component.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(this);
        }
    }

    /**
     * Needs the Fragment before build(). The fragment is checked for null when it is set.
     */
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

        /**
         * Throws IllegalStateException if fragment() was not called.
         */
        @Override
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(activityCImpl, fragment);
        }
    }

    /**
     * One per fragment instance: the fragment component BaseMultiScreen, and the injectors of the
     * fragments that it does not list.
     */
    static final class FragmentCImpl extends BaseMultiScreen implements SplashFragmentInjector,
            UpdateTimeoutFragmentInjector,
            BlockedLocationInjector,
            UpdateDialogInjector,
            LocationCheckIntroductionInjector,
            LocationCheckDialogInjector,
            LoginFragmentInjector,
            MyAccountFragmentInjector,
            PasswordResetFragmentInjector,
            ComposeFragmentInjector,
            ErrorReportFragmentInjector,
            ContactSupportFragmentInjector,
            GamesListEntryPoint,
            SimpleLoginInjector,
            OnboardingLoginFragmentInjector,
            ChoosePinFragmentInjector,
            CheckPinFragmentInjector,
            FragmentComponent,
            app.cyvedex.CyveDexInjector,
            ChatFragmentInjector,
            NotificationsOnboardingFragmentInjector,
            ConsentDialogFragmentInjector,
            PanicButtonInjector,
            cz.garrimex.hry.pdf.PdfReaderFragmentInjector,
            WebViewInjector,
            MoreAppsInjector,
            InformationFragmentInjector,
            SettingsFragmentInjector,
            FilterDialogEntryPoint,
            SearchFragmentInjector,
            FavouritesFragmentInjector,
            FavouriteInfoDialogInjector,
            JackpotsFragmentInjector,
            GameRedirectionEntryPoint,
            AgeLimitConfirmationDialogFragmentInjector,
            GameDetailFragmentInjector,
            cz.garrimex.hry.calverio.CalverioFragmentEntryPoint,
            cz.garrimex.hry.bonuses.popup.BonusPopupDialogFragmentEntryPoint,
            cz.garrimex.hry.bonuses.detail.BonusDetailFragmentEntryPoint,
            cz.garrimex.hry.seldarel.RewardsFragmentInjector,
            cz.garrimex.hry.seldarel.gamescontest.upcoming.UpcomingContestFragmentInjector,
            cz.garrimex.hry.seldarel.gamescontest.ContestGamesDialogInjector,
            cz.garrimex.hry.games.splitscreen.SplitScreenDialogFragmentInjector,
            cz.garrimex.hry.user.ui.widget.WidgetRedirectionInjector,
            cz.garrimex.hry.user.ui.widget.DepositRedirectionInjector,
            cz.garrimex.hry.user.ui.widget.WidgetFragmentListener,
            cz.garrimex.hry.user.ui.restrictions.RestrictedUserInjector,
            cz.garrimex.hry.user.ui.registration.RegistrationFragmentInjector,
            cz.garrimex.hry.user.ui.registration.RegistrationRedirectionDialogInjector,
            DefaultViewModelFactories.FragmentEntryPoint,
            GeneratedComponent {
        final ActivityCImpl activityCImpl;
        final SingletonCImpl singletonCImpl;
        final Fragment fragment;

        // The singleton is taken through the activity component, so fragments share the same
        // providers as their activity.
        FragmentCImpl(ActivityCImpl activityCImpl, Fragment fragment) {
            this.activityCImpl = activityCImpl;
            this.singletonCImpl = activityCImpl.singletonCImpl;
            this.fragment = fragment;
        }

        // SplashFragment needs nothing set, so this call does nothing. The same holds for every
        // inject method below whose body is empty.
        @Override
        public void inject(SplashFragment splashFragment) {
        }

        @Override
        public void inject(UpdateTimeoutFragment updateTimeoutFragment) {
        }

        @Override
        public void inject(BlockedLocationFragment blockedLocationFragment) {
        }

        @Override
        public void injectIntroduction(cz.garrimex.hry.splash.geolocation.LocationCheckIntroductionDialog dialog) {
        }

        @Override
        public void injectLocationCheckDialog(cz.garrimex.hry.splash.geolocation.LocationCheckDialog locationCheckDialog) {
        }

        // The tracker is shared. ApkInstaller is new per dialog and built on the application
        // context.
        @Override
        public void inject(UpdateDialogFragment updateDialogFragment) {
            UpdateDialogFragmentMembers.injectTracker(updateDialogFragment, singletonCImpl.trackerProvider.get());
            UpdateDialogFragmentMembers.injectApkInstaller(updateDialogFragment, new ApkInstaller(singletonCImpl.context()));
        }

        // Each injection builds a new UrlBuilder over a UserDao from the shared user database. The
        // same pattern repeats in the fragments and view models below.
        @Override
        public void injectFragment(LoginFragment loginFragment) {
            LoginFragmentMembersInjector.injectFirstDependency(loginFragment, singletonCImpl.trackerProvider.get());
            LoginFragmentMembersInjector.injectSecondDependency(loginFragment,
                    new UrlBuilder(UserDaoFactory.provide(singletonCImpl.userDatabaseProvider.get()), singletonCImpl.context()));
        }

        // The games list receives the shared tracker and a new UrlBuilder through
        // GamesListInjector.
        @Override
        public void inject(GamesFragment gamesFragment) {
            GamesListInjector.injectTracker(gamesFragment, singletonCImpl.trackerProvider.get());
            GamesListInjector.injectUriFormatter(gamesFragment,
                    new UrlBuilder(UserDaoFactory.provide(singletonCImpl.userDatabaseProvider.get()), singletonCImpl.context()));
        }

        @Override
        public void injectFragment(ResetPasswordFragment resetPasswordFragment) {
        }

        // The BiometricPrompter is built from the same SDK and proxy instances that are also set
        // on the fragment, so the prompt and the fragment work through one proxy.
        @Override
        public void injectSimpleLogin(SimpleLoginFragment fragment) {
            SimpleLoginFragmentInjection.setBiometryDialogComposer(fragment,
                    new BiometricPrompter(singletonCImpl.priveVikSdkProvider.get(), singletonCImpl.priveVikProxyProvider.get()));
            SimpleLoginFragmentInjection.setPriveVikProxy(fragment, singletonCImpl.priveVikProxyProvider.get());
            SimpleLoginFragmentInjection.setTracker(fragment, singletonCImpl.trackerProvider.get());
        }

        @Override
        public void injectOnboardingLogin(OnboardingLoginFragment fragment) {
        }

        // Only the tracker is set on the pin chooser.
        @Override
        public void injectChoosePinFragment(ChoosePinFragment fragment) {
            ChoosePinFragmentMembersInjector.injectDependency(fragment, singletonCImpl.trackerProvider.get());
        }

        @Override
        public void injectCheckPinFragment(CheckPinFragment checkPinFragment) {
        }

        // Only the tracker is set on the account screen.
        @Override
        public void injectMyAccountFragment(MyAccountFragment myAccountFragment) {
            MyAccountFragmentMembersInjector.injectDependency(myAccountFragment, singletonCImpl.trackerProvider.get());
        }

        // Only a BiometryFragment gets fields set here. Any other ComposeFragment passed in
        // returns with nothing injected.
        @Override
        public void inject(ComposeFragment composeFragment) {
            if (composeFragment instanceof BiometryFragment) {
                BiometryFragment fragment = (BiometryFragment) composeFragment;
                fragment.setTracker(singletonCImpl.trackerProvider.get());
                fragment.setPriveVikProxy(singletonCImpl.priveVikProxyProvider.get());
                fragment.setPriveVikSDK(singletonCImpl.priveVikSdkProvider.get());
            }
        }

        @Override
        public void injectErrorReportDialogFragment(ErrorReportDialogFragment errorReportDialogFragment) {
        }

        @Override
        public void inject(NotificationsOnboardingFragment notificationsOnboardingFragment) {
        }

        @Override
        public void injectWebViewFragment(WebViewFragment webViewFragment) {
        }

        // Fields are assigned directly rather than through a setter class: the shared tracker and
        // a new UrlBuilder.
        @Override
        public void inject(InformationFragment informationFragment) {
            informationFragment.tracker = singletonCImpl.trackerProvider.get();
            informationFragment.uriFormatter =
                    new UrlBuilder(UserDaoFactory.provide(singletonCImpl.userDatabaseProvider.get()), singletonCImpl.context());
        }

        // Three setters fill the settings screen: the shared tracker, a new UrlBuilder and a new
        // PermissionChecker on the application context.
        @Override
        public void inject(SettingsFragment settingsFragment) {
            SettingsFragmentFields.setDispatcher(settingsFragment, singletonCImpl.trackerProvider.get());
            SettingsFragmentFields.setPreferences(settingsFragment,
                    new UrlBuilder(UserDaoFactory.provide(singletonCImpl.userDatabaseProvider.get()), singletonCImpl.context()));
            SettingsFragmentFields.setNavigator(settingsFragment, new PermissionChecker(singletonCImpl.context()));
        }

        // The setter names do not match their argument types. The first one receives the tracker
        // and the second receives the UrlBuilder.
        @Override
        public void injectFragment(MoreAppsFragment moreAppsFragment) {
            MoreAppsFragmentSetters.setPrimaryAds(moreAppsFragment, singletonCImpl.trackerProvider.get());
            MoreAppsFragmentSetters.setSecondaryAds(moreAppsFragment,
                    new UrlBuilder(UserDaoFactory.provide(singletonCImpl.userDatabaseProvider.get()), singletonCImpl.context()));
        }

        // The consent dialog gets the shared tracker and a new UrlBuilder.
        @Override
        public void inject(ConsentDialogFragment consentDialogFragment) {
            ConsentDialogFragmentFields.setDispatcher(consentDialogFragment, singletonCImpl.trackerProvider.get());
            ConsentDialogFragmentFields.setPreferences(consentDialogFragment,
                    new UrlBuilder(UserDaoFactory.provide(singletonCImpl.userDatabaseProvider.get()), singletonCImpl.context()));
        }

        // ChatFragment receives the shared tracker through injectFactory.
        @Override
        public void injectChatFragment(ChatFragment chatFragment) {
            ChatFragmentInjectors.injectFactory(chatFragment, singletonCImpl.trackerProvider.get());
        }

        // ThemeProviderFactory.provide() is called on each injection, so every dialog gets its own
        // value.
        @Override
        public void injectContactSupportDialogFragment(ContactSupportDialogFragment contactSupportDialogFragment) {
            contactSupportDialogFragment.supportEmailIntent = ThemeProviderFactory.provide();
        }

        // The games screens: vendor filter, search, favourites, opening a game, tournament games, jackpots.
        @Override
        public void inject(FilterDialogFragment filterDialogFragment) {
        }

        // The tracker is set through the fragment's own setter.
        @Override
        public void injectSearchFragment(SearchFragment searchFragment) {
            searchFragment.setTracker(singletonCImpl.trackerProvider.get());
        }

        // The setter is named for a repository but receives the shared tracker.
        @Override
        public void inject(FavouritesFragment favouritesFragment) {
            FavouritesFieldInjector.setFavouritesRepository(favouritesFragment, singletonCImpl.trackerProvider.get());
        }

        @Override
        public void inject(FavouriteInfoDialogFragment favouriteInfoDialogFragment) {
        }

        @Override
        public void inject(JackpotsFragment jackpotsFragment) {
        }

        @Override
        public void inject(GameRedirectionDialogFragment gameRedirectionDialogFragment) {
        }

        @Override
        public void injectAgeLimitDialog(AgeLimitConfirmationDialogFragment ageLimitConfirmationDialogFragment) {
        }

        // One Gson is created per injection and shared by the JS interface factory and the
        // web-view host factory, so both parse with the same instance. The breadcrumb logger and
        // UrlBuilder are new, while the tracker is shared.
        @Override
        public void inject(GameDetailFragment gameDetailFragment) {
            Gson hostPageGson = app.hostpage.GsonProvider.createGson();
            GameDetailFieldInjector.setEventTracker(gameDetailFragment, new GamesJsInterface.GamesJsInterfaceFactory(hostPageGson));
            GameDetailFieldInjector.setBannerLoader(gameDetailFragment, new app.hostpage.HostPageWebView.WebViewHostFactory(hostPageGson));
            GameDetailFieldInjector.setNavigator(gameDetailFragment, new app.breadcrumbs.BreadcrumbLogger());
            GameDetailFieldInjector.setPrefsStore(gameDetailFragment, singletonCImpl.trackerProvider.get());
            GameDetailFieldInjector.setSessionProvider(gameDetailFragment,
                    new UrlBuilder(UserDaoFactory.provide(singletonCImpl.userDatabaseProvider.get()), singletonCImpl.context()));
        }

        @Override
        public void injectCyveDex(cz.garrimex.hry.info.hard.CyveDexFragment cyveDexFragment) {
        }

        // Accepts any Fragment and sets nothing. The panic-button screens get their dependencies
        // from their view models.
        @Override
        public void injectPanicButton(Fragment panicButtonScreen) {
        }

        @Override
        public void inject(cz.garrimex.hry.pdf.PdfReaderFragment pdfReaderFragment) {
        }

        // The rewards screen gets the shared tracker by direct field assignment.
        @Override
        public void injectRewardsFragment(cz.garrimex.hry.seldarel.RewardsFragment rewardsFragment) {
            rewardsFragment.tracker = singletonCImpl.trackerProvider.get();
        }

        @Override
        public void injectUpcomingContestFragment(cz.garrimex.hry.seldarel.gamescontest.upcoming.UpcomingContestFragment upcomingContestFragment) {
        }

        @Override
        public void injectContestGamesDialogFragment(cz.garrimex.hry.seldarel.gamescontest.ContestGamesDialogFragment contestGamesDialogFragment) {
        }

        @Override
        public void injectSplitScreenDialogFragment(cz.garrimex.hry.games.splitscreen.SplitScreenDialogFragment splitScreenDialogFragment) {
        }

        // The media source factory is the singleton from mediaSourceFactoryProvider, so every
        // bonus detail screen uses the same one. The tracker is shared and the UrlBuilder is new.
        @Override
        public void injectFragment(cz.garrimex.hry.bonuses.detail.BonusDetailFragment bonusDetailFragment) {
            cz.garrimex.hry.bonuses.detail.BonusDetailFragmentInjector.setSettings(bonusDetailFragment,
                    singletonCImpl.mediaSourceFactoryProvider.get());
            cz.garrimex.hry.bonuses.detail.BonusDetailFragmentInjector.setFactory(bonusDetailFragment, singletonCImpl.trackerProvider.get());
            cz.garrimex.hry.bonuses.detail.BonusDetailFragmentInjector.setAnalytics(bonusDetailFragment,
                    new UrlBuilder(UserDaoFactory.provide(singletonCImpl.userDatabaseProvider.get()), singletonCImpl.context()));
        }

        // The bonus popup gets only the shared tracker.
        @Override
        public void injectFragment(cz.garrimex.hry.bonuses.popup.BonusPopupDialogFragment bonusPopupDialogFragment) {
            cz.garrimex.hry.bonuses.popup.BonusPopupDialogFragmentInjector.setFactory(bonusPopupDialogFragment,
                    singletonCImpl.trackerProvider.get());
        }

        // Calverio gets a new UrlBuilder through setAnalytics.
        @Override
        public void injectFragment(cz.garrimex.hry.calverio.CalverioFragment calverioFragment) {
            cz.garrimex.hry.calverio.CalverioFragmentInjector.setAnalytics(calverioFragment,
                    new UrlBuilder(UserDaoFactory.provide(singletonCImpl.userDatabaseProvider.get()), singletonCImpl.context()));
        }

        @Override
        public void injectWidgetRedirection(cz.garrimex.hry.user.ui.widget.WidgetRedirectionFragment fragment) {
        }

        @Override
        public void injectDepositRedirection(cz.garrimex.hry.user.ui.widget.DepositRedirectionDialog fragment) {
        }

        // As in GameDetailFragment, one Gson per call is shared by the host factory and the JS
        // bridge factory. The UrlBuilder and breadcrumb logger are new.
        @Override
        public void onWidgetReady(cz.garrimex.hry.user.ui.widget.WidgetFragment widgetFragment) {
            Gson hostPageGson = app.hostpage.GsonProvider.createGson();
            cz.garrimex.hry.user.ui.widget.WidgetFragmentInjector.injectPaymentHandler(widgetFragment,
                    new app.hostpage.HostPageWebView.WebViewHostFactory(hostPageGson));
            cz.garrimex.hry.user.ui.widget.WidgetFragmentInjector.injectViewModelFactory(widgetFragment,
                    new app.hostpage.JsBridge.JsBridgeFactory(hostPageGson));
            cz.garrimex.hry.user.ui.widget.WidgetFragmentInjector.injectAnalytics(widgetFragment,
                    new UrlBuilder(UserDaoFactory.provide(singletonCImpl.userDatabaseProvider.get()), singletonCImpl.context()));
            cz.garrimex.hry.user.ui.widget.WidgetFragmentInjector.injectNavigator(widgetFragment,
                    new app.breadcrumbs.BreadcrumbLogger());
        }

        // The restriction dialog gets a new UrlBuilder through setInjector.
        @Override
        public void inject(cz.garrimex.hry.user.ui.restrictions.RestrictedUserDialogFragment fragment) {
            cz.garrimex.hry.user.ui.restrictions.RestrictedUserInjectionHelper.setInjector(fragment,
                    new UrlBuilder(UserDaoFactory.provide(singletonCImpl.userDatabaseProvider.get()), singletonCImpl.context()));
        }

        // The registration screen gets a new UrlBuilder.
        @Override
        public void injectRegistrationFragment(cz.garrimex.hry.user.ui.registration.RegistrationFragment fragment) {
            cz.garrimex.hry.user.ui.registration.RegistrationFragmentMembersInjector.injectDependency(fragment,
                    new UrlBuilder(UserDaoFactory.provide(singletonCImpl.userDatabaseProvider.get()), singletonCImpl.context()));
        }

        @Override
        public void injectRegistrationRedirectionDialog(cz.garrimex.hry.user.ui.registration.RegistrationRedirectionDialog dialog) {
        }

        // Delegates to the activity component, so a fragment's view models come from the same keys
        // and the same retained component as its activity's.
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }
    }

    /**
     * Hilt fills this builder for each view model it creates. The retained component it was made
     * with becomes the parent.
     */
    static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        ViewModelCBuilder(ActivityRetainedCImpl activityRetainedCImpl) {
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * A null handle fails at once.
         */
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

        /**
         * Throws IllegalStateException unless both the handle and the lifecycle were set. Only the
         * handle and the retained component are passed to the new component.
         */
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
    static final class ViewModelCImpl extends BaseWidget {
        final SingletonCImpl singletonCImpl;
        final SavedStateHandle savedStateHandle;

        /**
         * The handle belongs to this one component, so view models that take savedStateHandle each
         * receive the handle Hilt gave for them.
         */
        ViewModelCImpl(ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle) {
            this.singletonCImpl = activityRetainedCImpl.singletonCImpl;
            this.savedStateHandle = savedStateHandle;
        }

        /** The view model classes this component creates. */
        static Map<Class<?>, Boolean> keys() {
            // Hilt's factory checks a requested class against these keys before it looks the class
            // up in getHiltViewModelMap(). A class mapped there but missing here is not created
            // through this component. Both LoginViewModel classes and both RedirectionViewModel
            // classes are listed separately because the keys are Class objects.
            Map<Class<?>, Boolean> keys = new HashMap<>();
            keys.put(SplashViewModel.class, true);
            keys.put(MainActivityViewModel.class, true);
            keys.put(UpdateViewModel.class, true);
            keys.put(LocationCheckViewModel.class, true);
            keys.put(UpdateDialogViewModel.class, true);
            keys.put(LocationCheckViewModel2.class, true);
            keys.put(GameListViewModel.class, true);
            keys.put(LoginViewModel.class, true);
            keys.put(MyAccountFragmentViewModel.class, true);
            keys.put(ReportsViewModel.class, true);
            keys.put(ErrorReportViewModel.class, true);
            keys.put(ContactSupportViewModel.class, true);
            keys.put(PlayerSettingsViewModel.class, true);
            keys.put(ResetPasswordViewModel.class, true);
            keys.put(OnboardingLoginViewModel.class, true);
            keys.put(PinChooserViewModel.class, true);
            keys.put(CheckPinViewModel.class, true);
            keys.put(PinFlowViewModel.class, true);
            keys.put(cz.garrimex.hry.user.ui.simplelogin.LoginViewModel.class, true);
            keys.put(softinfo.SoftInfoViewModel.class, true);
            keys.put(app.cyvedex.CyveDexViewModel.class, true);
            keys.put(ChatViewModel.class, true);
            keys.put(NotificationsOnboardingViewModel.class, true);
            keys.put(ConsentViewModel.class, true);
            keys.put(WebViewViewModel.class, true);
            keys.put(MoreAppsViewModel.class, true);
            keys.put(InfoViewModel.class, true);
            keys.put(PreferenceSettingsViewModel.class, true);
            keys.put(PanicButtonRedirectionViewModel.class, true);
            keys.put(PanicButtonIntroViewModel.class, true);
            keys.put(PanicButtonOtpViewModel.class, true);
            keys.put(PanicButtonCountdownViewModel.class, true);
            keys.put(PanicButtonLongExclusionViewModel.class, true);
            keys.put(PermanentExclusionViewModel.class, true);
            keys.put(PanicButtonPermanentlyExcludedViewModel.class, true);
            keys.put(PanicButtonZalneNiaViewModel.class, true);
            keys.put(cz.garrimex.hry.pdf.PdfReaderViewModel.class, true);
            keys.put(cz.garrimex.hry.calverio.CalverioViewModel.class, true);
            keys.put(cz.garrimex.hry.bonuses.popup.BonusPopupViewModel.class, true);
            keys.put(cz.garrimex.hry.bonuses.detail.BonusDetailViewModel.class, true);
            keys.put(cz.garrimex.hry.seldarel.SeldaRelViewModel.class, true);
            keys.put(cz.garrimex.hry.seldarel.gamescontest.upcoming.UpcomingContestViewModel.class, true);
            keys.put(cz.garrimex.hry.seldarel.gamescontest.ContestGamesViewModel.class, true);
            keys.put(cz.garrimex.hry.games.splitscreen.SplitScreenViewModel.class, true);
            keys.put(FilterViewModel.class, true);
            keys.put(SearchViewModel.class, true);
            keys.put(FavouritesViewModel.class, true);
            keys.put(FavouriteInfoViewModel.class, true);
            keys.put(JackpotViewModel.class, true);
            keys.put(RedirectionViewModel.class, true);
            keys.put(AgeLimitConfirmationViewModel.class, true);
            keys.put(GameDetailViewModel.class, true);
            keys.put(cz.garrimex.hry.user.ui.widget.WidgetRedirectionViewModel.class, true);
            keys.put(cz.garrimex.hry.user.ui.widget.WidgetViewModel.class, true);
            keys.put(cz.garrimex.hry.user.ui.widget.WidgetHostViewModel.class, true);
            keys.put(cz.garrimex.hry.user.ui.restrictions.RestrictedUserDialogViewModel.class, true);
            keys.put(cz.garrimex.hry.user.ui.registration.RegistrationViewModel.class, true);
            keys.put(cz.garrimex.hry.user.ui.registration.RedirectionViewModel.class, true);
            return keys;
        }

        /**
         * Each call builds a new map of providers. No view model is built until Hilt calls get()
         * on its entry. Singletons come from singletonCImpl, while helper objects such as
         * preferences, mappers and UrlBuilder are new per view model.
         */
        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            Map<Class<?>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
            map.put(SplashViewModel.class, this::splashViewModel);
            map.put(MainActivityViewModel.class, this::mainActivityViewModel);
            // ApkDownloader shares the singleton UpdateApi. The status controller is the same one
            // InstallReceiver uses.
            map.put(UpdateDialogViewModel.class, () -> new UpdateDialogViewModel(
                    new ApkDownloader(singletonCImpl.updateApiProvider.get(),
                            new FileStorage(singletonCImpl.context())),
                    singletonCImpl.installationStatusControllerProvider.get(), savedStateHandle));
            // CurrentLocationSource is new, while the location repository is shared with
            // LocationCheckViewModel and MainActivityViewModel.
            map.put(LocationCheckViewModel2.class, () -> new LocationCheckViewModel2(
                    new CurrentLocationSource(singletonCImpl.context()), singletonCImpl.locationRepositoryProvider.get(),
                    savedStateHandle));
            map.put(LocationCheckViewModel.class, () -> new LocationCheckViewModel(singletonCImpl.locationRepositoryProvider.get()));
            // updateChecker() returns a new checker for this view model.
            map.put(UpdateViewModel.class, () -> new UpdateViewModel(singletonCImpl.updateChecker(), savedStateHandle));
            // MarketingPromptRepository wraps the shared consent repository.
            map.put(ConsentViewModel.class, () -> new ConsentViewModel(
                    new MarketingPromptRepository(singletonCImpl.context(), singletonCImpl.consentRepositoryProvider.get()),
                    singletonCImpl.userRepositoryProvider.get()));
            map.put(NotificationsOnboardingViewModel.class, () -> new NotificationsOnboardingViewModel(
                    new OnboardingPreferences(singletonCImpl.context()), singletonCImpl.userRepositoryProvider.get()));
            // The chat FAB state is the singleton also passed to MainActivityViewModel, so both
            // see the same state object.
            map.put(ChatViewModel.class, () -> new ChatViewModel(singletonCImpl.chatRepositoryProvider.get(),
                    singletonCImpl.userRepositoryProvider.get(), new GeneralSharedPreferences(singletonCImpl.context()),
                    new cz.garrimex.hry.chat.ActivityMapper(), singletonCImpl.chatFabStateProvider.get()));
            map.put(GameListViewModel.class, this::gameListViewModel);
            // The login flow takes the shared user repository twice: once directly and once inside
            // a new OTP delegate. It also gets its own PlainLogRepository.
            map.put(LoginViewModel.class, () -> new LoginViewModel(singletonCImpl.userRepositoryProvider.get(),
                    singletonCImpl.priveVikServiceProvider.get(), singletonCImpl.plainLogRepository(),
                    new DefaultOtpEntryDelegate(singletonCImpl.userRepositoryProvider.get())));
            // The simple-login view model has the same class name as the one above, in another
            // package. It uses the proxy rather than the service.
            map.put(cz.garrimex.hry.user.ui.simplelogin.LoginViewModel.class, () -> new cz.garrimex.hry.user.ui.simplelogin.LoginViewModel(
                    singletonCImpl.priveVikProxyProvider.get(), singletonCImpl.userRepositoryProvider.get(),
                    singletonCImpl.plainLogRepository()));
            map.put(OnboardingLoginViewModel.class, () -> new OnboardingLoginViewModel(singletonCImpl.priveVikServiceProvider.get(),
                    singletonCImpl.userRepositoryProvider.get()));
            // The pin chooser needs only the shared PriveVik service.
            map.put(PinChooserViewModel.class, () -> new PinChooserViewModel(singletonCImpl.priveVikServiceProvider.get()));
            map.put(CheckPinViewModel.class, () -> new CheckPinViewModel(singletonCImpl.priveVikServiceProvider.get(),
                    singletonCImpl.userRepositoryProvider.get()));
            // PinFlowViewModel has no dependencies.
            map.put(PinFlowViewModel.class, PinFlowViewModel::new);
            // Password reset gets a new OTP delegate and preferences. The user repository and
            // PriveVik service are shared.
            map.put(ResetPasswordViewModel.class, () -> new ResetPasswordViewModel(singletonCImpl.userRepositoryProvider.get(),
                    new GeneralSharedPreferences(singletonCImpl.context()),
                    new DefaultOtpEntryDelegate(singletonCImpl.userRepositoryProvider.get()),
                    singletonCImpl.priveVikServiceProvider.get(), savedStateHandle));
            // The account API is created from the app-config Retrofit each time this view model is
            // built. The panic button client is shared.
            map.put(MyAccountFragmentViewModel.class, () -> new MyAccountFragmentViewModel(singletonCImpl.userRepositoryProvider.get(),
                    new GeneralSharedPreferences(singletonCImpl.context()),
                    new UrlBuilder(UserDaoFactory.provide(singletonCImpl.userDatabaseProvider.get()), singletonCImpl.context()),
                    singletonCImpl.panicButtonProvider.get(),
                    new MyAccountRepository(singletonCImpl.appConfigRetrofitProvider.get().create(MyAccountApi.class))));
            // The reports view model gets a new RxLogRepository per instance. ErrorReportViewModel
            // below gets another one on the same database.
            map.put(ReportsViewModel.class, () -> new ReportsViewModel(singletonCImpl.rxLogRepository()));
            map.put(ErrorReportViewModel.class, () -> new ErrorReportViewModel(singletonCImpl.rxLogRepository(),
                    singletonCImpl.userRepositoryProvider.get()));
            // ContactSupportViewModel, MoreAppsViewModel and InfoViewModel below need no
            // dependencies.
            map.put(ContactSupportViewModel.class, ContactSupportViewModel::new);
            map.put(WebViewViewModel.class, () -> new WebViewViewModel(savedStateHandle));
            map.put(MoreAppsViewModel.class, MoreAppsViewModel::new);
            map.put(InfoViewModel.class, InfoViewModel::new);
            // PreferenceSettingsViewModel receives the shared proxy twice: directly and inside
            // BiometryConsent.
            map.put(PreferenceSettingsViewModel.class, () -> new PreferenceSettingsViewModel(
                    singletonCImpl.priveVikServiceProvider.get(), singletonCImpl.userRepositoryProvider.get(),
                    new BiometryConsent(new FrameworkPreferences(singletonCImpl.context()), singletonCImpl.priveVikProxyProvider.get(),
                            singletonCImpl.userRepositoryProvider.get()),
                    singletonCImpl.priveVikProxyProvider.get()));
            map.put(PlayerSettingsViewModel.class, () -> new PlayerSettingsViewModel(
                    singletonCImpl.userRepositoryProvider.get(), new GeneralSharedPreferences(singletonCImpl.context())));
            // The soft info messages use the shared repository and this component's handle.
            map.put(softinfo.SoftInfoViewModel.class, () -> new softinfo.SoftInfoViewModel(
                    singletonCImpl.infoMessageRepositoryProvider.get(), savedStateHandle));
            map.put(app.cyvedex.CyveDexViewModel.class, () -> new app.cyvedex.CyveDexViewModel(savedStateHandle));
            map.put(cz.garrimex.hry.pdf.PdfReaderViewModel.class, cz.garrimex.hry.pdf.PdfReaderViewModel::new);
            map.put(cz.garrimex.hry.seldarel.SeldaRelViewModel.class, this::seldaRelViewModel);
            // The upcoming-contest view model needs no dependencies.
            map.put(cz.garrimex.hry.seldarel.gamescontest.upcoming.UpcomingContestViewModel.class,
                    cz.garrimex.hry.seldarel.gamescontest.upcoming.UpcomingContestViewModel::new);
            // Both the contest-games repository and the favourite toggle use the shared games
            // database, through its cache and profile DAOs.
            map.put(cz.garrimex.hry.seldarel.gamescontest.ContestGamesViewModel.class, () -> new cz.garrimex.hry.seldarel.gamescontest.ContestGamesViewModel(
                    new cz.garrimex.hry.seldarel.gamescontest.ContestGamesRepository(
                            AppModule.INSTANCE.provideL9Service(singletonCImpl.loggedScapiRetrofitProvider.get()),
                            singletonCImpl.gameDatabaseProvider.get().getCacheDao(), new GameEntityMapper(), new GameMapper()),
                    new FavouriteToggleRepository(singletonCImpl.gameDatabaseProvider.get().getProfileDao())));
            // The split screen uses the history DAO and the scapi games service, the same parts
            // GameDetailViewModel's repository is built from.
            map.put(cz.garrimex.hry.games.splitscreen.SplitScreenViewModel.class, () -> new cz.garrimex.hry.games.splitscreen.SplitScreenViewModel(
                    new GameDetailRepository(singletonCImpl.gameDatabaseProvider.get().getHistoryDao(), new GameMapper(), new GameEntityMapper(),
                            AppModule.INSTANCE.provideL9Service(singletonCImpl.loggedScapiRetrofitProvider.get()))));
            // The bonus repository is the shared singleton. The favourite toggle and log
            // repository are new.
            map.put(cz.garrimex.hry.bonuses.detail.BonusDetailViewModel.class, () -> new cz.garrimex.hry.bonuses.detail.BonusDetailViewModel(
                    singletonCImpl.bonusRepositoryProvider.get(),
                    new FavouriteToggleRepository(singletonCImpl.gameDatabaseProvider.get().getProfileDao()),
                    singletonCImpl.plainLogRepository()));
            map.put(cz.garrimex.hry.bonuses.popup.BonusPopupViewModel.class, () ->
                    new cz.garrimex.hry.bonuses.popup.BonusPopupViewModel(singletonCImpl.userRepositoryProvider.get()));
            // The Calverio DAO comes from the shared promotions database. ChatInteractorImpl is
            // new.
            map.put(cz.garrimex.hry.calverio.CalverioViewModel.class, () -> new cz.garrimex.hry.calverio.CalverioViewModel(
                    new cz.garrimex.hry.calverio.CalverioRepository(
                            app.di.CalverioDaoFactory.provide(singletonCImpl.calverioDatabaseProvider.get())),
                    new chat.ChatInteractorImpl(), singletonCImpl.userRepositoryProvider.get()));
            map.put(cz.garrimex.hry.user.ui.widget.WidgetRedirectionViewModel.class, () ->
                    new cz.garrimex.hry.user.ui.widget.WidgetRedirectionViewModel(savedStateHandle, singletonCImpl.userRepositoryProvider.get()));
            // Each widget view model gets a new UrlBuilder and this component's handle.
            map.put(cz.garrimex.hry.user.ui.widget.WidgetViewModel.class, () -> new cz.garrimex.hry.user.ui.widget.WidgetViewModel(
                    new UrlBuilder(UserDaoFactory.provide(singletonCImpl.userDatabaseProvider.get()), singletonCImpl.context()),
                    singletonCImpl.userRepositoryProvider.get(), savedStateHandle));
            map.put(cz.garrimex.hry.user.ui.widget.WidgetHostViewModel.class, () ->
                    new cz.garrimex.hry.user.ui.widget.WidgetHostViewModel(singletonCImpl.userRepositoryProvider.get(), savedStateHandle));
            map.put(cz.garrimex.hry.user.ui.restrictions.RestrictedUserDialogViewModel.class,
                    cz.garrimex.hry.user.ui.restrictions.RestrictedUserDialogViewModel::new);
            map.put(cz.garrimex.hry.user.ui.registration.RegistrationViewModel.class, () ->
                    new cz.garrimex.hry.user.ui.registration.RegistrationViewModel(new chat.ChatInteractorImpl(), savedStateHandle));
            // Registration redirection builds its own MyAccountRepository from the app-config
            // Retrofit.
            map.put(cz.garrimex.hry.user.ui.registration.RedirectionViewModel.class, () -> new cz.garrimex.hry.user.ui.registration.RedirectionViewModel(
                    new MyAccountRepository(singletonCImpl.appConfigRetrofitProvider.get().create(MyAccountApi.class)),
                    new UrlBuilder(UserDaoFactory.provide(singletonCImpl.userDatabaseProvider.get()), singletonCImpl.context()), savedStateHandle));
            // The panic-button entries are added by a helper. Its providers read singletonCImpl
            // when each view model is created.
            putPanicButtonViewModels(map);
            // The filter reads vendors through the draw DAO, the same DAO the games list
            // repository uses.
            map.put(FilterViewModel.class, () -> new FilterViewModel(
                    new FilterRepository(singletonCImpl.gameDatabaseProvider.get().getDrawDao(), new VendorMapper())));
            // Search takes three DAOs of the one games database, for games, favourites and
            // suggestions.
            map.put(SearchViewModel.class, () -> new SearchViewModel(
                    new GameSearchRepository(AppModule.INSTANCE.provideL9Service(singletonCImpl.loggedScapiRetrofitProvider.get()),
                            singletonCImpl.gameDatabaseProvider.get().getSettingsDao(), new GameEntityMapper(), new GameMapper()),
                    new FavouriteToggleRepository(singletonCImpl.gameDatabaseProvider.get().getProfileDao()),
                    new SuggestionRepository(singletonCImpl.gameDatabaseProvider.get().getNotificationDao())));
            // Favourites holds the shared user repository twice: inside FavouritesRepository and
            // directly.
            map.put(FavouritesViewModel.class, () -> new FavouritesViewModel(
                    new FavouritesRepository(AppModule.INSTANCE.provideL9Service(singletonCImpl.loggedScapiRetrofitProvider.get()),
                            new FavouriteInfoPrefs(singletonCImpl.context()), singletonCImpl.gameDatabaseProvider.get().getBettingDao(),
                            new GameEntityMapper(), new GameMapper(), singletonCImpl.userRepositoryProvider.get()),
                    new FavouriteToggleRepository(singletonCImpl.gameDatabaseProvider.get().getProfileDao()),
                    singletonCImpl.plainLogRepository(), singletonCImpl.userRepositoryProvider.get()));
            map.put(FavouriteInfoViewModel.class, () -> new FavouriteInfoViewModel(new FavouriteInfoPrefs(singletonCImpl.context())));
            // The same jackpot repository goes to the view model and to the new AltJackpotPoller,
            // so polling and reading use one store.
            map.put(JackpotViewModel.class, () -> new JackpotViewModel(singletonCImpl.jackpotRepositoryProvider.get(),
                    singletonCImpl.gameListRepositoryProvider.get(), new AltJackpotPoller(singletonCImpl.jackpotRepositoryProvider.get())));
            map.put(RedirectionViewModel.class, () -> new RedirectionViewModel(singletonCImpl.userRepositoryProvider.get(),
                    new AgeLimitPreferences(singletonCImpl.context())));
            map.put(AgeLimitConfirmationViewModel.class, () -> new AgeLimitConfirmationViewModel(new AgeLimitPreferences(singletonCImpl.context())));
            // The tracker is shared. FlingInfoPreferences and the repository are new for each view
            // model.
            map.put(GameDetailViewModel.class, () -> new GameDetailViewModel(singletonCImpl.userRepositoryProvider.get(),
                    new GameDetailRepository(singletonCImpl.gameDatabaseProvider.get().getHistoryDao(), new GameMapper(), new GameEntityMapper(),
                            AppModule.INSTANCE.provideL9Service(singletonCImpl.loggedScapiRetrofitProvider.get())),
                    new FlingInfoPreferences(singletonCImpl.context()), singletonCImpl.trackerProvider.get()));
            return map;
        }

        /** The rewards hub: bonuses, tournaments and top wins, with the unseen-items state. */
        private cz.garrimex.hry.seldarel.SeldaRelViewModel seldaRelViewModel() {
            // A short alias for the singleton component, used only to keep the argument list
            // short.
            SingletonCImpl s = singletonCImpl;
            // The bonus and contests repositories are shared by BonusUpdatesChecker and the
            // listing view models, so the unseen-items check and the lists read the same data.
            return new cz.garrimex.hry.seldarel.SeldaRelViewModel(
                    s.userRepositoryProvider.get(),
                    s.plainLogRepository(),
                    new app.ticker.TimerTicker(),
                    s.userVerificationStoreProvider.get(),
                    s.contestsConfigurationProvider.get(),
                    new BonusUpdatesChecker(s.seldaRelDaoProvider.get(), s.bonusRepositoryProvider.get(),
                            s.contestsRepositoryProvider.get(), s.contestsConfigurationProvider.get()),
                    new app.listing.BonusesViewModel(s.bonusRepositoryProvider.get()),
                    new app.listing.ContestsViewModel(s.contestsRepositoryProvider.get()),
                    new app.listing.MibeZoViewModel(s.mibeZoRepositoryProvider.get(), s.userRepositoryProvider.get()));
        }

        /**
         * The games database and jackpot repository are fetched once and reused below, so the
         * toggle, the filter, the repository and the JackpotPoller share them.
         */
        private GameListViewModel gameListViewModel() {
            SingletonCImpl s = singletonCImpl;
            GameDatabase database = s.gameDatabaseProvider.get();
            jackpot.PelbeNoRepository jackpotRepository = s.jackpotRepositoryProvider.get();
            return new GameListViewModel(
                    s.gameListRepositoryProvider.get(),
                    new FavouriteToggleRepository(database.getProfileDao()),
                    new FilterRepository(database.getDrawDao(), new VendorMapper()),
                    jackpotRepository,
                    s.userRepositoryProvider.get(),
                    new Configurations(),
                    new MarketingPromptRepository(s.context(), s.consentRepositoryProvider.get()),
                    s.plainLogRepository(),
                    new PositionTicker(),
                    s.activeBonusRepository(),
                    new JackpotPoller(jackpotRepository));
        }

        /** The panic button screens' view models; the OTP request handler lives as long as its view model. */
        private void putPanicButtonViewModels(Map<Class<?>, javax.inject.Provider<ViewModel>> map) {
            // The providers themselves are captured rather than their values, so each lambda calls
            // get() only when its view model is created.
            Provider<PanicButton> panicButton = singletonCImpl.panicButtonProvider;
            Provider<UserRepository> user = singletonCImpl.userRepositoryProvider;
            // Redirection needs both the panic button and the user. Screens that request an OTP
            // also get their own OtpRequestHandlerImpl.
            map.put(PanicButtonRedirectionViewModel.class, () -> new PanicButtonRedirectionViewModel(panicButton.get(), user.get()));
            map.put(PanicButtonIntroViewModel.class, () -> new PanicButtonIntroViewModel(panicButton.get(),
                    new OtpRequestHandlerImpl(panicButton.get(), user.get())));
            map.put(PanicButtonOtpViewModel.class, () -> new PanicButtonOtpViewModel(panicButton.get(), user.get(), savedStateHandle));
            map.put(PanicButtonCountdownViewModel.class, () -> new PanicButtonCountdownViewModel(user.get(), panicButton.get()));
            map.put(PanicButtonLongExclusionViewModel.class, () -> new PanicButtonLongExclusionViewModel(panicButton.get(),
                    new OtpRequestHandlerImpl(panicButton.get(), user.get()), savedStateHandle));
            map.put(PermanentExclusionViewModel.class, () -> new PermanentExclusionViewModel(panicButton.get(),
                    new OtpRequestHandlerImpl(panicButton.get(), user.get())));
            map.put(PanicButtonPermanentlyExcludedViewModel.class, () -> new PanicButtonPermanentlyExcludedViewModel(panicButton.get()));
            map.put(PanicButtonZalneNiaViewModel.class, () -> new PanicButtonZalneNiaViewModel(panicButton.get(), user.get()));
        }

        /**
         * Builds the main shell's view model from the widest set of singletons. Objects named
         * twice, such as the user repository, proxy, hub client and navigation queue, are the same
         * instances each time.
         */
        private MainActivityViewModel mainActivityViewModel() {
            SingletonCImpl s = singletonCImpl;
            Context context = s.context();
            UserRepository userRepository = s.userRepositoryProvider.get();
            // The logout stream uses BackpressureStrategy.LATEST, so a slow consumer sees only the
            // newest logout reason. ActiveBonusRepository is built inline from the same parts as
            // activeBonusRepository().
            return new MainActivityViewModel(
                    userRepository,
                    s.chatFabStateProvider.get(),
                    new BiometryConsent(new FrameworkPreferences(context), s.priveVikProxyProvider.get(), userRepository),
                    s.updateChecker(),
                    new CalverioPointsHandler(s.calverioHubClientProvider.get()),
                    s.priveVikProxyProvider.get(),
                    s.panicButtonProvider.get(),
                    new ActiveBonusRepository(
                            RetrofitModule.INSTANCE.provideConfigApi(s.loggedScapiRetrofitProvider.get()),
                            RetrofitModule.INSTANCE.provideBannerApi(s.biGeneralRetrofitProvider.get()),
                            AppModule2.INSTANCE.provideUserIdProvider(userRepository),
                            s.veldaViaRepositoryProvider.get()),
                    new CalverioPointsUpdater(s.calverioHubClientProvider.get(), userRepository),
                    new BonusUpdatesChecker(s.seldaRelDaoProvider.get(), s.bonusRepositoryProvider.get(),
                            s.contestsRepositoryProvider.get(), s.contestsConfigurationProvider.get()),
                    new ChatSubscriptionManager(s.chatRepositoryProvider.get()),
                    s.logoutReasonSubjectProvider.get().toFlowable(BackpressureStrategy.LATEST),
                    s.contestsRepositoryProvider.get(),
                    s.navigationQueueControllerProvider.get(),
                    new InfoMessagesViewModel(
                            s.infoMessageRepositoryProvider.get(),
                            s.navigationQueueControllerProvider.get()),
                    new ReviewLoginSync(AppModule2.INSTANCE.provideUserLoggedInProvider(userRepository), s.reviewStoreProvider.get()),
                    s.locationRepositoryProvider.get());
        }

        /**
         * The splash view model gets a new update checker, a SplashBannerRepository over the
         * app-config SplashApi, the shared geolocation repository and tracker, and a new push
         * parser.
         */
        private SplashViewModel splashViewModel() {
            return new SplashViewModel(
                    singletonCImpl.updateChecker(),
                    new SplashBannerRepository(singletonCImpl.appConfigRetrofitProvider.get().create(SplashApi.class)),
                    singletonCImpl.geoLocationRepositoryProvider.get(),
                    new SplashTimeout(5),
                    new DorsalinPushParser(),
                    singletonCImpl.trackerProvider.get());
        }

        /**
         * There are no assisted-injection view models, so the map is empty.
         */
        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }

    /**
     * Needs the Service before build(). Each build makes a new ServiceCImpl under the same
     * singleton.
     */
    static final class ServiceCBuilder implements ServiceComponentBuilder {
        private final SingletonCImpl singletonCImpl;
        private Service service;

        ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * A null service fails at once.
         */
        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        /**
         * Throws IllegalStateException if service() was not called. Only the singleton reference
         * is passed to the component.
         */
        @Override
        public ServiceComponent build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl);
        }
    }

    /** One per service instance: the push messaging service. */
    static final class ServiceCImpl extends BasePushReceiver {
        final SingletonCImpl singletonCImpl;

        /**
         * Keeps only the singleton, since the push service needs nothing with a shorter scope.
         */
        ServiceCImpl(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * The push parser is new for this service instance. The setter named for a token store
         * receives the shared tracker.
         */
        @Override
        public void inject(GarrimexMessagingService service) {
            GarrimexMessagingServiceFields.setNotificationHandler(service, new DorsalinPushParser());
            GarrimexMessagingServiceFields.setTokenStore(service, singletonCImpl.trackerProvider.get());
        }
    }
}
