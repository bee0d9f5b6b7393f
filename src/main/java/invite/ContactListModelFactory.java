/*
 * Creates InviteContactListViewModel for the invite feature from a ContactsRepository, a
 * SchedulerProvider, a ReferralRepository from app.services and an AnalyticsTracker. get()
 * resolves the four providers left to right and passes them through newInstance, producing a new
 * view model per call. InviteContactListFragmentFactory gives fragments a ViewModelFactory of this
 * same view model type.
 */
package invite;

import app.services.ReferralRepository;

import app.util2.SchedulerProvider;

import analytics.event.AnalyticsTracker;

import com.cyvator.core.ContactsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds InviteContactListViewModel from four providers.
 */
public final class ContactListModelFactory implements Factory<InviteContactListViewModel> {
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  /**
   * A provider of SchedulerProvider. The view model receives the SchedulerProvider itself, second
   * in order.
   */
  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public ContactListModelFactory(
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Takes the same four providers in the same order as the constructor. All four types differ, so
   * a misordered call is a compile error.
   */
  public static ContactListModelFactory create(Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<SchedulerProvider> schedulersProviderProvider, Provider<ReferralRepository> referralRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new ContactListModelFactory(contactsRepositoryProvider, schedulersProviderProvider, referralRepositoryProvider, analyticsProvider);
  }

  /**
   * The argument order must match the InviteContactListViewModel constructor exactly.
   */
  public static InviteContactListViewModel newInstance(ContactsRepository contactsRepository,
      SchedulerProvider schedulersProvider, ReferralRepository referralRepository, AnalyticsTracker analytics) {
    return new InviteContactListViewModel(contactsRepository, schedulersProvider, referralRepository, analytics);
  }

  @Override
  public InviteContactListViewModel get() {
    // If any provider throws, the view model is not created and the later providers are never
    // called.
    return newInstance(contactsRepositoryProvider.get(), schedulersProviderProvider.get(), referralRepositoryProvider.get(), analyticsProvider.get());
  }
}
