/*
 * Item-choice callbacks whose three methods default to no-ops, so an implementer overrides only
 * the events it handles.
 */
package com.example.asus.asaka_mobile_new.interfaces;

public interface ChooseItemSpinnerInterface {
    default void selected(String id, String value, int position) {
    }

    default void selectedCard(String cardNumber, String cardName, String cardType, String cardId, int position) {
    }

    default void deleteItem(String value, Object object, int position) {
    }
}
