/*
 * Supplies InviteContactListFragment instances. Each is constructed with a ViewModelFactory for
 * InviteContactListViewModel rather than with the view model itself, so the fragment gets a way to
 * make its view model instead of a ready one.
 */
package invite;

import app.di.ViewModelFactory;

import com.cyvator.invitecontactlist.InviteContactListFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteContactListFragmentFactory implements Factory<InviteContactListFragment> {
  private final Provider<ViewModelFactory<InviteContactListViewModel>> viewModelFactoryProvider;

  public InviteContactListFragmentFactory(
      Provider<ViewModelFactory<InviteContactListViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static InviteContactListFragmentFactory create(
      Provider<ViewModelFactory<InviteContactListViewModel>> viewModelFactoryProvider) {
    return new InviteContactListFragmentFactory(viewModelFactoryProvider);
  }

  public static InviteContactListFragment newInstance(
      ViewModelFactory<InviteContactListViewModel> viewModelFactory) {
    return new InviteContactListFragment(viewModelFactory);
  }

  @Override
  public InviteContactListFragment get() {
    // Resolves the ViewModelFactory provider anew on each call, and each call returns a new
    // fragment.
    return newInstance(viewModelFactoryProvider.get());
  }
}
