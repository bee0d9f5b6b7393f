/*
 * Implements Dagger's Factory for InvitePermissionViewModel, despite the class name. Each get()
 * pulls an AnalyticsTracker from its provider and hands it to newInstance, which builds a new view
 * model. create() only wraps the provider.
 */
package app.invite;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics.event.AnalyticsTracker;

public final class InviteContactsViewModelFactory implements Factory<InvitePermissionViewModel> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public InviteContactsViewModelFactory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public InvitePermissionViewModel get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static InviteContactsViewModelFactory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new InviteContactsViewModelFactory(analyticsTrackerProvider);
  }

  public static InvitePermissionViewModel newInstance(AnalyticsTracker analyticsTracker) {
    return new InvitePermissionViewModel(analyticsTracker);
  }
}
