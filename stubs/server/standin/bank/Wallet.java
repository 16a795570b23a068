package standin.bank;

import app.remote.HashUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the bank-server stand-in: HUMO Pay. GET_HUMO_INFO (sub-protocol 230), and the wallet server that the app's
 * HCE layer calls through the bank (sub-protocol 255: {method, relativeUrl, body, headers} in, {response_type,
 * resp_code, resp_body} out). It registers a phone's wallet (CMS id, AES keys), makes a card profile for the phone
 * from the client's HUMO card with single-use keys and sends them in remote-management sessions that a push starts
 * (FCM data "rnsMsg" = "D8WLT…", kept here until the device takes them), and removes cards. As the card's issuer it
 * checks a payment's cryptogram under the single-use key of its ATC, spends that key, debits the card and tops the
 * phone's keys up again. Formats and cryptography are the app's own (app/remote: HashUtil, RemoteManagementService,
 * NetworkSettings, RequestHandler).
 */
public class Wallet {

    /** The HUMO card application (res/xml/apduservice.xml). */
    static final String AID = "F048554D4F01";
    /** What the card asks the terminal for: amount, country, currency, date, type, unpredictable number. */
    static final String CDOL1 = "9F02069F1A025F2A029A039C019F3704";

    /** A phone's wallet. */
    private static final class Account {
        final String id = hex(8);
        final String cmsId = hex(4);
        final byte[] decryptKey = bytes(16);
        final byte[] macKey = bytes(16);
        final Client client;

        Account(Client client) {
            this.client = client;
        }
    }

    /** A HUMO card on a phone: its unspent single-use keys by ATC. */
    private static final class Token {
        final String id = hex(6);
        final Account wallet;
        final Card card;
        final Map<Integer, String> keys = new HashMap<>();
        int atc;

        Token(Account wallet, Card card) {
            this.wallet = wallet;
            this.card = card;
        }
    }

    /** A remote-management session: what a push asks the phone to fetch, one service request a message. */
    private static final class RmSession {
        final Account wallet;
        final byte[] id;
        final List<String[]> requests;
        int sent;

