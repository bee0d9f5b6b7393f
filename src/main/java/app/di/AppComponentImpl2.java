/*
 * Builds the app's object graph from a Context and an Application. The Builder creates one
 * instance of each of the five modules and passes them to the constructor, whose initialize call
 * assigns one Provider field per binding. Most providers are DoubleCheck-wrapped lambdas that read
 * other provider fields only when first resolved, so each object and its dependencies are built
 * lazily, at most once per component, on first demand. The inject methods copy resolved objects
 * into fields of receivers, a messaging service, a dialog and the application, and the getters
 * return resolved objects. Two getters call xpass module methods again on every call, each
 * wrapping a scoped manager.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;
import android.net.ConnectivityManager;

import analytics.event.AnalyticsTracker;
import app.analytics.AmplitudeEventTracker;
import app.booking2.BookingsDao;
import app.booking2.GoalProgressDao;
import app.booking2.ItemDao;
import app.booking2.NotificationDao;
import app.booking2.ReminderSettingsDao;
import app.booking2.SettingsDao;
import app.booking2.UserGoalDao;
import app.brand.Brand;
import app.config.BuildInfo;
import app.connectivity.ConnectivityProvider;
import app.crypto.RsaKeystoreCipher;
import app.factory.main.FlagStore;
import app.factory.main.ResultChannel;
import app.factory.main.SuspendingAction;
import app.factory.session.SessionCache;
import app.geofence.BookingClassGeofenceScheduler;
import app.geofence.LocationSettingListener;
import app.location.AmplitudeManager;
import app.location.BackendManager;
import app.location.XpassCacheManager;
import app.notifications.NotificationChannelManager;
import app.notifications.NotificationScheduler;
import app.notifications.PushTokenRegistrar;
import app.preferences.PreferenceStore;
import app.resources.StringResourceProvider;
import app.services.AuthService;
import app.services.BillingRepository;
import app.services.BookingRepository;
import app.services.GeocoderService;
import app.services.PackageRepository;
import app.services.ReferralRepository;
import app.services.RevenueCatService;
import app.services.ReviewPromptManager;
import app.services.ScheduleRepository;
import app.services.StudioRepository;
import app.services.UAirshipSessionManager;
import app.services.UserRepository;
import app.services.VideoRepository;
import app.services.ZypeAuthProvider;
import app.text.StringSource;
import app.ui.binding.ImageLoader;
import app.ui.binding.ViewBindings;
import app.util2.SchedulerProvider;
import com.amplitude.api.AmplitudeClient;
import com.android.billingclient.api.BillingClient;
import com.bumptech.glide.RequestManager;
import com.cyvator.api.AuthApi;
import com.cyvator.api.BookingApi;
import com.cyvator.api.BrandApi;
import com.cyvator.api.PackagesApi;
import com.cyvator.api.ReferApi;
import com.cyvator.api.StudiosApi;
import com.cyvator.api.UserApi;
import com.cyvator.core.AppInfoFactory;
import com.cyvator.core.ContactsRepository;
import com.cyvator.core.CrashlyticsTree;
import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.core.PostBookingDialog;
import com.cyvator.core.CyvatorApplication;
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
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.AuthInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import text.codec.StringTransformer;
import xpo.managers.XpoBackendManager;
import zype.di.ZypeApiModule;
import zype.di.ZypeApiModule_ProvideCategoriesApiFactory;
import zype.di.ZypeApiModule_ProvideConsumersApiFactory;
import zype.di.ZypeApiModule_ProvideOkHttpClientFactory;
import zype.di.ZypeApiModule_ProvidePlansApiFactory;
import zype.di.ZypeApiModule_ProvidePlaylistsApiFactory;
import zype.di.ZypeApiModule_ProvideRetrofitFactory;
import zype.di.ZypeApiModule_ProvideVideosApiFactory;
import zype.network.ZypeAuthInterceptor;
import zype.network.ZypeConfig;

/**
 * Application component that creates and scopes the providers of the app's object graph
 * and injects its framework entry points.
 */
public final class AppComponentImpl2 implements AppComponent {
  private final Application application;

  /**
   * Kept after construction because getSessionRepository and getNetworkRepository call its methods
   * on each call, outside any provider.
   */
  private final app.di2.AppModule xpassModule;

  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<Gson> gsonProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<PreferenceStore> preferenceStoreProvider;

  private Provider<BuildInfo> buildInfoProvider;

  private Provider<Brand> brandProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<ResultChannel> resultChannelProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<ConnectivityProvider> connectivityProviderProvider;

