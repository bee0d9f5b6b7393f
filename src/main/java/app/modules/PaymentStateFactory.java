package app.modules;

import app.brand.Brand;
import app.factory.main.ResultChannel;
import app.services.VideoRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds VodModuleProvider. Note that the Brand comes from cacheProvider and the SchedulerProvider
 * from paymentProvider.
 */
public final class PaymentStateFactory implements Factory<VodModuleProvider> {
  private final Provider<VideoRepository> repositoryProvider;

  private final Provider<Brand> cacheProvider;

  private final Provider<SchedulerProvider> paymentProvider;

  private final Provider<ResultChannel> clockProvider;

  public PaymentStateFactory(Provider<VideoRepository> repositoryProvider,
      Provider<Brand> cacheProvider, Provider<SchedulerProvider> paymentProvider,
      Provider<ResultChannel> clockProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.paymentProvider = paymentProvider;
    this.clockProvider = clockProvider;
  }

  public static PaymentStateFactory create(Provider<VideoRepository> repositoryProvider,
      Provider<Brand> cacheProvider, Provider<SchedulerProvider> paymentProvider,
      Provider<ResultChannel> clockProvider) {
    return new PaymentStateFactory(repositoryProvider, cacheProvider, paymentProvider, clockProvider);
  }

  /**
   * The Brand is the second argument and the scheduler the third, which differs from the sibling
   * factories where the scheduler comes earlier.
   */
  public static VodModuleProvider newInstance(VideoRepository videoRepository, Brand clock,
      SchedulerProvider schedulerProvider, ResultChannel clock2) {
    return new VodModuleProvider(videoRepository, clock, schedulerProvider, clock2);
  }

  @Override
  public VodModuleProvider get() {
    // The argument order follows the newInstance signature, not the order the fields were named.
    return newInstance(repositoryProvider.get(), cacheProvider.get(), paymentProvider.get(), clockProvider.get());
  }
}
