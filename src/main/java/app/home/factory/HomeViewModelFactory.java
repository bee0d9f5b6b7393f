/*
 * Builds HomeViewModel, the largest graph among these factories, from twelve Providers. They cover
 * module layout, the screen-module channel and provider registry, schedulers, the result channel,
 * auth, user and schedule services, strings, analytics, flags and preferences. The constructor
 * only stores the Providers. get() resolves all twelve together, in the constructor's order, and
 * passes the values to newInstance, so no dependency is fetched lazily by the view model itself.
 */
package app.home.factory;

import analytics.event.AnalyticsTracker;
import app.booking3.ScreenModule;
import app.dashboard.modules.ModuleOrganizer;
import app.dashboard.modules.ModuleProviderRegistry;
import app.factory.main.FlagStore;
import app.factory.main.ResultChannel;
import app.preferences.PreferenceStore;
import app.services.AuthService;
import app.services.ScheduleRepository;
import app.services.UserRepository;
import app.text.StringSource;
import app.util2.SchedulerProvider;
import io.reactivex.subjects.Subject;
import com.cyvator.logic.home.HomeViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for the home view model (module organizer, module channel and provider registry, plus the services it reads).
 */
public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  /**
   * The field names keep the view model's parameter names rather than their types:
   * moduleFormatterProvider yields a ModuleOrganizer, providerFactoryProvider a
   * ModuleProviderRegistry, communicationBusProvider a ResultChannel, brandServiceProvider a
   * ScheduleRepository, stringProviderProvider a StringSource and cacheManagerProvider a
   * FlagStore.
   */
  private final Provider<ModuleOrganizer> moduleFormatterProvider;
  /**
   * The channel is an Rx Subject of ScreenModule, which can be both subscribed to and pushed into.
   * Whether the view model shares it with other holders depends on how that binding is scoped.
   */
  private final Provider<Subject<ScreenModule>> channelProvider;
  private final Provider<ModuleProviderRegistry> providerFactoryProvider;
  private final Provider<SchedulerProvider> schedulersProviderProvider;
  private final Provider<ResultChannel> communicationBusProvider;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<UserRepository> userServiceProvider;
  private final Provider<ScheduleRepository> brandServiceProvider;
  private final Provider<StringSource> stringProviderProvider;
  private final Provider<AnalyticsTracker> eventTrackerProvider;
  private final Provider<FlagStore> cacheManagerProvider;
  private final Provider<PreferenceStore> preferenceStoreProvider;

  /**
   * Only stores the Providers; none is resolved here.
   */
  public HomeViewModelFactory(Provider<ModuleOrganizer> moduleFormatterProvider, Provider<Subject<ScreenModule>> channelProvider, Provider<ModuleProviderRegistry> providerFactoryProvider, Provider<SchedulerProvider> schedulersProviderProvider, Provider<ResultChannel> communicationBusProvider, Provider<AuthService> authServiceProvider, Provider<UserRepository> userServiceProvider, Provider<ScheduleRepository> brandServiceProvider, Provider<StringSource> stringProviderProvider, Provider<AnalyticsTracker> eventTrackerProvider, Provider<FlagStore> cacheManagerProvider, Provider<PreferenceStore> preferenceStoreProvider) {
    this.moduleFormatterProvider = moduleFormatterProvider;
    this.channelProvider = channelProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.communicationBusProvider = communicationBusProvider;
    this.authServiceProvider = authServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.brandServiceProvider = brandServiceProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static HomeViewModelFactory create(Provider<ModuleOrganizer> moduleFormatterProvider, Provider<Subject<ScreenModule>> channelProvider, Provider<ModuleProviderRegistry> providerFactoryProvider, Provider<SchedulerProvider> schedulersProviderProvider, Provider<ResultChannel> communicationBusProvider, Provider<AuthService> authServiceProvider, Provider<UserRepository> userServiceProvider, Provider<ScheduleRepository> brandServiceProvider, Provider<StringSource> stringProviderProvider, Provider<AnalyticsTracker> eventTrackerProvider, Provider<FlagStore> cacheManagerProvider, Provider<PreferenceStore> preferenceStoreProvider) {
    return new HomeViewModelFactory(moduleFormatterProvider, channelProvider, providerFactoryProvider, schedulersProviderProvider, communicationBusProvider, authServiceProvider, userServiceProvider, brandServiceProvider, stringProviderProvider, eventTrackerProvider, cacheManagerProvider, preferenceStoreProvider);
  }

  /**
   * Takes resolved values in exactly the HomeViewModel constructor's order, so that a caller
   * holding them can skip the Providers.
   */
  public static HomeViewModel newInstance(ModuleOrganizer moduleFormatter, Subject<ScreenModule> channel, ModuleProviderRegistry providerFactory, SchedulerProvider schedulersProvider, ResultChannel communicationBus, AuthService authService, UserRepository userService, ScheduleRepository brandService, StringSource stringProvider, AnalyticsTracker eventTracker, FlagStore cacheManager, PreferenceStore preferenceStore) {
    return new HomeViewModel(moduleFormatter, channel, providerFactory, schedulersProvider, communicationBus, authService, userService, brandService, stringProvider, eventTracker, cacheManager, preferenceStore);
  }

  @Override
  public HomeViewModel get() {
    // All twelve providers are resolved before the view model exists, so an unscoped binding such
    // as the Subject yields a new instance for each view model.
    return newInstance(moduleFormatterProvider.get(), channelProvider.get(), providerFactoryProvider.get(), schedulersProviderProvider.get(), communicationBusProvider.get(), authServiceProvider.get(), userServiceProvider.get(), brandServiceProvider.get(), stringProviderProvider.get(), eventTrackerProvider.get(), cacheManagerProvider.get(), preferenceStoreProvider.get());
  }
}
