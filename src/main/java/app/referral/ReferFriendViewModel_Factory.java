/*
 * Builds a ReferFriendViewModel for Dagger from a SchedulerProvider and an AnalyticsTracker.
 * create stores one provider for each dependency. Each get() call asks both providers for a value
 * and passes them to newInstance, which runs the view model constructor, so every call yields a
 * new view model. Whether the two dependencies are shared between calls is up to the providers.
 */
package app.referral;

import analytics.event.AnalyticsTracker;

import app.util2.SchedulerProvider;

import com.cyvator.logic.referral.ReferFriendViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferFriendViewModel_Factory implements Factory<ReferFriendViewModel> {
  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  public ReferFriendViewModel_Factory(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static ReferFriendViewModel_Factory create(
      Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    return new ReferFriendViewModel_Factory(schedulersProviderProvider, eventTrackerProvider);
  }

  /**
   * Static so callers that already hold both dependencies can build the view model without
   * providers; get() goes through this same path.
   */
  public static ReferFriendViewModel newInstance(SchedulerProvider schedulersProvider,
      AnalyticsTracker eventTracker) {
    return new ReferFriendViewModel(schedulersProvider, eventTracker);
  }

  @Override
  public ReferFriendViewModel get() {
    return newInstance(schedulersProviderProvider.get(), eventTrackerProvider.get());
  }
}
