package com.quatalin.hce.dao;

/**
 * A card of the wallet as the app sees it, known by its external id.
 */
public final class HCECard {

    private final String externalId;

    public HCECard(String externalId) {
        this.externalId = externalId;
    }

    public String getExternalId() {
        return externalId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HCECard && externalId.equals(((HCECard) o).externalId);
    }

    @Override
    public int hashCode() {
        return externalId.hashCode();
    }
}
