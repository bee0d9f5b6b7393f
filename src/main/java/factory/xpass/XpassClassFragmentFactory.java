package factory.xpass;

import app.di.ViewModelFactory;
import com.cyvator.xpass.screens.klass.XpassClassFragment;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates XpassClassFragment, with XpassClassViewModel resolved in this package through the
 * injected factory.
 */
public final class XpassClassFragmentFactory implements Factory<XpassClassFragment> {
  private final Provider<ViewModelFactory<XpassClassViewModel>> cacheProvider;

  public XpassClassFragmentFactory(
      Provider<ViewModelFactory<XpassClassViewModel>> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static XpassClassFragmentFactory create(
      Provider<ViewModelFactory<XpassClassViewModel>> cacheProvider) {
    return new XpassClassFragmentFactory(cacheProvider);
  }

  public static XpassClassFragment newInstance(
      ViewModelFactory<XpassClassViewModel> viewModelFactory) {
    // The fragment is handed the factory, not the view model instance.
    return new XpassClassFragment(viewModelFactory);
  }

  @Override
  public XpassClassFragment get() {
    // Each call yields a new fragment.
    return newInstance(cacheProvider.get());
  }
}
