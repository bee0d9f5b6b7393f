/*
 * Dagger factory that yields an AmplitudeClient. get() pulls the Application and BuildInfo from
 * their providers at call time and hands both to the static helper. The helper calls
 * AppModule.provideAnalyticsClient and rejects a null result.
 */
package app.di3;

import android.app.Application;

import com.amplitude.api.AmplitudeClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config.BuildInfo;

import javax.inject.Provider;

/**
 * Builds an AmplitudeClient by delegating to AppModule.provideZypeSdk with the application and build info; no
 * caching happens here, so each get() call asks the module again.
 */
public final class AppSettingsFactory implements Factory<AmplitudeClient> {
    private final AppModule module;

    private final Provider<Application> application;

    private final Provider<BuildInfo> configProvider;

    public AppSettingsFactory(AppModule module, Provider<Application> application,
            Provider<BuildInfo> configProvider) {
        this.module = module;
        this.application = application;
        this.configProvider = configProvider;
    }

    public static AppSettingsFactory create(AppModule module,
            Provider<Application> application, Provider<BuildInfo> configProvider) {
        return new AppSettingsFactory(module, application, configProvider);
    }

    /**
     * Throws NullPointerException with the fixed message if the module returns null, so callers
     * never receive null from this path.
     */
    public static AmplitudeClient provideAppSettings(AppModule instance,
            Application application, BuildInfo configProvider) {
        return Preconditions.checkNotNull(instance.provideAnalyticsClient(application, configProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AmplitudeClient get() {
        // Both providers are read on every call, so the upstream bindings decide whether these
        // inputs are shared or rebuilt.
        return provideAppSettings(module, application.get(), configProvider.get());
    }
}
