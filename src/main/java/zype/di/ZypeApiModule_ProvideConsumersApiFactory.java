/*
 * Supplies the ConsumersApi made by ZypeApiModule.provideConsumersApi. get() obtains a Retrofit
 * from the stored provider and hands it, together with the module, to the static helper.
 * Preconditions.checkNotNull then turns a null result into an immediate NullPointerException
 * carrying the non-@Nullable message. The module method runs again on every get() call.
 */
package zype.di;

import com.cyvator.zypeapi.ConsumersApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZypeApiModule_ProvideConsumersApiFactory implements Factory<ConsumersApi> {
  private final ZypeApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ZypeApiModule_ProvideConsumersApiFactory(ZypeApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ZypeApiModule_ProvideConsumersApiFactory create(ZypeApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ZypeApiModule_ProvideConsumersApiFactory(module, retrofitProvider);
  }

  public static ConsumersApi provideConsumersApi(ZypeApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideConsumersApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConsumersApi get() {
    return provideConsumersApi(module, retrofitProvider.get());
  }
}
