/*
 * Assembles UserRepository from an AuthService and a ScheduleRepository, together with APIs for
 * users, brands and studios, two goal-related DAOs, an ItemDao, a PreferenceStore, a
 * ResultChannel, BuildInfo and an AnalyticsTracker. The constructor and create only store
 * providers. get() resolves all twelve left to right and forwards them to newInstance, so the
 * constructor, create, newInstance and get must keep their argument lists in one order.
 */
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
 * Builds UserRepository from twelve providers.
 */
public final class HomeViewModelFactory implements Factory<UserRepository> {
  private final Provider<AuthService> authServiceProvider;

  /**
   * The ScheduleRepository source, stored under a brand service name. BrandViewModelFactory
   * produces that type.
   */
  private final Provider<ScheduleRepository> brandServiceProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<BrandApi> brandApiProvider;

  private final Provider<UserGoalDao> userGoalDaoProvider;

  private final Provider<ItemDao> favoritesDaoProvider;

  private final Provider<StudiosApi> studiosApiProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  /**
   * A GoalProgressDao kept under a user DAO name. Together with userGoalDaoProvider, it gives
   * UserRepository two separate goal DAOs, passed fifth and ninth.
   */
  private final Provider<GoalProgressDao> userDaoProvider;

  private final Provider<ResultChannel> communicationBusProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  public HomeViewModelFactory(Provider<AuthService> authServiceProvider,
      Provider<ScheduleRepository> brandServiceProvider, Provider<UserApi> userApiProvider,
      Provider<BrandApi> brandApiProvider, Provider<UserGoalDao> userGoalDaoProvider,
      Provider<ItemDao> favoritesDaoProvider, Provider<StudiosApi> studiosApiProvider,
      Provider<PreferenceStore> preferencesProvider, Provider<GoalProgressDao> userDaoProvider,
      Provider<ResultChannel> communicationBusProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    this.authServiceProvider = authServiceProvider;
    this.brandServiceProvider = brandServiceProvider;
    this.userApiProvider = userApiProvider;
    this.brandApiProvider = brandApiProvider;
    this.userGoalDaoProvider = userGoalDaoProvider;
    this.favoritesDaoProvider = favoritesDaoProvider;
    this.studiosApiProvider = studiosApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.userDaoProvider = userDaoProvider;
    this.communicationBusProvider = communicationBusProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Takes the same twelve providers in the same order as the constructor. Several play similar
   * roles, such as the two DAOs and three APIs, but all have distinct types, so swapping two of
   * them fails to compile instead of silently miswiring.
   */
  public static HomeViewModelFactory create(Provider<AuthService> authServiceProvider,
      Provider<ScheduleRepository> brandServiceProvider, Provider<UserApi> userApiProvider,
      Provider<BrandApi> brandApiProvider, Provider<UserGoalDao> userGoalDaoProvider,
      Provider<ItemDao> favoritesDaoProvider, Provider<StudiosApi> studiosApiProvider,
      Provider<PreferenceStore> preferencesProvider, Provider<GoalProgressDao> userDaoProvider,
      Provider<ResultChannel> communicationBusProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    return new HomeViewModelFactory(authServiceProvider, brandServiceProvider, userApiProvider, brandApiProvider, userGoalDaoProvider, favoritesDaoProvider, studiosApiProvider, preferencesProvider, userDaoProvider, communicationBusProvider, buildInfoProvider, eventTrackerProvider);
  }

  /**
   * Arguments are forwarded positionally to UserRepository.
   */
  public static UserRepository newInstance(AuthService authService, ScheduleRepository brandService,
      UserApi userApi, BrandApi brandApi, UserGoalDao userGoalDao, ItemDao favoritesDao,
      StudiosApi studiosApi, PreferenceStore preferences, GoalProgressDao userDao,
      ResultChannel communicationBus, BuildInfo buildInfo, AnalyticsTracker eventTracker) {
    // Returns a new UserRepository on every call; whether one is shared depends on how callers
    // scope this factory.
    return new UserRepository(authService, brandService, userApi, brandApi, userGoalDao, favoritesDao, studiosApi, preferences, userDao, communicationBus, buildInfo, eventTracker);
  }

  /**
   * All twelve values are resolved before the constructor runs. If any provider fails, including
   * the AuthService one that is resolved first, no UserRepository is built and the later providers
   * are not touched.
   */
  @Override
  public UserRepository get() {
    // Resolving authServiceProvider and brandServiceProvider can build AuthService and
    // ScheduleRepository, and with them StudioRepository, during this call if they are unscoped.
    return newInstance(authServiceProvider.get(), brandServiceProvider.get(), userApiProvider.get(), brandApiProvider.get(), userGoalDaoProvider.get(), favoritesDaoProvider.get(), studiosApiProvider.get(), preferencesProvider.get(), userDaoProvider.get(), communicationBusProvider.get(), buildInfoProvider.get(), eventTrackerProvider.get());
  }
}
