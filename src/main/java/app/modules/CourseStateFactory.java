package app.modules;

import app.services.AuthService;
import app.services.PackageRepository;
import app.services.ScheduleRepository;
import app.services.UserRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds PackagesModuleProvider from five providers. The names are misleading: storeProvider
 * yields a UserRepository and clockProvider a ScheduleRepository.
 */
public final class CourseStateFactory implements Factory<PackagesModuleProvider> {
  private final Provider<PackageRepository> repositoryProvider;

  private final Provider<SchedulerProvider> cacheProvider;

  private final Provider<AuthService> serviceProvider;

  private final Provider<UserRepository> storeProvider;

  private final Provider<ScheduleRepository> clockProvider;

  public CourseStateFactory(Provider<PackageRepository> repositoryProvider,
      Provider<SchedulerProvider> cacheProvider, Provider<AuthService> serviceProvider,
      Provider<UserRepository> storeProvider, Provider<ScheduleRepository> clockProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.serviceProvider = serviceProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
  }

  public static CourseStateFactory create(Provider<PackageRepository> repositoryProvider,
      Provider<SchedulerProvider> cacheProvider, Provider<AuthService> serviceProvider,
      Provider<UserRepository> storeProvider, Provider<ScheduleRepository> clockProvider) {
    return new CourseStateFactory(repositoryProvider, cacheProvider, serviceProvider, storeProvider, clockProvider);
  }

  /**
   * The UserRepository parameter is named courseService and the ScheduleRepository
   * trackerRepository. Keep the positions aligned with the constructor.
   */
  public static PackagesModuleProvider newInstance(PackageRepository packageRepository,
      SchedulerProvider schedulerProvider, AuthService authService, UserRepository courseService,
      ScheduleRepository trackerRepository) {
    return new PackagesModuleProvider(packageRepository, schedulerProvider, authService, courseService, trackerRepository);
  }

  @Override
  public PackagesModuleProvider get() {
    // Each get resolves every provider anew and creates a fresh PackagesModuleProvider.
    return newInstance(repositoryProvider.get(), cacheProvider.get(), serviceProvider.get(), storeProvider.get(), clockProvider.get());
  }
}