  private Provider<StringSource> stringSourceProvider;

  private Provider<ErrorMessageProvider> errorMessageProviderProvider;

  private Provider<AmplitudeClient> amplitudeClientProvider;

  private Provider<AnalyticsTracker> eventTrackerProvider;

  private Provider<CrashlyticsTree> crashlyticsTreeProvider;

  private Provider<SessionCache> sessionCacheProvider;

  private Provider<AuthInterceptor> authInterceptorProvider;

  private Provider<Converter.Factory> converterFactoryProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<AuthApi> authApiProvider;

  private Provider<BookingApi> bookingApiProvider;

  private Provider<BrandApi> brandApiProvider;

  private Provider<PackagesApi> packagesApiProvider;

  private Provider<ReferApi> referApiProvider;

  private Provider<StudiosApi> studiosApiProvider;

  private Provider<UserApi> userApiProvider;

  private Provider<CacheDatabase> cacheDatabaseProvider;

  private Provider<VodDatabase> vodDatabaseProvider;

  private Provider<ItemDao> itemDaoProvider;

  private Provider<SettingsDao> settingsDaoProvider;

  private Provider<BookingsDao> bookingsDaoProvider;

  private Provider<UserGoalDao> userGoalDaoProvider;

  private Provider<GoalProgressDao> goalProgressDaoProvider;

  private Provider<NotificationDao> notificationDaoProvider;

  private Provider<ReminderSettingsDao> reminderSettingsDaoProvider;

  private Provider<StringTransformer> stringTransformerProvider;

  private Provider<RevenueCatService> revenueCatServiceProvider;

  private Provider<UAirshipSessionManager> uAirshipSessionManagerProvider;

  private Provider<AuthService> authServiceProvider;

  private Provider<StudioRepository> studioRepositoryProvider;

  private Provider<ScheduleRepository> scheduleRepositoryProvider;

  private Provider<BookingRepository> bookingRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<PackageRepository> packageRepositoryProvider;

  private Provider<ReferralRepository> referralRepositoryProvider;

  private Provider<Geocoder> geocoderProvider;

  private Provider<GeocoderService> geocoderServiceProvider;

  private Provider<ZypeConfig> zypeConfigProvider;

  private Provider<ZypeAuthInterceptor> zypeAuthInterceptorProvider;

  private Provider<OkHttpClient> zypeOkHttpClientProvider;

  private Provider<Retrofit> zypeRetrofitProvider;

  private Provider<CategoriesApi> categoriesApiProvider;

  private Provider<PlaylistsApi> playlistsApiProvider;

  private Provider<VideosApi> videosApiProvider;

  private Provider<ConsumersApi> consumersApiProvider;

  private Provider<PlansApi> plansApiProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<BillingClient.Builder> billingClientBuilderProvider;

  private Provider<BillingRepository> billingRepositoryProvider;

  private Provider<ReviewPromptManager> reviewPromptManagerProvider;

  private Provider<NotificationScheduler> notificationSchedulerProvider;

  private Provider<BookingClassGeofenceScheduler> geofenceSchedulerProvider;

  private Provider<LocationSettingListener> locationSettingListenerProvider;

  private Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private Provider<PushTokenRegistrar> pushTokenRegistrarProvider;

  private Provider<AmplitudeManager> amplitudeManagerProvider;

  private Provider<ViewBindings> viewBindingsProvider;

  private Provider<RequestManager> requestManagerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppDataBindingComponent> dataBindingComponentProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  private Provider<app.location.AnalyticsTracker> xpassTrackerProvider;

  private Provider<XpassBaseApi> xpassBaseApiProvider;

  private Provider<XpassCacheManager> xpassCacheManagerProvider;

  private Provider<BackendManager> backendManagerProvider;

  private Provider<XpoBackendManager> xpoBackendManagerProvider;

  /**
   * Stores only what the getters below still need after setup; the modules are read only inside
   * initialize.
   */
  private AppComponentImpl2(
      AppModule appModule,
      app.di3.AppModule dataModule,
      NetworkModule networkModule,
      ZypeApiModule zypeApiModule,
      app.di2.AppModule xpassModule,
      Context context,
      Application application) {
    this.application = application;
    this.xpassModule = xpassModule;
    // initialize only assigns providers and does not resolve any of them, so no binding's object
    // is created until something calls get on it.
    initialize(appModule, dataModule, networkModule, zypeApiModule, xpassModule, context, application);
  }

