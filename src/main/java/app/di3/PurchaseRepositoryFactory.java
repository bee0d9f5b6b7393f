/*
 * Dagger factory exposing an AmplitudeEventTracker as the AnalyticsTracker binding. get() resolves
 * the tracker and passes it to AppModule.provideAmplitudeTracker, rejecting null.
 */
package app.di3;

import app.analytics.AmplitudeEventTracker;

import analytics.event.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseRepositoryFactory implements Factory<AnalyticsTracker> {
    private final AppModule module;

    private final Provider<AmplitudeEventTracker> source;

    public PurchaseRepositoryFactory(AppModule module, Provider<AmplitudeEventTracker> source) {
        this.module = module;
        this.source = source;
    }

    public static PurchaseRepositoryFactory create(AppModule module,
            Provider<AmplitudeEventTracker> source) {
        return new PurchaseRepositoryFactory(module, source);
    }

    /**
     * Whether the result is the same object as source depends on the module. This helper only adds
     * the null check, which throws NullPointerException.
     */
    public static AnalyticsTracker providePurchaseRepository(AppModule instance,
            AmplitudeEventTracker source) {
        return Preconditions.checkNotNull(instance.provideAmplitudeTracker(source), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AnalyticsTracker get() {
        return providePurchaseRepository(module, source.get());
    }
}
