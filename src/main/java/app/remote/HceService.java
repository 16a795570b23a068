/*
 * Connects the HUMO card network to the wallet server for the card lifecycle, and reports each
 * outcome to the app's CardListener. Provisioning posts an ExternalCard and stores the network's
 * card reference, masked PAN and expiry on the CardDetails. Suspend, resume, replenish and remove
 * all run through change, which posts a CardRequest keyed by session id and network id and reacts
 * asynchronously. Card details are fetched with a blocking post instead. Payment control (stop,
 * transaction handler, removal guard) is delegated to the shared CardReader, whose state decides
 * whether a card may be removed.
 */
package app.remote;

import com.quatalin.hce.dao.CardNetwork;
import com.quatalin.hce.dao.HCECard;
import com.quatalin.hce.dao.HCECardDetails;
import com.quatalin.hce.http.HTTPCallback;
import com.quatalin.hce.http.HTTPException;
import com.quatalin.hce.http.HTTPResponse;
import com.quatalin.hce.internal.callback.EmptyCallback;
import com.quatalin.hce.internal.card.CardDetails;
import com.quatalin.hce.internal.card.TransactionHandler;
import com.quatalin.hce.internal.common.HCELogger;
import com.quatalin.hce.listeners.CardListener;
import com.valbelix.cbp.dao.card.ProfileState;
import com.valbelix.cbp.dao.profile.ExternalCard;
import com.valbelix.cbp.dao.profile.MostData;
import com.valbelix.hce.sec.interfaces.CardsNetworkAPIIF;

/**
 * The HUMO network's side of the wallet, through the wallet server. Provisioning posts the card
 * (ExternalCard) and gets back its card id (cardRef), under which the server then pushes the
 * card's profile and keys; the other calls post a CardRequest with that id.
 */
public final class HceService implements CardsNetworkAPIIF {

    /**
     * Endpoint paths on the wallet server; change also compares against these constants to pick
     * which CardListener event to fire.
     */
    public static final String PROVISION_URL = "/card/provision";
    public static final String SUSPEND_URL = "/card/suspend";
    public static final String RESUME_URL = "/card/resume";
    public static final String REPLENISH_URL = "/card/replenish";
    public static final String DETAILS_URL = "/card/details";
    public static final String REMOVE_URL = "/card/remove";

    private final CardStore cardStore;
    private final CardRepository cardRepository;
    private final ServiceClient client;
    private final CardListener cardListener;
    private final CardReader cardReader;

    public HceService(CardStore cardStore, CardRepository cardRepository, ServiceClient client, CardListener cardListener, CardReader cardReader) {
        this.cardStore = cardStore;
        this.cardRepository = cardRepository;
        this.client = client;
        this.cardListener = cardListener;
        this.cardReader = cardReader;
        // Registering in the constructor makes the service reachable through
        // cardStore.getNetworkApi(HUMO) as soon as it is built, which is how
        // NetworkSettings.getNetworkApi finds it.
        cardStore.register(CardNetwork.HUMO, this);
    }

    @Override
    public void provisionCard(final CardDetails details) {
        ExternalCard card = new ExternalCard();
        card.setCardRef(details.getExternalId());
        card.setCardNumberMasked(details.getPan());
        card.setExpiryDate(details.getExpiryDate());
        card.setCardProduct(details.getCardProduct());
        // The emboss name is first and last name joined by one space, e.g. "ANNA" and "LEE" give
        // "ANNA LEE".
        card.setEmbossName(details.getFirstName() + " " + details.getLastName());
        client.post(PROVISION_URL, cardStore.getSessionId(), card, new HTTPCallback() {
            @Override
            public void onFailure(HTTPException e) {
                // The local card record is dropped before the listener hears of the failure, so
                // the app never sees a card whose provisioning was rejected.
                cardRepository.delete(details);
                cardListener.cardProvisionFailed(e);
            }

            @Override
            public void onResponse(HTTPResponse response) {
                // The server's reply carries the network's card reference, masked PAN and expiry;
                // they become the card's network details, and save persists them in the
                // repository.
                ExternalCard provisioned = client.parse(response.getContent(), ExternalCard.class);
                details.setNetworkDetails(provisioned.getCardRef(), provisioned.getCardNumberMasked(), provisioned.getExpiryDate());
                cardRepository.save();
            }
        });
    }