  /**
   * Both context and application must be set before build. Otherwise build fails its
   * requirement checks.
   */
  public static AppComponent.Builder builder() {
    // A new Builder holds no state, so separate builders yield separate components with separate
    // scoped objects.
    return new Builder();
  }

  /**
   * The order of assignments here is load-bearing. Each lambda reads the provider fields assigned
   * above it when it is first resolved. Add new bindings below everything they depend on.
   */
  private void initialize(
      AppModule appModule,
      app.di3.AppModule dataModule,
      NetworkModule networkModule,
      ZypeApiModule zypeApiModule,
      app.di2.AppModule xpassModule,
      Context context,
      Application application) {

    // Every binding is wrapped in DoubleCheck.provider so that the whole graph shares one object.
    applicationProvider = () -> application;
    // Neither this nor the application provider is DoubleCheck-wrapped: each returns the reference
    // captured here, so caching would add nothing.
    contextProvider = () -> context;
    // The method reference reads GsonProvider.INSTANCE now, but getGson runs only on first get.
    // That one Gson then serves the preference store, error messages, analytics, the main
    // converter factory and the xpass converter.
    gsonProvider = DoubleCheck.provider(app.booking2.GsonProvider.INSTANCE::getGson);
    // appModule's date-preferences method is called once, with the application, on first get.
    sharedPreferencesProvider = DoubleCheck.provider(() -> appModule.provideDatePreferences(application));
    // Preference store over those preferences and the shared Gson; most repositories, services and
    // managers below take this same store.
    preferenceStoreProvider = DoubleCheck.provider(() -> new PreferenceStore(sharedPreferencesProvider.get(), gsonProvider.get()));
    // The build info is read once: the brand, environment and server url are taken from the
    // preferences when the graph first needs them.
    buildInfoProvider = DoubleCheck.provider(() -> appModule.provideEnvironment(new AppInfoFactory(preferenceStoreProvider.get(), application)));
    // Brand is derived from build info. Resolving brand first therefore completes, in this order,
    // the shared preferences, Gson, the preference store, build info and then the brand.
    brandProvider = DoubleCheck.provider(() -> appModule.provideAppInfo(buildInfoProvider.get()));
    schedulerProviderProvider = DoubleCheck.provider(SchedulerProvider::new);
    // appModule's method of this name supplies the ResultChannel. Because this provider is scoped,
    // every receiver, repository and scheduler below gets this one instance, and getLocalization
    // returns it too.
    resultChannelProvider = DoubleCheck.provider(appModule::provideAuthInterceptor);
    connectivityManagerProvider = DoubleCheck.provider(() -> appModule.provideConnectivityManager(application));
    // Wraps the same ConnectivityManager instance that the error message provider below receives.
    connectivityProviderProvider = DoubleCheck.provider(() -> new ConnectivityProvider(connectivityManagerProvider.get()));
    stringSourceProvider = DoubleCheck.provider(() -> appModule.provideStringProvider(new StringResourceProvider(application)));
    // Built from the connectivity manager, the string source and Gson, then passed through
    // dataModule's handler method; getErrorHandler returns that result.
    errorMessageProviderProvider = DoubleCheck.provider(() -> dataModule.provideErrorHandler(new app.common.ErrorMessageProvider(connectivityManagerProvider.get(), stringSourceProvider.get(), gsonProvider.get())));
    // The analytics client needs build info, so the first tracker lookup also reads the build info
    // from the preferences.
    amplitudeClientProvider = DoubleCheck.provider(() -> dataModule.provideAnalyticsClient(application, buildInfoProvider.get()));
    // The Amplitude tracker wraps the client and Gson and passes through dataModule. The crash
    // tree, application, dialog, AuthService, user and package repositories and the location
    // listener all share the result.
    eventTrackerProvider = DoubleCheck.provider(() -> dataModule.provideAmplitudeTracker(new AmplitudeEventTracker(amplitudeClientProvider.get(), gsonProvider.get())));
    crashlyticsTreeProvider = DoubleCheck.provider(() -> new CrashlyticsTree(eventTrackerProvider.get()));
    // One AuthInterceptor signs the main, video and xpass clients with the stored session.
    sessionCacheProvider = DoubleCheck.provider(() -> appModule.provideCache(dataModule.providePreferences(preferenceStoreProvider.get())));
    // Not wrapped: each get asks the cached SessionCache for its interceptor again. The main
    // client resolves it once, at its own first build. The video client resolves it separately, at
    // its first build.
    authInterceptorProvider = () -> sessionCacheProvider.get().getAuthInterceptor();
    // Shared by the main and video Retrofit instances; the xpass Retrofit makes its own Gson
    // converter factory instead.
    converterFactoryProvider = DoubleCheck.provider(() -> networkModule.provideConverterFactory(gsonProvider.get()));
    // Scoped, so the interceptor obtained at first build stays in this client for the component's
    // lifetime.
    okHttpClientProvider = DoubleCheck.provider(() -> networkModule.provideOkHttpClient(authInterceptorProvider.get()));
    // The main Retrofit instance, shared by the brand, studios, auth, booking, user, packages and
    // refer APIs below.
    retrofitProvider = DoubleCheck.provider(() -> networkModule.provideRetrofit(okHttpClientProvider.get(), converterFactoryProvider.get(), buildInfoProvider.get()));
    authApiProvider = DoubleCheck.provider(() -> networkModule.provideAuthApi(retrofitProvider.get()));
    bookingApiProvider = DoubleCheck.provider(() -> networkModule.provideBookingApi(retrofitProvider.get()));
    brandApiProvider = DoubleCheck.provider(() -> networkModule.provideBrandApi(retrofitProvider.get()));
    packagesApiProvider = DoubleCheck.provider(() -> networkModule.providePackagesApi(retrofitProvider.get()));
    referApiProvider = DoubleCheck.provider(() -> networkModule.provideReferApi(retrofitProvider.get()));
    studiosApiProvider = DoubleCheck.provider(() -> networkModule.provideStudiosApi(retrofitProvider.get()));
    userApiProvider = DoubleCheck.provider(() -> networkModule.provideUserApi(retrofitProvider.get()));
    // One cache database backs the favourites, settings, bookings, goal and goal progress DAOs; the
    // VOD database holds the notification and reminder settings rows.
    cacheDatabaseProvider = DoubleCheck.provider(() -> dataModule.provideCacheDatabase(application));
    // Both databases are opened from the application on first get. Each DAO below is taken from
    // one of them through a dataModule method, once.
    vodDatabaseProvider = DoubleCheck.provider(() -> dataModule.provideVodDatabase(application));
    itemDaoProvider = DoubleCheck.provider(() -> dataModule.provideItemDao(cacheDatabaseProvider.get()));
    settingsDaoProvider = DoubleCheck.provider(() -> dataModule.provideSettingsDao(cacheDatabaseProvider.get()));
    bookingsDaoProvider = DoubleCheck.provider(() -> dataModule.provideBookingsDao(cacheDatabaseProvider.get()));
    userGoalDaoProvider = DoubleCheck.provider(() -> dataModule.provideUserGoalDao(cacheDatabaseProvider.get()));
    goalProgressDaoProvider = DoubleCheck.provider(() -> dataModule.provideGoalProgressDao(cacheDatabaseProvider.get()));
    notificationDaoProvider = DoubleCheck.provider(() -> dataModule.provideNotificationDao(vodDatabaseProvider.get()));
    reminderSettingsDaoProvider = DoubleCheck.provider(() -> dataModule.provideReminderSettingsDao(vodDatabaseProvider.get()));
    // appModule's key-manager method wraps a new RsaKeystoreCipher, made once on first get;
    // AuthService is the only binding that takes it.
    stringTransformerProvider = DoubleCheck.provider(() -> appModule.provideKeyManager(new RsaKeystoreCipher()));
    // The RevenueCat service and the Airship session manager below each take the application,
    // build info and the preference store. AuthService is their only consumer in the graph, and
    // getRevenueCatService also returns the first.
    revenueCatServiceProvider = DoubleCheck.provider(() -> new RevenueCatService(application, buildInfoProvider.get(), preferenceStoreProvider.get()));
    uAirshipSessionManagerProvider = DoubleCheck.provider(() -> new UAirshipSessionManager(application, buildInfoProvider.get(), preferenceStoreProvider.get()));
    // AuthService takes eleven dependencies; the studio, user, video, booking, notification and
    // package bindings all depend on this instance.
    authServiceProvider = DoubleCheck.provider(() -> new AuthService(authApiProvider.get(), cacheDatabaseProvider.get(), vodDatabaseProvider.get(), itemDaoProvider.get(), preferenceStoreProvider.get(), resultChannelProvider.get(), stringTransformerProvider.get(), eventTrackerProvider.get(), revenueCatServiceProvider.get(), uAirshipSessionManagerProvider.get(), schedulerProviderProvider.get()));
    // Depends on AuthService, so the first studio lookup also builds the auth API, both databases,
    // the item DAO, the analytics stack and the billing-side services through AuthService.
    studioRepositoryProvider = DoubleCheck.provider(() -> new StudioRepository(studiosApiProvider.get(), preferenceStoreProvider.get(), itemDaoProvider.get(), settingsDaoProvider.get(), authServiceProvider.get(), buildInfoProvider.get(), resultChannelProvider.get()));
    // Needs the studio repository, so resolving schedules builds the studio chain and AuthService
    // first.
    scheduleRepositoryProvider = DoubleCheck.provider(() -> new ScheduleRepository(brandApiProvider.get(), buildInfoProvider.get(), itemDaoProvider.get(), resultChannelProvider.get(), studioRepositoryProvider.get()));
    // A second, DAO-level BookingRepository from app.booking2 is created inline over the same
    // bookings DAO. Since this provider is scoped, that inner object is made once and is reachable
    // only through this repository.
    bookingRepositoryProvider = DoubleCheck.provider(() -> new BookingRepository(bookingApiProvider.get(), bookingsDaoProvider.get(), new app.booking2.BookingRepository(bookingsDaoProvider.get()), resultChannelProvider.get(), preferenceStoreProvider.get()));
    // Takes twelve dependencies. They include the schedule repository, and through it the studio
    // repository and AuthService. The user goal and goal progress DAOs come from the cache
    // database.
    userRepositoryProvider = DoubleCheck.provider(() -> new UserRepository(authServiceProvider.get(), scheduleRepositoryProvider.get(), userApiProvider.get(), brandApiProvider.get(), userGoalDaoProvider.get(), itemDaoProvider.get(), studiosApiProvider.get(), preferenceStoreProvider.get(), goalProgressDaoProvider.get(), resultChannelProvider.get(), buildInfoProvider.get(), eventTrackerProvider.get()));
    packageRepositoryProvider = DoubleCheck.provider(() -> new PackageRepository(packagesApiProvider.get(), authServiceProvider.get(), resultChannelProvider.get(), eventTrackerProvider.get()));
    referralRepositoryProvider = DoubleCheck.provider(() -> new ReferralRepository(referApiProvider.get(), authServiceProvider.get()));
    geocoderProvider = DoubleCheck.provider(() -> appModule.provideGeocoder(application));
    // Wraps the one Geocoder made from the application; getGeocoderService returns it.
    geocoderServiceProvider = DoubleCheck.provider(() -> new GeocoderService(geocoderProvider.get()));
    // The video API: its own client and Retrofit instance, sharing the converter factory with the
    // main instance.
    zypeConfigProvider = DoubleCheck.provider(() -> dataModule.provideZypeConfig(new ZypeAuthProvider(buildInfoProvider.get(), preferenceStoreProvider.get())));
    zypeAuthInterceptorProvider = DoubleCheck.provider(() -> new ZypeAuthInterceptor(zypeConfigProvider.get()));
    // The factory's create receives the provider objects themselves, so authInterceptorProvider
    // and zypeAuthInterceptorProvider must be assigned above this line; one assigned later would
    // be passed as null. The video client carries both the session interceptor and the video
    // interceptor.
    zypeOkHttpClientProvider = DoubleCheck.provider(ZypeApiModule_ProvideOkHttpClientFactory.create(zypeApiModule, authInterceptorProvider, zypeAuthInterceptorProvider));
    // Same capture rule: the video client, the shared converter factory and the config provider
    // are passed as objects. Reassigning those fields after this line would not change what this
    // factory uses.
    zypeRetrofitProvider = DoubleCheck.provider(ZypeApiModule_ProvideRetrofitFactory.create(zypeApiModule, zypeOkHttpClientProvider, converterFactoryProvider, zypeConfigProvider));
    // Each of the five video APIs comes from this one video Retrofit instance, not the main one.
    categoriesApiProvider = DoubleCheck.provider(ZypeApiModule_ProvideCategoriesApiFactory.create(zypeApiModule, zypeRetrofitProvider));
    playlistsApiProvider = DoubleCheck.provider(ZypeApiModule_ProvidePlaylistsApiFactory.create(zypeApiModule, zypeRetrofitProvider));
    videosApiProvider = DoubleCheck.provider(ZypeApiModule_ProvideVideosApiFactory.create(zypeApiModule, zypeRetrofitProvider));
    consumersApiProvider = DoubleCheck.provider(ZypeApiModule_ProvideConsumersApiFactory.create(zypeApiModule, zypeRetrofitProvider));
    plansApiProvider = DoubleCheck.provider(ZypeApiModule_ProvidePlansApiFactory.create(zypeApiModule, zypeRetrofitProvider));
    // Takes fourteen dependencies spanning both Retrofit instances: the five video APIs and the
    // main user API. It also takes the config, the VOD database DAOs, the brand, AuthService and
    // the studio repository.
    videoRepositoryProvider = DoubleCheck.provider(() -> new VideoRepository(categoriesApiProvider.get(), playlistsApiProvider.get(), videosApiProvider.get(), consumersApiProvider.get(), plansApiProvider.get(), userApiProvider.get(), zypeConfigProvider.get(), reminderSettingsDaoProvider.get(), notificationDaoProvider.get(), resultChannelProvider.get(), schedulerProviderProvider.get(), authServiceProvider.get(), brandProvider.get(), studioRepositoryProvider.get()));
    // Not scoped: a new builder is produced each time the billing repository's factory resolves it.
    billingClientBuilderProvider = () -> dataModule.provideBillingBuilder(application);
    // Scoped, so the unscoped builder above is requested just once per component, at this
    // repository's first build.
    billingRepositoryProvider = DoubleCheck.provider(() -> new BillingRepository(billingClientBuilderProvider.get()));
    // dataModule supplies the review prompt manager with no arguments; getReviewPromptManager
    // returns it.
    reviewPromptManagerProvider = DoubleCheck.provider(dataModule::provideReviewPromptManager);
    // Session-wide schedulers and notification helpers read the Context from the builder; the
    // remaining bindings use the Application.
    notificationSchedulerProvider = DoubleCheck.provider(() -> new NotificationScheduler(context, bookingRepositoryProvider.get(), userRepositoryProvider.get(), authServiceProvider.get(), resultChannelProvider.get(), schedulerProviderProvider.get()));
    // Unlike the neighbouring helpers, the geofence scheduler takes no context, only the booking
    // repository, AuthService, result channel and schedulers.
    geofenceSchedulerProvider = DoubleCheck.provider(() -> new BookingClassGeofenceScheduler(bookingRepositoryProvider.get(), authServiceProvider.get(), resultChannelProvider.get(), schedulerProviderProvider.get()));
    locationSettingListenerProvider = DoubleCheck.provider(() -> new LocationSettingListener(context, resultChannelProvider.get(), eventTrackerProvider.get()));
    // Depends on the user repository, so resolving it also builds the schedule, studio and
    // AuthService chain.
    notificationChannelManagerProvider = DoubleCheck.provider(() -> new NotificationChannelManager(context, userRepositoryProvider.get()));
    pushTokenRegistrarProvider = DoubleCheck.provider(() -> new PushTokenRegistrar(application, buildInfoProvider.get(), authServiceProvider.get(), preferenceStoreProvider.get()));
    // bindApplication stores this object as configManager, and the xpass tracker below is built
    // over it.
    amplitudeManagerProvider = DoubleCheck.provider(xpassModule::provideConfigManager);
    viewBindingsProvider = DoubleCheck.provider(ViewBindings::new);
    // Bound to the application, so image requests are not cancelled with a screen's lifecycle.
    requestManagerProvider = DoubleCheck.provider(() -> appModule.provideGlide(application));
    // The image loader wraps the application-bound request manager and is combined into the data
    // binding component below.
    imageLoaderProvider = DoubleCheck.provider(() -> new ImageLoader(requestManagerProvider.get()));
    // Data binding combines view bindings with the image loader.
    dataBindingComponentProvider = DoubleCheck.provider(() -> new AppDataBindingComponent(viewBindingsProvider.get(), imageLoaderProvider.get()));
    // Comes from an argument-less xpassModule method; getConfig returns it and no other binding
    // uses it.
    contactsRepositoryProvider = DoubleCheck.provider(xpassModule::provideEnvironments);
    // The xpass client: its own HTTP cache and timeout interceptor on the xpass module.
    xpassTrackerProvider = DoubleCheck.provider(() -> xpassModule.provideAnalyticsManager(context, amplitudeManagerProvider.get()));
    // Built in one step on first get. A cache from the application, a new logging interceptor and
    // the timeout interceptor go into an OkHttp client. An Rx call adapter and a new
    // GsonConverterFactory over the shared Gson then go into Retrofit. None of these intermediates
    // is kept, and this client carries no session interceptor.
    xpassBaseApiProvider = DoubleCheck.provider(() -> xpassModule.provideApi(xpassModule.provideRetrofit(
        xpassModule.provideOkHttpClient(xpassModule.provideCache(application), new okhttp3.logging.HttpLoggingInterceptor(), xpassModule.provideTimeoutInterceptor()),
        xpassModule.provideRxJavaCallAdapterFactory(),
        retrofit2.converter.gson.GsonConverterFactory.create(gsonProvider.get()))));
    // Made from the context once and shared by both backend managers, getAnalytics and
    // getSessionRepository.
    xpassCacheManagerProvider = DoubleCheck.provider(() -> xpassModule.provideCacheManager(context));
    // A second AppInfoFactory is created here over the same preference store and application,
    // separate from the one used to read build info.
    backendManagerProvider = DoubleCheck.provider(() -> xpassModule.provideXpassBackendManager(xpassTrackerProvider.get(), xpassBaseApiProvider.get(), xpassCacheManagerProvider.get(), new AppInfoFactory(preferenceStoreProvider.get(), application)));
    // Shares the xpass API and cache manager with the BackendManager above; getCrashReporter
    // returns it.
    xpoBackendManagerProvider = DoubleCheck.provider(() -> new XpoBackendManager(xpassBaseApiProvider.get(), xpassCacheManagerProvider.get()));
  }

