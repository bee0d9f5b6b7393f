package app.xpass.bookingalert;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.factory.main.ResultChannel;

import app.location.BackendManager;

import app.location.XpassCacheManager;

/**
 * Takes the same three dependency types as XpassPurchaseViewModelFactory but builds an
 * XpassBookingAlertViewModel.
 */
public final class XpassBookingAlertViewModelFactory implements Factory<XpassBookingAlertViewModel> {
  private final Provider<ResultChannel> navigatorProvider;

  private final Provider<BackendManager> bookingServiceProvider;

  /**
   * analyticsTrackerProvider supplies the XpassCacheManager, which is passed third.
   */
  private final Provider<XpassCacheManager> analyticsTrackerProvider;

  public XpassBookingAlertViewModelFactory(Provider<ResultChannel> navigatorProvider,
      Provider<BackendManager> bookingServiceProvider,
      Provider<XpassCacheManager> analyticsTrackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.bookingServiceProvider = bookingServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public XpassBookingAlertViewModel get() {
    // The three types differ, so the compiler rejects any reordering of these arguments.
    return newInstance(navigatorProvider.get(), bookingServiceProvider.get(), analyticsTrackerProvider.get());
  }

  public static XpassBookingAlertViewModelFactory create(Provider<ResultChannel> navigatorProvider,
      Provider<BackendManager> bookingServiceProvider,
      Provider<XpassCacheManager> analyticsTrackerProvider) {
    return new XpassBookingAlertViewModelFactory(navigatorProvider, bookingServiceProvider, analyticsTrackerProvider);
  }

  public static XpassBookingAlertViewModel newInstance(ResultChannel resultChannel,
      BackendManager backendManager, XpassCacheManager xpassCacheManager) {
    return new XpassBookingAlertViewModel(resultChannel, backendManager, xpassCacheManager);
  }
}
