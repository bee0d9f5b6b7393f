/*
 * Implements Dagger's Factory for XpassBookingAlertFragment. Each get() takes a
 * ViewModelFactory<XpassBookingAlertViewModel> from the stored provider and passes it to
 * newInstance, which constructs a new fragment. create() only wraps the provider. newInstance()
 * lets a caller that already has a view model factory build the fragment directly.
 */
package app.xpass.bookingalert;

import com.cyvator.xpass.screens.bookingalert.XpassBookingAlertFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di.ViewModelFactory;

public final class XpassBookingAlertFragmentFactory implements Factory<XpassBookingAlertFragment> {
  private final Provider<ViewModelFactory<XpassBookingAlertViewModel>> viewModelFactoryProvider;

  public XpassBookingAlertFragmentFactory(
      Provider<ViewModelFactory<XpassBookingAlertViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public XpassBookingAlertFragment get() {
    return newInstance(viewModelFactoryProvider.get());
  }

  public static XpassBookingAlertFragmentFactory create(
      Provider<ViewModelFactory<XpassBookingAlertViewModel>> viewModelFactoryProvider) {
    return new XpassBookingAlertFragmentFactory(viewModelFactoryProvider);
  }

  public static XpassBookingAlertFragment newInstance(
      ViewModelFactory<XpassBookingAlertViewModel> viewModelFactory) {
    return new XpassBookingAlertFragment(viewModelFactory);
  }
}
