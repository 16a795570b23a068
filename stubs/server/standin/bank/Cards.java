package standin.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the bank-server stand-in: the cards of a signed-in client (protocol.md §7.B). GET_CARD_LIST 7,
 * CHECK_CARD 3 and ADD_CARD 4 (a card of the client's that is not in the profile, proven by an SMS code),
 * BLOCK_CARD 5, DELETE_CARD 6, EDIT_CARD_INFO 57, and on frame 125: unblock 208, reset of the wrong-PIN
 * counter 220 (an SMS code first), 3-D Secure 229 and SMS-informing 232.
 */
class Cards {

    /** A code "sent" for one card of one client. */
    private static final class Pending {
        final String cardNumber;
        final String code;

        Pending(String cardNumber, String code) {
            this.cardNumber = cardNumber;
            this.code = code;
        }
    }

    /** The state a user's block gives a card; other non-"000" states are the bank's. */
    static final String BLOCKED_BY_USER = "001";

    private final Map<String, Pending> addCodes = new HashMap<>();
    private final Map<String, Pending> resetCodes = new HashMap<>();

    /** The client's cards that are in the mobile profile, as card_list. */
    static JsonArray cardList(Client client) {
        JsonArray cards = new JsonArray();
        for (Card card : client.cards) {
            if (card.inProfile) {
                cards.add(card.toJson());
            }
        }
        return cards;
    }

    /** The client's card in the profile, or null. */
    private static Card profileCard(Call call) {
        Card card = call.card();
        return card != null && card.inProfile ? card : null;
    }

    /** 7: the profile's cards with their current balances and states. */
    JsonObject getCardList(Call call) {
        JsonObject reply = Reply.ok();
        reply.add("card_list", cardList(call.session.client));
        return reply;
    }

    /** 3: a card of the client's, with this expiry, not expired and not yet in the profile: SMS a code. */
    JsonObject checkCard(Call call) {
        Card card = call.card();
        if (card == null || !card.expDate.equals(call.str("exp_date"))) {
            return Reply.fail("Card not found. Check the card number and expiry date.");
        }
        if (expired(card)) {
            return Reply.fail("The card has expired.");
        }
        if (card.inProfile) {
            return Reply.fail("The card is already added.");
        }
        Client client = call.session.client;
        addCodes.put(client.clientId, new Pending(card.cardNumber, call.bank.sendSms(client.phone)));
        return Reply.ok();
    }

    private static boolean expired(Card card) {
        YearMonth expiry = YearMonth.of(2000 + Call.toInt(card.expDate.substring(2)),
                Call.toInt(card.expDate.substring(0, 2)));
        return expiry.isBefore(YearMonth.now());
    }

    /** 4: the code sent by CHECK_CARD for this card puts it in the profile under its name and design. */
    JsonObject addCard(Call call) {
        Pending pending = addCodes.get(call.session.client.clientId);
        Card card = call.card();
        if (pending == null || card == null || !pending.cardNumber.equals(card.cardNumber)) {
            return Reply.fail("Check the card first.");
        }
        if (!pending.code.equals(call.str("sms_code"))) {
            return Reply.fail("Wrong SMS code");
        }
        addCodes.remove(call.session.client.clientId);
        card.inProfile = true;
        card.cardName = call.str("card_name");
        card.imageName = call.str("image_name");
        card.isDefault = "N";
        return Reply.ok();
    }

    /** 5: blocks an active card of the profile; the reason is the state's name. */
    JsonObject blockCard(Call call) {
        Card card = profileCard(call);
        if (card == null) {
            return Reply.fail("Card not found");
        }
        if (!card.active()) {
            return Reply.fail("The card is already blocked.");
        }
        card.svState = BLOCKED_BY_USER;
        card.svStateName = call.str("reason");
        JsonObject reply = Reply.ok();
        reply.addProperty("sv_state", card.svState);
        reply.addProperty("sv_state_name", card.svStateName);
        return reply;
    }

    /** 208: unblocks a card that its user blocked; the bank's blocks stay. */
    JsonObject unblockCard(Call call) {
        Card card = profileCard(call);
        if (card == null) {
            return Reply.fail("Card not found");
        }
        if (!card.svState.equals(BLOCKED_BY_USER)) {
            return Reply.fail("The card can be unblocked only at the bank.");
        }
        card.svState = "000";
        card.svStateName = "";
        return Reply.ok();
    }

    /** 6: takes the card out of the mobile profile; the bank keeps it. */
    JsonObject deleteCard(Call call) {
        Card card = profileCard(call);
        if (card == null) {
            return Reply.fail("Card not found");
        }
        card.inProfile = false;
        card.isDefault = "N";
        return Reply.ok();
    }

    /** 57: the card's name and background; "Y" makes it the client's one default card. */
    JsonObject editCardInfo(Call call) {
        Card card = profileCard(call);
        if (card == null) {
            return Reply.fail("Card not found");
        }
        card.cardName = call.str("card_name");
        card.imageName = call.str("image_name");
        if (call.str("is_default").equals("Y")) {
            for (Card other : call.session.client.cards) {
                other.isDefault = "N";
            }
            card.isDefault = "Y";
        }
        return Reply.ok();
    }

    /** 220: without a code, SMS one; with the code sent, the wrong-PIN counter goes back to 0. */
    JsonObject resetPin(Call call) {
        Card card = profileCard(call);
        if (card == null) {
            return Reply.fail("Card not found");
        }
        Client client = call.session.client;
        String code = call.str("sms_code");
        if (code.isEmpty()) {
            resetCodes.put(client.clientId, new Pending(card.cardNumber, call.bank.sendSms(client.phone)));
            return Reply.ok();
        }
        Pending pending = resetCodes.get(client.clientId);
        if (pending == null || !pending.cardNumber.equals(card.cardNumber) || !pending.code.equals(code)) {
            return Reply.fail("Wrong SMS code");
        }
        resetCodes.remove(client.clientId);
        card.pinCount = 0;
        return Reply.ok();
    }

    /** 229: enrols the card in 3-D Secure (INSERT) or takes it out (DELETE). */
    JsonObject secure3d(Call call) {
        Card card = profileCard(call);
        String operation = call.str("operation_type");
        if (card == null) {
            return Reply.fail("Card not found");
        }
        if (!operation.equals("INSERT") && !operation.equals("DELETE")) {
            return Reply.fail("Unknown operation");
        }
        card.secure3d = operation.equals("INSERT") ? "Inserted" : "Deleted";
        JsonObject reply = Reply.ok();
        reply.addProperty("status", card.secure3d);
        return reply;
    }

    /** 232: SMS-informing of a HUMO card of the client's goes to the phone given. */
    JsonObject connectSmsNotification(Call call) {
        Card card = call.card();
        if (card == null || !card.cardType.equals("GL") || !card.expDate.equals(call.str("exp_date"))) {
            return Reply.fail("Card not found. Check the card number and expiry date.");
        }
        card.smsPhone = call.str("phone_number").replace("+", "");
        card.processingStatus = "0";
        return Reply.ok();
    }
}
