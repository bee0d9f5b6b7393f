/*
 * Supplies RevenueCatService objects. get() resolves the Application, BuildInfo and
 * PreferenceStore providers and hands them to newInstance, which constructs a fresh service on
 * every call. Any sharing of one RevenueCatService therefore depends on how this factory is scoped
 * where it is used.
 */
package app.services;

import android.app.Application;

import app.preferences.PreferenceStore;

import dagger.internal.Factory;

import app.config.BuildInfo;

import javax.inject.Provider;

public final class ApplicationStorageFactory implements Factory<RevenueCatService> {
  private final Provider<Application> applicationProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public ApplicationStorageFactory(Provider<Application> applicationProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<PreferenceStore> preferenceStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static ApplicationStorageFactory create(Provider<Application> applicationProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<PreferenceStore> preferenceStoreProvider) {
    return new ApplicationStorageFactory(applicationProvider, buildInfoProvider, preferenceStoreProvider);
  }

  /**
   * Lets a caller build the service from dependencies it already holds, without providers. Values
   * reach the constructor exactly as given, including null.
   */
  public static RevenueCatService newInstance(Application application, BuildInfo buildInfo,
      PreferenceStore preferenceStore) {
    return new RevenueCatService(application, buildInfo, preferenceStore);
  }

  @Override
  public RevenueCatService get() {
    return newInstance(applicationProvider.get(), buildInfoProvider.get(), preferenceStoreProvider.get());
  }
}
