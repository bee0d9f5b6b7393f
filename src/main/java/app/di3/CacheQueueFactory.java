/*
 * Dagger factory for a UserGoalDao. get() resolves the CacheDatabase provider and then hands that
 * database to the module, so asking for this DAO can cause the database itself to be built.
 */
package app.di3;

import app.booking2.UserGoalDao;

import com.cyvator.logic.cache.CacheDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a UserGoalDao taken from the CacheDatabase through AppModule.provideUserGoalDao.
 */
public final class CacheQueueFactory implements Factory<UserGoalDao> {
    private final AppModule module;

    private final Provider<CacheDatabase> database;

    public CacheQueueFactory(AppModule module, Provider<CacheDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static CacheQueueFactory create(AppModule module,
            Provider<CacheDatabase> database) {
        return new CacheQueueFactory(module, database);
    }

    /**
     * Callable directly with a database already in hand. Throws NullPointerException with the
     * fixed message if the module yields null.
     */
    public static UserGoalDao provideCacheQueue(AppModule instance,
            CacheDatabase database) {
        return Preconditions.checkNotNull(instance.provideUserGoalDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserGoalDao get() {
        // The database provider is consulted anew each time get() runs.
        return provideCacheQueue(module, database.get());
    }
}
