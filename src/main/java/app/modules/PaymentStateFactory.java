/*
 * Builds VodModuleProvider instances for dependency injection from four stored providers: a
 * VideoRepository, a Brand, a SchedulerProvider and a ResultChannel. On each call, get resolves
 * all four and passes them to newInstance. Because newInstance always creates a new object, two
 * get calls return two distinct instances.
 */
package app.modules;

import app.brand.Brand;
import app.factory.main.ResultChannel;
import app.services.VideoRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds VodModuleProvider.
 */
public final class PaymentStateFactory implements Factory<VodModuleProvider> {
  private final Provider<VideoRepository> zypeServiceProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<ResultChannel> communicationBusProvider;

  /**
   * Only stores the providers, and none of them is called until get.
   */
  public PaymentStateFactory(Provider<VideoRepository> zypeServiceProvider,
      Provider<Brand> brandProvider, Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<ResultChannel> communicationBusProvider) {
    this.zypeServiceProvider = zypeServiceProvider;
    this.brandProvider = brandProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.communicationBusProvider = communicationBusProvider;
  }

  public static PaymentStateFactory create(Provider<VideoRepository> zypeServiceProvider,
      Provider<Brand> brandProvider, Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<ResultChannel> communicationBusProvider) {
    return new PaymentStateFactory(zypeServiceProvider, brandProvider, schedulersProviderProvider, communicationBusProvider);
  }

  /**
   * Usable directly when the four values are already at hand.
   */
  public static VodModuleProvider newInstance(VideoRepository videoRepository, Brand brand,
      SchedulerProvider schedulerProvider, ResultChannel communicationBusProvider) {
    return new VodModuleProvider(videoRepository, brand, schedulerProvider, communicationBusProvider);
  }

  @Override
  public VodModuleProvider get() {
    // Lookups run in argument order, and a failure in any of them stops construction before the
    // VodModuleProvider exists.
    return newInstance(zypeServiceProvider.get(), brandProvider.get(), schedulersProviderProvider.get(), communicationBusProvider.get());
  }
}
