/*
 * A Dagger factory for SchedulerProvider. create always returns one shared factory, while get and
 * newInstance build a new SchedulerProvider on every call, so any sharing depends on how the
 * component scopes it.
 */
package schedulers;

import app.util2.SchedulerProvider;

import dagger.internal.Factory;

/**
 * Dagger factory for the constructor-injected SchedulerProvider; it has no dependencies.
 */
public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {
    private static final SchedulerProviderFactory INSTANCE = new SchedulerProviderFactory();

    public static SchedulerProviderFactory create() {
        return INSTANCE;
    }

    public static SchedulerProvider newInstance() {
        return new SchedulerProvider();
    }

    @Override
    public SchedulerProvider get() {
        return newInstance();
    }
}
