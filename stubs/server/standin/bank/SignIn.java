package standin.bank;

import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.utils.crypto.Digest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Part of the bank-server stand-in: signing in and its security (protocol.md §7.A): GET_SIGN_IN_SMS 101,
 * SIGN_IN 102, INIT_PIN 105 and CHANGE_PIN 117.
 */
class SignIn {

    /** 101: checks phone and password, "sends" an SMS code and arms its digest as SIGN_IN's key. */
    JsonObject getSignInSms(Call call) {
        Client client = call.bank.clientByPhone(call.str("phone_number"));
        if (client == null || client.password == null || !client.password.equals(call.str("password"))) {
            return Reply.fail("Wrong phone number or password");
        }
        String code = call.bank.sendSms(client.phone);
        call.session.arm(Digest.getDigest(code.getBytes(StandardCharsets.UTF_8)),
                DB_TYPES.SIGN_IN.getValue(), client, true);
        return Reply.ok();
    }

    /** 102: the key proved the SMS code or PIN of call.proof; the session is now that client's. */
    JsonObject signIn(Call call) {
        Client client = call.proof;
        if (!client.phone.equals(call.str("phone_number"))) {
            return Reply.fail("Wrong phone number");
        }
        call.session.client = client;
        client.language = call.str("language_id");
        Device device = call.bank.device(call.str("device_code"));
        device.client = client;
        device.name = call.str("device_name");
        return profile(call.bank, client, call.str("version"));
    }

    /** The signed-in reply of 102, 104 and 107: who the client is, the catalogue state, the cards. */
    static JsonObject profile(Bank bank, Client client, String catalogueVersion) {
        JsonObject reply = Reply.ok();
        reply.addProperty("client_id", client.clientId);
        reply.addProperty("fio", client.fio);
        reply.addProperty("need_update", Call.toInt(catalogueVersion) < bank.catalogueVersion ? "1" : "0");
        reply.addProperty("dowload_payment_url", bank.catalogueUrl);
        JsonArray cards = new JsonArray();
        for (Card card : client.cards) {
            cards.add(card.toJson());
        }
        reply.add("card_list", cards);
        return reply;
    }

    /** 105: the device has a PIN or pattern of this client; arms its digest as SIGN_IN's key. */
    JsonObject initPin(Call call) {
        Client client = call.bank.clientByPhone(call.str("phone_number"));
        Device device = call.bank.device(call.str("device_code"));
        if (client == null || device.client != client || device.secret == null) {
            return Reply.fail("Please sign in with your password");
        }
        call.session.arm(Digest.getDigest(device.secret.getBytes(StandardCharsets.UTF_8)),
                DB_TYPES.SIGN_IN.getValue(), client, false);
        return Reply.ok();
    }

    /** 117: the signed-in client's PIN or pattern on this device, for the next sessions. */
    JsonObject changePin(Call call) {
        Device device = call.bank.device(call.str("device_code"));
        device.client = call.session.client;
        device.secret = call.str("pin");
        return Reply.ok();
    }
}
