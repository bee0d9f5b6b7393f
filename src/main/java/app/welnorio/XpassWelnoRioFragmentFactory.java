/*
 * Holds one provider of ViewModelFactory<WelnoRioViewModel> as its only state and resolves it on
 * every get, so the screen receives whatever factory the provider returns at that moment.
 */
package app.welnorio;

import app.di.ViewModelFactory;

import com.cyvator.xpass.screens.welnorio.XpassWelnoRioFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates XpassWelnoRioFragment instances, giving each a ViewModelFactory for
 * WelnoRioViewModel through the constructor.
 */
public final class XpassWelnoRioFragmentFactory implements Factory<XpassWelnoRioFragment> {

  private final Provider<ViewModelFactory<WelnoRioViewModel>> viewModelProvider;

  public XpassWelnoRioFragmentFactory(
      Provider<ViewModelFactory<WelnoRioViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static XpassWelnoRioFragmentFactory create(
      Provider<ViewModelFactory<WelnoRioViewModel>> viewModelProvider) {
    return new XpassWelnoRioFragmentFactory(viewModelProvider);
  }

  /**
   * Builds the fragment from a factory already in hand, skipping the provider.
   */
  public static XpassWelnoRioFragment newInstance(
      ViewModelFactory<WelnoRioViewModel> viewModelFactory) {
    return new XpassWelnoRioFragment(viewModelFactory);
  }

  /**
   * Returns a new fragment on every call.
   */
  @Override public XpassWelnoRioFragment get() {
    return newInstance(viewModelProvider.get());
  }
}
