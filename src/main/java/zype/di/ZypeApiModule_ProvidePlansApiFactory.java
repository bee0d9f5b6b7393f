/*
 * Supplies the PlansApi created by ZypeApiModule.providePlansApi. Each get() pulls a Retrofit from
 * the stored provider and passes it through the static helper. The helper's checkNotNull makes a
 * null return from the module fail at once with a NullPointerException and the non-@Nullable
 * message.
 */
package zype.di;

import com.cyvator.zypeapi.PlansApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZypeApiModule_ProvidePlansApiFactory implements Factory<PlansApi> {
  private final ZypeApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ZypeApiModule_ProvidePlansApiFactory(ZypeApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ZypeApiModule_ProvidePlansApiFactory create(ZypeApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ZypeApiModule_ProvidePlansApiFactory(module, retrofitProvider);
  }

  public static PlansApi providePlansApi(ZypeApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.providePlansApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PlansApi get() {
    return providePlansApi(module, retrofitProvider.get());
  }
}
