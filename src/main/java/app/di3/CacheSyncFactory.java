/*
 * Dagger factory for a GoalProgressDao. get() resolves the CacheDatabase provider first and passes
 * the result to the static helper, so requesting this DAO can cause the database to be created
 * beforehand.
 */
package app.di3;

import app.booking2.GoalProgressDao;

import com.cyvator.logic.cache.CacheDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a GoalProgressDao taken from the CacheDatabase through AppModule.provideGoalProgressDao.
 */
public final class CacheSyncFactory implements Factory<GoalProgressDao> {
    private final AppModule module;

    private final Provider<CacheDatabase> database;

    public CacheSyncFactory(AppModule module, Provider<CacheDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static CacheSyncFactory create(AppModule module,
            Provider<CacheDatabase> database) {
        return new CacheSyncFactory(module, database);
    }

    /**
     * Accepts a database already obtained elsewhere. If the module returns null, checkNotNull
     * throws NullPointerException with the message shown.
     */
    public static GoalProgressDao provideCacheSync(AppModule instance,
            CacheDatabase database) {
        return Preconditions.checkNotNull(instance.provideGoalProgressDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GoalProgressDao get() {
        // Reads the database provider anew each call; nothing is cached.
        return provideCacheSync(module, database.get());
    }
}
