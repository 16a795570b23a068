/*
 * Produces an HceService by delegating to ServiceModule.provideHceService with thirteen
 * dependencies. get passes the stored module and providers to provideInstance, which resolves each
 * provider and calls proxyProvideHceService, which invokes the module and rejects a null result.
 * create is a static shorthand for the constructor. No result is cached here, so each get reaches
 * the module again.
 */
package app.remote;

import android.app.Application;

import com.quatalin.hce.http.HTTPClient;
import com.quatalin.hce.internal.common.HCELogger;
import com.quatalin.hce.listeners.CardListener;
import com.quatalin.hce.listeners.TransactionConsentProvider;
import com.quatalin.hce.listeners.TransactionListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HceServiceFactory implements Factory<HceService> {
  /**
   * The module whose provideHceService does the actual construction; it is never null-checked
   * here, so a null one fails with a NullPointerException on the first get.
   */
  public final ServiceModule module;

  public final Provider<Application> applicationProvider;

  /**
   * Several field names differ from the types they supply (this one yields NetworkSettings,
   * configProvider a CardStore); the wiring is matched only by parameter position, so any
   * reordering must be made in the constructor, provideInstance, proxyProvideHceService and create
   * together.
   */
  public final Provider<NetworkSettings> sessionLoggerProvider;

  public final Provider<CardStore> configProvider;

  public final Provider<CardRepository> userInfoProvider;

  public final Provider<HCELogger> loggerProvider;

  public final Provider<CardReader> remoteManagerProvider;

  public final Provider<TransactionConsentProvider> consentProvider;

  public final Provider<TransactionListener> transactionListenerProvider;

  public final Provider<CardListener> cardListenerProvider;

  public final Provider<ErrorHandler> errorHandlerProvider;

  public final Provider<HTTPClient> httpClientProvider;

  /**
   * Supplies HceModule2, the same module type that HceComponent.Builder requires.
   */
  public final Provider<HceModule2> hceModuleProvider;

  public final Provider<CardStatusListener> callbacksProvider;

  /**
   * Only stores the providers; none is resolved until get.
   */
  public HceServiceFactory(
      ServiceModule module,
      Provider<Application> applicationProvider,
      Provider<NetworkSettings> sessionLoggerProvider,
      Provider<CardStore> configProvider,
      Provider<CardRepository> userInfoProvider,
      Provider<HCELogger> loggerProvider,
      Provider<CardReader> remoteManagerProvider,
      Provider<TransactionConsentProvider> consentProvider,
      Provider<TransactionListener> transactionListenerProvider,
      Provider<CardListener> cardListenerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<HTTPClient> httpClientProvider,
      Provider<HceModule2> hceModuleProvider,
      Provider<CardStatusListener> callbacksProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sessionLoggerProvider = sessionLoggerProvider;
    this.configProvider = configProvider;
    this.userInfoProvider = userInfoProvider;
    this.loggerProvider = loggerProvider;
    this.remoteManagerProvider = remoteManagerProvider;
    this.consentProvider = consentProvider;
    this.transactionListenerProvider = transactionListenerProvider;
    this.cardListenerProvider = cardListenerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.httpClientProvider = httpClientProvider;
    this.hceModuleProvider = hceModuleProvider;
    this.callbacksProvider = callbacksProvider;
  }

  /**
   * Calls the module on every invocation; callers wanting one shared HceService must wrap this
   * factory, for example in DoubleCheck.provider as HceComponent does for its bindings.
   */
  @Override
  public HceService get() {
    return provideInstance(
        module,
        applicationProvider,
        sessionLoggerProvider,
        configProvider,
        userInfoProvider,
        loggerProvider,
        remoteManagerProvider,
        consentProvider,
        transactionListenerProvider,
        cardListenerProvider,
        errorHandlerProvider,
        httpClientProvider,
        hceModuleProvider,
        callbacksProvider);
  }

  /**
   * Resolves the providers one by one in parameter order, from applicationProvider to
   * callbacksProvider; if any get throws, the module is never called.
   */
  public static HceService provideInstance(
      ServiceModule module,
      Provider<Application> applicationProvider,
      Provider<NetworkSettings> sessionLoggerProvider,
      Provider<CardStore> configProvider,
      Provider<CardRepository> userInfoProvider,
      Provider<HCELogger> loggerProvider,
      Provider<CardReader> remoteManagerProvider,
      Provider<TransactionConsentProvider> consentProvider,
      Provider<TransactionListener> transactionListenerProvider,
      Provider<CardListener> cardListenerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<HTTPClient> httpClientProvider,
      Provider<HceModule2> hceModuleProvider,
      Provider<CardStatusListener> callbacksProvider) {
    return proxyProvideHceService(
        module,
        applicationProvider.get(),
        sessionLoggerProvider.get(),
        configProvider.get(),
        userInfoProvider.get(),
        loggerProvider.get(),
        remoteManagerProvider.get(),
        consentProvider.get(),
        transactionListenerProvider.get(),
        cardListenerProvider.get(),
        errorHandlerProvider.get(),
        httpClientProvider.get(),
        hceModuleProvider.get(),
        callbacksProvider.get());
  }

  /**
   * Arguments are forwarded to the module in the same order they arrive.
   */
  public static HceService proxyProvideHceService(
      ServiceModule instance,
      Application application,
      NetworkSettings sessionLogger,
      CardStore config,
      CardRepository userInfo,
      HCELogger log,
      CardReader remoteManager,
      TransactionConsentProvider consentProvider,
      TransactionListener transactionListener,
      CardListener cardListener,
      ErrorHandler errorHandler,
      HTTPClient httpClient,
      HceModule2 hceModule,
      CardStatusListener callbacks) {
    // A null return from provideHceService becomes a NullPointerException carrying the message
    // shown, so callers of get never receive null.
    return Preconditions.checkNotNull(instance.provideHceService(application, sessionLogger, config, userInfo, log, remoteManager, consentProvider, transactionListener, cardListener, errorHandler, httpClient, hceModule, callbacks), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; the arguments are neither resolved nor checked.
   */
  public static HceServiceFactory create(
      ServiceModule module,
      Provider<Application> applicationProvider,
      Provider<NetworkSettings> sessionLoggerProvider,
      Provider<CardStore> configProvider,
      Provider<CardRepository> userInfoProvider,
      Provider<HCELogger> loggerProvider,
      Provider<CardReader> remoteManagerProvider,
      Provider<TransactionConsentProvider> consentProvider,
      Provider<TransactionListener> transactionListenerProvider,
      Provider<CardListener> cardListenerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<HTTPClient> httpClientProvider,
      Provider<HceModule2> hceModuleProvider,
      Provider<CardStatusListener> callbacksProvider) {
    return new HceServiceFactory(
        module,
        applicationProvider,
        sessionLoggerProvider,
        configProvider,
        userInfoProvider,
        loggerProvider,
        remoteManagerProvider,
        consentProvider,
        transactionListenerProvider,
        cardListenerProvider,
        errorHandlerProvider,
        httpClientProvider,
        hceModuleProvider,
        callbacksProvider);
  }
}
