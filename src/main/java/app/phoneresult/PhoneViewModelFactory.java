package app.phoneresult;

import com.cyvator.logic.referral.phone.PhoneViewModel;

import app.util2.SchedulerProvider;

import app.preferences.PreferenceStore;

import app.services.ReferralRepository;

import analytics.event.AnalyticsTracker;

import gl.e_2;

import jm.a_2;

/**
 * Supplies a new PhoneViewModel on every get(). All four providers are resolved at that moment,
 * not at construction.
 */
public final class PhoneViewModelFactory implements e_2<PhoneViewModel> {
  /**
   * Field names do not match their types: referralManager holds the scheduler provider and
   * navigator the analytics tracker. Only the argument order matters.
   */
  private final a_2<SchedulerProvider> referralManager;

  private final a_2<PreferenceStore> phoneRepository;

  private final a_2<ReferralRepository> resourceProvider;

  private final a_2<AnalyticsTracker> navigator;

  public PhoneViewModelFactory(a_2<SchedulerProvider> referralManager,
      a_2<PreferenceStore> phoneRepository, a_2<ReferralRepository> resourceProvider,
      a_2<AnalyticsTracker> navigator) {
    this.referralManager = referralManager;
    this.phoneRepository = phoneRepository;
    this.resourceProvider = resourceProvider;
    this.navigator = navigator;
  }

  public static PhoneViewModelFactory create(a_2<SchedulerProvider> referralManager,
      a_2<PreferenceStore> phoneRepository, a_2<ReferralRepository> resourceProvider,
      a_2<AnalyticsTracker> navigator) {
    return new PhoneViewModelFactory(referralManager, phoneRepository, resourceProvider, navigator);
  }

  public static PhoneViewModel newInstance(SchedulerProvider referralManager,
      PreferenceStore phoneRepository, ReferralRepository resourceProvider,
      AnalyticsTracker navigator) {
    // Argument order must match the PhoneViewModel constructor: scheduler, preferences,
    // repository, tracker.
    return new PhoneViewModel(referralManager, phoneRepository, resourceProvider, navigator);
  }

  @Override
  public PhoneViewModel get() {
    return newInstance(referralManager.get(), phoneRepository.get(), resourceProvider.get(), navigator.get());
  }
}
