package app.services;

import app.booking2.NotificationDao;

import app.booking2.ReminderSettingsDao;

import app.brand.Brand;

import app.factory.main.ResultChannel;

import app.util2.SchedulerProvider;

import com.cyvator.api.UserApi;

import com.cyvator.zypeapi.CategoriesApi;

import com.cyvator.zypeapi.ConsumersApi;

import com.cyvator.zypeapi.PlansApi;

import com.cyvator.zypeapi.PlaylistsApi;

import com.cyvator.zypeapi.VideosApi;

import zype.network.ZypeConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds VideoRepository from fourteen providers: five Zype APIs, the user API, ZypeConfig, two
 * DAOs, a ResultChannel, a SchedulerProvider, AuthService, Brand and StudioRepository.
 */
public final class ZypeCatalogViewModelFactory implements Factory<VideoRepository> {
  private final Provider<CategoriesApi> categoriesApiProvider;

  private final Provider<PlaylistsApi> playlistsApiProvider;

  private final Provider<VideosApi> videosApiProvider;

  private final Provider<ConsumersApi> consumersApiProvider;

  private final Provider<PlansApi> plansApiProvider;

  private final Provider<UserApi> userApiProvider;

  /**
   * settingsProvider holds a ZypeConfig, not BuildInfo, unlike the settings providers in the other
   * factories here.
   */
  private final Provider<ZypeConfig> settingsProvider;

  private final Provider<ReminderSettingsDao> cacheProvider;

  private final Provider<NotificationDao> mediaProvider;

  private final Provider<ResultChannel> analyticsProvider;

  /**
   * sessionProvider is the SchedulerProvider, profileProvider is AuthService, downloadProvider is
   * Brand and viewModelProvider is StudioRepository. The names do not describe these types.
   */
  private final Provider<SchedulerProvider> sessionProvider;

  private final Provider<AuthService> profileProvider;

  private final Provider<Brand> downloadProvider;

  private final Provider<StudioRepository> viewModelProvider;

  public ZypeCatalogViewModelFactory(Provider<CategoriesApi> categoriesApiProvider,
      Provider<PlaylistsApi> playlistsApiProvider, Provider<VideosApi> videosApiProvider,
      Provider<ConsumersApi> consumersApiProvider, Provider<PlansApi> plansApiProvider,
      Provider<UserApi> userApiProvider, Provider<ZypeConfig> settingsProvider,
      Provider<ReminderSettingsDao> cacheProvider, Provider<NotificationDao> mediaProvider,
      Provider<ResultChannel> analyticsProvider, Provider<SchedulerProvider> sessionProvider,
      Provider<AuthService> profileProvider, Provider<Brand> downloadProvider,
      Provider<StudioRepository> viewModelProvider) {
    this.categoriesApiProvider = categoriesApiProvider;
    this.playlistsApiProvider = playlistsApiProvider;
    this.videosApiProvider = videosApiProvider;
    this.consumersApiProvider = consumersApiProvider;
    this.plansApiProvider = plansApiProvider;
    this.userApiProvider = userApiProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
    this.mediaProvider = mediaProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.profileProvider = profileProvider;
    this.downloadProvider = downloadProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static ZypeCatalogViewModelFactory create(Provider<CategoriesApi> categoriesApiProvider,
      Provider<PlaylistsApi> playlistsApiProvider, Provider<VideosApi> videosApiProvider,
      Provider<ConsumersApi> consumersApiProvider, Provider<PlansApi> plansApiProvider,
      Provider<UserApi> userApiProvider, Provider<ZypeConfig> settingsProvider,
      Provider<ReminderSettingsDao> cacheProvider, Provider<NotificationDao> mediaProvider,
      Provider<ResultChannel> analyticsProvider, Provider<SchedulerProvider> sessionProvider,
      Provider<AuthService> profileProvider, Provider<Brand> downloadProvider,
      Provider<StudioRepository> viewModelProvider) {
    return new ZypeCatalogViewModelFactory(categoriesApiProvider, playlistsApiProvider, videosApiProvider, consumersApiProvider, plansApiProvider, userApiProvider, settingsProvider, cacheProvider, mediaProvider, analyticsProvider, sessionProvider, profileProvider, downloadProvider, viewModelProvider);
  }

  /**
   * Arguments are forwarded by position to VideoRepository. Because several arguments share no
   * obvious naming, check each type against the constructor when editing.
   */
  public static VideoRepository newInstance(CategoriesApi categoriesApi, PlaylistsApi playlistsApi,
      VideosApi videosApi, ConsumersApi consumersApi, PlansApi plansApi, UserApi userApi,
      ZypeConfig settings, ReminderSettingsDao cache, NotificationDao media,
      ResultChannel analytics, SchedulerProvider session, AuthService profile, Brand download,
      StudioRepository viewModel) {
    return new VideoRepository(categoriesApi, playlistsApi, videosApi, consumersApi, plansApi, userApi, settings, cache, media, analytics, session, profile, download, viewModel);
  }

  @Override
  public VideoRepository get() {
    // Both profileProvider and viewModelProvider lead to AuthService, directly and through
    // StudioRepository. Unscoped, one call can create two separate AuthService instances.
    return newInstance(categoriesApiProvider.get(), playlistsApiProvider.get(), videosApiProvider.get(), consumersApiProvider.get(), plansApiProvider.get(), userApiProvider.get(), settingsProvider.get(), cacheProvider.get(), mediaProvider.get(), analyticsProvider.get(), sessionProvider.get(), profileProvider.get(), downloadProvider.get(), viewModelProvider.get());
  }
}
