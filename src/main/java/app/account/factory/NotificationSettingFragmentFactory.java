/*
 * Produces NotificationSettingFragment objects for Dagger. One ViewModelFactory provider is
 * stored. It is resolved on each get(), and the result goes through newInstance into the fragment
 * constructor.
 */
package app.account.factory;

import com.cyvator.account.NotificationSettingFragment;
import com.cyvator.core.account.NotificationSettingContract;

import app.di.ViewModelFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationSettingFragmentFactory implements Factory<NotificationSettingFragment> {
  private final Provider<ViewModelFactory<NotificationSettingContract.ViewModel>> viewModelProvider;

  public NotificationSettingFragmentFactory(
      Provider<ViewModelFactory<NotificationSettingContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public NotificationSettingFragment get() {
    // No instance is remembered between calls, so two get() calls return two distinct fragments.
    return newInstance(viewModelProvider.get());
  }

  public static NotificationSettingFragmentFactory create(
      Provider<ViewModelFactory<NotificationSettingContract.ViewModel>> viewModelProvider) {
    return new NotificationSettingFragmentFactory(viewModelProvider);
  }

  /**
   * Callable without a factory instance when the ViewModelFactory is already at hand.
   */
  public static NotificationSettingFragment newInstance(
      ViewModelFactory<NotificationSettingContract.ViewModel> viewModelFactory) {
    return new NotificationSettingFragment(viewModelFactory);
  }
}
