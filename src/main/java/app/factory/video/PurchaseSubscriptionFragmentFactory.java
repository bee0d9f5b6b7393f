/*
 * Creates PurchaseSubscriptionFragment objects; each gets, through its constructor, a
 * ViewModelFactory for PurchaseSubscriptionContract.ViewModel drawn from the one provider stored
 * here.
 */
package app.factory.video;

import com.cyvator.core.video.PurchaseSubscriptionContract;
import com.cyvator.video.PurchaseSubscriptionFragment;

import app.di.ViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseSubscriptionFragmentFactory
    implements Factory<PurchaseSubscriptionFragment> {

  /**
   * The factory's only state; it is read once per get call and never replaced.
   */
  private final Provider<ViewModelFactory<PurchaseSubscriptionContract.ViewModel>> viewModelProvider;

  public PurchaseSubscriptionFragmentFactory(
      Provider<ViewModelFactory<PurchaseSubscriptionContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static PurchaseSubscriptionFragmentFactory create(
      Provider<ViewModelFactory<PurchaseSubscriptionContract.ViewModel>> viewModelProvider) {
    return new PurchaseSubscriptionFragmentFactory(viewModelProvider);
  }

  /**
   * Direct path for callers that already hold a ViewModelFactory; no provider is consulted.
   */
  public static PurchaseSubscriptionFragment newInstance(
      ViewModelFactory<PurchaseSubscriptionContract.ViewModel> viewModelFactory) {
    return new PurchaseSubscriptionFragment(viewModelFactory);
  }

  /**
   * Each call yields a new fragment.
   */
  @Override public PurchaseSubscriptionFragment get() {
    return newInstance(viewModelProvider.get());
  }
}