  /**
   * Fills the receiver's four fields from scoped providers. The channel manager brings in the user
   * repository chain, and the booking repository brings in the booking API and bookings DAO.
   */
  private BookingNotificationReceiver bindBookingReceiver(BookingNotificationReceiver instance) {
    instance.notificationsHandler = notificationChannelManagerProvider.get();
    instance.bookingsService = bookingRepositoryProvider.get();
    instance.communicationBusProvider = resultChannelProvider.get();
    instance.schedulersProvider = schedulerProviderProvider.get();
    return instance;
  }

  /**
   * The boot receiver only receives the shared result channel.
   */
  private BootCompleteReceiver bindBootReceiver(BootCompleteReceiver instance) {
    instance.communicationBusProvider = resultChannelProvider.get();
    return instance;
  }

  /**
   * Resolving AuthService here builds its full set of eleven dependencies on the first injection
   * if nothing has built it yet.
   */
  private MessagingService bindMessagingService(MessagingService instance) {
    instance.preferenceStore = preferenceStoreProvider.get();
    instance.authService = authServiceProvider.get();
    return instance;
  }

  /**
   * The dialog receives only the shared event tracker.
   */
  private PostBookingDialog bindCoreHandler(PostBookingDialog handler) {
    handler.eventTracker = eventTrackerProvider.get();
    return handler;
  }

