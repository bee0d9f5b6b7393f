/*
 * Provides the PlaylistsApi that ZypeApiModule derives from a Retrofit instance. get() takes a
 * Retrofit from its provider and calls the static helper, which invokes the module method and
 * rejects a null result with a NullPointerException. The module method is called again on every
 * get(), so whether the same object comes back depends on the module.
 */
package zype.di;

import com.cyvator.zypeapi.PlaylistsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZypeApiModule_ProvidePlaylistsApiFactory implements Factory<PlaylistsApi> {
  private final ZypeApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ZypeApiModule_ProvidePlaylistsApiFactory(ZypeApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ZypeApiModule_ProvidePlaylistsApiFactory create(ZypeApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ZypeApiModule_ProvidePlaylistsApiFactory(module, retrofitProvider);
  }

  public static PlaylistsApi providePlaylistsApi(ZypeApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.providePlaylistsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PlaylistsApi get() {
    return providePlaylistsApi(module, retrofitProvider.get());
  }
}
