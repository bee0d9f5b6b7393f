/*
 * Wraps a provider of android.location.Geocoder. On each get(), it resolves that provider and
 * constructs a new GeocoderService around the result, passing the Geocoder unchanged.
 */
package app.services;

import android.location.Geocoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeocoderServiceFactory implements Factory<GeocoderService> {
  private final Provider<Geocoder> geocoderProvider;

  public GeocoderServiceFactory(Provider<Geocoder> geocoderProvider) {
    this.geocoderProvider = geocoderProvider;
  }

  public static GeocoderServiceFactory create(Provider<Geocoder> geocoderProvider) {
    return new GeocoderServiceFactory(geocoderProvider);
  }

  public static GeocoderService newInstance(Geocoder geocoder) {
    return new GeocoderService(geocoder);
  }

  @Override
  public GeocoderService get() {
    return newInstance(geocoderProvider.get());
  }
}
