/*
 * Dagger factory that builds the CacheDatabase by passing the Application from its provider to
 * AppModule.provideCacheDatabase. The SettingsDao, UserGoalDao, ItemDao, BookingsDao and
 * GoalProgressDao factories in this package each take a CacheDatabase provider.
 */
package app.di3;

import android.app.Application;

import com.cyvator.logic.cache.CacheDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheDatabaseFactory implements Factory<CacheDatabase> {
    private final AppModule module;

    private final Provider<Application> application;

    public CacheDatabaseFactory(AppModule module, Provider<Application> application) {
        this.module = module;
        this.application = application;
    }

    public static CacheDatabaseFactory create(AppModule module,
            Provider<Application> application) {
        return new CacheDatabaseFactory(module, application);
    }

    /**
     * A null from the module becomes a NullPointerException here rather than a null binding.
     */
    public static CacheDatabase provideCacheDatabase(AppModule instance,
            Application application) {
        return Preconditions.checkNotNull(instance.provideCacheDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CacheDatabase get() {
        return provideCacheDatabase(module, application.get());
    }
}
