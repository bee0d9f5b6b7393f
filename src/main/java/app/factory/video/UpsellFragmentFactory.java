/*
 * Wires UpsellFragment to its view model: the stored provider yields a ViewModelFactory for
 * UpsellContract.ViewModel, which get passes to the fragment's constructor by way of newInstance.
 */
package app.factory.video;

import com.cyvator.core.video.UpsellContract;
import com.cyvator.video.UpsellFragment;

import app.di.ViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * instantiate UpsellFragment instances
 */
public final class UpsellFragmentFactory implements Factory<UpsellFragment> {

  private final Provider<ViewModelFactory<UpsellContract.ViewModel>> viewModelProvider;

  public UpsellFragmentFactory(
      Provider<ViewModelFactory<UpsellContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static UpsellFragmentFactory create(
      Provider<ViewModelFactory<UpsellContract.ViewModel>> viewModelProvider) {
    return new UpsellFragmentFactory(viewModelProvider);
  }

  /**
   * Skips the provider and builds the fragment from the factory passed in.
   */
  public static UpsellFragment newInstance(
      ViewModelFactory<UpsellContract.ViewModel> viewModelFactory) {
    return new UpsellFragment(viewModelFactory);
  }

  /**
   * Calls the provider once and returns a new fragment on every call.
   */
  @Override public UpsellFragment get() {
    return newInstance(viewModelProvider.get());
  }
}
