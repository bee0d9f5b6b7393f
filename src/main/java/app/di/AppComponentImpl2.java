package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.view.Display;
import android.view.inputmethod.InputMethodManager;

import app.analytics.AmplitudeEventTracker;
import amplitude.AmplitudeEventTrackerFactory;
import com.amplitude.api.AmplitudeClient;
import analytics.Analytics;
import app.ui.binding.ImageLoader;
import binding.ImageLoaderFactory;
import app.ui.binding.ViewBindings;
import binding.ViewBindingsFactory;
import app.brand.Brand;
import bus.CommunicationBus;
import bus.XpassCacheListener;
import bus.XpassSessionListener;
import retrofit2.CallAdapter;
import text.codec.StringTransformer;
import com.cyvator.api.AuthApi;
import com.cyvator.api.BookingApi;
import com.cyvator.api.BrandApi;
import com.cyvator.api.PackagesApi;
import com.cyvator.api.ReferApi;
import com.cyvator.api.StudiosApi;
import com.cyvator.api.UserApi;
import com.cyvator.core.AnalyticsActivityCallbacks;
import com.cyvator.core.AnalyticsActivityCallbacksFactory;
import com.cyvator.core.CrashlyticsTree;
import com.cyvator.core.CrashlyticsTreeFactory;
import com.cyvator.core.ErrorHandler;
import com.cyvator.core.PostBookingDialog;
import com.cyvator.core.PostBookingDialog_MembersInjector;
import com.cyvator.core.XpassEntryPoint;
import com.cyvator.core.CyvatorApplication;
import com.cyvator.core.CyvatorApplication_MembersInjector;
import com.cyvator.logic.cache.CacheDatabase;
import com.cyvator.logic.cache.VodDatabase;
import com.cyvator.notifications.BookingNotificationReceiver;
import com.cyvator.notifications.BootCompleteReceiver;
import com.cyvator.notifications.MessagingService;
import com.cyvator.xpass.base.XpassBaseApi;
import com.cyvator.zypeapi.CategoriesApi;
import com.cyvator.zypeapi.ConsumersApi;
import com.cyvator.zypeapi.PlansApi;
import com.cyvator.zypeapi.PlaylistsApi;
import com.cyvator.zypeapi.VideosApi;
import connectivity.ConnectivityProvider;
import connectivity.ConnectivityProviderFactory;
import retrofit2.Converter;
import app.crypto.RsaKeystoreCipher;
import crypto.RsaKeystoreCipherFactory;
import app.booking2.BookingsDao;
import dao.BookingsLocalSource;
import dao.BookingsLocalSourceFactory;
import dao.BrandDao;
import app.booking2.GoalProgressDao;
import dao.StudioDao;
import app.booking2.UserGoalDao;
import dao.VodCategoryDao;
import dao.VodVideoDao;
import data.AmplitudeClientFactory;
import data.AnalyticsFactory;
import data.AppEnvironmentFactory;
import data.BillingClientBuilderFactory;
import data.BookingsDaoFactory;
import data.BrandDaoFactory;
import app.di3.CacheDatabaseFactory;
import data.DataModule;
import data.ErrorHandlerFactory;
import data.GoalProgressDaoFactory;
import data.SessionStoreFactory;
import data.StudioDaoFactory;
import data.UserGoalDaoFactory;
import data.VodCategoryDaoFactory;
import app.di3.VodDatabaseFactory;
import data.VodVideoDaoFactory;
import data.ZypeConfigFactory;
import errors.ErrorMessageProvider;
import errors.ErrorMessageProviderFactory;
import javax.inject.Provider;
import interceptors.AuthInterceptor;
import json.JsonCodec;
import netconfig.CacheDirectoryFactory;
import netconfig.ConnectionSpecFactory;
import netconfig.LoggingInterceptorFactory;
import netconfig.RetryInterceptorFactory;
import network.AuthApiFactory;
import network.AuthInterceptorFactory;
import network.BookingApiFactory;
import network.BrandApiFactory;
import network.ConverterFactoryFactory;
import network.JsonCodecFactory;
import network.OkHttpClientFactory;
import network.PackagesApiFactory;
import network.ReferApiFactory;
import network.RetrofitFactory;
import network.StudiosApiFactory;
import network.UserApiFactory;
import notifications.BookingNotificationReceiver_MembersInjector;
import notifications.BootCompleteReceiver_MembersInjector;
import notifications.GeofenceScheduler;
import notifications.GeofenceSchedulerFactory;
import notifications.MessagingService_MembersInjector;
import app.notifications.NotificationChannelManager;
import notifications.NotificationChannelManagerFactory;
import app.notifications.NotificationScheduler;
import notifications.NotificationSchedulerFactory;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import app.preferences.PreferenceStore;
import preferences.PreferenceStoreFactory;
import presentation.PresenterWithContext;
import dagger.internal.Preconditions;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import repository.AppEnvironment;
import repository.ApplicationStorage;
import app.services.ApplicationStorageFactory;
import app.services.AuthService;
import repository.AuthServiceFactory;
import app.services.BillingRepository;
import repository.BillingRepositoryFactory;
import repository.BookingRepository;
import repository.BookingRepositoryFactory;
import repository.BrandRepository;
import repository.BrandRepositoryFactory;
import app.services.GeocoderService;
import app.services.GeocoderServiceFactory;
import app.services.PackageRepository;
import repository.PrefsStore;
import repository.PrefsStoreFactory;
import app.services.ReferralRepository;
import app.services.StudioRepository;
import repository.StudioRepositoryFactory;
import app.services.UAirshipSessionManager;
import repository.UAirshipSessionManagerFactory;
import app.services.UserRepository;
import repository.UserRepositoryFactory;
import repository.VodRepository;
import repository.VodRepositoryFactory;
import app.resources.StringResourceProvider;
import resources.StringResourceProviderFactory;
import retrofit2.Retrofit;
import app.util2.SchedulerProvider;
import schedulers.SchedulerProviderFactory;
import session.MemoryCache;
import session.MemoryCacheFactory;
import session.PrefsProvider;
import session.SessionStore;
import sync.BookingSyncManager;
import sync.BookingSyncManagerFactory;
import sync.SessionTracker;
import sync.SessionTrackerFactory;
import app.text.StringSource;
import xpass.XpassAuthManagerFactory;
import xpass.XpassBaseApiFactory;
import xpass.XpassCacheListenerFactory;
import xpass.XpassCacheManagerFactory;
import xpass.XpassCallAdapterFactoryFactory;
import xpass.XpassConfigFactory;
import xpass.XpassEntryPointFactory;
import xpass.XpassHttpCacheFactory;
import xpass.XpassInterceptorFactory;
import xpass.XpassModule;
import xpass.XpassOkHttpClientFactory;
import xpass.XpassRepositoryFactory;
import xpass.XpassRetrofitFactory;
import xpass.XpassSessionListenerFactory;
import xpass.XpassSessionManagerFactory;
import xpasscore.XpassAuthManager;
import app.location.XpassCacheManager;
import xpasscore.XpassConfig;
import xpasscore.XpassSessionManager;
import xpassrepo.XpassRepository;
import zype.network.ZypeAuthInterceptor;
import zype.ZypeAuthInterceptorFactory;
import zype.network.ZypeConfig;
import zypemodule.ZypeApiModule;
import zype.di.ZypeApiModule_ProvideCategoriesApiFactory;
import zype.di.ZypeApiModule_ProvideConsumersApiFactory;
import zype.di.ZypeApiModule_ProvideOkHttpClientFactory;
import zype.di.ZypeApiModule_ProvidePlansApiFactory;
import zype.di.ZypeApiModule_ProvidePlaylistsApiFactory;
import zype.di.ZypeApiModule_ProvideRetrofitFactory;
import zype.di.ZypeApiModule_ProvideVideosApiFactory;
import com.bumptech.glide.RequestManager;

