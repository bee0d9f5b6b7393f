/*
 * Builds AccountDetailViewModel objects from ten dependencies, each held as a
 * javax.inject.Provider. The factory itself is only a holder: create or the public constructor
 * stores the providers, and nothing is resolved until get() runs. get() asks each provider for one
 * value and passes all ten to the static newInstance, which calls the view model's constructor.
 * Because dagger.internal.Factory extends Provider, this factory can be used wherever a
 * Provider<AccountDetailViewModel> is expected. Callers that already hold the dependency objects
 * can call newInstance directly and skip the providers.
 */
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
     * The ten provider fields are final and set once in the constructor. They are read only inside
     * get(), so building the factory never resolves a dependency.
     */
    private final Provider<SchedulerProvider> schedulersProviderProvider;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<Brand> brandProvider;
    private final Provider<PackageRepository> packagesServiceProvider;
    private final Provider<ErrorMessageProvider> errorHandlerProvider;
    private final Provider<ResultChannel> communicationBusProvider;
    private final Provider<VideoRepository> zypeServiceProvider;
    private final Provider<BillingRepository> billingManagerProvider;
    private final Provider<AnalyticsTracker> eventTrackerProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;

    /**
     * Stores each provider as given, with no null checks. A null argument is accepted here and
     * only fails with a NullPointerException when get() calls get() on that field.
     */
    public AccountDetailViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
                                      Provider<AuthService> authServiceProvider,
                                      Provider<Brand> brandProvider,
                                      Provider<PackageRepository> packagesServiceProvider,
                                      Provider<ErrorMessageProvider> errorHandlerProvider,
                                      Provider<ResultChannel> communicationBusProvider,
                                      Provider<VideoRepository> zypeServiceProvider,
                                      Provider<BillingRepository> billingManagerProvider,
                                      Provider<AnalyticsTracker> eventTrackerProvider,
                                      Provider<PreferenceStore> preferenceStoreProvider) {
        // Each parameter must land in the field of the same type, because get() rebuilds the
        // argument list from the fields by name. Swapping two assignments of the same type, such
        // as two providers of unrelated services that happen to share a type, would compile and
        // silently misroute them.
        this.schedulersProviderProvider = schedulersProviderProvider;
        this.authServiceProvider = authServiceProvider;
        this.brandProvider = brandProvider;
        this.packagesServiceProvider = packagesServiceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.communicationBusProvider = communicationBusProvider;
        this.zypeServiceProvider = zypeServiceProvider;
        this.billingManagerProvider = billingManagerProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    /**
     * Static shortcut that forwards its ten providers, in the same order, to the constructor. It
     * returns a new factory on every call and caches nothing.
     */
    public static AccountDetailViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
                                                    Provider<AuthService> authServiceProvider,
                                                    Provider<Brand> brandProvider,
                                                    Provider<PackageRepository> packagesServiceProvider,
                                                    Provider<ErrorMessageProvider> errorHandlerProvider,
                                                    Provider<ResultChannel> communicationBusProvider,
                                                    Provider<VideoRepository> zypeServiceProvider,
                                                    Provider<BillingRepository> billingManagerProvider,
                                                    Provider<AnalyticsTracker> eventTrackerProvider,
                                                    Provider<PreferenceStore> preferenceStoreProvider) {
        return new AccountDetailViewModelFactory(
            schedulersProviderProvider, authServiceProvider, brandProvider, packagesServiceProvider,
            errorHandlerProvider, communicationBusProvider, zypeServiceProvider, 
            billingManagerProvider, eventTrackerProvider, preferenceStoreProvider);
    }

    /**
     * The arguments go to the AccountDetailViewModel constructor in this exact order.
     */
    public static AccountDetailViewModel newInstance(SchedulerProvider schedulersProvider,
                                                  AuthService authService,
                                                  Brand brand,
                                                  PackageRepository packagesService,
                                                  ErrorMessageProvider errorHandler,
                                                  ResultChannel communicationBus,
                                                  VideoRepository zypeService,
                                                  BillingRepository billingManager,
                                                  AnalyticsTracker eventTracker,
                                                  PreferenceStore preferenceStore) {
        // Uses new on every call, so no earlier view model is ever reused. Any sharing between
        // view models can only come from the dependency objects passed in.
        return new AccountDetailViewModel(schedulersProvider, authService, brand, packagesService, 
                                        errorHandler, communicationBus, zypeService, billingManager, 
                                        eventTracker, preferenceStore);
    }

    /**
     * Returns a separate view model on each call. Java evaluates the arguments left to right, so
     * the providers are queried in field order, from schedulersProviderProvider through
     * preferenceStoreProvider. If one of them throws, the later ones are never asked and no view
     * model is built.
     */
    @Override
    public AccountDetailViewModel get() {
        return newInstance(schedulersProviderProvider.get(),
                authServiceProvider.get(),
                brandProvider.get(),
                packagesServiceProvider.get(),
                errorHandlerProvider.get(),
                communicationBusProvider.get(),
                zypeServiceProvider.get(),
                billingManagerProvider.get(),
                eventTrackerProvider.get(),
                preferenceStoreProvider.get());
    }
}
