/*
 * Supplies XpassPlansFragment to Dagger. Each get() fetches a ViewModelFactory of XpassViewModel
 * from the stored provider and passes it to the fragment constructor via newInstance, so every
 * call returns a new fragment.
 */
package xpass.di;

import app.di.ViewModelFactory;

import com.cyvator.xpass.screens.plans.XpassPlansFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XpassPlansFragment_Factory implements Factory<XpassPlansFragment> {
  private final Provider<ViewModelFactory<XpassViewModel>> viewModelProvider;

  public XpassPlansFragment_Factory(
      Provider<ViewModelFactory<XpassViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static XpassPlansFragment_Factory create(
      Provider<ViewModelFactory<XpassViewModel>> viewModelProvider) {
    return new XpassPlansFragment_Factory(viewModelProvider);
  }

  /**
   * Static entry for callers that already hold the factory; get() uses it too.
   */
  public static XpassPlansFragment newInstance(ViewModelFactory<XpassViewModel> viewModelFactory) {
    return new XpassPlansFragment(viewModelFactory);
  }

  @Override
  public XpassPlansFragment get() {
    return newInstance(viewModelProvider.get());
  }
}
