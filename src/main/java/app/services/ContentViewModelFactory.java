/*
 * Produces StudioRepository from a StudiosApi, a PreferenceStore, an ItemDao, a SettingsDao, an
 * AuthService, BuildInfo and a ResultChannel. get() resolves them left to right and passes them to
 * newInstance, which calls the constructor in the same order and returns a new repository each
 * time. The StudioRepository it yields is an input of BrandViewModelFactory and
 * ZypeCatalogViewModelFactory. Its AuthService input is what SessionViewModelFactory builds, so
 * this factory sits between AuthService and the schedule and video repositories.
 */
package app.services;

import app.booking2.ItemDao;

import app.booking2.SettingsDao;

import app.factory.main.ResultChannel;

import app.preferences.PreferenceStore;

import com.cyvator.api.StudiosApi;

import dagger.internal.Factory;

import app.config.BuildInfo;

import javax.inject.Provider;

/**
 * Builds StudioRepository.
 */
public final class ContentViewModelFactory implements Factory<StudioRepository> {
  private final Provider<StudiosApi> studiosApiProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<ItemDao> favoritesDaoProvider;

  /**
   * The SettingsDao is stored under a studio filters name and is the fourth constructor argument.
   */
  private final Provider<SettingsDao> studioFiltersDaoProvider;

  /**
   * If this provider is SessionViewModelFactory itself, each resolution builds a new AuthService
   * with all eleven of its inputs.
   */
  private final Provider<AuthService> authServiceProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<ResultChannel> communicationBusProvider;

  public ContentViewModelFactory(Provider<StudiosApi> studiosApiProvider,
      Provider<PreferenceStore> preferencesProvider, Provider<ItemDao> favoritesDaoProvider,
      Provider<SettingsDao> studioFiltersDaoProvider, Provider<AuthService> authServiceProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<ResultChannel> communicationBusProvider) {
    this.studiosApiProvider = studiosApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.favoritesDaoProvider = favoritesDaoProvider;
    this.studioFiltersDaoProvider = studioFiltersDaoProvider;
    this.authServiceProvider = authServiceProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.communicationBusProvider = communicationBusProvider;
  }

  public static ContentViewModelFactory create(Provider<StudiosApi> studiosApiProvider,
      Provider<PreferenceStore> preferencesProvider, Provider<ItemDao> favoritesDaoProvider,
      Provider<SettingsDao> studioFiltersDaoProvider, Provider<AuthService> authServiceProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<ResultChannel> communicationBusProvider) {
    return new ContentViewModelFactory(studiosApiProvider, preferencesProvider, favoritesDaoProvider, studioFiltersDaoProvider, authServiceProvider, buildInfoProvider, communicationBusProvider);
  }

  /**
   * Builds a repository from values the caller already holds, for example in tests.
   */
  public static StudioRepository newInstance(StudiosApi studiosApi, PreferenceStore preferences,
      ItemDao favoritesDao, SettingsDao studioFiltersDao, AuthService authService, BuildInfo buildInfo,
      ResultChannel communicationBus) {
    return new StudioRepository(studiosApi, preferences, favoritesDao, studioFiltersDao, authService, buildInfo, communicationBus);
  }

  @Override
  public StudioRepository get() {
    // Every call resolves authServiceProvider, which can construct a full AuthService and its
    // dependencies.
    return newInstance(studiosApiProvider.get(), preferencesProvider.get(), favoritesDaoProvider.get(), studioFiltersDaoProvider.get(), authServiceProvider.get(), buildInfoProvider.get(), communicationBusProvider.get());
  }
}
