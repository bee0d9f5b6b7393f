/*
 * Creates XpassClassFragment instances. Each one is given a ViewModelFactory for
 * XpassClassViewModel, resolved from the stored provider on every get call. XpassClassViewModel is
 * the same type that ClassStateFactory in this package builds.
 */
package factory.xpass;

import app.di.ViewModelFactory;
import com.cyvator.xpass.screens.klass.XpassClassFragment;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class XpassClassFragmentFactory implements Factory<XpassClassFragment> {
  private final Provider<ViewModelFactory<XpassClassViewModel>> viewModelFactoryProvider;

  public XpassClassFragmentFactory(
      Provider<ViewModelFactory<XpassClassViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static XpassClassFragmentFactory create(
      Provider<ViewModelFactory<XpassClassViewModel>> viewModelFactoryProvider) {
    return new XpassClassFragmentFactory(viewModelFactoryProvider);
  }

  public static XpassClassFragment newInstance(
      ViewModelFactory<XpassClassViewModel> viewModelFactory) {
    // Wraps an already resolved ViewModelFactory without touching the provider.
    return new XpassClassFragment(viewModelFactory);
  }

  @Override
  public XpassClassFragment get() {
    return newInstance(viewModelFactoryProvider.get());
  }
}
