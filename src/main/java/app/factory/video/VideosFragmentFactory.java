/*
 * Creates VideosFragment objects in two steps. The fragment is first constructed with a
 * ViewModelFactory for VideosContract.ViewModel, and then VideosFragmentInjector writes a
 * PreferenceStore into its field.
 */
package app.factory.video;

import com.cyvator.core.video.VideosContract;
import com.cyvator.video.VideosFragment;

import app.di.ViewModelFactory;

import app.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideosFragmentFactory implements Factory<VideosFragment> {

  private final Provider<ViewModelFactory<VideosContract.ViewModel>> viewModelProvider;
  private final Provider<PreferenceStore> dependencyProvider;

  public VideosFragmentFactory(
      Provider<ViewModelFactory<VideosContract.ViewModel>> viewModelProvider,
      Provider<PreferenceStore> dependencyProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static VideosFragmentFactory create(
      Provider<ViewModelFactory<VideosContract.ViewModel>> viewModelProvider,
      Provider<PreferenceStore> dependencyProvider) {
    return new VideosFragmentFactory(viewModelProvider, dependencyProvider);
  }

  /**
   * Only constructs the fragment and does not set preferenceStore, so a caller using it directly
   * must also call VideosFragmentInjector.injectDependency.
   */
  public static VideosFragment newInstance(
      ViewModelFactory<VideosContract.ViewModel> viewModelFactory) {
    return new VideosFragment(viewModelFactory);
  }

  @Override public VideosFragment get() {
    VideosFragment instance = newInstance(viewModelProvider.get());
    // Field injection has to come after construction, since the fragment must exist before its
    // field can be written.
    VideosFragmentInjector.injectDependency(instance, dependencyProvider.get());
    return instance;
  }
}
