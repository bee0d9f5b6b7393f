/*
 * Dagger factory with one shared instance, returned by create and held in a nested class that the
 * JVM initializes on first use. Each get() or newInstance call still builds a new
 * ScheduleStatusTracker.
 */
package booking.schedule;

import dagger.internal.Factory;

/**
 * Shared factory that creates a new ScheduleStatusTracker on each request.
 */
public final class SharedInstanceFactory implements Factory<ScheduleStatusTracker> {
    private static final class SingletonHolder {
        private static final SharedInstanceFactory INSTANCE = new SharedInstanceFactory();

        static SharedInstanceFactory instance() {
            return INSTANCE;
        }
    }

    public static SharedInstanceFactory create() {
        return SharedInstanceFactory.SingletonHolder.instance();
    }

    public static ScheduleStatusTracker newInstance() {
        return new ScheduleStatusTracker();
    }

    @Override
    public ScheduleStatusTracker get() {
        return newInstance();
    }
}
