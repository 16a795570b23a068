package standin.bank;

import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.google.gson.JsonObject;

/**
 * Part of the bank-server stand-in: signing in and its security (protocol.md §7.A): GET_SIGN_IN_SMS 101,
 * SIGN_IN 102, START_REGISTRATION 103, FINISH_REGISTRATION 104, INIT_PIN 105, CHECK_FORGOT_PASSWORD 106,
 * START_WHITH_FORGOT_PASSWORD 107, CHANGE_PASSWORD 108, CHANGE_PIN 117, DELETE_ACCOUNT 13 and
 * CHANGE_LANGUAGE 58. An SMS code or PIN is proven by the key of the request that follows it (§4).
 */
class SignIn {

    /** 101: checks phone and password, "sends" an SMS code and arms its digest as SIGN_IN's key. */
    JsonObject getSignInSms(Call call) {
        Client client = call.bank.clientByPhone(call.str("phone_number"));
        if (client == null || client.password == null || !client.password.equals(call.str("password"))) {
            return Reply.fail("Wrong phone number or password");
        }
        sendCode(call, client, DB_TYPES.SIGN_IN);
        return Reply.ok();
    }

    /** 102: the key proved the SMS code or PIN of call.proof; the session is now that client's. */
    JsonObject signIn(Call call) {
        Client client = call.proof;
        if (!client.phone.equals(call.str("phone_number"))) {
            return Reply.fail("Wrong phone number");
        }
        return signedIn(call, client);
    }

    /** 103: a bank customer who is not yet a user, with this card and phone, gets a code for 104. */
    JsonObject startRegistration(Call call) {
        Card card = call.bank.card(call.str("card_number"));
        if (card == null || !card.expDate.equals(call.str("date_expiry"))
                || !card.client.phone.equals(call.str("phone_number"))) {
            return Reply.fail("The card, its expiry date or the phone number is wrong");
        }
        if (card.client.password != null) {
            return Reply.fail("This phone number is already registered");
        }
        sendCode(call, card.client, DB_TYPES.FINISH_REGISTRATION);
        return Reply.ok();
    }

    /** 104: the code of 103 proven; the customer becomes a user with this password and is signed in. */
    JsonObject finishRegistration(Call call) {
        Client client = call.proof;
        client.password = call.str("password");
        return signedIn(call, client);
    }

    /** 106: a user who owns this card gets a code for 107. */
    JsonObject checkForgotPassword(Call call) {
        Client client = call.bank.clientByPhone(call.str("phone_number"));
        if (client == null || client.password == null || client.card(call.str("card_number")) == null) {
            return Reply.fail("The card or the phone number is wrong");
        }
        sendCode(call, client, DB_TYPES.START_WHITH_FORGOT_PASSWORD);
        return Reply.ok();
    }

    /** 107: the code of 106 proven; signed in to set a new password (108). */
    JsonObject startWithForgotPassword(Call call) {
        return signedIn(call, call.proof);
    }

    /** 108: the signed-in client's new password. */
    JsonObject changePassword(Call call) {
        if (!call.session.client.clientId.equals(call.str("client_id"))) {
            return Reply.fail("Wrong client");
        }
        call.session.client.password = call.str("password");
        return Reply.ok();
    }

    /** 13: the client is no longer a user: no password, no PIN on any device; the session ends. */
    JsonObject deleteAccount(Call call) {
        Client client = call.session.client;
        client.password = null;
        call.bank.forgetDevices(client);
        call.session.client = null;
        return Reply.ok();
    }

    /** 58: the language of the client's messages. */
    JsonObject changeLanguage(Call call) {
        call.session.client.language = call.str("language_id");
        return Reply.ok();
    }

    /** "Sends" the client a code and arms its digest as the key of the command that it proves. */
    private static void sendCode(Call call, Client client, DB_TYPES next) {
        call.session.arm(call.bank.sendSms(client.phone), next.getValue(), client, true);
    }

    /** The session is now the client's, on this device, in this language. */
    private static JsonObject signedIn(Call call, Client client) {
        call.session.client = client;
        client.language = call.str("language_id");
        Device device = call.bank.device(call.str("device_code"));
        if (device.client != client) {
            device.secret = null;
        }
        device.client = client;
        return profile(call.bank, client, call.str("version"));
    }

    /** The signed-in reply of 102, 104 and 107: who the client is, the catalogue state, the cards. */
    static JsonObject profile(Bank bank, Client client, String catalogueVersion) {
        JsonObject reply = Reply.ok();
        reply.addProperty("client_id", client.clientId);
        reply.addProperty("fio", client.fio);
        reply.addProperty("need_update", Call.toInt(catalogueVersion) < bank.catalogueVersion ? "1" : "0");
        reply.addProperty("dowload_payment_url", bank.catalogueUrl);
        reply.add("card_list", Cards.cardList(client));
        return reply;
    }

    /** 105: the device has a PIN or pattern of this client; arms its digest as SIGN_IN's key. */
    JsonObject initPin(Call call) {
        Client client = call.bank.clientByPhone(call.str("phone_number"));
        Device device = call.bank.device(call.str("device_code"));
        if (client == null || device.client != client || device.secret == null) {
            return Reply.fail("Please sign in with your password");
        }
        call.session.arm(device.secret, DB_TYPES.SIGN_IN.getValue(), client, false);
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
