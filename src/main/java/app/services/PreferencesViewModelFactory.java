package app.services;

import app.preferences.PreferenceStore;

import dagger.internal.Factory;

import app.config.BuildInfo;

import javax.inject.Provider;

/**
 * Builds ZypeAuthProvider even though the name says PreferencesViewModel. It needs only build
 * settings and the preference store.
 */
public final class PreferencesViewModelFactory implements Factory<ZypeAuthProvider> {
  private final Provider<BuildInfo> settingsProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  public PreferencesViewModelFactory(Provider<BuildInfo> settingsProvider,
      Provider<PreferenceStore> preferencesProvider) {
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesViewModelFactory create(Provider<BuildInfo> settingsProvider,
      Provider<PreferenceStore> preferencesProvider) {
    return new PreferencesViewModelFactory(settingsProvider, preferencesProvider);
  }

  /**
   * The order is BuildInfo first, then PreferenceStore, matching the ZypeAuthProvider constructor.
   */
  public static ZypeAuthProvider newInstance(BuildInfo settings, PreferenceStore preferences) {
    return new ZypeAuthProvider(settings, preferences);
  }

  @Override
  public ZypeAuthProvider get() {
    return newInstance(settingsProvider.get(), preferencesProvider.get());
  }
}
