/*
 * Public HCE wallet API: each operation first validates state through the security library's
 * assert and method objects, then delegates to injected collaborators such as the card repository,
 * card store, network API and card reader. The constructor passes its arguments to the parent,
 * builds the HCE component with a module that also receives this instance, stores it in
 * ComponentHolder and injects the fields, so the injected members exist only after construction
 * ends. Card operations resolve the HCECard to stored CardDetails and look up the network API for
 * its network. Security events report to the security client and then wipe the wallet.
 */
package app.remote;

import android.app.Application;
import android.content.Context;

import com.valbelix.hce.sec.HCEAPISecurity;
import com.valbelix.hce.sec.interfaces.CardsNetworkAPIIF;
import com.valbelix.hce.sec.interfaces.KeyRolloverWrapper;
import com.valbelix.hce.sec.interfaces.SecurityServiceClientIF;
import com.valbelix.hce.sec.methods.AddCard;
import com.valbelix.hce.sec.methods.AssertAnyWallet;
import com.valbelix.hce.sec.methods.AssertCard;
import com.valbelix.hce.sec.methods.AssertNetworkWallet;
import com.valbelix.hce.sec.methods.IsApplicationDefaultForContactless;
import com.valbelix.hce.sec.methods.IsWalletCreated;
import com.valbelix.hce.sec.methods.ProcessPushNotification;
import com.quatalin.hce.HCEService;
import com.quatalin.hce.dao.CardNetwork;
import com.quatalin.hce.dao.CardStatus;
import com.quatalin.hce.dao.HCECard;
import com.quatalin.hce.dao.HCECardDetails;
import com.quatalin.hce.http.HTTPClient;
import com.quatalin.hce.internal.card.CardDetails;
import com.quatalin.hce.internal.common.HCELogger;
import com.quatalin.hce.listeners.CardListener;
import com.quatalin.hce.listeners.TransactionConsentProvider;
import com.quatalin.hce.listeners.TransactionListener;
import com.quatalin.hce.listeners.WalletListener;
import com.quatalin.hce.wallet.WalletCreator;

import java.util.List;

import javax.inject.Inject;

/**
 * {@link HCEAPISecurity} implementation whose collaborators are injected by the Dagger component.
 */
public final class HceSecurityApi extends HCEAPISecurity {

    /**
     * Set while initialize runs, cleared in its finally block and again by deleteWallet; a second
     * initialize call while it is set throws IllegalStateException.
     */
    public boolean initializing = false;

    @Inject
    public Context context;
    @Inject
    public CardStore cardStore;
    @Inject
    public HCELogger logger;
    @Inject
    public NetworkSettings walletManager;
    @Inject
    public CardRepository cardRepository;
    @Inject
    public CardProvisioner cardProvisioner;
    @Inject
    public KeyRolloverWrapper keyRollover;
    @Inject
    public CardReader transactionManager;
    @Inject
    public ResponseHandler walletCreator;
    @Inject
    public RemoteManagementService notificationHandler;
    @Inject
    public WalletLockManager walletCleaner;
    @Inject
    public SecurityServiceClientIF securityClient;
    @Inject
    public HceService hceService;

    /**
     * Returns a creator for a new wallet.
     */
    public WalletCreator prepareWallet(final String notificationToken, final String s3UserRef) {
        checkSecurity();
        // Validation runs before the creator is built, so a null or empty token or customer id
        // fails here rather than when createWallet is called.
        if (notificationToken == null || notificationToken.isEmpty()) {
            throw new IllegalArgumentException("Push notifications token is required for wallet creation");
        }
        if (s3UserRef == null || s3UserRef.isEmpty()) {
            throw new IllegalArgumentException("Customer ID is required for wallet creation");
        }

        // The anonymous creator reads the session id, card, address, extra and appId fields from
        // WalletCreatorBase only when createWallet runs, so they must be set on it first; a null
        // appId falls back to the host app id.
        return new WalletCreatorBase() {
            @Override
            public void createWallet() {
                try {

                    HceSecurityApi.this.walletCreator.create(
                            notificationToken, s3UserRef, HceSecurityApi.createDeviceInfo(HceSecurityApi.this, sessionId), cardNumber, expiry, cvv,
                            appId != null ? appId : HceSecurityApi.getHostAppId(HceSecurityApi.this),
                            HceSecurityApi.getAppName(HceSecurityApi.this), cardType,
                            address, city, postalCode, extra
                    );
                } catch (Exception e) {
                    // The failure is logged and rethrown unchanged, so callers still see the
                    // original exception.
                    HceSecurityApi.this.logger.e(e, "Wallet creation failed");
                    throw e;
                }
            }
        };
    }

