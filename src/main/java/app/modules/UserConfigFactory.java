package app.modules;

import app.preferences.PreferenceStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Single-dependency factory that wraps a PreferenceStore in a new PreferenceModuleProvider on each
 * get.
 */
public final class UserConfigFactory implements Factory<PreferenceModuleProvider> {
  private final Provider<PreferenceStore> configProvider;

  public UserConfigFactory(Provider<PreferenceStore> configProvider) {
    this.configProvider = configProvider;
  }

  public static UserConfigFactory create(Provider<PreferenceStore> configProvider) {
    return new UserConfigFactory(configProvider);
  }

  public static PreferenceModuleProvider newInstance(PreferenceStore configRepository) {
    return new PreferenceModuleProvider(configRepository);
  }

  @Override
  public PreferenceModuleProvider get() {
    // A new module instance per call; the store itself comes from whatever scope its provider has.
    return newInstance(configProvider.get());
  }
}
