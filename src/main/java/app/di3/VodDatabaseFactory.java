/*
 * Dagger factory that builds the VodDatabase by handing the Application from its provider to
 * AppModule.provideVodDatabase. The ReminderSettingsDao and NotificationDao factories in this
 * package take a VodDatabase provider.
 */
package app.di3;

import android.app.Application;

import com.cyvator.logic.cache.VodDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VodDatabaseFactory implements Factory<VodDatabase> {
    private final AppModule module;

    private final Provider<Application> application;

    public VodDatabaseFactory(AppModule module, Provider<Application> application) {
        this.module = module;
        this.application = application;
    }

    public static VodDatabaseFactory create(AppModule module,
            Provider<Application> application) {
        return new VodDatabaseFactory(module, application);
    }

    /**
     * A null database from the module becomes a NullPointerException here rather than a null
     * binding.
     */
    public static VodDatabase provideVodDatabase(AppModule instance,
            Application application) {
        return Preconditions.checkNotNull(instance.provideVodDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VodDatabase get() {
        return provideVodDatabase(module, application.get());
    }
}
