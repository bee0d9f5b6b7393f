/*
 * Dagger factory for a BookingsDao. get() resolves the CacheDatabase before calling the module, so
 * requesting this DAO may first create the database through its own factory.
 */
package app.di3;

import app.booking2.BookingsDao;

import com.cyvator.logic.cache.CacheDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a BookingsDao taken from the CacheDatabase through AppModule.provideBookingsDao.
 */
public final class CacheStoreFactory implements Factory<BookingsDao> {
    private final AppModule module;

    private final Provider<CacheDatabase> database;

    public CacheStoreFactory(AppModule module, Provider<CacheDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static CacheStoreFactory create(AppModule module,
            Provider<CacheDatabase> database) {
        return new CacheStoreFactory(module, database);
    }

    /**
     * Takes a resolved database directly. The module result passes through checkNotNull, which
     * throws NullPointerException on null.
     */
    public static BookingsDao provideCacheStore(AppModule instance,
            CacheDatabase database) {
        return Preconditions.checkNotNull(instance.provideBookingsDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BookingsDao get() {
        // The database provider is read on every call, then the DAO is derived from it.
        return provideCacheStore(module, database.get());
    }
}
