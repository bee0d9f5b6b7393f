/*
 * Supplies OffersModuleProvider objects for dependency injection, taking a PackageRepository, an
 * AuthService, a SchedulerProvider and a Brand from four stored providers. On each call, get
 * resolves all four in that order and builds a new OffersModuleProvider through newInstance.
 */
package app.modules;

import app.brand.Brand;
import app.services.AuthService;
import app.services.PackageRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds four providers in final fields that are set once in the constructor.
 */
public final class SessionStateFactory implements Factory<OffersModuleProvider> {
  private final Provider<PackageRepository> packagesServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<Brand> brandProvider;

  public SessionStateFactory(Provider<PackageRepository> packagesServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<Brand> brandProvider) {
    this.packagesServiceProvider = packagesServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.brandProvider = brandProvider;
  }

  public static SessionStateFactory create(Provider<PackageRepository> packagesServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<Brand> brandProvider) {
    return new SessionStateFactory(packagesServiceProvider, authServiceProvider, schedulersProviderProvider, brandProvider);
  }

  /**
   * Lets the object be built from resolved values without going through the providers.
   */
  public static OffersModuleProvider newInstance(PackageRepository packagesService,
      AuthService authService, SchedulerProvider schedulerProvider, Brand brand) {
    return new OffersModuleProvider(packagesService, authService, schedulerProvider, brand);
  }

  @Override
  public OffersModuleProvider get() {
    // A provider that throws stops the remaining lookups, and no instance is returned.
    return newInstance(packagesServiceProvider.get(), authServiceProvider.get(), schedulersProviderProvider.get(), brandProvider.get());
  }
}
