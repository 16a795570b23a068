package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.nfc.cardemulation.HostApduService;

import com.example.asus.asaka_mobile_new.pages.nfc.CardLnr;
import com.example.asus.asaka_mobile_new.pages.nfc.TransactionLnr;
import com.example.asus.asaka_mobile_new.pages.nfc.listeners.NFCPaymentListener;
import com.quatalin.hce.HCEAPI;
import com.quatalin.hce.HCEService;
import com.quatalin.hce.dao.CardStatus;
import com.quatalin.hce.dao.CompletedTransactionOutcome;
import com.quatalin.hce.dao.HCECard;
import com.quatalin.hce.dao.Transaction;
import com.quatalin.hce.dao.TransactionAbortReason;
import com.quatalin.hce.listeners.CardNotAllowedReason;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The card as a terminal sees it (the test is the terminal): the EMV contactless exchange of a
 * started payment.
 */
@RunWith(standin.host.DeviceRunner.class)
@Config(application = Application.class) // until FidoApplication compiles
public class CardTargetTest {

    private static final String SELECT_PPSE = "00A404000E325041592E5359532E444446303100";
    private static final String SELECT_AID = "00A4040006" + WalletServer.AID + "00";
    private static final String GPO = "80A8000002830000";
    private static final String READ_RECORD = "00B2010C00";

    private final List<Object> outcomes = new ArrayList<>();
    private HCEAPI hce;
    private HCECard card;
    private HCEService service;

    @Before
    public void provisionedCard() throws Exception {
        WalletServer server = new WalletServer();
        TransactionLnr transactions = new TransactionLnr();
        transactions.setListenerForUI(new NFCPaymentListener() {
            @Override
            public void cardNotAllowed(CardNotAllowedReason reason) {
                outcomes.add(reason);
            }

            @Override
            public void contactlessPaymentCompleted(HCECard card, CompletedTransactionOutcome outcome, Transaction transaction) {
                outcomes.addAll(Arrays.asList(outcome, transaction.getAmount(), transaction.getCurrency()));
            }

            @Override
            public void contactlessPaymentAborted(HCECard card, TransactionAbortReason reason, Exception e) {
                outcomes.add(reason);
            }

            @Override
            public void contactlessPaymentFailed(HCECard card, Exception e) {
            }

            @Override
            public void transactionStopped() {
            }
        });
        hce = RemoteManagementServiceTest.walletWithCard(server, new CardLnr(), transactions);
        hce.processPushNotification(server.provisioningPush("[{\"atc\": 7, \"key\": \"" + WalletServer.KEY + "\"}]"));
        card = hce.getCards().get(0);
        service = Robolectric.buildService(HCEService.class).create().get();
    }

    private String send(String apdu) {
        return HashUtil.toHex(service.processCommandApdu(HashUtil.fromHex(apdu), null));
    }

    /**
     * CDOL1 data: amount, country 860, currency 860, date, type 00, unpredictable number.
     */
    private static String generateAc(String amount) {
        return "80AE800012" + amount + "0860" + "0860" + "250101" + "00" + "CAFEBABE" + "00";
    }

    @Test
    public void aTapPaysOnlineWithTheNextSingleUseKey() throws Exception {
        hce.startContactlessPayment(card, "1234");

        assertTrue(send(SELECT_PPSE).contains("4F06" + WalletServer.AID));
        assertTrue(send(SELECT_AID).endsWith("9000"));
        assertEquals("770A820219809404080101009000", send(GPO));
        assertEquals("70105A0886001234567812345F24032912319000", send(READ_RECORD));
        String cdolData = "000000001000" + "0860" + "0860" + "250101" + "00" + "CAFEBABE";
        String response = send(generateAc("000000001000"));
        service.onDeactivated(HostApduService.DEACTIVATION_LINK_LOSS);

        // ARQC, ATC of the key, and the issuer's check of the cryptogram under that key
        String ac = mac(WalletServer.KEY, cdolData + "1980" + "0007" + "80");
        assertEquals("771B9F2701809F360200079F2608" + ac + "9F10040110A0009000", response);
        assertEquals(Arrays.asList(CompletedTransactionOutcome.AUTHORIZE_ONLINE, 1000L, "860"), outcomes);

        // The key is spent: the next payment is refused and the card waits for keys
        assertEquals(CardStatus.SUSPENDED, hce.getCardStatus(card));
        hce.startContactlessPayment(card, "1234");
        send(SELECT_AID);
        send(GPO);
        assertEquals("6985", send(generateAc("000000001000")));
    }

    @Test
    public void anAmountAboveTheAppsLimitIsDeclinedByTheCard() {
        hce.startContactlessPayment(card, "1234");
        send(SELECT_AID);
        send(GPO);

        assertTrue(send(generateAc("000025000001")).startsWith("771B9F270100"));
        service.onDeactivated(HostApduService.DEACTIVATION_LINK_LOSS);
        assertEquals(CompletedTransactionOutcome.DECLINE_BY_CARD, outcomes.get(0));
    }

    @Test
    public void commandsOutOfOrderOrWithoutAStartedPaymentAreRefused() {
        assertEquals("6985", send(SELECT_PPSE));
        assertEquals(Arrays.<Object>asList(CardNotAllowedReason.PAYMENT_NOT_STARTED), outcomes);

        hce.startContactlessPayment(card, "1234");
        assertEquals("6985", send(GPO));
        send(SELECT_AID);
        assertEquals("6985", send(READ_RECORD));
        assertEquals("6985", send(generateAc("000000001000")));
        send(GPO);
        service.onDeactivated(HostApduService.DEACTIVATION_LINK_LOSS);

        // The broken-off tap leaves the payment started, with its key unspent
        assertEquals(TransactionAbortReason.TERMINAL_LOST, outcomes.get(1));
        send(SELECT_AID);
        send(GPO);
        assertTrue(send(generateAc("000000001000")).endsWith("9000"));
    }

    /**
     * The issuer's side: 3DES CBC-MAC, padding method 2.
     */
    private static String mac(String key, String data) throws Exception {
        byte[] bytes = HashUtil.fromHex(data);
        byte[] padded = Arrays.copyOf(bytes, (bytes.length / 8 + 1) * 8);
        padded[bytes.length] = (byte) 0x80;
        byte[] k = HashUtil.fromHex(key + key.substring(0, 16));
        Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "DESede"), new IvParameterSpec(new byte[8]));
        byte[] out = cipher.doFinal(padded);
        return HashUtil.toHex(Arrays.copyOfRange(out, out.length - 8, out.length));
    }
}