  /**
   * Calling get here creates the schedulers, notification helpers and other application-level
   * objects at injection time. That cost falls on whoever calls inject with the application.
   */
  private CyvatorApplication bindApplication(CyvatorApplication instance) {
    // Build info is resolved first; the tracker and crash tree resolved next reuse the cached
    // value instead of reading it again.
    instance.buildInfo = buildInfoProvider.get();
    instance.eventTracker = eventTrackerProvider.get();
    instance.crashlyticsTimberTree = crashlyticsTreeProvider.get();
    instance.configManager = amplitudeManagerProvider.get();
    // The location listener and the notification helpers below read the builder's context, while
    // the push token registrar takes the application.
    instance.locationSettingListener = locationSettingListenerProvider.get();
    instance.geofenceScheduler = geofenceSchedulerProvider.get();
    instance.notificationsHandler = notificationChannelManagerProvider.get();
    instance.notificationsScheduler = notificationSchedulerProvider.get();
    instance.notificationsHelper = pushTokenRegistrarProvider.get();
    // The session and video token are set only when stored; a signed-out member has neither.
    if (preferenceStoreProvider.get().getUserSession() != null) {
      instance.userSession = preferenceStoreProvider.get().getUserSession();
    }
    // Same pattern for the video token, read from the preference store independently of the
    // session.
    if (preferenceStoreProvider.get().getZypeToken() != null) {
      instance.zypeToken = preferenceStoreProvider.get().getZypeToken();
    }
    return instance;
  }

