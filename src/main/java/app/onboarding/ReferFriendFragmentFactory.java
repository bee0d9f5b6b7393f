/*
 * Creates ReferFriendFragment instances for dependency injection. Each one receives a
 * ViewModelFactory for ReferFriendContract.ViewModel taken from the stored provider. Every get
 * call performs one lookup and constructs a new fragment through newInstance.
 */
package app.onboarding;

import app.di.ViewModelFactory;
import com.cyvator.core.referral.ReferFriendContract;
import com.cyvator.referral.ReferFriendFragment;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReferFriendFragmentFactory implements Factory<ReferFriendFragment> {
  private final Provider<ViewModelFactory<ReferFriendContract.ViewModel>> viewModelFactoryProvider;

  public ReferFriendFragmentFactory(
      Provider<ViewModelFactory<ReferFriendContract.ViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static ReferFriendFragmentFactory create(
      Provider<ViewModelFactory<ReferFriendContract.ViewModel>> viewModelFactoryProvider) {
    return new ReferFriendFragmentFactory(viewModelFactoryProvider);
  }

  /**
   * Builds the fragment around a ViewModelFactory the caller already holds, without any provider
   * lookup.
   */
  public static ReferFriendFragment newInstance(
      ViewModelFactory<ReferFriendContract.ViewModel> viewModelFactory) {
    return new ReferFriendFragment(viewModelFactory);
  }

  @Override
  public ReferFriendFragment get() {
    // If the provider throws, no fragment is created.
    return newInstance(viewModelFactoryProvider.get());
  }
}
