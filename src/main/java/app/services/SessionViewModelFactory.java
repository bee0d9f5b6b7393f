/*
 * Produces AuthService, which the StudioRepository, UserRepository and VideoRepository factories
 * all take as an input. Two of its own inputs come from sibling factories: RevenueCatService from
 * ApplicationStorageFactory and UAirshipSessionManager from ApplicationServiceFactory. The others
 * are an AuthApi, two databases, an ItemDao, a PreferenceStore, a ResultChannel, a
 * StringTransformer, an AnalyticsTracker and a SchedulerProvider. Every get() resolves all of
 * these and constructs a new AuthService, which also builds a new RevenueCatService and
 * UAirshipSessionManager when those providers are the unscoped factories.
 */
package app.services;

import app.booking2.ItemDao;

import app.factory.main.ResultChannel;

import app.preferences.PreferenceStore;

import app.util2.SchedulerProvider;

import analytics.event.AnalyticsTracker;

import com.cyvator.api.AuthApi;

import com.cyvator.logic.cache.CacheDatabase;

import com.cyvator.logic.cache.VodDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

import text.codec.StringTransformer;

/**
 * Builds AuthService from eleven providers.
 */
public final class SessionViewModelFactory implements Factory<AuthService> {
  private final Provider<AuthApi> authApiProvider;

  /**
   * CacheDatabase and VodDatabase are separate types, passed as arguments two and three. Both are
   * resolved on every get().
   */
  private final Provider<CacheDatabase> cacheDatabaseProvider;

  private final Provider<VodDatabase> vodDatabaseProvider;

  private final Provider<ItemDao> favoritesDaoProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<ResultChannel> communicationBusProvider;

  /**
   * A StringTransformer stored under a key manager name; it reaches the constructor seventh.
   */
  private final Provider<StringTransformer> keyManagerProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  /**
   * RevenueCatService and UAirshipSessionManager both come from factories that read the
   * Application, BuildInfo and PreferenceStore. Building one AuthService can therefore resolve
   * those three providers twice more.
   */
  private final Provider<RevenueCatService> revenueCatServiceProvider;

  private final Provider<UAirshipSessionManager> airshipServiceProvider;

  private final Provider<SchedulerProvider> schedulersProviderProvider;

  public SessionViewModelFactory(Provider<AuthApi> authApiProvider,
      Provider<CacheDatabase> cacheDatabaseProvider, Provider<VodDatabase> vodDatabaseProvider,
      Provider<ItemDao> favoritesDaoProvider, Provider<PreferenceStore> preferencesProvider,
      Provider<ResultChannel> communicationBusProvider,
      Provider<StringTransformer> keyManagerProvider, Provider<AnalyticsTracker> eventTrackerProvider,
      Provider<RevenueCatService> revenueCatServiceProvider,
      Provider<UAirshipSessionManager> airshipServiceProvider, Provider<SchedulerProvider> schedulersProviderProvider) {
    this.authApiProvider = authApiProvider;
    this.cacheDatabaseProvider = cacheDatabaseProvider;
    this.vodDatabaseProvider = vodDatabaseProvider;
    this.favoritesDaoProvider = favoritesDaoProvider;
    this.preferencesProvider = preferencesProvider;
    this.communicationBusProvider = communicationBusProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.revenueCatServiceProvider = revenueCatServiceProvider;
    this.airshipServiceProvider = airshipServiceProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  public static SessionViewModelFactory create(Provider<AuthApi> authApiProvider,
      Provider<CacheDatabase> cacheDatabaseProvider, Provider<VodDatabase> vodDatabaseProvider,
      Provider<ItemDao> favoritesDaoProvider, Provider<PreferenceStore> preferencesProvider,
      Provider<ResultChannel> communicationBusProvider,
      Provider<StringTransformer> keyManagerProvider, Provider<AnalyticsTracker> eventTrackerProvider,
      Provider<RevenueCatService> revenueCatServiceProvider,
      Provider<UAirshipSessionManager> airshipServiceProvider, Provider<SchedulerProvider> schedulersProviderProvider) {
    return new SessionViewModelFactory(authApiProvider, cacheDatabaseProvider, vodDatabaseProvider, favoritesDaoProvider, preferencesProvider, communicationBusProvider, keyManagerProvider, eventTrackerProvider, revenueCatServiceProvider, airshipServiceProvider, schedulersProviderProvider);
  }

  /**
   * Forwards by position: the eleven parameters match the AuthService constructor one to one.
   */
  public static AuthService newInstance(AuthApi authApi, CacheDatabase cacheDatabase,
      VodDatabase vodDatabase, ItemDao favoritesDao, PreferenceStore preferences,
      ResultChannel communicationBus, StringTransformer keyManager,
      AnalyticsTracker eventTracker, RevenueCatService revenueCatService,
      UAirshipSessionManager airshipService, SchedulerProvider schedulersProvider) {
    return new AuthService(authApi, cacheDatabase, vodDatabase, favoritesDao, preferences, communicationBus, keyManager, eventTracker, revenueCatService, airshipService, schedulersProvider);
  }

  @Override
  public AuthService get() {
    // Arguments are evaluated left to right, so AuthApi and the databases are obtained before the
    // RevenueCatService and UAirshipSessionManager chains. Any exception stops construction, and
    // no AuthService is returned.
    return newInstance(authApiProvider.get(), cacheDatabaseProvider.get(), vodDatabaseProvider.get(), favoritesDaoProvider.get(), preferencesProvider.get(), communicationBusProvider.get(), keyManagerProvider.get(), eventTrackerProvider.get(), revenueCatServiceProvider.get(), airshipServiceProvider.get(), schedulersProviderProvider.get());
  }
}
