/*
 * Supplies the VideosApi made by ZypeApiModule.provideVideosApi. get() fetches a Retrofit from the
 * stored provider and runs the module method through the static helper. A null return triggers a
 * NullPointerException with the non-@Nullable message, so the failure shows up at injection time.
 */
package zype.di;

import com.cyvator.zypeapi.VideosApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZypeApiModule_ProvideVideosApiFactory implements Factory<VideosApi> {
  private final ZypeApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ZypeApiModule_ProvideVideosApiFactory(ZypeApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ZypeApiModule_ProvideVideosApiFactory create(ZypeApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ZypeApiModule_ProvideVideosApiFactory(module, retrofitProvider);
  }

  public static VideosApi provideVideosApi(ZypeApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideVideosApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideosApi get() {
    return provideVideosApi(module, retrofitProvider.get());
  }
}
