/*
 * Dagger factory for a NotificationDao. get() obtains a VodDatabase from its provider before the
 * module derives the DAO, so the database may be built first whenever this DAO is requested.
 */
package app.di3;

import app.booking2.NotificationDao;

import com.cyvator.logic.cache.VodDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a NotificationDao taken from the VodDatabase through AppModule.provideNotificationDao.
 */
public final class VodStoreFactory implements Factory<NotificationDao> {
    private final AppModule module;

    private final Provider<VodDatabase> database;

    public VodStoreFactory(AppModule module, Provider<VodDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static VodStoreFactory create(AppModule module,
            Provider<VodDatabase> database) {
        return new VodStoreFactory(module, database);
    }

    /**
     * Callable directly with a resolved database. A null DAO from the module raises
     * NullPointerException instead of being returned.
     */
    public static NotificationDao provideVodStore(AppModule instance,
            VodDatabase database) {
        return Preconditions.checkNotNull(instance.provideNotificationDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NotificationDao get() {
        // The database provider is read again on each call; nothing is cached.
        return provideVodStore(module, database.get());
    }
}
