/*
 * Creates YourDetailsFragment instances, handing each one a ViewModelFactory for
 * RegisterContract.ViewModel. The factory resolves that ViewModelFactory from its stored provider
 * on every get call and constructs the fragment through newInstance.
 */
package app.onboarding;

import app.di.ViewModelFactory;
import com.cyvator.core.auth.RegisterContract;
import com.cyvator.referral.YourDetailsFragment;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class YourDetailsFragmentFactory implements Factory<YourDetailsFragment> {
  private final Provider<ViewModelFactory<RegisterContract.ViewModel>> viewModelFactoryProvider;

  public YourDetailsFragmentFactory(
      Provider<ViewModelFactory<RegisterContract.ViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static YourDetailsFragmentFactory create(
      Provider<ViewModelFactory<RegisterContract.ViewModel>> viewModelFactoryProvider) {
    return new YourDetailsFragmentFactory(viewModelFactoryProvider);
  }

  /**
   * Builds the fragment from a ViewModelFactory that has already been resolved, bypassing the
   * provider.
   */
  public static YourDetailsFragment newInstance(
      ViewModelFactory<RegisterContract.ViewModel> viewModelFactory) {
    return new YourDetailsFragment(viewModelFactory);
  }

  @Override
  public YourDetailsFragment get() {
    // A new fragment comes back on every call, and a provider failure means no fragment.
    return newInstance(viewModelFactoryProvider.get());
  }
}
