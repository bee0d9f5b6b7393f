/*
 * Implements Dagger's Factory for XpassPurchaseFragment. Each get() takes a
 * ViewModelFactory<PurchaseViewModel2> from the provider and passes it to newInstance, so every
 * call yields a new fragment. create() wraps the provider, and newInstance() builds a fragment
 * from a factory the caller already holds.
 */
package app.purchase;

import com.cyvator.xpass.screens.purchase.XpassPurchaseFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di.ViewModelFactory;

public final class XpassPurchaseFragmentFactory implements Factory<XpassPurchaseFragment> {
  private final Provider<ViewModelFactory<PurchaseViewModel2>> viewModelFactoryProvider;

  public XpassPurchaseFragmentFactory(
      Provider<ViewModelFactory<PurchaseViewModel2>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public XpassPurchaseFragment get() {
    return newInstance(viewModelFactoryProvider.get());
  }

  public static XpassPurchaseFragmentFactory create(
      Provider<ViewModelFactory<PurchaseViewModel2>> viewModelFactoryProvider) {
    return new XpassPurchaseFragmentFactory(viewModelFactoryProvider);
  }

  public static XpassPurchaseFragment newInstance(
      ViewModelFactory<PurchaseViewModel2> viewModelFactory) {
    return new XpassPurchaseFragment(viewModelFactory);
  }
}