    /**
     * Deletes the local wallet and notifies the wallet listener.
     */
    public void resetWallet() {
        // Behaves exactly like deleteWallet, including its wallet-ready check.
        deleteWallet();
    }

    /**
     * Returns the cards of the wallet.
     *
     * @return list of cards
     */
    public List<HCECard> getCards() {
        // The wallet check runs before the repository is read.
        assertWalletReady();
        return cardRepository.getCards();
    }

    /**
     * Returns the currently selected card.
     *
     * @return card, or null if no card is selected
     */
    public HCECard getActiveCard() {
        CardNetwork activeNetwork = cardStore.getActiveNetwork();
        // No active network means no selection, so null is returned without any wallet check;
        // otherwise getNetworkApi is called only for its wallet and network checks and its result
        // is discarded.
        if (activeNetwork == null) return null;
        getNetworkApi(activeNetwork);
        CardDetails details = cardRepository.findCard(cardStore.getActiveCardId(), activeNetwork);

        return details != null ? details.getHCECard() : null;
    }

    /**
     * Returns the stored session id.
     */
    public String getSessionId() {
        checkSecurity();
        return cardStore.getSessionId();
    }

    /**
     * Initializes the wallet. Only one initialization may run at a time.
     *
     * @throws RuntimeException if wallet initialization failed
     */
    public void initialize() throws RuntimeException {
        checkSecurity();
        if (initializing) throw new IllegalStateException("Wallet initialization already started");
        initializing = true;
        try {
            // Any Throwable, errors included, is logged and rewrapped as a RuntimeException
            // holding only the message, so the original exception is not attached as a cause.
            walletManager.initialize();
        } catch (Throwable e) {
            logger.e(e, "HCE API initialization failed", e);
            throw new RuntimeException("HCE API initialization failed: " + e.getMessage());
        } finally {
            initializing = false;
        }
    }

    /**
     * Suspends an activated card; other cards are left unchanged.
     */
    public void suspendCard(final HCECard card) {
        CardDetails details = resolveCardDetails(card);
        // The network lookup runs before the status check, so its wallet and network checks apply
        // even to a card that is not active.
        CardsNetworkAPIIF networkApi = getNetworkApi(details.getNetwork());

        if (details.getStatus() != CardStatus.ACTIVATED) {
            logger.w("Card %s is not active for suspension", card.getExternalId());
            return;
        }
        // The card is deselected from the store before the network suspends it.
        cardStore.deselect(details);
        networkApi.suspendCard(details);
    }

    /**
     * Reports debugging to the security client and wipes the wallet.
     */
    @Override
    public void handleDebugging() {
        // The report is skipped when no security client was injected, and wipeOnViolation then
        // does nothing either.
        if (securityClient != null) securityClient.reportDebug();
        wipeOnViolation();
    }

    /**
     * Reports a rooted device to the security client and wipes the wallet.
     */
    @Override
    public void handleRooted() {
        if (securityClient != null) securityClient.reportRooted();
        wipeOnViolation();
    }

    /**
     * Checks whether a wallet has been created.
     */
    public boolean isWalletCreated() {
        return new IsWalletCreated(context, walletManager, securityClient).execute();
    }

    /**
     * Reports an integrity failure to the security client and wipes the wallet.
     */
    public void handleIntegrityFailure() {
        if (securityClient != null) securityClient.reportIntegrity();
        wipeOnViolation();
    }

