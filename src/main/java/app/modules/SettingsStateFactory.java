package app.modules;

import app.preferences.PreferenceStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Same shape as UserConfigFactory but produces a SettingsModuleProvider. It needs only a
 * PreferenceStore.
 */
public final class SettingsStateFactory implements Factory<SettingsModuleProvider> {
  private final Provider<PreferenceStore> configProvider;

  public SettingsStateFactory(Provider<PreferenceStore> configProvider) {
    this.configProvider = configProvider;
  }

  public static SettingsStateFactory create(Provider<PreferenceStore> configProvider) {
    return new SettingsStateFactory(configProvider);
  }

  public static SettingsModuleProvider newInstance(PreferenceStore configRepository) {
    return new SettingsModuleProvider(configRepository);
  }

  @Override
  public SettingsModuleProvider get() {
    // A new module on every call; the store's lifetime is set by its provider.
    return newInstance(configProvider.get());
  }
}
