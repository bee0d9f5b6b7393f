/*
 * Assembles ScheduleRepository from a BrandApi, BuildInfo, an ItemDao, a ResultChannel and a
 * StudioRepository, each drawn from a provider when get() runs. create and the constructor only
 * store the providers, so nothing is resolved until get(), and each get() builds a new
 * ScheduleRepository. The StudioRepository input is the type that ContentViewModelFactory
 * produces.
 */
package app.services;

import app.booking2.ItemDao;

import com.cyvator.api.BrandApi;

import dagger.internal.Factory;

import app.config.BuildInfo;

import javax.inject.Provider;

import app.factory.main.ResultChannel;

/**
 * Builds ScheduleRepository despite the BrandViewModel name.
 */
public final class BrandViewModelFactory implements Factory<ScheduleRepository> {
  private final Provider<BrandApi> brandApiProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  /**
   * Holds an ItemDao under the favorites name. It is passed third to ScheduleRepository.
   */
  private final Provider<ItemDao> favoritesDaoProvider;

  private final Provider<ResultChannel> communicationBusProvider;

  private final Provider<StudioRepository> studiosServiceProvider;

  public BrandViewModelFactory(Provider<BrandApi> brandApiProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<ItemDao> favoritesDaoProvider,
      Provider<ResultChannel> communicationBusProvider, Provider<StudioRepository> studiosServiceProvider) {
    this.brandApiProvider = brandApiProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.favoritesDaoProvider = favoritesDaoProvider;
    this.communicationBusProvider = communicationBusProvider;
    this.studiosServiceProvider = studiosServiceProvider;
  }

  /**
   * Equivalent to the constructor. Neither checks for null providers, so a null provider only
   * fails, with a NullPointerException, when get() calls it.
   */
  public static BrandViewModelFactory create(Provider<BrandApi> brandApiProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<ItemDao> favoritesDaoProvider,
      Provider<ResultChannel> communicationBusProvider, Provider<StudioRepository> studiosServiceProvider) {
    return new BrandViewModelFactory(brandApiProvider, buildInfoProvider, favoritesDaoProvider, communicationBusProvider, studiosServiceProvider);
  }

  /**
   * The order must match the ScheduleRepository constructor. Swapping arguments of distinct types
   * fails to compile.
   */
  public static ScheduleRepository newInstance(BrandApi brandApi, BuildInfo buildInfo, ItemDao favoritesDao,
      ResultChannel communicationBus, StudioRepository studiosService) {
    return new ScheduleRepository(brandApi, buildInfo, favoritesDao, communicationBus, studiosService);
  }

  @Override
  public ScheduleRepository get() {
    // ScheduleRepository depends on StudioRepository, and StudioRepository depends on AuthService.
    // Resolving studiosServiceProvider can therefore build that whole chain unless it is scoped.
    return newInstance(brandApiProvider.get(), buildInfoProvider.get(), favoritesDaoProvider.get(), communicationBusProvider.get(), studiosServiceProvider.get());
  }
}
