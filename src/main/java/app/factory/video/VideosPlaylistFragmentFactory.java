/*
 * Creates VideosPlaylistFragment objects whose constructor receives a ViewModelFactory for
 * VideosPlaylistContract.ViewModel, resolved from the stored provider.
 */
package app.factory.video;

import com.cyvator.core.video.VideosPlaylistContract;
import com.cyvator.video.VideosPlaylistFragment;

import app.di.ViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideosPlaylistFragmentFactory implements Factory<VideosPlaylistFragment> {

  /**
   * Sole state of the factory, fixed at construction.
   */
  private final Provider<ViewModelFactory<VideosPlaylistContract.ViewModel>> viewModelProvider;

  public VideosPlaylistFragmentFactory(
      Provider<ViewModelFactory<VideosPlaylistContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static VideosPlaylistFragmentFactory create(
      Provider<ViewModelFactory<VideosPlaylistContract.ViewModel>> viewModelProvider) {
    return new VideosPlaylistFragmentFactory(viewModelProvider);
  }

  /**
   * Lets a caller holding a ViewModelFactory build the fragment without this factory's provider.
   */
  public static VideosPlaylistFragment newInstance(
      ViewModelFactory<VideosPlaylistContract.ViewModel> viewModelFactory) {
    return new VideosPlaylistFragment(viewModelFactory);
  }

  /**
   * Resolves the provider on each call, so every fragment gets whatever ViewModelFactory the
   * provider returns then.
   */
  @Override public VideosPlaylistFragment get() {
    return newInstance(viewModelProvider.get());
  }
}
