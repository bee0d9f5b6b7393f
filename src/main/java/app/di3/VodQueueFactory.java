/*
 * Dagger factory for a ReminderSettingsDao. get() resolves the VodDatabase first and then asks the
 * module for the DAO, so requesting this DAO can trigger creation of the database.
 */
package app.di3;

import app.booking2.ReminderSettingsDao;

import com.cyvator.logic.cache.VodDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ReminderSettingsDao taken from the VodDatabase through AppModule.provideReminderSettingsDao.
 */
public final class VodQueueFactory implements Factory<ReminderSettingsDao> {
    private final AppModule module;

    private final Provider<VodDatabase> database;

    public VodQueueFactory(AppModule module, Provider<VodDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static VodQueueFactory create(AppModule module,
            Provider<VodDatabase> database) {
        return new VodQueueFactory(module, database);
    }

    /**
     * Works with a database already obtained elsewhere. If the module returns null, checkNotNull
     * throws NullPointerException with the message shown.
     */
    public static ReminderSettingsDao provideVodQueue(AppModule instance,
            VodDatabase database) {
        return Preconditions.checkNotNull(instance.provideReminderSettingsDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReminderSettingsDao get() {
        // database.get() runs on every call, before the module method.
        return provideVodQueue(module, database.get());
    }
}
