package app.remote;

import java.util.Collection;

/**
 * A provisioned profile and the external ids of the cards it serves.
 */
public final class CardBinding {

    private final String id;
    private final Collection<String> cardIds;

    public CardBinding(String id, Collection<String> cardIds) {
        this.id = id;
        this.cardIds = cardIds;
    }

    public String getId() {
        return id;
    }

    public Collection<String> getCardIds() {
        return cardIds;
    }
}
