package com.quatalin.hce.listeners;

import com.quatalin.hce.dao.HCECard;

/**
 * The app's listener for card events.
 */
public interface CardListener {

    void cardProvisionCompleted(HCECard card);

    void cardProvisionFailed(Exception e);

    void cardActivated(HCECard card);

    void cardDeleted(HCECard card);

    void cardSuspended(HCECard card);

    void replenishmentRequired(HCECard card, boolean noKeysLeft);

    void cardStatusChangeFailed(HCECard card, Exception e);
}
