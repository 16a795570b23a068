package com.quatalin.hce.internal.common;

import com.quatalin.hce.dao.CardStatus;
import com.quatalin.hce.internal.card.CardDetails;

/**
 * Tells the status of a card.
 */
public interface Statuser {

    CardStatus getStatus(CardDetails details);
}
