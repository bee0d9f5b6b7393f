/*
 * Creates VideosFilterFragment objects, giving each through its constructor the ViewModelFactory
 * for VideosFilterContract.ViewModel that the single stored provider yields.
 */
package app.factory.video;

import com.cyvator.core.video.VideosFilterContract;
import com.cyvator.video.VideosFilterFragment;

import app.di.ViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideosFilterFragmentFactory implements Factory<VideosFilterFragment> {

  private final Provider<ViewModelFactory<VideosFilterContract.ViewModel>> viewModelProvider;

  public VideosFilterFragmentFactory(
      Provider<ViewModelFactory<VideosFilterContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static equivalent of the constructor; it resolves nothing.
   */
  public static VideosFilterFragmentFactory create(
      Provider<ViewModelFactory<VideosFilterContract.ViewModel>> viewModelProvider) {
    return new VideosFilterFragmentFactory(viewModelProvider);
  }

  /**
   * Builds the fragment with no provider involved.
   */
  public static VideosFilterFragment newInstance(
      ViewModelFactory<VideosFilterContract.ViewModel> viewModelFactory) {
    return new VideosFilterFragment(viewModelFactory);
  }

  /**
   * Calls the provider once and returns a new fragment every time.
   */
  @Override public VideosFilterFragment get() {
    return newInstance(viewModelProvider.get());
  }
}
