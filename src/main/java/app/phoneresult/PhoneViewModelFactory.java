/*
 * Supplies PhoneViewModel objects through Dagger's Factory contract: four providers, for
 * schedulers, preferences, the referral repository and analytics, are stored at construction.
 * get() reads each one and passes the results to newInstance, which calls the PhoneViewModel
 * constructor, so each get() builds a new view model from whatever the providers return at that
 * moment.
 */
package app.phoneresult;

import com.cyvator.logic.referral.phone.PhoneViewModel;

import app.util2.SchedulerProvider;

import app.preferences.PreferenceStore;

import app.services.ReferralRepository;

import analytics.event.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneViewModelFactory implements Factory<PhoneViewModel> {
  /**
   * Provider of a SchedulerProvider, hence the doubled suffix; get() unwraps it once to obtain the
   * SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<ReferralRepository> referralServiceProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  public PhoneViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<PreferenceStore> preferenceStoreProvider, Provider<ReferralRepository> referralServiceProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.referralServiceProvider = referralServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static PhoneViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<PreferenceStore> preferenceStoreProvider, Provider<ReferralRepository> referralServiceProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    return new PhoneViewModelFactory(schedulersProviderProvider, preferenceStoreProvider, referralServiceProvider, eventTrackerProvider);
  }

  public static PhoneViewModel newInstance(SchedulerProvider schedulersProvider,
      PreferenceStore preferenceStore, ReferralRepository referralService,
      AnalyticsTracker eventTracker) {
    return new PhoneViewModel(schedulersProvider, preferenceStore, referralService, eventTracker);
  }

  @Override
  public PhoneViewModel get() {
    // Providers are read in the same order as newInstance's parameters: schedulers, preferences,
    // referral repository, tracker.
    return newInstance(schedulersProviderProvider.get(), preferenceStoreProvider.get(), referralServiceProvider.get(), eventTrackerProvider.get());
  }
}
