package zype.di;

import network.AuthInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zype.network.ZypeAuthInterceptor;

/**
 * Produces the OkHttpClient that ZypeApiModule assembles from an AuthInterceptor and a
 * ZypeAuthInterceptor. Each get() asks both providers for a value and passes them, in that order,
 * to the module's provideOkHttpClient through the static helper. A null client is rejected with a
 * NullPointerException. How the two interceptors are combined into the client is decided by the
 * module method, not here.
 */
public final class ZypeApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ZypeApiModule module;

  private final Provider<AuthInterceptor> authProvider;

  private final Provider<ZypeAuthInterceptor> interceptorProvider;

  public ZypeApiModule_ProvideOkHttpClientFactory(ZypeApiModule module,
      Provider<AuthInterceptor> authProvider, Provider<ZypeAuthInterceptor> interceptorProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static ZypeApiModule_ProvideOkHttpClientFactory create(ZypeApiModule module,
      Provider<AuthInterceptor> authProvider, Provider<ZypeAuthInterceptor> interceptorProvider) {
    return new ZypeApiModule_ProvideOkHttpClientFactory(module, authProvider, interceptorProvider);
  }

  /**
   * The parameter order must match module.provideOkHttpClient, because get() forwards the auth
   * interceptor first and the Zype interceptor second.
   */
  public static OkHttpClient provideOkHttpClient(ZypeApiModule module, AuthInterceptor auth,
      ZypeAuthInterceptor interceptor) {
    return Preconditions.checkNotNull(module.provideOkHttpClient(auth, interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, authProvider.get(), interceptorProvider.get());
  }
}
