/*
 * Supplies ScheduleFragment instances to Dagger. Each get() asks the stored provider for a
 * ViewModelFactory of ScheduleContract.ViewModel and passes it to the fragment constructor through
 * newInstance, so every call builds a new fragment around whatever factory the provider returns.
 */
package app.ui.actions;

import app.di.ViewModelFactory;

import com.cyvator.core.schedule.ScheduleContract;
import com.cyvator.schedule.ScheduleFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleFragment_Factory implements Factory<ScheduleFragment> {
  private final Provider<ViewModelFactory<ScheduleContract.ViewModel>> viewModelProvider;

  public ScheduleFragment_Factory(
      Provider<ViewModelFactory<ScheduleContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static ScheduleFragment_Factory create(
      Provider<ViewModelFactory<ScheduleContract.ViewModel>> viewModelProvider) {
    return new ScheduleFragment_Factory(viewModelProvider);
  }

  /**
   * Static path for callers that already hold the view model factory; get() uses it as well.
   */
  public static ScheduleFragment newInstance(
      ViewModelFactory<ScheduleContract.ViewModel> viewModelFactory) {
    return new ScheduleFragment(viewModelFactory);
  }

  @Override
  public ScheduleFragment get() {
    return newInstance(viewModelProvider.get());
  }
}