  @Override
  public void inject(BootCompleteReceiver receiver) {
    // Each inject method fills the given object in place and returns nothing.
    bindBootReceiver(receiver);
  }

  @Override
  public void inject(BookingNotificationReceiver receiver) {
    bindBookingReceiver(receiver);
  }

  @Override
  public void inject(CyvatorApplication instance) {
    // Application injection is where most long-lived objects are first created; see
    // bindApplication for which ones.
    bindApplication(instance);
  }

  @Override
  public void inject(PostBookingDialog handler) {
    bindCoreHandler(handler);
  }

  @Override
  public void inject(MessagingService messagingService) {
    bindMessagingService(messagingService);
  }

  @Override
  public ContactsRepository getConfig() {
    return contactsRepositoryProvider.get();
  }

  @Override
  public ResultChannel getLocalization() {
    return resultChannelProvider.get();
  }

  @Override
  public AppDataBindingComponent dataBindingComponent() {
    return dataBindingComponentProvider.get();
  }

  @Override
  public Brand getBrand() {
    return brandProvider.get();
  }

  @Override
  public FlagStore getSessionRepository() {
    // Not scoped: each call passes the scoped cache manager to xpassModule again and returns that
    // method's result.
    return xpassModule.provideCacheRepository(xpassCacheManagerProvider.get());
  }

