/*
 * Builds a new BillingRepository on each get() from a BillingClient.Builder that it takes from the
 * wrapped provider. The builder is passed on as it is, with no build() call here.
 */
package app.services;

import com.android.billingclient.api.BillingClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingClientFactory implements Factory<BillingRepository> {
  private final Provider<BillingClient.Builder> builderProvider;

  public BillingClientFactory(Provider<BillingClient.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  public static BillingClientFactory create(Provider<BillingClient.Builder> builderProvider) {
    return new BillingClientFactory(builderProvider);
  }

  public static BillingRepository newInstance(BillingClient.Builder builder) {
    return new BillingRepository(builder);
  }

  @Override
  public BillingRepository get() {
    return newInstance(builderProvider.get());
  }
}
