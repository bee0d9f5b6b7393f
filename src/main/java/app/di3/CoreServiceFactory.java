/*
 * Dagger factory that maps one ErrorMessageProvider type onto another. It takes an
 * app.common.ErrorMessageProvider and returns the com.cyvator.core one built by
 * AppModule.provideErrorHandler.
 */
package app.di3;

import com.cyvator.core.ErrorMessageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceFactory implements Factory<ErrorMessageProvider> {
    private final AppModule module;

    /**
     * Fully qualified because the imported ErrorMessageProvider names the com.cyvator.core type
     * that get() returns.
     */
    private final Provider<app.common.ErrorMessageProvider> errorMessageProvider;

    public CoreServiceFactory(AppModule module,
            Provider<app.common.ErrorMessageProvider> errorMessageProvider) {
        this.module = module;
        this.errorMessageProvider = errorMessageProvider;
    }

    /**
     * A null from the module throws NullPointerException rather than being returned.
     */
    public static ErrorMessageProvider provideCoreService(
            AppModule instance, app.common.ErrorMessageProvider errorMessageProvider) {
        return Preconditions.checkNotNull(instance.provideErrorHandler(errorMessageProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ErrorMessageProvider get() {
        return provideCoreService(module, errorMessageProvider.get());
    }
}
