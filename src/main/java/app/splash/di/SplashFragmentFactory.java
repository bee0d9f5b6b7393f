package app.splash.di;

import com.cyvator.core.splash.SplashContract$ViewModel;
import com.cyvator.splash.SplashFragment;

import app.di.ViewModelFactory;

import gl.e_2;

import jm.a_2;

/**
 * Creates a new SplashFragment on every get(). The view-model factory is looked up from its
 * provider only then.
 */
public final class SplashFragmentFactory implements e_2<SplashFragment> {
  private final a_2<ViewModelFactory<SplashContract$ViewModel>> viewModelProvider;

  public SplashFragmentFactory(a_2<ViewModelFactory<SplashContract$ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static SplashFragmentFactory create(
      a_2<ViewModelFactory<SplashContract$ViewModel>> viewModelProvider) {
    return new SplashFragmentFactory(viewModelProvider);
  }

  /**
   * Usable without a provider when the factory is already at hand.
   */
  public static SplashFragment newInstance(ViewModelFactory<SplashContract$ViewModel> viewModelProvider) {
    return new SplashFragment(viewModelProvider);
  }

  @Override
  public SplashFragment get() {
    return newInstance(viewModelProvider.get());
  }
}
