package app.account.factory2;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.account.AccountDetailViewModel;

import dagger.internal.Factory;

import app.services.PackageRepository;
import app.services.VideoRepository;
import app.services.AuthService;
import app.services.BillingRepository;

import javax.inject.Provider;

import app.brand.Brand;
import app.preferences.PreferenceStore;
import app.factory.main.ResultChannel;
import analytics.event.AnalyticsTracker;

import app.util2.SchedulerProvider;

/**
 * Provider를 이용하여 의존성 주입을 관리하고, AccountDetailViewModel 인스턴스를 생성.
 */
public final class AccountDetailViewModelFactory implements Factory<AccountDetailViewModel> {
    /**
     * The field names do not match their types. accountProvider holds Brand, subscriptionProvider
     * holds PackageRepository, and analyticsProvider holds ResultChannel.
     */
    private final Provider<SchedulerProvider> baseProvider;
    private final Provider<AuthService> settingsProvider;
    private final Provider<Brand> accountProvider;
    private final Provider<PackageRepository> subscriptionProvider;
    private final Provider<ErrorMessageProvider> preferencesProvider;
    private final Provider<ResultChannel> analyticsProvider;
    /**
     * billingProvider supplies the VideoRepository, and sessionProvider supplies the
     * BillingRepository. Check the type parameter, not the name, before rewiring.
     */
    private final Provider<VideoRepository> billingProvider;
    private final Provider<BillingRepository> sessionProvider;
    private final Provider<AnalyticsTracker> milestoneProvider;
    /**
     * legalProvider supplies the PreferenceStore, and milestoneProvider supplies the
     * AnalyticsTracker.
     */
    private final Provider<PreferenceStore> legalProvider;

    /**
     * The ten parameters must stay in this order, because create, newInstance and get() all
     * forward them by position.
     */
    public AccountDetailViewModelFactory(Provider<SchedulerProvider> baseProvider,
                                      Provider<AuthService> settingsProvider,
                                      Provider<Brand> accountProvider,
                                      Provider<PackageRepository> subscriptionProvider,
                                      Provider<ErrorMessageProvider> preferencesProvider,
                                      Provider<ResultChannel> analyticsProvider,
                                      Provider<VideoRepository> billingProvider,
                                      Provider<BillingRepository> sessionProvider,
                                      Provider<AnalyticsTracker> milestoneProvider,
                                      Provider<PreferenceStore> legalProvider) {
        this.baseProvider = baseProvider;
        this.settingsProvider = settingsProvider;
        this.accountProvider = accountProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.billingProvider = billingProvider;
        this.sessionProvider = sessionProvider;
        this.milestoneProvider = milestoneProvider;
        this.legalProvider = legalProvider;
    }

    /**
     * This static entry point wraps the constructor and keeps the same ten-argument order.
     */
    public static AccountDetailViewModelFactory create(Provider<SchedulerProvider> baseProvider,
                                                    Provider<AuthService> settingsProvider,
                                                    Provider<Brand> accountProvider,
                                                    Provider<PackageRepository> subscriptionProvider,
                                                    Provider<ErrorMessageProvider> preferencesProvider,
                                                    Provider<ResultChannel> analyticsProvider,
                                                    Provider<VideoRepository> billingProvider,
                                                    Provider<BillingRepository> sessionProvider,
                                                    Provider<AnalyticsTracker> milestoneProvider,
                                                    Provider<PreferenceStore> legalProvider) {
        return new AccountDetailViewModelFactory(
            baseProvider, settingsProvider, accountProvider, subscriptionProvider,
            preferencesProvider, analyticsProvider, billingProvider, 
            sessionProvider, milestoneProvider, legalProvider);
    }

    /**
     * The arguments go to the AccountDetailViewModel constructor in this exact order. The two
     * repositories named billing and session hold VideoRepository and BillingRepository, in that
     * order.
     */
    public static AccountDetailViewModel newInstance(SchedulerProvider base,
                                                  AuthService settings,
                                                  Brand account,
                                                  PackageRepository subscription,
                                                  ErrorMessageProvider preferences,
                                                  ResultChannel analytics,
                                                  VideoRepository billing,
                                                  BillingRepository session,
                                                  AnalyticsTracker milestone,
                                                  PreferenceStore legal) {
        // The order is scheduler, auth, brand, packages, error messages, result channel, video,
        // billing, tracker, preferences.
        return new AccountDetailViewModel(base, settings, account, subscription, 
                                        preferences, analytics, billing, session, 
                                        milestone, legal);
    }

    @Override
    public AccountDetailViewModel get() {
        // Every call builds a new view model and calls get() once on each of the ten fields, left
        // to right. If any call throws, the remaining fields are not called.
        return newInstance(baseProvider.get(),
                settingsProvider.get(),
                accountProvider.get(),
                subscriptionProvider.get(),
                preferencesProvider.get(),
                analyticsProvider.get(),
                billingProvider.get(),
                sessionProvider.get(),
                milestoneProvider.get(),
                legalProvider.get());
    }
}
