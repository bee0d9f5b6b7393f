/*
 * Supplies MainViewModel2 through Dagger's Factory with no dependencies; the factory object is
 * shared, but each get() builds a new view model.
 */
package app.invite;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<MainViewModel2> {
  @Override
  public MainViewModel2 get() {
    return createInstance();
  }

  public static SingletonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainViewModel2 createInstance() {
    return new MainViewModel2();
  }

  /**
   * INSTANCE is created when create() first touches this holder class, and JVM class
   * initialization guarantees it is built once.
   */
  private static final class InstanceHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
