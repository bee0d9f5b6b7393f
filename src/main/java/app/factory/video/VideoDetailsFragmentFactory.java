/*
 * Supplies VideoDetailsFragment objects, each built with the ViewModelFactory for
 * VideoDetailsContract.ViewModel that the stored provider returns at that moment.
 */
package app.factory.video;

import com.cyvator.core.video.VideoDetailsContract;
import com.cyvator.video.VideoDetailsFragment;

import app.di.ViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDetailsFragmentFactory implements Factory<VideoDetailsFragment> {

  /**
   * Only field; set once by the constructor and read on each get.
   */
  private final Provider<ViewModelFactory<VideoDetailsContract.ViewModel>> viewModelProvider;

  public VideoDetailsFragmentFactory(
      Provider<ViewModelFactory<VideoDetailsContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static VideoDetailsFragmentFactory create(
      Provider<ViewModelFactory<VideoDetailsContract.ViewModel>> viewModelProvider) {
    return new VideoDetailsFragmentFactory(viewModelProvider);
  }

  /**
   * Constructor call kept separate so a fragment can be built without a provider.
   */
  public static VideoDetailsFragment newInstance(
      ViewModelFactory<VideoDetailsContract.ViewModel> viewModelFactory) {
    return new VideoDetailsFragment(viewModelFactory);
  }

  /**
   * A new fragment is built on every call.
   */
  @Override public VideoDetailsFragment get() {
    return newInstance(viewModelProvider.get());
  }
}
