/*
 * Dagger factory for a BillingClient.Builder. get() reads the Application provider and passes it
 * through the static helper to AppModule.provideBillingBuilder, which may not return null.
 */
package app.di3;

import android.app.Application;

import com.android.billingclient.api.BillingClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingClientFactory implements Factory<BillingClient.Builder> {
    private final AppModule module;

    private final Provider<Application> application;

    public BillingClientFactory(AppModule module, Provider<Application> application) {
        this.module = module;
        this.application = application;
    }

    public static BillingClientFactory create(AppModule module,
            Provider<Application> application) {
        return new BillingClientFactory(module, application);
    }

    /**
     * The module's result goes through checkNotNull, which throws NullPointerException with the
     * message shown instead of returning null.
     */
    public static BillingClient.Builder provideBillingClient(AppModule instance,
            Application application) {
        return Preconditions.checkNotNull(instance.provideBillingBuilder(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BillingClient.Builder get() {
        // Resolved per call; nothing is cached in this factory.
        return provideBillingClient(module, application.get());
    }
}
