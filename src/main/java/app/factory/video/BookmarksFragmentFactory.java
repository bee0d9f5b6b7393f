/*
 * Creates BookmarksFragment objects, giving each one through its constructor a ViewModelFactory
 * for BookmarksContract.ViewModel taken from the single stored provider.
 */
package app.factory.video;

import com.cyvator.core.video.BookmarksContract;
import com.cyvator.video.BookmarksFragment;

import app.di.ViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarksFragmentFactory implements Factory<BookmarksFragment> {

  private final Provider<ViewModelFactory<BookmarksContract.ViewModel>> viewModelProvider;

  public BookmarksFragmentFactory(
      Provider<ViewModelFactory<BookmarksContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static BookmarksFragmentFactory create(
      Provider<ViewModelFactory<BookmarksContract.ViewModel>> viewModelProvider) {
    return new BookmarksFragmentFactory(viewModelProvider);
  }

  /**
   * Constructs the fragment straight from a factory already in hand, with no provider involved.
   */
  public static BookmarksFragment newInstance(
      ViewModelFactory<BookmarksContract.ViewModel> viewModelFactory) {
    return new BookmarksFragment(viewModelFactory);
  }

  /**
   * Resolves the provider again on each call and returns a new fragment every time.
   */
  @Override public BookmarksFragment get() {
    return newInstance(viewModelProvider.get());
  }
}
