/*
 * Supplies SplashFragment objects through Dagger's Factory contract: get() takes a
 * ViewModelFactory for SplashContract.ViewModel from the stored provider and hands it to
 * newInstance, which passes it to the fragment constructor, so each call returns a new fragment.
 */
package app.splash.di;

import com.cyvator.core.splash.SplashContract;
import com.cyvator.splash.SplashFragment;

import app.di.ViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashFragmentFactory implements Factory<SplashFragment> {
  private final Provider<ViewModelFactory<SplashContract.ViewModel>> viewModelProvider;

  public SplashFragmentFactory(Provider<ViewModelFactory<SplashContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static SplashFragmentFactory create(
      Provider<ViewModelFactory<SplashContract.ViewModel>> viewModelProvider) {
    return new SplashFragmentFactory(viewModelProvider);
  }

  public static SplashFragment newInstance(ViewModelFactory<SplashContract.ViewModel> viewModelProvider) {
    return new SplashFragment(viewModelProvider);
  }

  @Override
  public SplashFragment get() {
    // No caching here; every get() queries the provider again.
    return newInstance(viewModelProvider.get());
  }
}
