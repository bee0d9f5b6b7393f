/*
 * Creates NewFeaturesTutorialSheet instances for Dagger. The factory holds a provider of the
 * sheet's ViewModelFactory. get() pulls a value from that provider and hands it to newInstance,
 * which constructs the sheet.
 */
package app.account.factory;

import com.cyvator.account.NewFeaturesTutorialSheet;
import com.cyvator.core.account.NewFeaturesTutorialSheetContract;

import app.di.ViewModelFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewFeaturesTutorialSheetFactory implements Factory<NewFeaturesTutorialSheet> {
  /**
   * Only one dependency is injected, so this is the sole input for every sheet built here.
   */
  private final Provider<ViewModelFactory<NewFeaturesTutorialSheetContract.ViewModel>> viewModelProvider;

  public NewFeaturesTutorialSheetFactory(
      Provider<ViewModelFactory<NewFeaturesTutorialSheetContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public NewFeaturesTutorialSheet get() {
    // Returns a new sheet per call; the provider is consulted at call time, not when the factory
    // is built.
    return newInstance(viewModelProvider.get());
  }

  public static NewFeaturesTutorialSheetFactory create(
      Provider<ViewModelFactory<NewFeaturesTutorialSheetContract.ViewModel>> viewModelProvider) {
    return new NewFeaturesTutorialSheetFactory(viewModelProvider);
  }

  public static NewFeaturesTutorialSheet newInstance(
      ViewModelFactory<NewFeaturesTutorialSheetContract.ViewModel> viewModelFactory) {
    return new NewFeaturesTutorialSheet(viewModelFactory);
  }
}
