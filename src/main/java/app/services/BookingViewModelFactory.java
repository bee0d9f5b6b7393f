/*
 * Wires the booking data layer. get() takes a BookingApi, a BookingsDao, an
 * app.booking2.BookingRepository, a ResultChannel and a PreferenceStore from their providers and
 * passes them to the app.services BookingRepository constructor. Two classes share the simple name
 * BookingRepository here: the app.booking2 one is always written fully qualified, and the
 * unqualified name means the class in this package.
 */
package app.services;

import app.booking2.BookingsDao;

import app.factory.main.ResultChannel;

import app.preferences.PreferenceStore;

import com.cyvator.api.BookingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BookingRepository.
 */
public final class BookingViewModelFactory implements Factory<BookingRepository> {
  private final Provider<BookingApi> bookingApiProvider;

  private final Provider<BookingsDao> bookingsDaoProvider;

  /**
   * This is fully qualified to keep it apart from app.services.BookingRepository, the type this
   * factory produces; importing both classes would clash.
   */
  private final Provider<app.booking2.BookingRepository> bookingsDaoHelperProvider;

  private final Provider<ResultChannel> communicationBusProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public BookingViewModelFactory(Provider<BookingApi> bookingApiProvider,
      Provider<BookingsDao> bookingsDaoProvider,
      Provider<app.booking2.BookingRepository> bookingsDaoHelperProvider,
      Provider<ResultChannel> communicationBusProvider, Provider<PreferenceStore> preferenceStoreProvider) {
    this.bookingApiProvider = bookingApiProvider;
    this.bookingsDaoProvider = bookingsDaoProvider;
    this.bookingsDaoHelperProvider = bookingsDaoHelperProvider;
    this.communicationBusProvider = communicationBusProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static BookingViewModelFactory create(Provider<BookingApi> bookingApiProvider,
      Provider<BookingsDao> bookingsDaoProvider,
      Provider<app.booking2.BookingRepository> bookingsDaoHelperProvider,
      Provider<ResultChannel> communicationBusProvider, Provider<PreferenceStore> preferenceStoreProvider) {
    return new BookingViewModelFactory(bookingApiProvider, bookingsDaoProvider, bookingsDaoHelperProvider, communicationBusProvider, preferenceStoreProvider);
  }

  /**
   * The parameter named communicationBusProvider holds a ResultChannel value, not a Provider. Each
   * argument goes to the constructor in the same position.
   */
  public static BookingRepository newInstance(BookingApi bookingApi,
      BookingsDao bookingsDao, app.booking2.BookingRepository bookingsDaoHelper,
      ResultChannel communicationBusProvider, PreferenceStore preferenceStore) {
    return new BookingRepository(bookingApi, bookingsDao, bookingsDaoHelper, communicationBusProvider, preferenceStore);
  }

  @Override
  public BookingRepository get() {
    return newInstance(bookingApiProvider.get(), bookingsDaoProvider.get(), bookingsDaoHelperProvider.get(), communicationBusProvider.get(), preferenceStoreProvider.get());
  }
}
