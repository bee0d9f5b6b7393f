package app.modules;

import analytics.event.AnalyticsTracker;
import app.factory.main.ResultChannel;
import app.services.AuthService;
import app.services.BookingRepository;
import app.services.ScheduleRepository;
import app.util2.SchedulerProvider;
import booking.schedule.ScheduleStatusTracker;
import com.cyvator.core.ErrorMessageProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BookingModulePresenter from eight dependencies. The field names are unrelated to the
 * types; sessionProvider holds the ScheduleStatusTracker and routerProvider the AnalyticsTracker.
 */
public final class DashboardStateFactory implements Factory<BookingModulePresenter> {
  private final Provider<BookingRepository> repositoryProvider;

  private final Provider<ScheduleRepository> serviceProvider;

  private final Provider<AuthService> storeProvider;

  private final Provider<SchedulerProvider> cacheProvider;

  private final Provider<ResultChannel> clockProvider;

  /**
   * Supplies the ErrorMessageProvider despite the field name.
   */
  private final Provider<ErrorMessageProvider> analyticsProvider;

  private final Provider<ScheduleStatusTracker> sessionProvider;

  private final Provider<AnalyticsTracker> routerProvider;

  public DashboardStateFactory(Provider<BookingRepository> repositoryProvider,
      Provider<ScheduleRepository> serviceProvider, Provider<AuthService> storeProvider,
      Provider<SchedulerProvider> cacheProvider, Provider<ResultChannel> clockProvider,
      Provider<ErrorMessageProvider> analyticsProvider,
      Provider<ScheduleStatusTracker> sessionProvider, Provider<AnalyticsTracker> routerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.clockProvider = clockProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.routerProvider = routerProvider;
  }

  public static DashboardStateFactory create(Provider<BookingRepository> repositoryProvider,
      Provider<ScheduleRepository> serviceProvider, Provider<AuthService> storeProvider,
      Provider<SchedulerProvider> cacheProvider, Provider<ResultChannel> clockProvider,
      Provider<ErrorMessageProvider> analyticsProvider,
      Provider<ScheduleStatusTracker> sessionProvider, Provider<AnalyticsTracker> routerProvider) {
    return new DashboardStateFactory(repositoryProvider, serviceProvider, storeProvider, cacheProvider, clockProvider, analyticsProvider, sessionProvider, routerProvider);
  }

  /**
   * The parameter order is the presenter constructor's order. Several parameters are interfaces,
   * so a swap between same-typed slots would not be caught by the compiler.
   */
  public static BookingModulePresenter newInstance(BookingRepository bookingService,
      ScheduleRepository scheduleRepository, AuthService authService,
      SchedulerProvider schedulerProvider, ResultChannel clock,
      ErrorMessageProvider errorMessageProvider, ScheduleStatusTracker scheduleStatusTracker,
      AnalyticsTracker analyticsTracker) {
    return new BookingModulePresenter(bookingService, scheduleRepository, authService, schedulerProvider, clock, errorMessageProvider, scheduleStatusTracker, analyticsTracker);
  }

  /**
   * All eight providers are resolved on each call, in declaration order, so the presenter is never
   * reused by this factory.
   */
  @Override
  public BookingModulePresenter get() {
    return newInstance(repositoryProvider.get(), serviceProvider.get(), storeProvider.get(), cacheProvider.get(), clockProvider.get(), analyticsProvider.get(), sessionProvider.get(), routerProvider.get());
  }
}
