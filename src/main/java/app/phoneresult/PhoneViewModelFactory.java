package app.phoneresult;

import com.cyvator.logic.referral.phone.PhoneViewModel;

import app.util2.SchedulerProvider;

import app.preferences.PreferenceStore;

import app.services.ReferralRepository;

import analytics.event.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a new PhoneViewModel on every get(). All four providers are resolved at that moment,
 * not at construction.
 */
public final class PhoneViewModelFactory implements Factory<PhoneViewModel> {
  /**
   * Field names do not match their types: referralManager holds the scheduler provider and
   * navigator the analytics tracker. Only the argument order matters.
   */
  private final Provider<SchedulerProvider> referralManager;

  private final Provider<PreferenceStore> phoneRepository;

  private final Provider<ReferralRepository> resourceProvider;

  private final Provider<AnalyticsTracker> navigator;

  public PhoneViewModelFactory(Provider<SchedulerProvider> referralManager,
      Provider<PreferenceStore> phoneRepository, Provider<ReferralRepository> resourceProvider,
      Provider<AnalyticsTracker> navigator) {
    this.referralManager = referralManager;
    this.phoneRepository = phoneRepository;
    this.resourceProvider = resourceProvider;
    this.navigator = navigator;
  }

  public static PhoneViewModelFactory create(Provider<SchedulerProvider> referralManager,
      Provider<PreferenceStore> phoneRepository, Provider<ReferralRepository> resourceProvider,
      Provider<AnalyticsTracker> navigator) {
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