/**
 * Application component that creates and scopes the providers of the app's object graph
 * and injects its framework entry points.
 */
public final class AppComponentImpl2 implements AppComponent {
  private final DataModule dataModule;

  private final Application application;

  private final AppModule appModule;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<Application> applicationProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<StringResourceProvider> stringResourceProviderProvider;

  private Provider<StringSource> stringSourceProvider;

  private Provider<JsonCodec> jsonCodecProvider;

  private Provider<ErrorMessageProvider> errorMessageProviderProvider;

  private Provider<AuthInterceptor> authInterceptorProvider;

  private Provider<PrefsProvider> prefsProviderProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<PreferenceStore> preferenceStoreProvider;

  private Provider<SessionStore> sessionStoreProvider;

  private Provider<CrashlyticsTree> crashlyticsTreeProvider;

  private Provider<PresenterWithContext> presenterWithContextProvider;

  private Provider<MemoryCache> memoryCacheProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Converter.Factory> converterFactoryProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<BrandApi> brandApiProvider;

  private Provider<CacheDatabase> cacheDatabaseProvider;

  private Provider<BrandDao> brandDaoProvider;

  private Provider<CommunicationBus> communicationBusProvider;

  private Provider<StudiosApi> studiosApiProvider;

  private Provider<StudioDao> studioDaoProvider;

  private Provider<AuthApi> authApiProvider;

  private Provider<VodDatabase> vodDatabaseProvider;

  private Provider<RsaKeystoreCipher> rsaKeystoreCipherProvider;

  private Provider<StringTransformer> stringTransformerProvider;

  private Provider<AmplitudeClient> amplitudeClientProvider;

  private Provider<AmplitudeEventTracker> amplitudeEventTrackerProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<ApplicationStorage> applicationStorageProvider;

  private Provider<UAirshipSessionManager> uAirshipSessionManagerProvider;

