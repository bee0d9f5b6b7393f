/*
 * Dagger factory for a SettingsDao. get() resolves the database first and only then asks the
 * module for the DAO, so building this DAO can trigger building the database.
 */
package app.di3;

import app.booking2.SettingsDao;

import com.cyvator.logic.cache.CacheDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SettingsDao taken from the CacheDatabase through AppModule.provideSettingsDao.
 */
public final class CacheIndexFactory implements Factory<SettingsDao> {
    private final AppModule module;

    private final Provider<CacheDatabase> database;

    public CacheIndexFactory(AppModule module, Provider<CacheDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static CacheIndexFactory create(AppModule module,
            Provider<CacheDatabase> database) {
        return new CacheIndexFactory(module, database);
    }

    /**
     * Works without a factory instance when the database is already at hand. A null DAO throws
     * NullPointerException with the message shown.
     */
    public static SettingsDao provideCacheIndex(AppModule instance,
            CacheDatabase database) {
        return Preconditions.checkNotNull(instance.provideSettingsDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SettingsDao get() {
        // database.get() runs on every call, before the module method.
        return provideCacheIndex(module, database.get());
    }
}
