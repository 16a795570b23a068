/*
 * Dagger factory that builds a NetworkSettings from a CardStore and an HCELogger; get delegates to
 * provideInstance, which resolves both providers and constructs a new NetworkSettings on each
 * call.
 */
package app.remote;

import com.quatalin.hce.internal.common.HCELogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingFactory implements Factory<NetworkSettings> {
  public final Provider<CardStore> configProvider;

  public final Provider<HCELogger> loggerProvider;

  public LoggingFactory(Provider<CardStore> configProvider, Provider<HCELogger> loggerProvider) {
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NetworkSettings get() {
    return provideInstance(configProvider, loggerProvider);
  }

  /**
   * Resolves configProvider before loggerProvider, matching the NetworkSettings constructor's
   * argument order.
   */
  public static NetworkSettings provideInstance(Provider<CardStore> configProvider, Provider<HCELogger> loggerProvider) {
    return new NetworkSettings(configProvider.get(), loggerProvider.get());
  }

  public static LoggingFactory create(Provider<CardStore> configProvider, Provider<HCELogger> loggerProvider) {
    return new LoggingFactory(configProvider, loggerProvider);
  }
}
