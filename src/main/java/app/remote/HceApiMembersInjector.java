/*
 * Dagger members injector for HceSecurityApi that holds one provider per injected field.
 * injectMembers pulls a value from each provider and writes it straight into the matching public
 * field through a static setter. The providers are stored at construction and called only when
 * injectMembers runs, so each injection gets whatever each provider's scope returns at that
 * moment.
 */
package app.remote;

import android.content.Context;

import com.valbelix.hce.sec.interfaces.KeyRolloverWrapper;
import com.valbelix.hce.sec.interfaces.SecurityServiceClientIF;
import com.quatalin.hce.internal.common.HCELogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HceApiMembersInjector implements MembersInjector<HceSecurityApi> {
  /**
   * Provider fields are named after the HceSecurityApi field each one fills, which is why a name
   * can differ from its provided type, as walletManagerProvider supplies NetworkSettings.
   */
  public final Provider<Context> contextProvider;
  public final Provider<CardStore> cardStoreProvider;
  public final Provider<HCELogger> loggerProvider;
  public final Provider<NetworkSettings> walletManagerProvider;
  public final Provider<CardRepository> cardRepositoryProvider;
  public final Provider<CardProvisioner> cardProvisionerProvider;
  public final Provider<KeyRolloverWrapper> keyRolloverProvider;
  public final Provider<CardReader> transactionManagerProvider;
  public final Provider<ResponseHandler> walletCreatorProvider;
  public final Provider<RemoteManagementService> notificationHandlerProvider;
  public final Provider<WalletLockManager> walletCleanerProvider;
  public final Provider<SecurityServiceClientIF> securityClientProvider;
  public final Provider<HceService> hceServiceProvider;

  /**
   * Stores the thirteen providers without calling them, so no dependency is created until
   * injectMembers runs.
   */
  public HceApiMembersInjector(
      Provider<Context> contextProvider, Provider<CardStore> cardStoreProvider,
      Provider<HCELogger> loggerProvider, Provider<NetworkSettings> walletManagerProvider,
      Provider<CardRepository> cardRepositoryProvider, Provider<CardProvisioner> cardProvisionerProvider,
      Provider<KeyRolloverWrapper> keyRolloverProvider, Provider<CardReader> transactionManagerProvider,
      Provider<ResponseHandler> walletCreatorProvider, Provider<RemoteManagementService> notificationHandlerProvider,
      Provider<WalletLockManager> walletCleanerProvider, Provider<SecurityServiceClientIF> securityClientProvider,
      Provider<HceService> hceServiceProvider) {
    this.contextProvider = contextProvider;
    this.cardStoreProvider = cardStoreProvider;
    this.loggerProvider = loggerProvider;
    this.walletManagerProvider = walletManagerProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.cardProvisionerProvider = cardProvisionerProvider;
    this.keyRolloverProvider = keyRolloverProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.walletCreatorProvider = walletCreatorProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.walletCleanerProvider = walletCleanerProvider;
    this.securityClientProvider = securityClientProvider;
    this.hceServiceProvider = hceServiceProvider;
  }

  @Override
  public void injectMembers(HceSecurityApi instance) {
    // Fields are set one by one in declaration order and each provider's get is called here, so a
    // provider that throws leaves the earlier fields set and the later ones unset.
    injectContext(instance, contextProvider.get());
    injectCardStore(instance, cardStoreProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectWalletManager(instance, walletManagerProvider.get());
    injectCardRepository(instance, cardRepositoryProvider.get());
    injectCardProvisioner(instance, cardProvisionerProvider.get());
    injectKeyRollover(instance, keyRolloverProvider.get());
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectWalletCreator(instance, walletCreatorProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
    injectWalletCleaner(instance, walletCleanerProvider.get());
    injectSecurityClient(instance, securityClientProvider.get());
    injectHceService(instance, hceServiceProvider.get());
  }

  /**
   * Writes one field directly; this and the other static setters do no null check, so a null value
   * is stored as is.
   */
  public static void injectContext(HceSecurityApi instance, Context context) {
    instance.context = context;
  }

  public static void injectCardStore(HceSecurityApi instance, CardStore cardStore) {
    instance.cardStore = cardStore;
  }

  public static void injectLogger(HceSecurityApi instance, HCELogger logger) {
    instance.logger = logger;
  }

  public static void injectWalletManager(HceSecurityApi instance, NetworkSettings walletManager) {
    instance.walletManager = walletManager;
  }

  public static void injectCardRepository(HceSecurityApi instance, CardRepository cardRepository) {
    instance.cardRepository = cardRepository;
  }

  public static void injectCardProvisioner(HceSecurityApi instance, CardProvisioner cardProvisioner) {
    instance.cardProvisioner = cardProvisioner;
  }

  public static void injectKeyRollover(HceSecurityApi instance, KeyRolloverWrapper keyRollover) {
    instance.keyRollover = keyRollover;
  }

  public static void injectTransactionManager(HceSecurityApi instance, CardReader transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectWalletCreator(HceSecurityApi instance, ResponseHandler walletCreator) {
    instance.walletCreator = walletCreator;
  }

  public static void injectNotificationHandler(HceSecurityApi instance, RemoteManagementService notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  public static void injectWalletCleaner(HceSecurityApi instance, WalletLockManager walletCleaner) {
    instance.walletCleaner = walletCleaner;
  }

  public static void injectSecurityClient(HceSecurityApi instance, SecurityServiceClientIF securityClient) {
    // securityClient can end up null here; HceSecurityApi checks it for null before reporting
    // debugging, root or integrity events and before wiping on a violation.
    instance.securityClient = securityClient;
  }

  public static void injectHceService(HceSecurityApi instance, HceService hceService) {
    instance.hceService = hceService;
  }
}
