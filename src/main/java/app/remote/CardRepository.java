/*
 * Keeps the wallet's card list as a lazily loaded cache over a JSON array stored through
 * CardStore: the private cards() loads it on first use, and add, delete and save write the whole
 * list back. Every card, whether loaded or added, is bound to the CardStatusProvider2, which the
 * constructor wires to the store's profile repository. All public methods are synchronized on the
 * repository, so the cache and the stored JSON change together across threads; forgetCards makes
 * the next call reload from storage.
 */
package app.remote;

import com.quatalin.hce.dao.CardNetwork;
import com.quatalin.hce.dao.HCECard;
import com.quatalin.hce.internal.card.CardDetails;
import com.quatalin.hce.internal.common.HCELogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

/**
 * The wallet's cards, kept in the CardStore and cached until forgotten. Each card it hands out
 * learns its status from the provisioned profiles.
 */
public final class CardRepository {

    public final CardStore cardStore;
    public final CardStatusProvider2 statusListener = new CardStatusProvider2();
    private final HCELogger logger;
    private List<CardDetails> cards;

    public CardRepository(CardStore cardStore, HCELogger logger) {
        this.cardStore = cardStore;
        this.logger = logger;
        // Both fields get the same ContextRepository, serving as profile source and as
        // business-profile source.
        statusListener.profiles = cardStore.profiles;
        statusListener.business = cardStore.profiles;
    }

    public synchronized List<HCECard> getCards() {
        List<HCECard> result = new ArrayList<>();
        for (CardDetails details : cards()) result.add(details.getHCECard());
        return result;
    }

    public synchronized CardDetails findCard(String networkId, CardNetwork network) {
        for (CardDetails details : cards()) {
            // A match needs both the same network and the same network id; a null networkId never
            // matches.
            if (details.getNetwork() == network && networkId != null && networkId.equals(details.getNetworkId())) return details;
        }
        return null;
    }

    public synchronized CardDetails findByExternalId(String externalId) {
        for (CardDetails details : cards()) {
            // First match wins; null comes back when no card has this external id.
            if (details.getExternalId().equals(externalId)) return details;
        }
        return null;
    }

    public synchronized CardDetails newCard(String externalId, CardNetwork network, String pan, String expiryDate,
                                            String firstName, String lastName, String lang, String cardProduct) {
        // Ids start at 1 and the new id is one past the largest present, e.g. ids 1, 2 and 5 give
        // 6. The card is only built here, not added, so two newCard calls before add produce the
        // same id.
        long id = 1;
        for (CardDetails details : cards()) id = Math.max(id, details.getId() + 1);
        return new CardDetails(id, externalId, network, pan, expiryDate, firstName, lastName, lang, cardProduct, cardStore.getNetworkApi(network));
    }

    public synchronized void add(CardDetails details) {
        statusListener.bind(details);
        cards().add(details);
        save();
    }

    public synchronized void delete(CardDetails details) {
        cards().remove(details);
        save();
    }

    /**
     * Each save rewrites the full list as one JSON string; every field is stored as text, and the
     * network by its enum name so cards() can restore it with valueOf.
     */
    public synchronized void save() {
        List<Map<String, String>> rows = new ArrayList<>();
        for (CardDetails d : cards()) {
            Map<String, String> row = new HashMap<>();
            row.put("id", String.valueOf(d.getId()));
            row.put("externalId", d.getExternalId());
            row.put("network", d.getNetwork().name());
            row.put("networkId", d.getNetworkId());
            row.put("pan", d.getPan());
            row.put("expiryDate", d.getExpiryDate());
            row.put("firstName", d.getFirstName());
            row.put("lastName", d.getLastName());
            row.put("lang", d.getLang());
            row.put("cardProduct", d.getCardProduct());
            rows.add(row);
        }
        cardStore.setCards(new JSONSerializer().deepSerialize(rows));
    }

    /**
     * Drops the cache; the next call reads the cards again.
     */
    public synchronized void forgetCards() {
        cards = null;
    }

    private List<CardDetails> cards() {
        if (cards == null) {
            cards = new ArrayList<>();
            String json = cardStore.getCards();
            if (json != null) {
                for (Map<String, String> row : new JSONDeserializer<List<Map<String, String>>>().deserialize(json)) {
                    CardNetwork network = CardNetwork.valueOf(row.get("network"));
                    CardDetails details = new CardDetails(Long.parseLong(row.get("id")), row.get("externalId"), network, row.get("pan"),
                            row.get("expiryDate"), row.get("firstName"), row.get("lastName"), row.get("lang"), row.get("cardProduct"),
                            cardStore.getNetworkApi(network));
                    // The network id is not a constructor argument, so it is restored here
                    // together with pan and expiry.
                    details.setNetworkDetails(row.get("networkId"), row.get("pan"), row.get("expiryDate"));
                    statusListener.bind(details);
                    cards.add(details);
                }
            }
            // Logged once per load, not on each access, since this block runs only while the cache
            // is empty.
            logger.d("%d cards in the wallet", cards.size());
        }
        return cards;
    }
}
