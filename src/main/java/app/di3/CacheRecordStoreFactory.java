/*
 * Dagger factory for an ItemDao. get() first obtains a CacheDatabase from its provider and then
 * lets the static helper turn it into the DAO, so the database is built before the DAO whenever
 * needed.
 */
package app.di3;

import app.booking2.ItemDao;

import com.cyvator.logic.cache.CacheDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an ItemDao taken from the CacheDatabase through AppModule.provideItemDao.
 */
public final class CacheRecordStoreFactory implements Factory<ItemDao> {
    private final AppModule module;

    private final Provider<CacheDatabase> database;

    public CacheRecordStoreFactory(AppModule module, Provider<CacheDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static CacheRecordStoreFactory create(AppModule module,
            Provider<CacheDatabase> database) {
        return new CacheRecordStoreFactory(module, database);
    }

    /**
     * Usable with an already resolved database. A null result from the module raises
     * NullPointerException instead of being returned.
     */
    public static ItemDao provideCacheRecordStore(AppModule instance,
            CacheDatabase database) {
        return Preconditions.checkNotNull(instance.provideItemDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ItemDao get() {
        // Each call reads the database provider again; nothing is stored here.
        return provideCacheRecordStore(module, database.get());
    }
}
