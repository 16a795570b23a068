package com.valbelix.hce.sec.interfaces;

import com.quatalin.hce.dao.HCECardDetails;
import com.quatalin.hce.internal.callback.EmptyCallback;
import com.quatalin.hce.internal.card.CardDetails;
import com.quatalin.hce.internal.card.TransactionHandler;

/**
 * A card network's side of the wallet: provisioning and card life cycle.
 */
public interface CardsNetworkAPIIF {

    void provisionCard(CardDetails details);

    void stopContactlessPayment(CardDetails details);

    TransactionHandler transaction();

    void suspendCard(CardDetails details);

    void resumeCard(CardDetails details);

    HCECardDetails getCardDetails(CardDetails details);

    void replenishCard(CardDetails details);

    void mayRemoveCard(CardDetails details, EmptyCallback callback);

    void removeCard(CardDetails details);
}
