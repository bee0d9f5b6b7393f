/*
 * Supplies UAirshipSessionManager objects. The constructor and create only store the three
 * providers. Each get() call resolves the Application, BuildInfo and PreferenceStore providers in
 * that order and passes the results to newInstance, which builds a new manager every time.
 */
package app.services;

import android.app.Application;

import app.preferences.PreferenceStore;

import dagger.internal.Factory;

import app.config.BuildInfo;

import javax.inject.Provider;

public final class ApplicationServiceFactory implements Factory<UAirshipSessionManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public ApplicationServiceFactory(Provider<Application> applicationProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<PreferenceStore> preferenceStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static ApplicationServiceFactory create(Provider<Application> applicationProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<PreferenceStore> preferenceStoreProvider) {
    return new ApplicationServiceFactory(applicationProvider, buildInfoProvider, preferenceStoreProvider);
  }

  public static UAirshipSessionManager newInstance(Application application, BuildInfo buildInfo,
      PreferenceStore preferenceStore) {
    return new UAirshipSessionManager(application, buildInfo, preferenceStore);
  }

  @Override
  public UAirshipSessionManager get() {
    // Arguments are evaluated left to right, so if one provider throws, the later providers are
    // not resolved and no manager is built.
    return newInstance(applicationProvider.get(), buildInfoProvider.get(), preferenceStoreProvider.get());
  }
}
