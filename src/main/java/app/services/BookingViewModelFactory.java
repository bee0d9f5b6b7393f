package app.services;

import app.booking2.BookingsDao;

import app.factory.main.ResultChannel;

import app.preferences.PreferenceStore;

import com.cyvator.api.BookingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BookingRepository. bookingRepositoryProvider holds a BookingsDao, analyticsProvider a
 * ResultChannel and settingsProvider a PreferenceStore.
 */
public final class BookingViewModelFactory implements Factory<BookingRepository> {
  private final Provider<BookingApi> bookingApiProvider;

  private final Provider<BookingsDao> bookingRepositoryProvider;

  private final Provider<app.booking2.BookingRepository> bookingServiceProvider;

  private final Provider<ResultChannel> analyticsProvider;

  private final Provider<PreferenceStore> settingsProvider;

  public BookingViewModelFactory(Provider<BookingApi> bookingApiProvider,
      Provider<BookingsDao> bookingRepositoryProvider,
      Provider<app.booking2.BookingRepository> bookingServiceProvider,
      Provider<ResultChannel> analyticsProvider, Provider<PreferenceStore> settingsProvider) {
    this.bookingApiProvider = bookingApiProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.bookingServiceProvider = bookingServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
  }

  public static BookingViewModelFactory create(Provider<BookingApi> bookingApiProvider,
      Provider<BookingsDao> bookingRepositoryProvider,
      Provider<app.booking2.BookingRepository> bookingServiceProvider,
      Provider<ResultChannel> analyticsProvider, Provider<PreferenceStore> settingsProvider) {
    return new BookingViewModelFactory(bookingApiProvider, bookingRepositoryProvider, bookingServiceProvider, analyticsProvider, settingsProvider);
  }

  /**
   * The order is API, DAO, booking service, result channel, preferences, matching the
   * BookingRepository constructor.
   */
  public static BookingRepository newInstance(BookingApi bookingApi,
      BookingsDao bookingRepository, app.booking2.BookingRepository bookingService,
      ResultChannel analytics, PreferenceStore settings) {
    return new BookingRepository(bookingApi, bookingRepository, bookingService, analytics, settings);
  }

  @Override
  public BookingRepository get() {
    // Each call resolves all five providers and constructs a new repository.
    return newInstance(bookingApiProvider.get(), bookingRepositoryProvider.get(), bookingServiceProvider.get(), analyticsProvider.get(), settingsProvider.get());
  }
}
