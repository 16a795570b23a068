/*
 * Tracks one contactless payment from arming to the app's callback. state moves from ARMED to
 * SELECTED when select stores the terminal's AID and to DONE once decide settles the payment;
 * READY is only set from outside through setState. arm must run first, because card backs
 * getProfile, takeKey, isCvmEnabled and completeTransaction. The injected consentProvider and
 * sessionManager must be set before any consent, CVM, decision or completion call. decide passes
 * the PIN, the last spent key and the terminal's amount and currency to a validity check that the
 * app's final assessment can overrule.
 */
package app.remote;

import com.quatalin.hce.dao.CompletedTransactionOutcome;
import com.quatalin.hce.dao.Transaction;
import com.quatalin.hce.dao.TransactionAbortReason;
import com.quatalin.hce.dao.TransactionAdvice;
import com.quatalin.hce.dao.TransactionRepeatReason;
import com.quatalin.hce.internal.card.CardDetails;
import com.quatalin.hce.internal.card.TransactionHandler;
import com.quatalin.hce.listeners.CardListener;
import com.quatalin.hce.listeners.TransactionConsentProvider;
import com.quatalin.hce.listeners.TransactionListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * One started contactless payment with one card: where the terminal's exchange stands, the PIN the
 * cardholder gave and the single-use key spent on the cryptogram. Once the terminal leaves after
 * the cryptogram, the app is told the outcome and the session ends; a tap broken off earlier leaves
 * it started for another tap.
 */
public final class WalletTarget implements TransactionHandler {

    public enum State {ARMED, SELECTED, READY, DONE}

    /**
     * Set from outside after construction, through WalletTargetInjector; null until then.
     */
    @Inject
    public TransactionConsentProvider consentProvider;
    @Inject
    public SessionManager sessionManager;

    private final ContextRepository profiles;
    private final TransactionListener transactionListener;
    private final CardListener cardListener;
    /**
     * Receives this target during field initialization, before the constructor body runs.
     */
    private final ContactlessPolicy policy = new ContactlessPolicy(this);
    private CardDetails card;
    /**
     * The PIN from arm; isCvmEnabled needs it non-null and non-empty.
     */
    private String pin;
    /**
     * The value under "key" of the entry takeKey last spent; null until the first spend.
     */
    private String key;
    private String aid;
    /**
     * Starts ARMED; completeTransaction returns it to ARMED unless the payment reached DONE.
     */
    private State state = State.ARMED;
    /**
     * decision and transaction are written by decide and read by completeTransaction.
     */
    private ContextAction decision;
    private Transaction transaction;

    public WalletTarget(ContextRepository profiles, TransactionListener transactionListener, CardListener cardListener) {
        this.profiles = profiles;
        this.transactionListener = transactionListener;
        this.cardListener = cardListener;
    }

    public void arm(CardDetails card, String pin) {
        this.card = card;
        this.pin = pin;
    }

    public JSONObject getProfile() throws JSONException {
        String profile = profiles.getProfile(card.getNetworkId());
        // Returns null when the repository has no profile for the card's network id; otherwise the
        // stored string is parsed, and JSONException is thrown if it is not a JSON object.
        return profile == null ? null : new JSONObject(profile);
    }

    public ContactlessPolicy getPolicy() {
        return policy;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void select(String aid) {
        this.aid = aid;
        state = State.SELECTED;
    }

    public boolean hasConsent() {
        return consentProvider.isConsentGiven();
    }

    /**
     * Spends the card's next single-use key, or returns null (and asks for more) when none is left.
     */
    public JSONObject takeKey() throws JSONException {
        // Each successful call uses up one key from the repository for this card's network id.
        JSONObject next = profiles.takeKey(card.getNetworkId());
        if (next == null) {
            // Asks the card listener for more keys for this card; the key field keeps its previous
            // value.
            cardListener.replenishmentRequired(card.getHCECard(), true);
            return null;
        }
        // org.json's getString throws JSONException when the entry has no "key".
        key = next.getString("key");
        return next;
    }

    public String getCardholderKey() {
        return pin;
    }

    public String getIssuerKey() {
        return key;
    }

    /**
     * All four must hold: CDCVM enabled, CDCVM not blocked, the card authenticated by the app, and
     * a non-empty PIN from arm.
     */
    public boolean isCvmEnabled() {
        return consentProvider.isCDCVMEnabled() && !consentProvider.isCDCVMBlocked()
                && consentProvider.isAuthenticated(card.getHCECard()) && pin != null && !pin.isEmpty();
    }

    /**
     * Online authorization when the conditions hold and the app's final assessment agrees, else
     * decline.
     */
    public ContextAction decide(MchipData terminal) {
        // Recorded so that completeTransaction reports the same amount and currency the decision
        // used.
        transaction = new Transaction(terminal.getAmount(), terminal.getCurrency());
        // The PIN and the key go in as bytes in the platform's default charset, or as null when
        // not yet set.
        boolean valid = EmvUtils.isValidCondition(terminal.authorizedAmount, terminal.transactionCurrencyCode,
                pin == null ? null : pin.getBytes(), key == null ? null : key.getBytes(), isCvmEnabled());
        // The app receives the check's verdict as PROCEED or DECLINE, an empty list of repeat
        // reasons and the new Transaction, and may return different advice.
        TransactionAdvice advice = consentProvider.getFinalAssessment(valid ? TransactionAdvice.PROCEED : TransactionAdvice.DECLINE,
                new ArrayList<TransactionRepeatReason>(), transaction);
        // Only PROCEED from the app authorizes online; any other advice, null included, declines.
        decision = advice == TransactionAdvice.PROCEED ? ContextAction.AUTHORIZE_ONLINE : ContextAction.DECLINE;
        // DONE makes completeTransaction report a completed payment instead of an abort.
        state = State.DONE;
        return decision;
    }

    public void completeTransaction() {
        if (state == State.DONE) {
            // The session manager is cleared before the listener hears of the outcome.
            sessionManager.clear();
            // The AID stored by select is parsed as hex, so select must have run before the
            // payment reached DONE.
            HexBytes application = HexBytes.fromHex(aid);
            // The summary carries the decision with the AID as primary id and no secondary id, and
            // TransactionResult gets the AID again.
            CompletedTransactionOutcome outcome = new TransactionResult(new TransactionSummary(decision, application, null), application).getOutcome();
            transactionListener.contactlessPaymentCompleted(card.getHCECard(), outcome, transaction);
        } else {
            // Only a tap that had reached READY is reported as lost by the terminal; ARMED or
            // SELECTED fall back without a callback.
            if (state == State.READY) transactionListener.contactlessPaymentAborted(card.getHCECard(), TransactionAbortReason.TERMINAL_LOST, null);
            // card and PIN from arm are kept, so another tap can start without arming again.
            state = State.ARMED;
        }
    }
}
