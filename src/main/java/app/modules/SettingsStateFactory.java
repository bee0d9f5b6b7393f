/*
 * Creates SettingsModuleProvider instances from a single PreferenceStore provider. On every call,
 * get looks the store up and passes it to newInstance, so each call returns a new
 * SettingsModuleProvider.
 */
package app.modules;

import app.preferences.PreferenceStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsStateFactory implements Factory<SettingsModuleProvider> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public SettingsStateFactory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static SettingsStateFactory create(Provider<PreferenceStore> preferenceStoreProvider) {
    return new SettingsStateFactory(preferenceStoreProvider);
  }

  public static SettingsModuleProvider newInstance(PreferenceStore preferenceStore) {
    return new SettingsModuleProvider(preferenceStore);
  }

  @Override
  public SettingsModuleProvider get() {
    // One lookup and one new object per call. Whether the store is shared depends on the provider.
    return newInstance(preferenceStoreProvider.get());
  }
}
