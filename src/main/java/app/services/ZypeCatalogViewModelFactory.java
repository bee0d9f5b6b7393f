/*
 * Assembles VideoRepository, which has the widest input list of any factory here, from fourteen
 * providers. These are five APIs for categories, playlists, videos, consumers and plans, a
 * UserApi, a ZypeConfig, two DAOs, a ResultChannel, a SchedulerProvider, an AuthService, a Brand
 * and a StudioRepository. The constructor and create only store providers. get() resolves all
 * fourteen left to right and passes them to newInstance, which forwards them unchanged to the
 * constructor.
 */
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

public final class ZypeCatalogViewModelFactory implements Factory<VideoRepository> {
  /**
   * The five zypeapi providers come first and are resolved before any app service. A failure while
   * building AuthService therefore happens only after those APIs have been obtained.
   */
  private final Provider<CategoriesApi> categoriesApiProvider;

  private final Provider<PlaylistsApi> playlistsApiProvider;

  private final Provider<VideosApi> videosApiProvider;

  private final Provider<ConsumersApi> consumersApiProvider;

  private final Provider<PlansApi> plansApiProvider;

  private final Provider<UserApi> userApiProvider;

  /**
   * Supplies the value that newInstance receives under the parameter name zypeConfigProvider;
   * there it is a plain ZypeConfig, not a Provider.
   */
  private final Provider<ZypeConfig> zypeConfigProvider;

  /**
   * A ReminderSettingsDao stored under a video state name, followed by a NotificationDao under a
   * bookmarks name. They are passed eighth and ninth.
   */
  private final Provider<ReminderSettingsDao> videoStateDaoProvider;

  private final Provider<NotificationDao> bookmarksDaoProvider;

  private final Provider<ResultChannel> communicationBusProvider;

  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<AuthService> authServiceProvider;

  /**
   * The Brand is resolved on each get(), like every other input, so a provider that returns
   * different brands yields repositories built with different brands.
   */
  private final Provider<Brand> brandProvider;

  /**
   * This is the last argument. Resolving it runs ContentViewModelFactory's chain if that factory
   * backs this provider.
   */
  private final Provider<StudioRepository> studiosServiceProvider;

  public ZypeCatalogViewModelFactory(Provider<CategoriesApi> categoriesApiProvider,
      Provider<PlaylistsApi> playlistsApiProvider, Provider<VideosApi> videosApiProvider,
      Provider<ConsumersApi> consumersApiProvider, Provider<PlansApi> plansApiProvider,
      Provider<UserApi> userApiProvider, Provider<ZypeConfig> zypeConfigProvider,
      Provider<ReminderSettingsDao> videoStateDaoProvider, Provider<NotificationDao> bookmarksDaoProvider,
      Provider<ResultChannel> communicationBusProvider, Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<AuthService> authServiceProvider, Provider<Brand> brandProvider,
      Provider<StudioRepository> studiosServiceProvider) {
    this.categoriesApiProvider = categoriesApiProvider;
    this.playlistsApiProvider = playlistsApiProvider;
    this.videosApiProvider = videosApiProvider;
    this.consumersApiProvider = consumersApiProvider;
    this.plansApiProvider = plansApiProvider;
    this.userApiProvider = userApiProvider;
    this.zypeConfigProvider = zypeConfigProvider;
    this.videoStateDaoProvider = videoStateDaoProvider;
    this.bookmarksDaoProvider = bookmarksDaoProvider;
    this.communicationBusProvider = communicationBusProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.authServiceProvider = authServiceProvider;
    this.brandProvider = brandProvider;
    this.studiosServiceProvider = studiosServiceProvider;
  }

  /**
   * Takes fourteen providers, all of distinct types, so reordering two of them in a call fails to
   * compile instead of miswiring.
   */
  public static ZypeCatalogViewModelFactory create(Provider<CategoriesApi> categoriesApiProvider,
      Provider<PlaylistsApi> playlistsApiProvider, Provider<VideosApi> videosApiProvider,
      Provider<ConsumersApi> consumersApiProvider, Provider<PlansApi> plansApiProvider,
      Provider<UserApi> userApiProvider, Provider<ZypeConfig> zypeConfigProvider,
      Provider<ReminderSettingsDao> videoStateDaoProvider, Provider<NotificationDao> bookmarksDaoProvider,
      Provider<ResultChannel> communicationBusProvider, Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<AuthService> authServiceProvider, Provider<Brand> brandProvider,
      Provider<StudioRepository> studiosServiceProvider) {
    return new ZypeCatalogViewModelFactory(categoriesApiProvider, playlistsApiProvider, videosApiProvider, consumersApiProvider, plansApiProvider, userApiProvider, zypeConfigProvider, videoStateDaoProvider, bookmarksDaoProvider, communicationBusProvider, schedulersProviderProvider, authServiceProvider, brandProvider, studiosServiceProvider);
  }

  /**
   * Arguments are forwarded by position to VideoRepository.
   */
  public static VideoRepository newInstance(CategoriesApi categoriesApi, PlaylistsApi playlistsApi,
      VideosApi videosApi, ConsumersApi consumersApi, PlansApi plansApi, UserApi userApi,
      ZypeConfig zypeConfigProvider, ReminderSettingsDao videoStateDao, NotificationDao bookmarksDao,
      ResultChannel communicationBusProvider, SchedulerProvider schedulersProvider, AuthService authService, Brand brand,
      StudioRepository studiosService) {
    // Each call constructs a new VideoRepository.
    return new VideoRepository(categoriesApi, playlistsApi, videosApi, consumersApi, plansApi, userApi, zypeConfigProvider, videoStateDao, bookmarksDao, communicationBusProvider, schedulersProvider, authService, brand, studiosService);
  }

  /**
   * Order matters for tracing: argument twelve resolves AuthService before argument fourteen
   * builds StudioRepository. Any AuthService created inside StudioRepository's own resolution
   * therefore comes second.
   */
  @Override
  public VideoRepository get() {
    // Both authServiceProvider and studiosServiceProvider lead to AuthService, directly and through
    // StudioRepository. Unscoped, one call can create two separate AuthService instances.
    return newInstance(categoriesApiProvider.get(), playlistsApiProvider.get(), videosApiProvider.get(), consumersApiProvider.get(), plansApiProvider.get(), userApiProvider.get(), zypeConfigProvider.get(), videoStateDaoProvider.get(), bookmarksDaoProvider.get(), communicationBusProvider.get(), schedulersProviderProvider.get(), authServiceProvider.get(), brandProvider.get(), studiosServiceProvider.get());
  }
}
