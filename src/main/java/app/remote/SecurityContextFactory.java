/*
 * Stateless Dagger factory shared through its single INSTANCE; every get call creates a new
 * SecurityContext, so nothing is cached here.
 */
package app.remote;

import dagger.internal.Factory;

public final class SecurityContextFactory implements Factory<SecurityContext> {
  public static final SecurityContextFactory INSTANCE = new SecurityContextFactory();

  @Override
  public SecurityContext get() {
    return createInstance();
  }

  public static SecurityContextFactory getInstance() {
    return INSTANCE;
  }

  public static SecurityContext createInstance() {
    return new SecurityContext();
  }
}
