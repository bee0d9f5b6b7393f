package app.factory.studios;

import analytics.event.AnalyticsTracker;

import app.factory.main.ResultChannel;

import app.services.AuthService;
import app.services.GeocoderService;
import app.services.ScheduleRepository;
import app.services.StudioRepository;
import app.services.UserRepository;

import app.util2.SchedulerProvider;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.studios.StudiosViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudiosViewModelFactory implements Factory<StudiosViewModel> {

  /**
   * Field names here do not describe their types; for example sessionProvider holds
   * SchedulerProvider and analyticsProvider holds GeocoderService. Trust the type parameters.
   */
  private final Provider<SchedulerProvider> sessionProvider;
  private final Provider<StudioRepository> playerProvider;
  private final Provider<AuthService> authProvider;
  private final Provider<UserRepository> networkProvider;
  private final Provider<ScheduleRepository> storageProvider;
  private final Provider<ResultChannel> mainModelProvider;
  private final Provider<ErrorMessageProvider> configProvider;
  private final Provider<AnalyticsTracker> billingProvider;
  private final Provider<GeocoderService> analyticsProvider;

  public StudiosViewModelFactory(Provider<SchedulerProvider> sessionProvider,
      Provider<StudioRepository> playerProvider, Provider<AuthService> authProvider,
      Provider<UserRepository> networkProvider, Provider<ScheduleRepository> storageProvider,
      Provider<ResultChannel> mainModelProvider, Provider<ErrorMessageProvider> configProvider,
      Provider<AnalyticsTracker> billingProvider, Provider<GeocoderService> analyticsProvider) {
    this.sessionProvider = sessionProvider;
    this.playerProvider = playerProvider;
    this.authProvider = authProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
    this.mainModelProvider = mainModelProvider;
    this.configProvider = configProvider;
    this.billingProvider = billingProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static StudiosViewModelFactory create(Provider<SchedulerProvider> sessionProvider,
      Provider<StudioRepository> playerProvider, Provider<AuthService> authProvider,
      Provider<UserRepository> networkProvider, Provider<ScheduleRepository> storageProvider,
      Provider<ResultChannel> mainModelProvider, Provider<ErrorMessageProvider> configProvider,
      Provider<AnalyticsTracker> billingProvider, Provider<GeocoderService> analyticsProvider) {
    return new StudiosViewModelFactory(sessionProvider, playerProvider, authProvider, networkProvider,
        storageProvider, mainModelProvider, configProvider, billingProvider, analyticsProvider);
  }

  /**
   * Parameter names do not match their types either. Position is what counts: the nine values go
   * to StudiosViewModel in exactly this order, so swapping two of the same shape would not
   * compile, but renaming leaves the wiring untouched.
   */
  public static StudiosViewModel newInstance(SchedulerProvider eventService,
      StudioRepository dataProvider, AuthService sessionProvider,
      UserRepository playerProvider, ScheduleRepository configProvider,
      ResultChannel repository, ErrorMessageProvider dataRepository,
      AnalyticsTracker studiosDao, GeocoderService studioService) {
    return new StudiosViewModel(eventService, dataProvider, sessionProvider, playerProvider,
        configProvider, repository, dataRepository, studiosDao, studioService);
  }

  /**
   * Every call makes a new StudiosViewModel and calls get once on each of the nine providers, in
   * the constructor's argument order.
   */
  @Override public StudiosViewModel get() {
    return newInstance(sessionProvider.get(), playerProvider.get(), authProvider.get(), networkProvider.get(),
        storageProvider.get(), mainModelProvider.get(), configProvider.get(), billingProvider.get(),
        analyticsProvider.get());
  }
}
