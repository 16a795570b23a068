package app.remote;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import com.quatalin.hce.listeners.CardNotAllowedReason;
import com.quatalin.hce.listeners.TransactionListener;

import javax.inject.Inject;

/**
 * The card Android's NFC stack talks to: each command APDU goes to the started payment's policy;
 * without a started payment the card refuses the tap.
 */
public abstract class CardTarget extends HostApduService {

    @Inject
    public TransactionListener transactionListener;
    @Inject
    public SessionManager sessionManager;

    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle extras) {
        if (ComponentHolder.INST.component != null) ComponentHolder.INST.component.inject(this);
        WalletTarget target = sessionManager == null ? null : sessionManager.getTarget();
        if (target == null) {
            if (transactionListener != null) transactionListener.cardNotAllowed(CardNotAllowedReason.PAYMENT_NOT_STARTED);
            return StatusWords.conditionsOfUseNotSatisfied();
        }
        return target.getPolicy().handleRequest(new RequestCommand(apdu));
    }

    @Override
    public void onDeactivated(int reason) {
        WalletTarget target = sessionManager == null ? null : sessionManager.getTarget();
        if (target != null) target.getPolicy().finishTransaction();
    }
}