        RmSession(Account wallet, byte[] id, List<String[]> requests) {
            this.wallet = wallet;
            this.id = id;
            this.requests = requests;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    /** Single-use keys a phone holds per card: given with the card, topped up after each payment. */
    public int keysPerCard = 3;

    private final Bank bank;
    private final Map<String, Account> wallets = new HashMap<>();
    private final Map<String, Token> tokens = new LinkedHashMap<>();
    private final Map<String, RmSession> sessions = new HashMap<>();
    private final List<String> pushes = new ArrayList<>();

    Wallet(Bank bank) {
        this.bank = bank;
    }

    /** 230: the client's HUMO card with this number: the bank's BIN, the holder's id, the masked number. */
    JsonObject humoInfo(Call call) {
        Card card = call.session.client.card(call.str("card_number"));
        if (card == null || !card.cardType.equals("GL")) {
            return Reply.fail("You have no HUMO card with this number");
        }
        JsonObject reply = Reply.ok();
        reply.addProperty("bank_bin_code", card.cardNumber.substring(0, 6));
        reply.addProperty("card_holder_id", card.client.clientId);
        reply.addProperty("masked_pan", Card.mask(card.cardNumber));
        return reply;
    }

    /** 255: one call of the HCE layer to the wallet server. */
    JsonObject relay(Call call) {
        JsonObject request;
        try {
            request = JsonParser.parseString(call.str("body")).getAsJsonObject();
        } catch (RuntimeException e) {
            return answer(400, "Not JSON");
        }
        Client client = call.session.client;
        Account wallet = wallets.get(Call.str(call.json.getAsJsonObject("headers"), "Wallet-Id"));
        String url = call.str("relativeUrl");
        if (url.equals("/wallet/register")) {
            return register(client, request);
        } else if (url.equals("/rm/auth")) {
            return auth(request);
        } else if (url.equals("/rm/proof")) {
            return proof(request);
        } else if (wallet == null || wallet.client != client) {
            return answer(403, "Unknown wallet");
        } else if (url.equals("/card/provision")) {
            return provision(wallet, request);
        } else if (url.equals("/card/remove")) {
            Token token = tokens.get(Call.str(request, "cardRef"));
            if (token == null || token.wallet != wallet) {
                return answer(404, "No such card");
            }
            tokens.remove(token.id);
            return answer(200, "{}");
        } else if (url.equals("/security/report")) {
            // A phone that is debugged or rooted pays no more: its cards are taken off
            tokens.values().removeIf(token -> token.wallet == wallet);
            return answer(200, "{}");
        }
        return answer(404, "No such call");
    }

    private JsonObject register(Client client, JsonObject request) {
        if (!client.clientId.equals(Call.str(request, "customerId")) || Call.str(request, "pushToken").isEmpty()) {
            return answer(403, "Unknown customer");
        }
        Account wallet = new Account(client);
        wallets.put(wallet.id, wallet);
        JsonObject reply = new JsonObject();
        reply.addProperty("walletId", wallet.id);
        reply.addProperty("cmsMpaId", wallet.cmsId);
        reply.addProperty("decryptKey", HashUtil.toHex(wallet.decryptKey));
        reply.addProperty("macKey", HashUtil.toHex(wallet.macKey));
        return answer(200, reply.toString());
    }

    /** The client's HUMO card with this masked number and expiry becomes a card of the phone; a push brings it. */
    private JsonObject provision(Account wallet, JsonObject request) {
        String masked = Call.str(request, "cardNumberMasked");
        String expiry = Call.str(request, "expiryDate").replaceAll("\\D", "");
        for (Card card : wallet.client.cards) {
            if (card.cardType.equals("GL") && Card.mask(card.cardNumber).equals(masked) && card.expDate.equals(expiry)) {
                Token token = new Token(wallet, card);
                tokens.put(token.id, token);
                JsonObject profile = new JsonObject();
                profile.addProperty("cardId", token.id);
                profile.addProperty("externalId", Call.str(request, "cardRef"));
                profile.addProperty("aid", AID);
                profile.addProperty("label", "HUMO");
                profile.addProperty("aip", "1980");
                JsonArray records = new JsonArray();
                String expires = YearMonth.of(2000 + Integer.parseInt(expiry.substring(2)), Integer.parseInt(expiry.substring(0, 2)))
                        .atEndOfMonth().format(DateTimeFormatter.ofPattern("yyMMdd"));
                String record = "5A08" + card.cardNumber + "5F2403" + expires + "8C10" + CDOL1;
                records.add(String.format("70%02X", record.length() / 2) + record);
                profile.add("records", records);
                profile.addProperty("cdol1", CDOL1);
                profile.addProperty("iad", "0110A000");
                push(wallet, new String[]{"PROVISIONCP", profile.toString()}, new String[]{"PROVISIONSUK", keys(token)});
                JsonObject reply = new JsonObject();
                reply.addProperty("cardRef", token.id);
                reply.addProperty("cardNumberMasked", masked);
                reply.addProperty("expiryDate", Call.str(request, "expiryDate"));
                return answer(200, reply.toString());
            }
        }
        return answer(404, "No HUMO card " + masked + " valid to " + expiry);
    }

    /** New single-use keys, up to keysPerCard unspent, as PROVISIONSUK's data. */
    private String keys(Token token) {
        JsonArray keys = new JsonArray();
        while (token.keys.size() < keysPerCard) {
            JsonObject key = new JsonObject();
            key.addProperty("atc", ++token.atc);
            key.addProperty("key", hex(16));
            token.keys.put(token.atc, key.get("key").getAsString());
            keys.add(key);
        }
        JsonObject data = new JsonObject();
        data.addProperty("cardId", token.id);
        data.add("keys", keys);
        return data.toString();
    }

    /** Starts a session: the push holds 3 bytes of management data and the session id, with its MAC and message id. */
    private void push(Account wallet, String[]... requests) {
        byte[] raw = bytes(32);
        byte[] messageId = bytes(8);
        sessions.put(HashUtil.toHex(messageId), new RmSession(wallet, Arrays.copyOfRange(raw, 3, 32), Arrays.asList(requests)));
        byte[] encrypted = crypt("AES/CBC/NoPadding", wallet.decryptKey, new byte[16], raw);
        try {
            pushes.add("D8WLT" + HashUtil.toHex(encrypted) + HashUtil.toHex(HashUtil.combine(encrypted, wallet.macKey))
                    + HashUtil.toHex(messageId));
        } catch (HashUtil.CryptoException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject auth(JsonObject request) {
        RmSession session = sessions.get(Call.str(request, "rnsMsgId"));
        if (session == null || session.sent > 0 || !session.wallet.cmsId.equals(Call.str(request, "cmsMPAId"))) {
            return answer(401, "Unknown session");
        }
        return next(session);
    }

    /** The phone's proof that it carried out the last request brings the next one. */
    private JsonObject proof(JsonObject request) {
        RmSession session = sessions.get(Call.str(request, "rnsMsgId"));
        if (session == null || session.sent == 0) {
            return answer(401, "Unknown session");
        }
        try {
            byte[] message = HashUtil.fromHex(Call.str(request, "proofRequest"));
            byte[] data = Arrays.copyOfRange(message, 3, message.length - 8);
            if (!Arrays.equals(HashUtil.combine(data, HashUtil.deriveKey(session.wallet.decryptKey, session.id)),
                    Arrays.copyOfRange(message, message.length - 8, message.length))) {
                return answer(401, "Wrong MAC");
            }
            int counter = (message[0] & 0xFF) << 16 | (message[1] & 0xFF) << 8 | message[2] & 0xFF;
            byte[] plain = HashUtil.encrypt(data, HashUtil.deriveKey(session.wallet.macKey, session.id), counter);
            JsonObject response = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
            if (!Call.str(response, "status").equals("OK") || !Call.str(response, "serviceRequestID").equals(String.valueOf(session.sent))) {
                return answer(400, "Request " + session.sent + " not carried out");
            }
        } catch (HashUtil.CryptoException | RuntimeException e) {
            return answer(400, "Unreadable proof");
        }
        return next(session);
    }

    /** The session's next service request (RESULT after the last), encrypted under the session's keys. */
    private JsonObject next(RmSession session) {
        int counter = ++session.sent;
        String request;
        if (counter > session.requests.size()) {
            sessions.values().remove(session);
            request = "{\"serviceID\": \"RESULT\", \"serviceRequestID\": \"" + counter + "\"}";
        } else if (session.requests.get(counter - 1)[0].equals("PROVISIONSUK")) {
            // The phone reads PROVISIONSUK's data unescaped
            request = "{\"serviceData\": \"" + session.requests.get(counter - 1)[1] + "\", \"serviceID\": \"PROVISIONSUK\", "
                    + "\"serviceRequestID\": \"" + counter + "\"}";
        } else {
            JsonObject json = new JsonObject();
            json.addProperty("serviceID", session.requests.get(counter - 1)[0]);
            json.addProperty("serviceRequestID", String.valueOf(counter));
            json.addProperty("serviceData", session.requests.get(counter - 1)[1]);
            request = json.toString();
        }
        try {
            byte[] header = HashUtil.buildHeader(counter, false);
            byte[] encrypted = crypt("AES/CTR/NoPadding", HashUtil.deriveKey(session.wallet.macKey, session.id),
                    Arrays.copyOf(header, 16), request.getBytes(StandardCharsets.UTF_8));
            byte[] trailer = HashUtil.combine(encrypted, HashUtil.deriveKey(session.wallet.decryptKey, session.id));
            return answer(200, "\"" + HashUtil.toHex(Arrays.copyOfRange(header, 1, 4)) + HashUtil.toHex(encrypted)
                    + HashUtil.toHex(trailer) + "\"");
        } catch (HashUtil.CryptoException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The issuer's check of a contactless payment that a terminal sends on: the card number, the CDOL1 data that the
     * terminal gave the card (the amount in tiyin first) and the card's AIP, ATC, CID and cryptogram. A cryptogram
     * under the unspent key of its ATC spends the key; an online request (ARQC) of an active card for no more than its
     * balance is approved and debited; the phone's keys are topped up. Returns whether the payment is approved.
     */
    public boolean authorize(String pan, byte[] cdolData, byte[] aip, int atc, byte cid, byte[] cryptogram) {
        synchronized (bank) {
            for (Token token : tokens.values()) {
                String key = token.card.cardNumber.equals(pan) ? token.keys.get(atc) : null;
                byte[] data = concat(cdolData, aip, new byte[]{(byte) (atc >> 8), (byte) atc, cid});
                if (key == null || !Arrays.equals(mac(HashUtil.fromHex(key), data), cryptogram)) {
                    continue;
                }
                token.keys.remove(atc);
                Card card = token.card;
                BigDecimal amount = new BigDecimal(HashUtil.toHex(Arrays.copyOf(cdolData, 6))).movePointLeft(2);
                boolean approved = cid == (byte) 0x80 && card.active() && amount.compareTo(card.balance) <= 0;
                if (approved) {
                    card.debit(amount);
                    card.outSum = card.outSum.add(amount);
                }
                push(token.wallet, new String[]{"PROVISIONSUK", keys(token)});
                Bank.log("HUMO Pay " + Card.mask(pan) + " " + amount + (approved ? " approved" : " declined"));
                return approved;
            }
            return false;
        }
    }

    /** The push messages sent since the last call, for the phone (FCM data "rnsMsg"). */
    public List<String> takePushes() {
        synchronized (bank) {
            List<String> taken = new ArrayList<>(pushes);
            pushes.clear();
            return taken;
        }
    }

    /** 3DES CBC-MAC (ISO 9797-1 algorithm 1, padding method 2) under a 16-byte key, as the card computes it. */
    private static byte[] mac(byte[] key, byte[] data) {
        byte[] padded = Arrays.copyOf(data, (data.length / 8 + 1) * 8);
        padded[data.length] = (byte) 0x80;
        byte[] out = crypt("DESede/CBC/NoPadding", concat(key, Arrays.copyOf(key, 8)), new byte[8], padded);
        return Arrays.copyOfRange(out, out.length - 8, out.length);
    }

    private static byte[] crypt(String transformation, byte[] key, byte[] iv, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, transformation.substring(0, transformation.indexOf('/'))),
                    new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The relay's reply: the wallet server's HTTP status and body. */
    private static JsonObject answer(int code, String body) {
        JsonObject reply = Reply.ok();
        reply.addProperty("response_type", "onResponse");
        reply.addProperty("resp_code", code);
        reply.addProperty("resp_body", body);
        return reply;
    }

    private static byte[] concat(byte[]... parts) {
        byte[] all = new byte[0];
        for (byte[] part : parts) {
            int length = all.length;
            all = Arrays.copyOf(all, length + part.length);
            System.arraycopy(part, 0, all, length, part.length);
        }
        return all;
    }

    private static byte[] bytes(int count) {
        byte[] bytes = new byte[count];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    private static String hex(int count) {
        return HashUtil.toHex(bytes(count));
    }
}
