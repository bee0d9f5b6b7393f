/*
 * Creates EditProfileFragment instances for Dagger from two dependencies: a ViewModelFactory for
 * the edit-profile view model and a ScheduleRepository. Both are held as providers and resolved
 * only when get() runs. The resolved values then go through newInstance into the fragment
 * constructor. Each call yields a fresh fragment.
 */
package app.account.factory;

import com.cyvator.account.EditProfileFragment;
import com.cyvator.core.account.EditProfileContract;

import app.di.ViewModelFactory;
import app.services.ScheduleRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EditProfileFragmentFactory implements Factory<EditProfileFragment> {
  private final Provider<ViewModelFactory<EditProfileContract.ViewModel>> viewModelProvider;

  private final Provider<ScheduleRepository> repositoryProvider;

  public EditProfileFragmentFactory(
      Provider<ViewModelFactory<EditProfileContract.ViewModel>> viewModelProvider,
      Provider<ScheduleRepository> repositoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditProfileFragment get() {
    // The two providers are resolved left to right, the view-model factory first and then the
    // repository. The values are passed in the order the fragment constructor takes them.
    return newInstance(viewModelProvider.get(), repositoryProvider.get());
  }

  public static EditProfileFragmentFactory create(
      Provider<ViewModelFactory<EditProfileContract.ViewModel>> viewModelProvider,
      Provider<ScheduleRepository> repositoryProvider) {
    return new EditProfileFragmentFactory(viewModelProvider, repositoryProvider);
  }

  /**
   * Lets a caller that already holds both values build the fragment without providers. The
   * argument order must stay matched to EditProfileFragment's constructor.
   */
  public static EditProfileFragment newInstance(
      ViewModelFactory<EditProfileContract.ViewModel> viewModelFactory,
      ScheduleRepository repository) {
    return new EditProfileFragment(viewModelFactory, repository);
  }
}
