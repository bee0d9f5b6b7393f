/*
 * Builds the Retrofit instance through ZypeApiModule from an OkHttpClient, a Converter.Factory and
 * a ZypeConfig. Each get() asks the three providers in that order and forwards their values with
 * the module to provideRetrofit. checkNotNull rejects a null result with the non-@Nullable
 * message. Retrofit is the input type for the module's CategoriesApi, ConsumersApi, PlansApi,
 * PlaylistsApi and VideosApi factories, which each hold a Provider<Retrofit>.
 */
package zype.di;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import retrofit2.Converter;

import zype.network.ZypeConfig;

public final class ZypeApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ZypeApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Converter.Factory> converterProvider;

  /**
   * Holds a ZypeConfig provider whose value is passed as the third argument of provideRetrofit,
   * the parameter named callAdapter there.
   */
  private final Provider<ZypeConfig> callAdapterProvider;

  public ZypeApiModule_ProvideRetrofitFactory(ZypeApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> converterProvider,
      Provider<ZypeConfig> callAdapterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
    this.callAdapterProvider = callAdapterProvider;
  }

  public static ZypeApiModule_ProvideRetrofitFactory create(ZypeApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> converterProvider,
      Provider<ZypeConfig> callAdapterProvider) {
    return new ZypeApiModule_ProvideRetrofitFactory(module, clientProvider, converterProvider, callAdapterProvider);
  }

  public static Retrofit provideRetrofit(ZypeApiModule module, OkHttpClient client,
      Converter.Factory converter, ZypeConfig callAdapter) {
    return Preconditions.checkNotNull(module.provideRetrofit(client, converter, callAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, clientProvider.get(), converterProvider.get(), callAdapterProvider.get());
  }
}