  @Override
  public StringSource getStringProvider() {
    return stringSourceProvider.get();
  }

  @Override
  public app.location.AnalyticsTracker getTracker() {
    return xpassTrackerProvider.get();
  }

  @Override
  public XpassCacheManager getAnalytics() {
    return xpassCacheManagerProvider.get();
  }

  @Override
  public XpoBackendManager getCrashReporter() {
    // Returns the scoped XpoBackendManager, building the xpass API and cache manager on first
    // call.
    return xpoBackendManagerProvider.get();
  }

  @Override
  public SuspendingAction getNetworkRepository() {
    // Not scoped: each call hands the scoped BackendManager to xpassModule again and returns that
    // method's result.
    return xpassModule.provideBackendRepository(backendManagerProvider.get());
  }

  @Override
  public BackendManager getImageLoader() {
    // Returns the scoped BackendManager. The first call builds the xpass tracker, API, cache
    // manager and an AppInfoFactory.
    return backendManagerProvider.get();
  }

  @Override
  public ErrorMessageProvider getErrorHandler() {
    return errorMessageProviderProvider.get();
  }

  @Override
  public GeocoderService getGeocoderService() {
    return geocoderServiceProvider.get();
  }

  @Override
  public ReviewPromptManager getReviewPromptManager() {
    return reviewPromptManagerProvider.get();
  }

