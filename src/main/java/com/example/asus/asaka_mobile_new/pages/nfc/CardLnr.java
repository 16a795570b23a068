/*
 * Receives card lifecycle callbacks from the HCE SDK and re-emits each one as a CardEvent on a
 * PublishRelay, so subscribers get a stream of events. Before an event is pushed, its card and
 * exception are written onto the enum constant itself. Those values are therefore shared by
 * everyone holding that constant and are overwritten by the next callback of the same kind.
 * Subscribers should read them when the event arrives.
 */
package com.example.asus.asaka_mobile_new.pages.nfc;

import com.quatalin.hce.HCEAPI;
import com.quatalin.hce.dao.HCECard;
import com.quatalin.hce.listeners.CardListener;
import com.jakewharton.rxrelay2.PublishRelay;

public class CardLnr implements CardListener {

    public HCEAPI hce;
    /**
     * A PublishRelay delivers only to current subscribers and never terminates, so events fired
     * before anyone subscribes are lost.
     */
    public final PublishRelay<CardEvent> cardEvent = PublishRelay.create();

    @Override
    public void cardProvisionCompleted(HCECard hceCard) {
        // The card is set before accept so that subscribers, which are called during accept, see
        // this card.
        CardEvent.PROVISIONED.card = hceCard;
        cardEvent.accept(CardEvent.PROVISIONED);
    }

    @Override
    public void cardProvisionFailed(Exception e) {
        CardEvent.PROVISION_FAIL.exception = e;
        cardEvent.accept(CardEvent.PROVISION_FAIL);
    }


    @Override
    public void cardActivated(HCECard hceCard) {
        CardEvent.ACTIVATED.card = hceCard;
        cardEvent.accept(CardEvent.ACTIVATED);
    }
    @Override
    public void cardDeleted(HCECard hceCard) {
        CardEvent.DELETED.card = hceCard;
        cardEvent.accept(CardEvent.DELETED);
    }

    @Override
    public void cardSuspended(HCECard hceCard) {
        CardEvent.SUSPENDED.card = hceCard;
        cardEvent.accept(CardEvent.SUSPENDED);
    }


    @Override
    public void replenishmentRequired(HCECard hceCard, boolean b) {
    }

    @Override
    public void cardStatusChangeFailed(HCECard hceCard, Exception e) {
        CardEvent.STATUS_CHANGE_FAILED.card = hceCard;
        CardEvent.STATUS_CHANGE_FAILED.exception = e;
        cardEvent.accept(CardEvent.STATUS_CHANGE_FAILED);
    }

    /**
     * The constants carry mutable payload fields, so a single instance of each event exists
     * app-wide and holds the most recent card or exception.
     */
    public enum CardEvent {

        PROVISIONED,
        PROVISION_FAIL,
        ACTIVATED,
        DELETED,
        SUSPENDED,
        REPLENISH_REQUIRED,
        STATUS_CHANGE_FAILED;

        public HCECard card;
        public Exception exception;
    }

}
