/*
 * Supplies MilestoneDetailFragment objects to Dagger. A provider of the milestone-detail
 * ViewModelFactory is stored. get() resolves the provider each time and builds a new fragment
 * through newInstance.
 */
package app.account.factory;

import com.cyvator.account.MilestoneDetailFragment;
import com.cyvator.core.account.MilestoneDetailContract;

import app.di.ViewModelFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MilestoneDetailFragmentFactory implements Factory<MilestoneDetailFragment> {
  private final Provider<ViewModelFactory<MilestoneDetailContract.ViewModel>> viewModelProvider;

  public MilestoneDetailFragmentFactory(
      Provider<ViewModelFactory<MilestoneDetailContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public MilestoneDetailFragment get() {
    return newInstance(viewModelProvider.get());
  }

  public static MilestoneDetailFragmentFactory create(
      Provider<ViewModelFactory<MilestoneDetailContract.ViewModel>> viewModelProvider) {
    return new MilestoneDetailFragmentFactory(viewModelProvider);
  }

  /**
   * Static so callers with an already resolved ViewModelFactory can build the fragment directly.
   * This path skips the provider entirely.
   */
  public static MilestoneDetailFragment newInstance(
      ViewModelFactory<MilestoneDetailContract.ViewModel> viewModelFactory) {
    return new MilestoneDetailFragment(viewModelFactory);
  }
}
