/*
 * Connects VideoPlayerFragment to its view model: get resolves the stored provider of
 * ViewModelFactory<VideoPlayerContract.ViewModel> and hands the result to newInstance, which
 * passes it to the fragment's constructor.
 */
package app.factory.video;

import com.cyvator.core.video.VideoPlayerContract;
import com.cyvator.video.VideoPlayerFragment;

import app.di.ViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * creates VideoPlayerFragment instances
 */
public final class VideoPlayerFragmentFactory implements Factory<VideoPlayerFragment> {

  private final Provider<ViewModelFactory<VideoPlayerContract.ViewModel>> viewModelProvider;

  public VideoPlayerFragmentFactory(
      Provider<ViewModelFactory<VideoPlayerContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static VideoPlayerFragmentFactory create(
      Provider<ViewModelFactory<VideoPlayerContract.ViewModel>> viewModelProvider) {
    return new VideoPlayerFragmentFactory(viewModelProvider);
  }

  /**
   * Usable directly when the ViewModelFactory is already at hand.
   */
  public static VideoPlayerFragment newInstance(
      ViewModelFactory<VideoPlayerContract.ViewModel> viewModelFactory) {
    return new VideoPlayerFragment(viewModelFactory);
  }

  /**
   * A new fragment is built on every call, after one call to the provider.
   */
  @Override public VideoPlayerFragment get() {
    return newInstance(viewModelProvider.get());
  }
}
