/*
 * Produces PackagesModuleProvider instances on demand for dependency injection. The five providers
 * are captured once at construction and never reassigned. On every call, get resolves all five and
 * forwards them through newInstance, so each call yields a separate PackagesModuleProvider built
 * from whatever those providers return at that moment.
 */
package app.modules;

import app.services.AuthService;
import app.services.PackageRepository;
import app.services.ScheduleRepository;
import app.services.UserRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds PackagesModuleProvider from five providers.
 */
public final class CourseStateFactory implements Factory<PackagesModuleProvider> {
  private final Provider<PackageRepository> packagesServiceProvider;

  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<UserRepository> userServiceProvider;

  private final Provider<ScheduleRepository> brandServiceProvider;

  public CourseStateFactory(Provider<PackageRepository> packagesServiceProvider,
      Provider<SchedulerProvider> schedulersProviderProvider, Provider<AuthService> authServiceProvider,
      Provider<UserRepository> userServiceProvider, Provider<ScheduleRepository> brandServiceProvider) {
    this.packagesServiceProvider = packagesServiceProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.authServiceProvider = authServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.brandServiceProvider = brandServiceProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same five providers in the same order.
   */
  public static CourseStateFactory create(Provider<PackageRepository> packagesServiceProvider,
      Provider<SchedulerProvider> schedulersProviderProvider, Provider<AuthService> authServiceProvider,
      Provider<UserRepository> userServiceProvider, Provider<ScheduleRepository> brandServiceProvider) {
    return new CourseStateFactory(packagesServiceProvider, schedulersProviderProvider, authServiceProvider, userServiceProvider, brandServiceProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the object directly. The arguments
   * reach the constructor unchecked and in the order it expects.
   */
  public static PackagesModuleProvider newInstance(PackageRepository packageRepository,
      SchedulerProvider schedulerProvider, AuthService authService, UserRepository userService,
      ScheduleRepository brandService) {
    return new PackagesModuleProvider(packageRepository, schedulerProvider, authService, userService, brandService);
  }

  @Override
  public PackagesModuleProvider get() {
    // Each invocation makes five provider calls, so three get calls on this factory mean fifteen
    // lookups and three distinct objects. Any reuse of a dependency is decided by its provider,
    // not by this class.
    return newInstance(packagesServiceProvider.get(), schedulersProviderProvider.get(), authServiceProvider.get(), userServiceProvider.get(), brandServiceProvider.get());
  }
}
