package app.referral;

import analytics.event.AnalyticsTracker;

import app.util2.SchedulerProvider;

import com.cyvator.logic.referral.ReferFriendViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating a ReferFriendViewModel from a SchedulerProvider and an AnalyticsTracker.
 */
public final class ReferFriendViewModel_Factory implements Factory<ReferFriendViewModel> {
  private final Provider<SchedulerProvider> repositoryProvider;

  private final Provider<AnalyticsTracker> sessionProvider;

  public ReferFriendViewModel_Factory(Provider<SchedulerProvider> repositoryProvider,
      Provider<AnalyticsTracker> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  public static ReferFriendViewModel_Factory create(
      Provider<SchedulerProvider> repositoryProvider,
      Provider<AnalyticsTracker> sessionProvider) {
    return new ReferFriendViewModel_Factory(repositoryProvider, sessionProvider);
  }

  public static ReferFriendViewModel newInstance(SchedulerProvider repository,
      AnalyticsTracker session) {
    return new ReferFriendViewModel(repository, session);
  }

  /**
   * Pulls a fresh value from each provider on every call, so no instance is cached here; scoping
   * is left to the providers.
   */
  @Override
  public ReferFriendViewModel get() {
    return newInstance(repositoryProvider.get(), sessionProvider.get());
  }
}
