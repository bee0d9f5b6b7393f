/*
 * Supplies AccountState objects for dependency injection. The constructor, or the equivalent
 * static create, stores three providers. Each get call asks every provider for its current value
 * in a fixed order and hands the three values to newInstance, which builds a new AccountState from
 * them.
 */
package app.modules;

import app.factory.main.ResultChannel;
import app.services.StudioRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountStateFactory implements Factory<AccountState> {
  private final Provider<StudioRepository> sessionProvider;

  private final Provider<SchedulerProvider> cacheProvider;

  private final Provider<ResultChannel> clockProvider;

  public AccountStateFactory(Provider<StudioRepository> sessionProvider,
      Provider<SchedulerProvider> cacheProvider, Provider<ResultChannel> clockProvider) {
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.clockProvider = clockProvider;
  }

  public static AccountStateFactory create(Provider<StudioRepository> sessionProvider,
      Provider<SchedulerProvider> cacheProvider, Provider<ResultChannel> clockProvider) {
    return new AccountStateFactory(sessionProvider, cacheProvider, clockProvider);
  }

  /**
   * Lets a caller that already holds the three resolved values build an AccountState directly,
   * with no provider lookups.
   */
  public static AccountState newInstance(StudioRepository sessionRepository,
      SchedulerProvider schedulerProvider, ResultChannel clock) {
    return new AccountState(sessionRepository, schedulerProvider, clock);
  }

  @Override
  public AccountState get() {
    // Provider lookups run left to right, so if one throws, the later ones are skipped and no
    // AccountState is built.
    return newInstance(sessionProvider.get(), cacheProvider.get(), clockProvider.get());
  }
}
