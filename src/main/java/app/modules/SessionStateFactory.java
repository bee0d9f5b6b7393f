package app.modules;

import app.brand.Brand;
import app.services.AuthService;
import app.services.PackageRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionStateFactory implements Factory<OffersModuleProvider> {
  /**
   * Field names do not match the injected types; this one supplies the PackageRepository, so go by
   * the type when rewiring.
   */
  private final Provider<PackageRepository> sessionProvider;

  private final Provider<AuthService> configProvider;

  private final Provider<SchedulerProvider> cacheProvider;

  private final Provider<Brand> clockProvider;

  public SessionStateFactory(Provider<PackageRepository> sessionProvider,
      Provider<AuthService> configProvider, Provider<SchedulerProvider> cacheProvider,
      Provider<Brand> clockProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Static creation helper; it only stores the providers and resolves nothing.
   */
  public static SessionStateFactory create(Provider<PackageRepository> sessionProvider,
      Provider<AuthService> configProvider, Provider<SchedulerProvider> cacheProvider,
      Provider<Brand> clockProvider) {
    return new SessionStateFactory(sessionProvider, configProvider, cacheProvider, clockProvider);
  }

  public static OffersModuleProvider newInstance(PackageRepository sessionRepository,
      AuthService authService, SchedulerProvider schedulerProvider, Brand clock) {
    return new OffersModuleProvider(sessionRepository, authService, schedulerProvider, clock);
  }

  /**
   * Each call pulls fresh values from all four providers, so scoping is decided by the providers,
   * not by this factory.
   */
  @Override
  public OffersModuleProvider get() {
    // Argument order must match the OffersModuleProvider constructor exactly: repository, auth,
    // scheduler, brand.
    return newInstance(sessionProvider.get(), configProvider.get(), cacheProvider.get(), clockProvider.get());
  }
}
