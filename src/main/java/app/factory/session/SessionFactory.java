/*
 * Supplies Session objects: get resolves the UserIdProvider and then the BuildInfo provider and
 * passes both to the Session constructor through newInstance, so each call yields a new Session.
 */
package app.factory.session;

import app.config.BuildInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory<Session> {

  private final Provider<UserIdProvider> sessionProvider;
  /**
   * Supplies the BuildInfo that Session receives as its second argument.
   */
  private final Provider<BuildInfo> profileProvider;

  public SessionFactory(Provider<UserIdProvider> sessionProvider,
      Provider<BuildInfo> profileProvider) {
    this.sessionProvider = sessionProvider;
    this.profileProvider = profileProvider;
  }

  public static SessionFactory create(Provider<UserIdProvider> sessionProvider,
      Provider<BuildInfo> profileProvider) {
    return new SessionFactory(sessionProvider, profileProvider);
  }

  public static Session newInstance(UserIdProvider myUserId, BuildInfo profile) {
    return new Session(myUserId, profile);
  }

  @Override public Session get() {
    return newInstance(sessionProvider.get(), profileProvider.get());
  }
}
