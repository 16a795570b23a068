package standin.bank;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/** Part of the bank-server stand-in: one decrypted request, with the session and bank it acts on. */
class Call {

    final Bank bank;
    final Session session;
    /** The frame id, or the sub_protocol_id of frame 125. */
    final int command;
    final JsonObject json;
    /** The client whose SMS code or PIN keyed this request (protocol.md §4); null otherwise. */
    final Client proof;

    Call(Bank bank, Session session, int command, JsonObject json, Client proof) {
        this.bank = bank;
        this.session = session;
        this.command = command;
        this.json = json;
        this.proof = proof;
    }

    /** A request value as text, whether the app sent a string or a number; "" when absent. */
    String str(String name) {
        return str(json, name);
    }

    /** The signed-in client's card that the request's card_number names, or null. */
    Card card() {
        return session.client.card(str("card_number"));
    }

    static String str(JsonObject json, String name) {
        JsonElement value = json.get(name);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** An amount as the app sends it (spaces stripped, maybe a decimal comma), or null. */
    static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text.replace(" ", "").replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