    /**
     * Deletes all local wallet data and notifies the wallet listener.
     */
    public final void deleteWallet() {
        // The wallet must pass the ready check before the wipe; the wipe happens before the
        // listener is told, and initializing is cleared so initialize can run again.
        assertWalletReady();
        walletCleaner.wipe(context, true);
        walletListener.walletDeleted();
        initializing = false;
    }

    /**
     * Clear active card selection
     */
    public void clearCardSelection() {
        cardStore.setActiveCard(null, null);
    }

    /**
     * Deletes the wallet when a security client is present; failures are ignored.
     */
    public final void wipeOnViolation() {
        try {
            // Deletion is attempted only when a security client exists, and any Exception it
            // throws is swallowed so it does not reach the caller of the security handler.
            if (securityClient != null) deleteWallet();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Cancels the running transaction, if any.
     */
    public void cancelTransaction() {
        // An idle reader returns early without a wallet check; any other state requires a ready
        // wallet before cancelling.
        if (transactionManager.getState() == CardReader.TransactionState.IDLE) {
            return;
        }
        assertWalletReady();
        transactionManager.cancelTransaction();
    }

    /**
     * Locks the wallet.
     */
    public void lockWallet() {
        assertWalletReady();
        walletCleaner.setLocked(true);
    }

    /**
     * Returns the status of the given card
     */
    public CardStatus getCardStatus(HCECard card) {
        CardDetails details = resolveCardDetails(card);
        // The status comes from the stored details resolved through AssertCard, not from a network
        // call.
        return details.getStatus();
    }

    /**
     * Returns the card details provided by the card's network
     */
    public HCECardDetails getCardDetails(HCECard card) {
        CardDetails details = resolveCardDetails(card);
        CardsNetworkAPIIF networkApi = getNetworkApi(details.getNetwork());

        return networkApi.getCardDetails(details);
    }

    /**
     * Processes a push notification payload.
     *
     * @param payload push notification data
     */
    public void processPushNotification(final String payload) throws RuntimeException {
        assertWalletReady();
        new ProcessPushNotification(context, payload, notificationHandler, walletManager, cardRepository, logger, securityClient).execute();
    }

    /**
     * Replenishes the card
     */
    public void replenishCard(HCECard card) {
        CardDetails details = resolveCardDetails(card);
        CardsNetworkAPIIF networkApi = getNetworkApi(details.getNetwork());
        // Only the network call is wrapped: failures of the card or wallet checks above propagate
        // as they are, while replenishment failures are logged and rewrapped with the message
        // only.
        try {
            networkApi.replenishCard(details);
        } catch (Exception e) {
            logger.e(e, "Card replenishment failed");
            throw new RuntimeException("Card replenishment failed: " + e.getMessage());
        }
    }

    /**
     * Checks whether the application is the default for contactless payments
     */
    public boolean isDefaultForContactless() {
        // Checks against HCEService as the payment service class.
        return new IsApplicationDefaultForContactless(context, HCEService.class, securityClient).execute();
    }

    /**
     * Add card to the wallet
     */
    public void addCard(String panUnique, String expiryMM, String expiryYY, String cvv, String billingFirstName, String billingLastName, String billingEmail, CardNetwork cardNet) throws RuntimeException {
        // getNetworkApi is called only to check the wallet and the chosen network before AddCard
        // runs; its return value is unused.
        getNetworkApi(cardNet);
        new AddCard(context, logger, cardRepository, cardProvisioner, securityClient).execute(panUnique, expiryMM, expiryYY, cvv, billingFirstName, billingLastName, billingEmail, cardNet);
    }

    /**
     * Remove card from the wallet
     */
    public void removeCard(HCECard card) {
        CardDetails details = resolveCardDetails(card);
        CardsNetworkAPIIF networkApi = getNetworkApi(details.getNetwork());
        // Removal is requested through the network's mayRemoveCard, passing a ProvisionCallback
        // built from this API, the details, the network API and the card.
        networkApi.mayRemoveCard(details, ProvisionCallback.create(this, details, networkApi, card));
    }

    // Activates a not activated card or resumes a suspended one
    public void activateCard(HCECard card) {
        CardDetails details = resolveCardDetails(card);
        CardsNetworkAPIIF networkApi = getNetworkApi(details.getNetwork());

        // NOT_ACTIVATED cards are replenished and SUSPENDED cards resumed; ACTIVATED, UNKNOWN or
        // any other status only logs a warning.
        if (details.getStatus() == CardStatus.NOT_ACTIVATED) {
            networkApi.replenishCard(details);
        } else if (details.getStatus() == CardStatus.SUSPENDED) {
            networkApi.resumeCard(details);
        } else {
            logger.w("Card %s is not suspended for activation", card.getExternalId());
        }
    }

    /**
     * Set current card on a local device
     */
    public void setActiveCard(HCECard card) {
        CardDetails details = resolveCardDetails(card);
        getNetworkApi(details.getNetwork());

        // Stores the card's network id and network, which getActiveCard later uses to look the
        // card up again.
        cardStore.setActiveCard(details.getNetworkId(), details.getNetwork());
    }

    /**
     * Start transaction
     */
    public void startTransaction(HCECard card, String data) {
        // Only a reader already in the TRANSACTION state is refused; the data is set on the reader
        // before start is called with the card details.
        if (transactionManager.getState() == CardReader.TransactionState.TRANSACTION) {
            throw new IllegalStateException("Transaction already started");
        }
        CardDetails details = resolveCardDetails(card);
        getNetworkApi(details.getNetwork());

        transactionManager.setData(data);
        transactionManager.start(details);
    }

    /**
     * Deselects the card, deletes it from the repository, then removes it on the network; a
     * failure at any step skips the rest, is logged, and is reported to the card listener as a
     * failed status change instead of being thrown.
     */
    public static void removeCardSafely(HceSecurityApi api, final CardDetails details, final CardsNetworkAPIIF networkApi, final HCECard card) {
        try {
            api.cardStore.deselect(details);
            api.cardRepository.delete(details);
            networkApi.removeCard(details);
        } catch (Exception e) {
            api.logger.e(e, "Card removing failed");
            api.cardListener.cardStatusChangeFailed(card, new RuntimeException("Card removing failed: " + e.getMessage()));
        }
    }

    public final CardDetails resolveCardDetails(HCECard card) {
        return new AssertCard(context, card, cardRepository, securityClient).execute();
    }

    public final void assertWalletReady() {
        new AssertAnyWallet(context, walletManager, keyRollover, securityClient).execute();
    }

    public final CardsNetworkAPIIF getNetworkApi(CardNetwork network) {
        // The any-wallet check always runs before the network-specific check, which is why several
        // callers invoke this only for validation and ignore the result.
        assertWalletReady();
        return new AssertNetworkWallet(context, network, walletManager, securityClient).execute();
    }

    /**
     * These static accessors let the anonymous creator in prepareWallet reach this instance's
     * device info, host app id and app name.
     */
    public static DeviceInfo createDeviceInfo(HceSecurityApi api, String sessionId) {
        return api.newDeviceInfo(sessionId);
    }

    public static String getHostAppId(HceSecurityApi api) {
        return api.hostAppId;
    }

    public static String getAppName(HceSecurityApi api) {
        return api.appName;
    }

    public final DeviceInfo newDeviceInfo(String sessionId) {
        return new DeviceInfo(context, sessionId);
    }

    public HceSecurityApi(
            Application app,
            HTTPClient httpClient,
            TransactionConsentProvider consentProvider,
            TransactionListener transactionListener,
            CardListener cardDataListener,
            WalletListener walletListener,
            String bundleId,
            String appName
    ) {
        super(app, httpClient, consentProvider, transactionListener, cardDataListener, walletListener, bundleId, appName);

        // The component is built after super and stored in ComponentHolder.INST before injection;
        // walletCreator.attach must come last because walletCreator is set only by inject.
        ComponentHolder.INST.component = HceComponent2.builder()
                .hceModule2(new HceModule2(app, httpClient, consentProvider, transactionListener, cardDataListener, walletListener, this))
                .build();
        ComponentHolder.INST.component.inject(this);
        walletCreator.attach(this);
    }

}
