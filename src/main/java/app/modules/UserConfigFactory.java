/*
 * Builds PreferenceModuleProvider objects around a PreferenceStore. The stored provider is queried
 * again on each get call, and the result goes through newInstance into a newly constructed
 * PreferenceModuleProvider.
 */
package app.modules;

import app.preferences.PreferenceStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserConfigFactory implements Factory<PreferenceModuleProvider> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public UserConfigFactory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static UserConfigFactory create(Provider<PreferenceStore> preferenceStoreProvider) {
    return new UserConfigFactory(preferenceStoreProvider);
  }

  public static PreferenceModuleProvider newInstance(PreferenceStore preferenceStore) {
    return new PreferenceModuleProvider(preferenceStore);
  }

  @Override
  public PreferenceModuleProvider get() {
    // Nothing is cached here, so each call returns a different object even when the provider hands
    // back the same store.
    return newInstance(preferenceStoreProvider.get());
  }
}
