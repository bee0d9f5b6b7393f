/*
 * Builds ClassDetailFragment objects for Dagger. A ViewModelFactory provider is stored at
 * construction. get() resolves that provider and hands the value through newInstance to the
 * fragment constructor.
 */
package app.classes.factory;

import com.cyvator.classes.ClassDetailFragment;
import com.cyvator.core.classes.ClassDetailContract;

import app.di.ViewModelFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClassDetailFragmentFactory implements Factory<ClassDetailFragment> {
  private final Provider<ViewModelFactory<ClassDetailContract.ViewModel>> viewModelProvider;

  public ClassDetailFragmentFactory(
      Provider<ViewModelFactory<ClassDetailContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ClassDetailFragment get() {
    // The provider is called once per get(), and the fragment returned is always newly
    // constructed.
    return newInstance(viewModelProvider.get());
  }

  public static ClassDetailFragmentFactory create(
      Provider<ViewModelFactory<ClassDetailContract.ViewModel>> viewModelProvider) {
    return new ClassDetailFragmentFactory(viewModelProvider);
  }

  public static ClassDetailFragment newInstance(
      ViewModelFactory<ClassDetailContract.ViewModel> viewModelFactory) {
    return new ClassDetailFragment(viewModelFactory);
  }
}
