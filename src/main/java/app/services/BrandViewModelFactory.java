package app.services;

import app.booking2.ItemDao;

import com.cyvator.api.BrandApi;

import dagger.internal.Factory;

import app.config.BuildInfo;

import javax.inject.Provider;

import app.factory.main.ResultChannel;

/**
 * Builds ScheduleRepository despite the BrandViewModel name. The authProvider field holds an
 * ItemDao, resourceProvider a ResultChannel and localeProvider a StudioRepository.
 */
public final class BrandViewModelFactory implements Factory<ScheduleRepository> {
  private final Provider<BrandApi> brandApiProvider;

  private final Provider<BuildInfo> settingsProvider;

  private final Provider<ItemDao> authProvider;

  private final Provider<ResultChannel> resourceProvider;

  private final Provider<StudioRepository> localeProvider;

  public BrandViewModelFactory(Provider<BrandApi> brandApiProvider,
      Provider<BuildInfo> settingsProvider, Provider<ItemDao> authProvider,
      Provider<ResultChannel> resourceProvider, Provider<StudioRepository> localeProvider) {
    this.brandApiProvider = brandApiProvider;
    this.settingsProvider = settingsProvider;
    this.authProvider = authProvider;
    this.resourceProvider = resourceProvider;
    this.localeProvider = localeProvider;
  }

  public static BrandViewModelFactory create(Provider<BrandApi> brandApiProvider,
      Provider<BuildInfo> settingsProvider, Provider<ItemDao> authProvider,
      Provider<ResultChannel> resourceProvider, Provider<StudioRepository> localeProvider) {
    return new BrandViewModelFactory(brandApiProvider, settingsProvider, authProvider, resourceProvider, localeProvider);
  }

  /**
   * The order must match the ScheduleRepository constructor. Swapping arguments of distinct types
   * fails to compile, but the names here do not reveal what each one is.
   */
  public static ScheduleRepository newInstance(BrandApi brandApi, BuildInfo settings, ItemDao auth,
      ResultChannel resource, StudioRepository locale) {
    return new ScheduleRepository(brandApi, settings, auth, resource, locale);
  }

  @Override
  public ScheduleRepository get() {
    // ScheduleRepository depends on StudioRepository, and StudioRepository depends on AuthService.
    // Resolving localeProvider can therefore build that whole chain unless it is scoped.
    return newInstance(brandApiProvider.get(), settingsProvider.get(), authProvider.get(), resourceProvider.get(), localeProvider.get());
  }
}
