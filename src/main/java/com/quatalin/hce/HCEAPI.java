/*
 * Public facade for the card emulation layer. Every method forwards to one HceSecurityApi built in
 * the constructor, which receives the HTTP client and the listener and provider callbacks.
 * FidoApplication creates one and calls initialize only when isWalletCreated is true; a new wallet
 * is prepared through buildWalletCreator. Card management, default-card selection and contactless
 * payment calls take HCECard values. Several public names differ from the delegate method they
 * call, so the delegate decides the real behavior.
 */
package com.quatalin.hce;

import android.app.Application;

import com.quatalin.hce.dao.CardNetwork;
import com.quatalin.hce.dao.CardStatus;
import com.quatalin.hce.dao.HCECard;
import com.quatalin.hce.dao.HCECardDetails;
import com.quatalin.hce.http.HTTPClient;
import com.quatalin.hce.listeners.CardListener;
import com.quatalin.hce.listeners.TransactionConsentProvider;
import com.quatalin.hce.listeners.TransactionListener;
import com.quatalin.hce.listeners.WalletListener;
import com.quatalin.hce.wallet.WalletCreator;

import app.remote.HceSecurityApi;

import java.util.List;

public final class HCEAPI {

    /**
     * Public, so callers can reach the delegate directly without going through this facade.
     */
    public final HceSecurityApi implementation;

    @Deprecated
    public HCEAPI(Application application, HTTPClient httpClient, TransactionConsentProvider transactionConsentProvider, TransactionListener transactionListener, CardListener cardListener, WalletListener walletListener, String walletId, String walletProvider){
        this.implementation = new HceSecurityApi(application, httpClient, transactionConsentProvider, transactionListener, cardListener, walletListener, walletId, walletProvider);
    }

    public HCEAPI(Application application, HTTPClient httpClient, TransactionConsentProvider transactionConsentProvider, TransactionListener transactionListener, CardListener cardListener, WalletListener walletListener, String walletId){
        // Delegates with an empty walletProvider.
        this(application, httpClient, transactionConsentProvider, transactionListener, cardListener, walletListener, walletId, "");
    }

    public boolean isWalletCreated(){
        return implementation.isWalletCreated();
    }

    public boolean isApplicationDefaultForContactless(){
        return implementation.isDefaultForContactless();
    }

    public WalletCreator buildWalletCreator(String hceUserId, String hceProjectId){
        return implementation.prepareWallet(hceUserId, hceProjectId);
    }

    /**
     * RuntimeException is unchecked, so declaring it here forces no handling on callers.
     */
    public void initialize() throws RuntimeException {
        implementation.initialize();
    }

    public void deleteWallet(){
        // Forwards to resetWallet on the delegate.
        implementation.resetWallet();
    }

    public void deleteCards(){
        // Forwards to lockWallet on the delegate, not to a per-card removal; removeCard handles
        // single cards.
        implementation.lockWallet();
    }

    public void onIntegrityCheckFail(){
        implementation.handleIntegrityFailure();
    }

    public void processPushNotification(String pushData) throws RuntimeException {
        implementation.processPushNotification(pushData);
    }

    public String getWalletId() {
        // Returns the delegate's session id as the wallet id.
        return implementation.getSessionId();
    }

    public void addCard(String cardExternalId, String cardPanMasked, String cardExpiryDate, String cardHolderName, String cardHolderSurname, String cardLocale, String cardName, CardNetwork cardNetwork) throws RuntimeException {
        implementation.addCard(cardExternalId, cardPanMasked, cardExpiryDate, cardHolderName, cardHolderSurname, cardLocale, cardName, cardNetwork);
    }

    public void removeCard(HCECard card) {
        implementation.removeCard(card);
    }

    public void suspendCard(HCECard card) {
        implementation.suspendCard(card);
    }

    public void resumeCard(HCECard card) {
        // Resuming maps to activateCard on the delegate.
        implementation.activateCard(card);
    }

    public List<HCECard> getCards() {
        return implementation.getCards();
    }

    public void setDefaultCard(HCECard card) {
        implementation.setActiveCard(card);
    }

    public void removeDefaultCard() {
        // Forwards to clearCardSelection on the delegate.
        implementation.clearCardSelection();
    }

    public HCECard getDefaultCard(){
        return implementation.getActiveCard();
    }

    public void startContactlessPayment(HCECard card, String transactionValue) {
        // transactionValue is passed through unchanged as a string.
        implementation.startTransaction(card, transactionValue);
    }

    public void stopContactlessPayment() {
        implementation.cancelTransaction();
    }

    public void replenishCard(HCECard card) {
        implementation.replenishCard(card);
    }

    public HCECardDetails getCardDetails(HCECard card) {
        return implementation.getCardDetails(card);
    }

    public CardStatus getCardStatus(HCECard card) {
        return implementation.getCardStatus(card);
    }

}