  private Provider<AuthService> authServiceProvider;

  private Provider<StudioRepository> studioRepositoryProvider;

  private Provider<BrandRepository> brandRepositoryProvider;

  private Provider<BookingApi> bookingApiProvider;

  private Provider<BookingsDao> bookingsDaoProvider;

  private Provider<BookingsLocalSource> bookingsLocalSourceProvider;

  private Provider<BookingRepository> bookingRepositoryProvider;

  private Provider<UserApi> userApiProvider;

  private Provider<UserGoalDao> userGoalDaoProvider;

  private Provider<GoalProgressDao> goalProgressDaoProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConnectivityProvider> connectivityProviderProvider;

  private Provider<PackagesApi> packagesApiProvider;

  private Provider<Geocoder> geocoderProvider;

  private Provider<GeocoderService> geocoderServiceProvider;

  private Provider<PrefsStore> prefsStoreProvider;

  private Provider<ZypeConfig> zypeConfigProvider;

  private Provider<ZypeAuthInterceptor> zypeAuthInterceptorProvider;

  private Provider<OkHttpClient> zypeOkHttpClientProvider;

  private Provider<Retrofit> zypeRetrofitProvider;

  private Provider<CategoriesApi> categoriesApiProvider;

  private Provider<PlaylistsApi> playlistsApiProvider;

  private Provider<VideosApi> videosApiProvider;

  private Provider<ConsumersApi> consumersApiProvider;

  private Provider<PlansApi> plansApiProvider;

  private Provider<VodVideoDao> vodVideoDaoProvider;

  private Provider<VodCategoryDao> vodCategoryDaoProvider;

  private Provider<Brand> brandProvider;

  private Provider<VodRepository> vodRepositoryProvider;

  private Provider<com.android.billingclient.api.a_2.b_2> billingClientBuilderProvider;

  private Provider<BillingRepository> billingRepositoryProvider;

  private Provider<ReferApi> referApiProvider;

  private Provider<BookingSyncManager> bookingSyncManagerProvider;

  private Provider<Context> contextProvider;

  private Provider<SessionTracker> sessionTrackerProvider;

  private Provider<NotificationScheduler> notificationSchedulerProvider;

  private Provider<GeofenceScheduler> geofenceSchedulerProvider;

  private Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private Provider<AnalyticsActivityCallbacks> analyticsActivityCallbacksProvider;

  private Provider<XpassConfig> xpassConfigProvider;

  private Provider<Display> displayProvider;

  private Provider<InputMethodManager> inputMethodManagerProvider;

  private Provider<ViewBindings> viewBindingsProvider;

  private Provider<RequestManager> requestManagerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppDataBindingComponent> dataBindingComponentProvider;

  private Provider<XpassAuthManager> xpassAuthManagerProvider;

  private Provider<Cache> xpassCacheProvider;

  private Provider<Interceptor> xpassInterceptorProvider;

  private Provider<OkHttpClient> xpassOkHttpClientProvider;

  private Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private Provider<Retrofit> xpassRetrofitProvider;

  private Provider<XpassBaseApi> xpassBaseApiProvider;

  private Provider<XpassCacheManager> xpassCacheManagerProvider;

  private Provider<XpassSessionManager> xpassSessionManagerProvider;

  private Provider<XpassRepository> xpassRepositoryProvider;

  private Provider<XpassCacheListener> xpassCacheListenerProvider;

  private Provider<XpassSessionListener> xpassSessionListenerProvider;

  private Provider<XpassEntryPoint> xpassEntryPointProvider;

  /**
   * Stores only the modules that the getters below still need after setup. The Zype and Xpass
   * modules are read only inside initialize, so they are not kept as fields.
   */
  private AppComponentImpl2(
      AppModule appModule,
      DataModule dataModule,
      ZypeApiModule zypeApiModule,
      XpassModule xpassModule,
      Context context,
      Application application) {
    this.dataModule = dataModule;
    this.application = application;
    this.appModule = appModule;
    // Every provider field is null until this call returns. Nothing may call a getter or an inject
    // method before construction finishes.
    initialize(appModule, dataModule, zypeApiModule, xpassModule, context, application);
  }