  @Override
  public PackageRepository getPackageRepository() {
    return packageRepositoryProvider.get();
  }

  @Override
  public BookingRepository getBookingRepository() {
    return bookingRepositoryProvider.get();
  }

  @Override
  public ScheduleRepository getScheduleRepository() {
    return scheduleRepositoryProvider.get();
  }

  @Override
  public UserRepository getUserRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return schedulerProviderProvider.get();
  }

  @Override
  public RevenueCatService getRevenueCatService() {
    return revenueCatServiceProvider.get();
  }

  @Override
  public PreferenceStore getPreferences() {
    return preferenceStoreProvider.get();
  }

  @Override
  public AnalyticsTracker getEventTracker() {
    return eventTrackerProvider.get();
  }

  @Override
  public ConnectivityProvider getConnectivityProvider() {
    // Returns the ConnectivityProvider wrapping the shared ConnectivityManager.
    return connectivityProviderProvider.get();
  }

  @Override
  public BillingRepository getBillingRepository() {
    // The first call creates both the billing client builder and the repository around it.
    return billingRepositoryProvider.get();
  }

  @Override
  public ReferralRepository getReferralRepository() {
    return referralRepositoryProvider.get();
  }

  @Override
  public AuthService getAuthService() {
    // Returns the one AuthService that the studio, user, package, referral and video repositories
    // also hold.
    return authServiceProvider.get();
  }

  @Override
  public VideoRepository getVideoRepository() {
    return videoRepositoryProvider.get();
  }

  @Override
  public StudioRepository getStudioRepository() {
    return studioRepositoryProvider.get();
  }

  /**
   * Holds the two required inputs until build. Each setter rejects null at once and returns the
   * same builder for chaining.
   */
  private static final class Builder implements AppComponent.Builder {
    private Context context;

    private Application application;

    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming the missing type if either input was never set; the
      // context is checked first.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build call creates new module instances and a new component, so separate components
      // share no scoped objects.
      return new AppComponentImpl2(new AppModule(), new app.di3.AppModule(), new NetworkModule(), new ZypeApiModule(), new app.di2.AppModule(), context, application);
    }

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException for a null application; calling this again
      // replaces the stored value.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder context(Context context) {
      // Same null rule for the context, which initialize passes to the notification, location and
      // xpass helpers.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }
  }
}
