package invite;

import app.services.ReferralRepository;

import app.util2.SchedulerProvider;

import analytics.event.AnalyticsTracker;

import com.cyvator.core.ContactsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds InviteContactListViewModel from four providers. The provider field names do not match the
 * types they hold, so go by the type, not the name, when wiring or reordering.
 */
public final class ContactListModelFactory implements Factory<InviteContactListViewModel> {
  private final Provider<ContactsRepository> coreProvider;

  private final Provider<SchedulerProvider> brandProvider;

  private final Provider<ReferralRepository> sessionProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public ContactListModelFactory(
      Provider<ContactsRepository> coreProvider,
      Provider<SchedulerProvider> brandProvider,
      Provider<ReferralRepository> sessionProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.coreProvider = coreProvider;
    this.brandProvider = brandProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ContactListModelFactory create(Provider<ContactsRepository> coreProvider,
      Provider<SchedulerProvider> brandProvider, Provider<ReferralRepository> sessionProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new ContactListModelFactory(coreProvider, brandProvider, sessionProvider, analyticsProvider);
  }

  /**
   * The argument order must match the InviteContactListViewModel constructor exactly. Parameters
   * are named after the fields, not the types, for example brand is the SchedulerProvider.
   */
  public static InviteContactListViewModel newInstance(ContactsRepository core,
      SchedulerProvider brand, ReferralRepository session, AnalyticsTracker analytics) {
    return new InviteContactListViewModel(core, brand, session, analytics);
  }

  @Override
  public InviteContactListViewModel get() {
    // Each get() resolves all four providers and returns a new view model instance.
    return newInstance(coreProvider.get(), brandProvider.get(), sessionProvider.get(), analyticsProvider.get());
  }
}
