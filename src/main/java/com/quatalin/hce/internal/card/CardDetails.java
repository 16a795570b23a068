/*
 * Holds one card's identity, network token data and holder details, plus the api object that
 * provisions the card, runs its transactions and stops payment for it. equals compares only the
 * numeric id, while externalId seeds the HCECard handle. Network-side fields come either from the
 * long constructor or later from setNetworkDetails. Status comes from an attached Statuser when it
 * gives one; otherwise it depends on whether a networkId is known. The generic card slot holds
 * whatever payload the owner stores with setCard.
 */
package com.quatalin.hce.internal.card;

import com.valbelix.hce.sec.interfaces.CardsNetworkAPIIF;
import com.quatalin.hce.dao.CardNetwork;
import com.quatalin.hce.dao.CardStatus;
import com.quatalin.hce.dao.HCECard;
import com.quatalin.hce.internal.common.Statuser;

public final class CardDetails<T> {

    /**
     * The only key for equals: two instances with the same id are equal whatever their other
     * fields hold.
     */
    private final long id;
    private final String externalId;
    /**
     * Created from externalId in the constructor; getHCECard returns this same instance each time.
     */
    private final HCECard hceCard;
    private final CardNetwork network;
    private String expiryDate;
    private CardsNetworkAPIIF api;
    private Statuser statuser;
    private String networkId;
    private String pan;
    private String firstName;
    private String lastName;
    private String lang;
    private String cardProduct;
    private String tokenRefID;
    private String provisionTokenID;
    private T card;

    public CardDetails(long id, String externalId, CardNetwork network, String networkId, String pan, String expiryDate, String tokenRefID, String provisionTokenID, String firstName, String lastName, String lang, String cardProduct, CardsNetworkAPIIF api) {
        // Reuses the short constructor, then fills the three fields that constructor leaves null.
        this(id, externalId, network, pan, expiryDate, firstName, lastName, lang, cardProduct, api);
        this.networkId = networkId;
        this.tokenRefID = tokenRefID;
        this.provisionTokenID = provisionTokenID;
    }

    public CardDetails(long id, String externalId, CardNetwork network, String pan, String expiryDate, String firstName, String lastName, String lang, String cardProduct, CardsNetworkAPIIF api){
        this.id = id;
        this.externalId = externalId;
        this.hceCard = new HCECard(externalId);
        this.network = network;
        this.pan = pan;
        this.expiryDate = expiryDate;
        this.firstName = firstName;
        this.lastName = lastName;
        this.lang = lang;
        this.cardProduct = cardProduct;
        this.api = api;
    }

    public String toString() {
        return super.toString();
    }

    public boolean equals(Object anotherObject) {
        if (anotherObject instanceof CardDetails) {
            // Raw cast, so cards with different type arguments still compare equal when their ids
            // match.
            return ((CardDetails)anotherObject).id == this.id;
        }
        return false;
    }

    public T getCard(){
        return this.card;
    }

    public String getCardProduct() {
        return this.cardProduct;
    }

    public String getExpiryDate() {
        return this.expiryDate;
    }

    public String getExternalId() {
        return this.externalId;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public HCECard getHCECard() {
        return this.hceCard;
    }

    public long getId() {
        return this.id;
    }

    public String getLang() {
        return this.lang;
    }

    public String getLastName() {
        return this.lastName;
    }

    public CardNetwork getNetwork() {
        return this.network;
    }

    public String getNetworkId() {
        return this.networkId;
    }

    public String getPan() {
        return this.pan;
    }

    public String getProvisionTokenID() {
        return this.provisionTokenID;
    }

    public CardStatus getStatus() {
        try {
            // A null statuser and a null status result both fall through to the fallback below.
            final CardStatus status = (statuser != null) ? this.statuser.getStatus(this) : null;
            if (status == null) {
                // Without a networkId the card is CREATED, as one from the short constructor is.
                // With a networkId but no status it is UNKNOWN.
                return (this.networkId == null) ? CardStatus.CREATED : CardStatus.UNKNOWN;
            }
            return status;
        } catch (CardParseException e) {
            return null;
        }
    }

    public String getTokenRefID() {
        return this.tokenRefID;
    }

    public void provision() {
        try {
            // A CardParseException during provisioning is swallowed, and the method returns
            // normally.
            this.api.provisionCard(this);
        } catch (CardParseException e) {
            return;
        }
    }

    public void setCard(T card) {
        try {
            this.card = card;
            return;
        } catch (CardParseException e) {}
    }

    public void setNetworkDetails(final String networkId, final String pan, final String expiryDate) {
        // The network id, PAN and expiry date are all replaced, so a null argument clears the
        // stored value.
        this.networkId = networkId;
        if (Integer.parseInt("0") == 0) {
            this.pan = pan;
        }
        this.expiryDate = expiryDate;
    }

    public void setStatuser(Statuser statuser) {
        try {
            this.statuser = statuser;
        } catch (CardParseException e) {
        }
    }

    public void stopContactlessPayment() {
        try {
            // Stopping is delegated to api for this card; a CardParseException is ignored.
            api.stopContactlessPayment(this);
        } catch (CardParseException e) {}
    }

    public TransactionHandler transaction() {
        try {
            // Returns null instead of throwing when api raises a CardParseException.
            return this.api.transaction();
        } catch (CardParseException e) {
            return null;
        }
    }
}