    @Override
    public void stopContactlessPayment(CardDetails details) {
        // Cancels only a transaction that has started; when the reader is IDLE there is nothing to
        // stop.
        if (cardReader.getState() != CardReader.TransactionState.IDLE) cardReader.cancelTransaction();
    }

    @Override
    public TransactionHandler transaction() {
        return cardReader.getTarget();
    }

    @Override
    public void suspendCard(CardDetails details) {
        change(SUSPEND_URL, details, ProfileState.SUSPENDED);
    }

    @Override
    public void resumeCard(CardDetails details) {
        change(RESUME_URL, details, ProfileState.INITIALIZED);
    }

    @Override
    public void replenishCard(CardDetails details) {
        change(REPLENISH_URL, details, null);
    }

    @Override
    public HCECardDetails getCardDetails(CardDetails details) {
        try {
            // Unlike the other calls this post is synchronous and runs on the caller's thread; the
            // reply's MostData wraps the ExternalCard that HCECardDetails is built from.
            HTTPResponse response = client.post(DETAILS_URL, cardStore.getSessionId(), request(details));
            return new HCECardDetails(client.parse(response.getContent(), MostData.class).getExternalCard());
        } catch (HTTPException e) {
            // The HTTPException is wrapped unchecked because the interface method declares no
            // checked exception; the message keeps the server error text.
            throw new RuntimeException("Card details failed: " + e.getMessage(), e);
        }
    }

    /**
     * A card may not go while it is paying.
     */
    @Override
    public void mayRemoveCard(CardDetails details, EmptyCallback callback) {
        // Only the TRANSACTION state blocks removal; IDLE and any other reader state let the
        // callback go ahead.
        if (cardReader.getState() == CardReader.TransactionState.TRANSACTION) {
            cardListener.cardStatusChangeFailed(details.getHCECard(), new IllegalStateException("Card is in a payment"));
        } else {
            callback.onResponse();
        }
    }

    @Override
    public void removeCard(CardDetails details) {
        // The local profile is deleted before the server is asked, so the profile is already gone
        // even if the remove post later fails.
        cardStore.profiles.delete(details.getNetworkId());
        change(REMOVE_URL, details, null);
    }

    /**
     * Posts the card to url; on success sets its profile state (if any) and tells the app.
     */
    private void change(final String url, final CardDetails details, final ProfileState state) {
        // The HCECard is taken once up front, so the callbacks report the same card object
        // whatever happens to details meanwhile.
        final HCECard card = details.getHCECard();
        client.post(url, cardStore.getSessionId(), request(details), new HTTPCallback() {
            @Override
            public void onFailure(HTTPException e) {
                cardListener.cardStatusChangeFailed(card, e);
            }

            @Override
            public void onResponse(HTTPResponse response) {
                // Suspend sets SUSPENDED and resume sets INITIALIZED; replenish and remove pass
                // null and leave the stored profile state unchanged.
                if (state != null) cardStore.profiles.setProfileState(details.getNetworkId(), state);
                // The event is chosen by the url, so a successful replenish sends no CardListener
                // event; for example, a REMOVE_URL reply leads only to cardDeleted.
                if (url.equals(SUSPEND_URL)) cardListener.cardSuspended(card);
                else if (url.equals(RESUME_URL)) cardListener.cardActivated(card);
                else if (url.equals(REMOVE_URL)) cardListener.cardDeleted(card);
            }
        });
    }

    private CardRequest request(CardDetails details) {
        // Every request pairs the wallet's session id with the card's network id, the card id the
        // server pushed at provisioning.
        return new CardRequest(cardStore.getSessionId(), details.getNetworkId());
    }
}
