/*
 * Dagger factory for the ReviewPromptManager: get() calls AppModule.provideReviewPromptManager
 * with no inputs and rejects a null result.
 */
package app.di3;

import app.services.ReviewPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigProviderFactory implements Factory<ReviewPromptManager> {
    /**
     * A null from the module throws NullPointerException with the fixed message.
     */
    public static ReviewPromptManager provideConfig(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideReviewPromptManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReviewPromptManager get() {
        return provideConfig(module);
    }

    private final AppModule module;

    /**
     * This class has no static create method, so callers construct it here.
     */
    public ConfigProviderFactory(AppModule module) {
        this.module = module;
    }
}
