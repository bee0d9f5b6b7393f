package app.services;

import app.booking2.GoalProgressDao;

import app.booking2.ItemDao;

import app.booking2.UserGoalDao;

import app.factory.main.ResultChannel;

import app.preferences.PreferenceStore;

import analytics.event.AnalyticsTracker;

import com.cyvator.api.BrandApi;

import com.cyvator.api.StudiosApi;

import com.cyvator.api.UserApi;

import dagger.internal.Factory;

import app.config.BuildInfo;

import javax.inject.Provider;

/**
 * Builds UserRepository from twelve providers. Several field names describe something other than
 * their type: catalogProvider is a UserGoalDao, contentProvider an ItemDao, profileProvider a
 * GoalProgressDao, analyticsProvider a ResultChannel and billingProvider an AnalyticsTracker.
 */
public final class HomeViewModelFactory implements Factory<UserRepository> {
  private final Provider<AuthService> sessionProvider;

  private final Provider<ScheduleRepository> brandViewModelProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<BrandApi> brandApiProvider;

  private final Provider<UserGoalDao> catalogProvider;

  private final Provider<ItemDao> contentProvider;

  private final Provider<StudiosApi> studiosApiProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<GoalProgressDao> profileProvider;

  private final Provider<ResultChannel> analyticsProvider;

  private final Provider<BuildInfo> settingsProvider;

  private final Provider<AnalyticsTracker> billingProvider;

  /**
   * The constructor order defines the order create() and newInstance() must follow. When a
   * dependency is added, update all three signatures together.
   */
  public HomeViewModelFactory(Provider<AuthService> sessionProvider,
      Provider<ScheduleRepository> brandViewModelProvider, Provider<UserApi> userApiProvider,
      Provider<BrandApi> brandApiProvider, Provider<UserGoalDao> catalogProvider,
      Provider<ItemDao> contentProvider, Provider<StudiosApi> studiosApiProvider,
      Provider<PreferenceStore> preferencesProvider, Provider<GoalProgressDao> profileProvider,
      Provider<ResultChannel> analyticsProvider, Provider<BuildInfo> settingsProvider,
      Provider<AnalyticsTracker> billingProvider) {
    this.sessionProvider = sessionProvider;
    this.brandViewModelProvider = brandViewModelProvider;
    this.userApiProvider = userApiProvider;
    this.brandApiProvider = brandApiProvider;
    this.catalogProvider = catalogProvider;
    this.contentProvider = contentProvider;
    this.studiosApiProvider = studiosApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileProvider = profileProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
    this.billingProvider = billingProvider;
  }

  public static HomeViewModelFactory create(Provider<AuthService> sessionProvider,
      Provider<ScheduleRepository> brandViewModelProvider, Provider<UserApi> userApiProvider,
      Provider<BrandApi> brandApiProvider, Provider<UserGoalDao> catalogProvider,
      Provider<ItemDao> contentProvider, Provider<StudiosApi> studiosApiProvider,
      Provider<PreferenceStore> preferencesProvider, Provider<GoalProgressDao> profileProvider,
      Provider<ResultChannel> analyticsProvider, Provider<BuildInfo> settingsProvider,
      Provider<AnalyticsTracker> billingProvider) {
    return new HomeViewModelFactory(sessionProvider, brandViewModelProvider, userApiProvider, brandApiProvider, catalogProvider, contentProvider, studiosApiProvider, preferencesProvider, profileProvider, analyticsProvider, settingsProvider, billingProvider);
  }

  /**
   * Arguments are forwarded positionally to UserRepository. The names are inherited from the
   * fields, so analytics is the ResultChannel and billing is the AnalyticsTracker.
   */
  public static UserRepository newInstance(AuthService session, ScheduleRepository brandViewModel,
      UserApi userApi, BrandApi brandApi, UserGoalDao catalog, ItemDao content,
      StudiosApi studiosApi, PreferenceStore preferences, GoalProgressDao profile,
      ResultChannel analytics, BuildInfo settings, AnalyticsTracker billing) {
    return new UserRepository(session, brandViewModel, userApi, brandApi, catalog, content, studiosApi, preferences, profile, analytics, settings, billing);
  }

  @Override
  public UserRepository get() {
    // Resolving sessionProvider and brandViewModelProvider can build AuthService and
    // ScheduleRepository, and with them StudioRepository, during this call if they are unscoped.
    return newInstance(sessionProvider.get(), brandViewModelProvider.get(), userApiProvider.get(), brandApiProvider.get(), catalogProvider.get(), contentProvider.get(), studiosApiProvider.get(), preferencesProvider.get(), profileProvider.get(), analyticsProvider.get(), settingsProvider.get(), billingProvider.get());
  }
}
