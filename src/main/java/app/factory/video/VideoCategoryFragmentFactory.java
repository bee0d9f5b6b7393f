/*
 * Creates VideoCategoryFragment objects by passing a ViewModelFactory for
 * VideoCategoryContract.ViewModel, taken from the stored provider, to the fragment's constructor.
 */
package app.factory.video;

import com.cyvator.core.video.VideoCategoryContract;
import com.cyvator.video.VideoCategoryFragment;

import app.di.ViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoCategoryFragmentFactory implements Factory<VideoCategoryFragment> {

  private final Provider<ViewModelFactory<VideoCategoryContract.ViewModel>> viewModelProvider;

  public VideoCategoryFragmentFactory(
      Provider<ViewModelFactory<VideoCategoryContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static VideoCategoryFragmentFactory create(
      Provider<ViewModelFactory<VideoCategoryContract.ViewModel>> viewModelProvider) {
    return new VideoCategoryFragmentFactory(viewModelProvider);
  }

  /**
   * Builds the fragment from a ViewModelFactory the caller already has; get reuses it after
   * resolving the provider.
   */
  public static VideoCategoryFragment newInstance(
      ViewModelFactory<VideoCategoryContract.ViewModel> viewModelFactory) {
    return new VideoCategoryFragment(viewModelFactory);
  }

  /**
   * Every call constructs a fresh fragment and resolves the provider again.
   */
  @Override public VideoCategoryFragment get() {
    return newInstance(viewModelProvider.get());
  }
}
