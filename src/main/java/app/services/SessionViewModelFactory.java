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
 * Builds AuthService from eleven providers. Names mislead here too: billingProvider is a
 * StringTransformer, profileProvider an AnalyticsTracker, storageProvider a RevenueCatService,
 * cacheProvider a UAirshipSessionManager and settingsProvider a SchedulerProvider.
 */
public final class SessionViewModelFactory implements Factory<AuthService> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<CacheDatabase> cacheDatabaseProvider;

  private final Provider<VodDatabase> vodDatabaseProvider;

  private final Provider<ItemDao> resourceProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<ResultChannel> analyticsProvider;

  private final Provider<StringTransformer> billingProvider;

  private final Provider<AnalyticsTracker> profileProvider;

  private final Provider<RevenueCatService> storageProvider;

  private final Provider<UAirshipSessionManager> cacheProvider;

  private final Provider<SchedulerProvider> settingsProvider;

  /**
   * AuthService needs both databases, RevenueCatService and UAirshipSessionManager. Building it
   * therefore also builds those two services through their own factories, which in turn need
   * Application, BuildInfo and PreferenceStore.
   */
  public SessionViewModelFactory(Provider<AuthApi> authApiProvider,
      Provider<CacheDatabase> cacheDatabaseProvider, Provider<VodDatabase> vodDatabaseProvider,
      Provider<ItemDao> resourceProvider, Provider<PreferenceStore> preferencesProvider,
      Provider<ResultChannel> analyticsProvider,
      Provider<StringTransformer> billingProvider, Provider<AnalyticsTracker> profileProvider,
      Provider<RevenueCatService> storageProvider,
      Provider<UAirshipSessionManager> cacheProvider, Provider<SchedulerProvider> settingsProvider) {
    this.authApiProvider = authApiProvider;
    this.cacheDatabaseProvider = cacheDatabaseProvider;
    this.vodDatabaseProvider = vodDatabaseProvider;
    this.resourceProvider = resourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.billingProvider = billingProvider;
    this.profileProvider = profileProvider;
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SessionViewModelFactory create(Provider<AuthApi> authApiProvider,
      Provider<CacheDatabase> cacheDatabaseProvider, Provider<VodDatabase> vodDatabaseProvider,
      Provider<ItemDao> resourceProvider, Provider<PreferenceStore> preferencesProvider,
      Provider<ResultChannel> analyticsProvider,
      Provider<StringTransformer> billingProvider, Provider<AnalyticsTracker> profileProvider,
      Provider<RevenueCatService> storageProvider,
      Provider<UAirshipSessionManager> cacheProvider, Provider<SchedulerProvider> settingsProvider) {
    return new SessionViewModelFactory(authApiProvider, cacheDatabaseProvider, vodDatabaseProvider, resourceProvider, preferencesProvider, analyticsProvider, billingProvider, profileProvider, storageProvider, cacheProvider, settingsProvider);
  }

  /**
   * Arguments go positionally to AuthService. Keep this list, create() and the constructor in the
   * same order whenever one changes.
   */
  public static AuthService newInstance(AuthApi authApi, CacheDatabase cacheDatabase,
      VodDatabase vodDatabase, ItemDao resource, PreferenceStore preferences,
      ResultChannel analytics, StringTransformer billing,
      AnalyticsTracker profile, RevenueCatService storage,
      UAirshipSessionManager cache, SchedulerProvider settings) {
    return new AuthService(authApi, cacheDatabase, vodDatabase, resource, preferences, analytics, billing, profile, storage, cache, settings);
  }

  @Override
  public AuthService get() {
    // Many other factories depend on AuthService, including StudioRepository, UserRepository and
    // VideoRepository. Unless it is scoped, each of them gets its own AuthService.
    return newInstance(authApiProvider.get(), cacheDatabaseProvider.get(), vodDatabaseProvider.get(), resourceProvider.get(), preferencesProvider.get(), analyticsProvider.get(), billingProvider.get(), profileProvider.get(), storageProvider.get(), cacheProvider.get(), settingsProvider.get());
  }
}
