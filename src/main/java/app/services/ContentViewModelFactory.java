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
 * Builds StudioRepository. catalogProvider holds a SettingsDao, resourceProvider an ItemDao and
 * analyticsProvider a ResultChannel.
 */
public final class ContentViewModelFactory implements Factory<StudioRepository> {
  private final Provider<StudiosApi> studiosApiProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<ItemDao> resourceProvider;

  private final Provider<SettingsDao> catalogProvider;

  private final Provider<AuthService> sessionProvider;

  private final Provider<BuildInfo> settingsProvider;

  private final Provider<ResultChannel> analyticsProvider;

  /**
   * StudioRepository depends on AuthService while ScheduleRepository and VideoRepository depend on
   * StudioRepository. Adding a dependency back on either of those here would create a cycle the
   * graph cannot build without Lazy or Provider indirection.
   */
  public ContentViewModelFactory(Provider<StudiosApi> studiosApiProvider,
      Provider<PreferenceStore> preferencesProvider, Provider<ItemDao> resourceProvider,
      Provider<SettingsDao> catalogProvider, Provider<AuthService> sessionProvider,
      Provider<BuildInfo> settingsProvider, Provider<ResultChannel> analyticsProvider) {
    this.studiosApiProvider = studiosApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourceProvider = resourceProvider;
    this.catalogProvider = catalogProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ContentViewModelFactory create(Provider<StudiosApi> studiosApiProvider,
      Provider<PreferenceStore> preferencesProvider, Provider<ItemDao> resourceProvider,
      Provider<SettingsDao> catalogProvider, Provider<AuthService> sessionProvider,
      Provider<BuildInfo> settingsProvider, Provider<ResultChannel> analyticsProvider) {
    return new ContentViewModelFactory(studiosApiProvider, preferencesProvider, resourceProvider, catalogProvider, sessionProvider, settingsProvider, analyticsProvider);
  }

  /**
   * Arguments are forwarded in constructor order: studios API, preferences, item DAO, settings
   * DAO, auth service, build info, result channel.
   */
  public static StudioRepository newInstance(StudiosApi studiosApi, PreferenceStore preferences,
      ItemDao resource, SettingsDao catalog, AuthService session, BuildInfo settings,
      ResultChannel analytics) {
    return new StudioRepository(studiosApi, preferences, resource, catalog, session, settings, analytics);
  }

  @Override
  public StudioRepository get() {
    // Every call resolves sessionProvider, which can construct a full AuthService and its
    // dependencies.
    return newInstance(studiosApiProvider.get(), preferencesProvider.get(), resourceProvider.get(), catalogProvider.get(), sessionProvider.get(), settingsProvider.get(), analyticsProvider.get());
  }
}