  /**
   * Both setContext and setApplication must be called before build. Otherwise build fails its
   * requirement checks.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments here is load-bearing. Each factory receives the current value of the
   * provider fields passed to it. If a line moves above the assignment of a provider it takes,
   * that factory gets null and fails when it is first resolved. Add new bindings below everything
   * they depend on.
   */
  private void initialize(
      AppModule appModule,
      DataModule dataModule,
      ZypeApiModule zypeApiModule,
      XpassModule xpassModule,
      Context context,
      Application application) {

    // Most bindings are wrapped in DoubleCheck.provider so that the whole graph shares one object.
    // Lines without that wrapper, such as stringSource, sessionStore, stringTransformer,
    // zypeConfig, brand and the billing client builder, are not shared this way. Keep the wrapping
    // as it is unless the change in lifetime is intended.
    schedulerProviderProvider = DoubleCheck.provider(SchedulerProviderFactory.create());
    // Wraps the Application given to the builder. Every binding that needs the application-wide
    // context reads it from this provider.
    applicationProvider = InstanceFactory.create(application);
    connectivityManagerProvider = DoubleCheck.provider(ConnectivityManagerFactory.create(appModule, applicationProvider));
    stringResourceProviderProvider = DoubleCheck.provider(StringResourceProviderFactory.create(applicationProvider));
    // Not scoped. Each get goes back to StringSourceFactory, although the StringResourceProvider
    // underneath is shared.
    stringSourceProvider = StringSourceFactory.create(appModule, stringResourceProviderProvider);
    // The codec factory takes the cache directory, connection spec, logging and retry factories.
    // Anything that serializes JSON in this graph, including preferences, error messages and
    // converters, uses this one instance.
    jsonCodecProvider = DoubleCheck.provider(JsonCodecFactory.create(dataModule, CacheDirectoryFactory.create(), ConnectionSpecFactory.create(), LoggingInterceptorFactory.create(), RetryInterceptorFactory.create()));
    // Error message resolution needs connectivity state, string resources and the JSON codec. All
    // three providers must be assigned above this line.
    errorMessageProviderProvider = DoubleCheck.provider(ErrorMessageProviderFactory.create(connectivityManagerProvider, stringSourceProvider, jsonCodecProvider));
    authInterceptorProvider = DoubleCheck.provider(AuthInterceptorFactory.create(dataModule));
    prefsProviderProvider = DoubleCheck.provider(PrefsProviderFactory.create(appModule));
    sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(appModule, applicationProvider));
    preferenceStoreProvider = DoubleCheck.provider(PreferenceStoreFactory.create(sharedPreferencesProvider, jsonCodecProvider));
    // Left unscoped. It is built over the shared PreferenceStore, so the state it reads lives in
    // that store and not in this wrapper.
    sessionStoreProvider = SessionStoreFactory.create(dataModule, preferenceStoreProvider);
    crashlyticsTreeProvider = DoubleCheck.provider(CrashlyticsTreeFactory.create(preferenceStoreProvider, applicationProvider));
    presenterWithContextProvider = DoubleCheck.provider(PresenterWithContextFactory.create(appModule, crashlyticsTreeProvider));
    memoryCacheProvider = DoubleCheck.provider(MemoryCacheFactory.create(sessionStoreProvider, presenterWithContextProvider));
    // The main HTTP client depends on the auth interceptor, the prefs provider and the memory
    // cache. Those must be assigned first, or the client factory captures null.
    okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(dataModule, authInterceptorProvider, prefsProviderProvider, memoryCacheProvider));
    converterFactoryProvider = DoubleCheck.provider(ConverterFactoryFactory.create(dataModule, jsonCodecProvider));
    // The main Retrofit instance. It is shared by the brand, studios, auth, booking, user,
    // packages and refer APIs below.
    retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(dataModule, okHttpClientProvider, converterFactoryProvider, presenterWithContextProvider));
    brandApiProvider = DoubleCheck.provider(BrandApiFactory.create(dataModule, retrofitProvider));
    // One cache database backs the brand, studio, bookings, user goal and goal progress DAOs. All
    // of them must come after this line.
    cacheDatabaseProvider = DoubleCheck.provider(CacheDatabaseFactory.create(dataModule, applicationProvider));
    brandDaoProvider = DoubleCheck.provider(BrandDaoFactory.create(dataModule, cacheDatabaseProvider));
    communicationBusProvider = DoubleCheck.provider(CommunicationBusFactory.create(appModule));
    studiosApiProvider = DoubleCheck.provider(StudiosApiFactory.create(dataModule, retrofitProvider));
    studioDaoProvider = DoubleCheck.provider(StudioDaoFactory.create(dataModule, cacheDatabaseProvider));
    authApiProvider = DoubleCheck.provider(AuthApiFactory.create(dataModule, retrofitProvider));
    // A separate database from the cache database. The VOD DAOs read from it, and AuthService
    // receives both databases.
    vodDatabaseProvider = DoubleCheck.provider(VodDatabaseFactory.create(dataModule, applicationProvider));
    rsaKeystoreCipherProvider = DoubleCheck.provider(RsaKeystoreCipherFactory.create());
    // Not scoped. It is built over the shared RSA keystore cipher assigned on the line above.
    stringTransformerProvider = StringTransformerFactory.create(appModule, rsaKeystoreCipherProvider);
    amplitudeClientProvider = DoubleCheck.provider(AmplitudeClientFactory.create(dataModule, applicationProvider, presenterWithContextProvider));
    amplitudeEventTrackerProvider = DoubleCheck.provider(AmplitudeEventTrackerFactory.create(amplitudeClientProvider, jsonCodecProvider));
    analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(dataModule, amplitudeEventTrackerProvider));
    applicationStorageProvider = DoubleCheck.provider(ApplicationStorageFactory.create(applicationProvider, presenterWithContextProvider, preferenceStoreProvider));
    uAirshipSessionManagerProvider = DoubleCheck.provider(UAirshipSessionManagerFactory.create(applicationProvider, presenterWithContextProvider, preferenceStoreProvider));
    // AuthService takes eleven dependencies, so every one of them must be assigned above it.
    // Studio, user, VOD, booking sync, geofence, notification channel, messaging and package
    // bindings all depend on this instance.
    authServiceProvider = DoubleCheck.provider(AuthServiceFactory.create(authApiProvider, cacheDatabaseProvider, vodDatabaseProvider, brandDaoProvider, preferenceStoreProvider, communicationBusProvider, stringTransformerProvider, analyticsProvider, applicationStorageProvider, uAirshipSessionManagerProvider, schedulerProviderProvider));
    studioRepositoryProvider = DoubleCheck.provider(StudioRepositoryFactory.create(studiosApiProvider, preferenceStoreProvider, brandDaoProvider, studioDaoProvider, authServiceProvider, presenterWithContextProvider, communicationBusProvider));
    // Must follow studioRepositoryProvider because the brand repository takes the studio
    // repository as an input.
    brandRepositoryProvider = DoubleCheck.provider(BrandRepositoryFactory.create(brandApiProvider, presenterWithContextProvider, brandDaoProvider, communicationBusProvider, studioRepositoryProvider));
    bookingApiProvider = DoubleCheck.provider(BookingApiFactory.create(dataModule, retrofitProvider));
    bookingsDaoProvider = DoubleCheck.provider(BookingsDaoFactory.create(dataModule, cacheDatabaseProvider));
    bookingsLocalSourceProvider = DoubleCheck.provider(BookingsLocalSourceFactory.create(bookingsDaoProvider));
    // The booking repository receives both the DAO and the local source wrapping that same DAO.
    // Both read from the same cache database.
    bookingRepositoryProvider = DoubleCheck.provider(BookingRepositoryFactory.create(bookingApiProvider, bookingsDaoProvider, bookingsLocalSourceProvider, communicationBusProvider, preferenceStoreProvider));
    userApiProvider = DoubleCheck.provider(UserApiFactory.create(dataModule, retrofitProvider));
    userGoalDaoProvider = DoubleCheck.provider(UserGoalDaoFactory.create(dataModule, cacheDatabaseProvider));
    goalProgressDaoProvider = DoubleCheck.provider(GoalProgressDaoFactory.create(dataModule, cacheDatabaseProvider));
    // The user repository depends on both authServiceProvider and brandRepositoryProvider. It must
    // stay below both.
    userRepositoryProvider = DoubleCheck.provider(UserRepositoryFactory.create(authServiceProvider, brandRepositoryProvider, userApiProvider, brandApiProvider, userGoalDaoProvider, brandDaoProvider, studiosApiProvider, preferenceStoreProvider, goalProgressDaoProvider, communicationBusProvider, presenterWithContextProvider, analyticsProvider));
    connectivityProviderProvider = DoubleCheck.provider(ConnectivityProviderFactory.create(connectivityManagerProvider));
    packagesApiProvider = DoubleCheck.provider(PackagesApiFactory.create(dataModule, retrofitProvider));
    geocoderProvider = DoubleCheck.provider(GeocoderFactory.create(appModule, applicationProvider));
    geocoderServiceProvider = DoubleCheck.provider(GeocoderServiceFactory.create(geocoderProvider));
    prefsStoreProvider = DoubleCheck.provider(PrefsStoreFactory.create(presenterWithContextProvider, preferenceStoreProvider));
    // Not scoped. The Zype auth interceptor, the Zype Retrofit instance and the VOD repository
    // each resolve it through this provider. It is read from the shared PrefsStore.
    zypeConfigProvider = ZypeConfigFactory.create(dataModule, prefsStoreProvider);
    zypeAuthInterceptorProvider = DoubleCheck.provider(ZypeAuthInterceptorFactory.create(zypeConfigProvider));
    // The Zype client combines the main auth interceptor with the Zype-specific interceptor. Any
    // change to authInterceptorProvider therefore also affects Zype requests.
    zypeOkHttpClientProvider = DoubleCheck.provider(ZypeApiModule_ProvideOkHttpClientFactory.create(zypeApiModule, authInterceptorProvider, zypeAuthInterceptorProvider));
    // A second Retrofit instance for the Zype APIs. It shares the converter factory with the main
    // instance but uses its own client and config.
    zypeRetrofitProvider = DoubleCheck.provider(ZypeApiModule_ProvideRetrofitFactory.create(zypeApiModule, zypeOkHttpClientProvider, converterFactoryProvider, zypeConfigProvider));
    categoriesApiProvider = DoubleCheck.provider(ZypeApiModule_ProvideCategoriesApiFactory.create(zypeApiModule, zypeRetrofitProvider));
    playlistsApiProvider = DoubleCheck.provider(ZypeApiModule_ProvidePlaylistsApiFactory.create(zypeApiModule, zypeRetrofitProvider));
    videosApiProvider = DoubleCheck.provider(ZypeApiModule_ProvideVideosApiFactory.create(zypeApiModule, zypeRetrofitProvider));
    consumersApiProvider = DoubleCheck.provider(ZypeApiModule_ProvideConsumersApiFactory.create(zypeApiModule, zypeRetrofitProvider));
    plansApiProvider = DoubleCheck.provider(ZypeApiModule_ProvidePlansApiFactory.create(zypeApiModule, zypeRetrofitProvider));
    vodVideoDaoProvider = DoubleCheck.provider(VodVideoDaoFactory.create(dataModule, vodDatabaseProvider));
    vodCategoryDaoProvider = DoubleCheck.provider(VodCategoryDaoFactory.create(dataModule, vodDatabaseProvider));
    // Not scoped, so each resolution asks BrandFactory again, using the shared
    // PresenterWithContext.
    brandProvider = BrandFactory.create(appModule, presenterWithContextProvider);
    // The VOD repository spans the Zype APIs, the main user API, both VOD DAOs, the brand and the
    // studio repository. Everything on the lines above it must already be assigned.
    vodRepositoryProvider = DoubleCheck.provider(VodRepositoryFactory.create(categoriesApiProvider, playlistsApiProvider, videosApiProvider, consumersApiProvider, plansApiProvider, userApiProvider, zypeConfigProvider, vodVideoDaoProvider, vodCategoryDaoProvider, communicationBusProvider, schedulerProviderProvider, authServiceProvider, brandProvider, studioRepositoryProvider));
    // Not scoped. A new builder may be produced each time the billing repository's factory
    // resolves it.
    billingClientBuilderProvider = BillingClientBuilderFactory.create(dataModule, applicationProvider);
    billingRepositoryProvider = DoubleCheck.provider(BillingRepositoryFactory.create(billingClientBuilderProvider));
    referApiProvider = DoubleCheck.provider(ReferApiFactory.create(dataModule, retrofitProvider));
    bookingSyncManagerProvider = DoubleCheck.provider(BookingSyncManagerFactory.create(bookingRepositoryProvider, authServiceProvider, communicationBusProvider, schedulerProviderProvider));
    // The Context from the builder is kept apart from the Application. Session tracking,
    // notifications, geofencing and the Xpass auth and cache managers are built from it. The
    // remaining bindings use the Application.
    contextProvider = InstanceFactory.create(context);
    sessionTrackerProvider = DoubleCheck.provider(SessionTrackerFactory.create(contextProvider, communicationBusProvider, analyticsProvider));
    notificationSchedulerProvider = DoubleCheck.provider(NotificationSchedulerFactory.create(contextProvider, userRepositoryProvider));
    geofenceSchedulerProvider = DoubleCheck.provider(GeofenceSchedulerFactory.create(contextProvider, bookingRepositoryProvider, userRepositoryProvider, authServiceProvider, communicationBusProvider, schedulerProviderProvider));
    notificationChannelManagerProvider = DoubleCheck.provider(NotificationChannelManagerFactory.create(applicationProvider, presenterWithContextProvider, authServiceProvider, preferenceStoreProvider));
    analyticsActivityCallbacksProvider = DoubleCheck.provider(AnalyticsActivityCallbacksFactory.create(analyticsProvider));
    xpassConfigProvider = DoubleCheck.provider(XpassConfigFactory.create(xpassModule));
    displayProvider = DoubleCheck.provider(DisplayFactory.create(appModule, applicationProvider));
    inputMethodManagerProvider = DoubleCheck.provider(InputMethodManagerFactory.create(appModule, applicationProvider));
    viewBindingsProvider = DoubleCheck.provider(ViewBindingsFactory.create());
    requestManagerProvider = DoubleCheck.provider(RequestManagerFactory.create(appModule, applicationProvider));
    imageLoaderProvider = DoubleCheck.provider(ImageLoaderFactory.create(requestManagerProvider));
    // Data binding combines view bindings with the image loader. The image loader is built on the
    // request manager from the line above.
    dataBindingComponentProvider = DoubleCheck.provider(AppDataBindingComponentFactory.create(viewBindingsProvider, imageLoaderProvider));
    xpassAuthManagerProvider = DoubleCheck.provider(XpassAuthManagerFactory.create(xpassModule, contextProvider, xpassConfigProvider));
    xpassCacheProvider = DoubleCheck.provider(XpassHttpCacheFactory.create(xpassModule, applicationProvider));
    xpassInterceptorProvider = DoubleCheck.provider(XpassInterceptorFactory.create(xpassModule));
    // The Xpass client also reuses the main auth interceptor. It adds its own HTTP cache and
    // interceptor.
    xpassOkHttpClientProvider = DoubleCheck.provider(XpassOkHttpClientFactory.create(xpassModule, xpassCacheProvider, authInterceptorProvider, xpassInterceptorProvider));
    callAdapterFactoryProvider = DoubleCheck.provider(XpassCallAdapterFactoryFactory.create(xpassModule));
    // A third Retrofit instance. It differs from the others in its call adapter factory and shares
    // the same converter factory.
    xpassRetrofitProvider = DoubleCheck.provider(XpassRetrofitFactory.create(xpassModule, xpassOkHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider));
    xpassBaseApiProvider = DoubleCheck.provider(XpassBaseApiFactory.create(xpassModule, xpassRetrofitProvider));
    xpassCacheManagerProvider = DoubleCheck.provider(XpassCacheManagerFactory.create(xpassModule, contextProvider));
    // The session manager requires the auth manager, base API, cache manager and crash reporting
    // tree. All of them must be assigned above this line.
    xpassSessionManagerProvider = DoubleCheck.provider(XpassSessionManagerFactory.create(xpassModule, xpassAuthManagerProvider, xpassBaseApiProvider, xpassCacheManagerProvider, crashlyticsTreeProvider));
    xpassRepositoryProvider = DoubleCheck.provider(XpassRepositoryFactory.create(xpassModule, xpassBaseApiProvider, xpassCacheManagerProvider));
    xpassCacheListenerProvider = DoubleCheck.provider(XpassCacheListenerFactory.create(xpassModule, xpassCacheManagerProvider));
    xpassSessionListenerProvider = DoubleCheck.provider(XpassSessionListenerFactory.create(xpassModule, xpassSessionManagerProvider));
    // Created from the module alone, with no other bindings.
    xpassEntryPointProvider = DoubleCheck.provider(XpassEntryPointFactory.create(xpassModule));
  }

  /**
   * Sets the receiver's fields from the shared graph. Each get runs when this method is called, so
   * the first injection may build the booking repository and the objects it depends on.
   */
  private BookingNotificationReceiver bindBookingReceiver(BookingNotificationReceiver instance) {
    BookingNotificationReceiver_MembersInjector.injectNotificationsHandler(instance, notificationSchedulerProvider.get());
    BookingNotificationReceiver_MembersInjector.injectBookingsService(instance, bookingRepositoryProvider.get());
    BookingNotificationReceiver_MembersInjector.injectCommunicationBus(instance, communicationBusProvider.get());
    BookingNotificationReceiver_MembersInjector.injectSchedulersProvider(instance, schedulerProviderProvider.get());
    return instance;
  }

  /**
   * The boot receiver only receives the shared communication bus.
   */
  private BootCompleteReceiver bindBootReceiver(BootCompleteReceiver instance) {
    BootCompleteReceiver_MembersInjector.injectCommunicationBus(instance, communicationBusProvider.get());
    return instance;
  }

  /**
   * The service receives the same PreferenceStore and AuthService instances that the rest of the
   * app uses.
   */
  private MessagingService bindMessagingService(MessagingService instance) {
    MessagingService_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    MessagingService_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    return instance;
  }

  /**
   * The dialog receives only the shared Analytics instance.
   */
  private PostBookingDialog bindCoreHandler(PostBookingDialog handler) {
    PostBookingDialog_MembersInjector.injectAnalytics(handler, analyticsProvider.get());
    return handler;
  }

  /**
   * Calling get here creates the booking sync manager, session tracker, schedulers and other
   * application-level objects at injection time. That cost falls on whoever calls inject with the
   * application.
   */
  private CyvatorApplication bindApplication(CyvatorApplication instance) {
    CyvatorApplication_MembersInjector.injectBookingSyncManager(instance, bookingSyncManagerProvider.get());
    CyvatorApplication_MembersInjector.injectSessionTracker(instance, sessionTrackerProvider.get());
    CyvatorApplication_MembersInjector.injectNotificationScheduler(instance, notificationSchedulerProvider.get());
    CyvatorApplication_MembersInjector.injectGeofenceScheduler(instance, geofenceSchedulerProvider.get());
    CyvatorApplication_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    CyvatorApplication_MembersInjector.injectNotificationChannelManager(instance, notificationChannelManagerProvider.get());
    CyvatorApplication_MembersInjector.injectAnalyticsActivityCallbacks(instance, analyticsActivityCallbacksProvider.get());
    CyvatorApplication_MembersInjector.injectPresenterWithContext(instance, presenterWithContextProvider.get());
    CyvatorApplication_MembersInjector.injectXpassConfig(instance, xpassConfigProvider.get());
    return instance;
  }

  @Override
  public ConnectivityProvider getConnectivityProvider() {
    return connectivityProviderProvider.get();
  }

  @Override
  public XpassCacheListener getXpassCacheListener() {
    return xpassCacheListenerProvider.get();
  }

  @Override
  public AppEnvironment getAppEnvironment() {
    // A new AppEnvironment is produced on every call. It is not cached, so callers should not rely
    // on getting the same instance back.
    return AppEnvironmentFactory.provideAppEnvironment(dataModule);
  }

  @Override
  public ApplicationStorage getApplicationStorage() {
    return applicationStorageProvider.get();
  }

  @Override
  public void inject(BootCompleteReceiver receiver) {
    bindBootReceiver(receiver);
  }

  @Override
  public PreferenceStore getPreferenceStore() {
    return preferenceStoreProvider.get();
  }

  @Override
  public StudioRepository getStudioRepository() {
    return studioRepositoryProvider.get();
  }

  @Override
  public VodRepository getVodRepository() {
    return vodRepositoryProvider.get();
  }

  @Override
  public AuthService getAuthService() {
    return authServiceProvider.get();
  }

  @Override
  public Brand getBrand() {
    // Provides a fresh Brand from the module on each call, using the shared PresenterWithContext.
    return BrandFactory.provideBrand(appModule, presenterWithContextProvider.get());
  }

  @Override
  public ReferralRepository getReferralRepository() {
    // Creates a new ReferralRepository on every call. Its refer API and AuthService are the shared
    // instances, but any state in the repository itself is not shared between callers.
    return new ReferralRepository(referApiProvider.get(), authServiceProvider.get());
  }

  @Override
  public XpassSessionListener getXpassSessionListener() {
    return xpassSessionListenerProvider.get();
  }

  @Override
  public Analytics getAnalytics() {
    return analyticsProvider.get();
  }

  @Override
  public ErrorHandler getErrorHandler() {
    // A new ErrorHandler is built on each call around the shared ErrorMessageProvider.
    return ErrorHandlerFactory.provideErrorHandler(dataModule, errorMessageProviderProvider.get());
  }

  @Override
  public BillingRepository getBillingRepository() {
    return billingRepositoryProvider.get();
  }

  @Override
  public XpassCacheManager getXpassCacheManager() {
    return xpassCacheManagerProvider.get();
  }

  @Override
  public XpassAuthManager getXpassAuthManager() {
    return xpassAuthManagerProvider.get();
  }

  @Override
  public void inject(PostBookingDialog handler) {
    bindCoreHandler(handler);
  }

  @Override
  public void inject(CyvatorApplication instance) {
    bindApplication(instance);
  }

  @Override
  public BrandRepository getBrandRepository() {
    return brandRepositoryProvider.get();
  }

  @Override
  public XpassRepository getXpassRepository() {
    return xpassRepositoryProvider.get();
  }

  @Override
  public void inject(BookingNotificationReceiver receiver) {
    bindBookingReceiver(receiver);
  }

  @Override
  public StringSource getStringSource() {
    // Provides a new StringSource on each call, using the shared StringResourceProvider.
    return StringSourceFactory.provideStringSource(appModule, stringResourceProviderProvider.get());
  }

  @Override
  public UserRepository getUserRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public XpassEntryPoint getXpassEntryPoint() {
    return xpassEntryPointProvider.get();
  }

  @Override
  public XpassSessionManager getXpassSessionManager() {
    return xpassSessionManagerProvider.get();
  }

  @Override
  public CommunicationBus getCommunicationBus() {
    return communicationBusProvider.get();
  }

  @Override
  public GeocoderService getGeocoderService() {
    return geocoderServiceProvider.get();
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return schedulerProviderProvider.get();
  }

  @Override
  public BookingRepository getBookingRepository() {
    return bookingRepositoryProvider.get();
  }

  @Override
  public void inject(MessagingService messagingService) {
    bindMessagingService(messagingService);
  }

  @Override
  public AppDataBindingComponent getDataBindingComponent() {
    return dataBindingComponentProvider.get();
  }

  @Override
  public PackageRepository getPackageRepository() {
    // Constructs a new PackageRepository on every call, using the shared packages API,
    // AuthService, bus and Analytics.
    return new PackageRepository(packagesApiProvider.get(), authServiceProvider.get(), communicationBusProvider.get(), analyticsProvider.get());
  }

  /**
   * Builds an independent graph on each build call. The modules are created there, so two
   * components never share instances.
   */
  private static final class Builder implements AppComponent.Builder {
    private Context context;

    private Application application;

    @Override
    public AppComponent build() {
      // Build throws if either the context or the application was never set.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Fresh module instances are created here. The Builder offers no way to supply your own
      // modules.
      return new AppComponentImpl2(new AppModule(), new DataModule(), new ZypeApiModule(), new XpassModule(), context, application);
    }

    @Override
    public Builder setApplication(Application application) {
      // Null is rejected at the time it is set, so build never sees a null Application that was
      // passed in explicitly.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder setContext(Context context) {
      // Null is rejected at the time it is set, in the same way as the application.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }
  }
}
