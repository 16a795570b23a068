package app.remote;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.example.asus.asaka_mobile_new.pages.nfc.CardLnr;
import com.example.asus.asaka_mobile_new.pages.nfc.CdCvmStatusProvider;
import com.example.asus.asaka_mobile_new.pages.nfc.TransactionLnr;
import com.example.asus.asaka_mobile_new.pages.nfc.WalletLnr;
import com.quatalin.hce.HCEAPI;
import com.quatalin.hce.dao.CardNetwork;
import com.quatalin.hce.dao.CardStatus;
import com.quatalin.hce.dao.HCECard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(standin.host.DeviceRunner.class)
@Config(application = Application.class) // until FidoApplication compiles
public class RemoteManagementServiceTest {

    /**
     * Builds a wallet with the card added, as the app does (HUMO Pay set-up).
     */
    static HCEAPI walletWithCard(WalletServer server, CardLnr cards, TransactionLnr transactions) {
        Application app = RuntimeEnvironment.getApplication();
        HCEAPI hce = new HCEAPI(app, server, new CdCvmStatusProvider(app), transactions, cards, new WalletLnr(), "mobile.nfc");
        hce.buildWalletCreator("push-token", "customer-1").createWallet();
        hce.addCard(WalletServer.CARD, WalletServer.CARD, "12/29", "IVAN", "IVANOV", "uz", "HUMO", CardNetwork.HUMO);
        return hce;
    }

    @Test
    public void aPushProvisionsTheCardsProfileAndKeys() throws Exception {
        WalletServer server = new WalletServer();
        CardLnr cards = new CardLnr();
        List<CardLnr.CardEvent> events = new ArrayList<>();
        cards.cardEvent.subscribe(events::add);
        HCEAPI hce = walletWithCard(server, cards, new TransactionLnr());
        HCECard card = hce.getCards().get(0);
        assertEquals(CardStatus.NOT_ACTIVATED, hce.getCardStatus(card));

        hce.processPushNotification(server.provisioningPush("[{\"atc\": 1, \"key\": \"" + WalletServer.KEY + "\"}]"));

        assertEquals(CardStatus.ACTIVATED, hce.getCardStatus(card));
        assertEquals(Arrays.asList(CardLnr.CardEvent.PROVISIONED, CardLnr.CardEvent.ACTIVATED), events);
        assertEquals(card, CardLnr.CardEvent.ACTIVATED.card);
    }
}
