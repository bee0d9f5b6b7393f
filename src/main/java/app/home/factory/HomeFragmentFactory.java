/*
 * Builds a HomeFragment from two injected values: the factory for its view model and the
 * PreferenceStore. Both Providers are stored untouched and resolved only inside get(), which
 * passes them to newInstance in the fragment constructor's order.
 */
package app.home.factory;

import app.di.ViewModelFactory;
import app.preferences.PreferenceStore;
import com.cyvator.core.home.HomeContract;
import com.cyvator.home.HomeFragment;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for HomeFragment: its view-model factory and the preference store.
 */
public final class HomeFragmentFactory implements Factory<HomeFragment> {
  private final Provider<ViewModelFactory<HomeContract.ViewModel>> viewModelFactoryProvider;
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public HomeFragmentFactory(Provider<ViewModelFactory<HomeContract.ViewModel>> viewModelFactoryProvider, Provider<PreferenceStore> preferenceStoreProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static HomeFragmentFactory create(Provider<ViewModelFactory<HomeContract.ViewModel>> viewModelFactoryProvider, Provider<PreferenceStore> preferenceStoreProvider) {
    return new HomeFragmentFactory(viewModelFactoryProvider, preferenceStoreProvider);
  }

  public static HomeFragment newInstance(ViewModelFactory<HomeContract.ViewModel> viewModelFactory, PreferenceStore preferenceStore) {
    return new HomeFragment(viewModelFactory, preferenceStore);
  }

  @Override
  public HomeFragment get() {
    // Each call resolves both providers afresh, so two fragments share a PreferenceStore only if
    // its binding is scoped.
    return newInstance(viewModelFactoryProvider.get(), preferenceStoreProvider.get());
  }
}
