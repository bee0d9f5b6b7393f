/*
 * Dagger factory that derives a UserIdProvider from the PreferenceStore. get() reads the store
 * from its provider and passes it to AppModule.providePreferences via the static helper, which
 * throws on null.
 */
package app.di3;

import app.factory.session.UserIdProvider;
import app.preferences.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentRepositoryFactory implements Factory<UserIdProvider> {
    private final AppModule module;

    private final Provider<PreferenceStore> storage;

    public ContentRepositoryFactory(AppModule module, Provider<PreferenceStore> storage) {
        this.module = module;
        this.storage = storage;
    }

    public static ContentRepositoryFactory create(AppModule module,
            Provider<PreferenceStore> storage) {
        return new ContentRepositoryFactory(module, storage);
    }

    /**
     * The returned provider is whatever the module builds from the store; a null result raises
     * NullPointerException with the message shown.
     */
    public static UserIdProvider provideContentRepository(AppModule instance,
            PreferenceStore storage) {
        return Preconditions.checkNotNull(instance.providePreferences(storage), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserIdProvider get() {
        return provideContentRepository(module, storage.get());
    }
}
