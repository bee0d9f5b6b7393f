/*
 * Dagger factory for ZypeConfig. get() obtains a ZypeAuthProvider from its provider, and the
 * static helper builds the config from it through AppModule.provideZypeConfig.
 */
package app.di3;

import app.services.ZypeAuthProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import zype.network.ZypeConfig;

public final class PurchaseSyncFactory implements Factory<ZypeConfig> {
    private final AppModule module;

    private final Provider<ZypeAuthProvider> receipts;

    public PurchaseSyncFactory(AppModule module, Provider<ZypeAuthProvider> receipts) {
        this.module = module;
        this.receipts = receipts;
    }

    public static PurchaseSyncFactory create(AppModule module,
            Provider<ZypeAuthProvider> receipts) {
        return new PurchaseSyncFactory(module, receipts);
    }

    public static ZypeConfig providePurchaseSync(AppModule instance,
            ZypeAuthProvider receipts) {
        // Fails with NullPointerException instead of returning null when the module yields no
        // config.
        return Preconditions.checkNotNull(instance.provideZypeConfig(receipts), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ZypeConfig get() {
        // The auth provider is fetched anew on each call.
        return providePurchaseSync(module, receipts.get());
    }
}
