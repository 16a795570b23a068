package standin.bank;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
}
