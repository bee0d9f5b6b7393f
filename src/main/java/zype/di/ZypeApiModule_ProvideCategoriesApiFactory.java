/*
 * Exposes the CategoriesApi that ZypeApiModule builds from a Retrofit instance. Each get() takes a
 * Retrofit from its provider and calls the module's provideCategoriesApi through the static
 * helper. A null result is rejected with the non-@Nullable message, so a module returning null
 * fails here with a NullPointerException instead of later at the point of use.
 */
package zype.di;

import com.cyvator.zypeapi.CategoriesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZypeApiModule_ProvideCategoriesApiFactory implements Factory<CategoriesApi> {
  private final ZypeApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ZypeApiModule_ProvideCategoriesApiFactory(ZypeApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ZypeApiModule_ProvideCategoriesApiFactory create(ZypeApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ZypeApiModule_ProvideCategoriesApiFactory(module, retrofitProvider);
  }

  public static CategoriesApi provideCategoriesApi(ZypeApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideCategoriesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoriesApi get() {
    return provideCategoriesApi(module, retrofitProvider.get());
  }
}
