package standin.bank;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Part of the bank-server stand-in: the bank's state, in memory. Clients (bank customers, users of
 * mobile banking once they have a password), their cards with balances, their devices, and the SMS
 * codes "sent": the stand-in cannot send an SMS, so it logs each one and keeps the last per phone.
 * Commands run one at a time, holding this object's lock.
 */
public class Bank {

    private final Map<String, Client> clients = new LinkedHashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Random random = new SecureRandom();
    /** The deposit products and the clients' deposits. */
    public final Deposits deposits = new Deposits();
    /** Credit products, applications and loans. */
    public final Credits credits = new Credits();
    /** HUMO Pay: the wallet server and the issuer of the phones' HUMO cards. */
    public final Wallet wallet = new Wallet(this);
    /** Card limits, UZCARD and HUMO. */
    public final Limits limits = new Limits();
    /** News, branches, online applications and card orders. */
    public final Info info = new Info();

    /** Version of the payment catalogue; SIGN_IN tells an app with an older one to update. */
    public int catalogueVersion = 1;
    /** Where the app downloads the catalogue: BankServer serves it on loopback. */
    String catalogueUrl = "";
    /** The last Operation id given out. */
    long lastOperationId = 1000000;
    /** Sum for one dollar in card payments (GET_PAYMENT_USD_COURSE). */
    public BigDecimal usdCourse = new BigDecimal("12650.00");
    /** The bank's dollar rates, UZS per 1 USD: it sells dollars at usdSell and buys them at usdBuy. */
    public BigDecimal usdSell = new BigDecimal("12700");
    public BigDecimal usdBuy = new BigDecimal("12600");

    public synchronized Client addClient(String clientId, String fio, String phone) {
        Client client = new Client(clientId, fio, phone);
        clients.put(clientId, client);
        return client;
    }

    public synchronized Card addCard(Client client, String cardNumber, String expDate, String currency,
                                     String cardType, String balance) {
        Card card = new Card(client, cardNumber, expDate, currency, cardType, new BigDecimal(balance));
        client.cards.add(card);
        return card;
    }

    synchronized Client clientByPhone(String phone) {
        for (Client client : clients.values()) {
            if (client.phone.equals(phone)) {
                return client;
            }
        }
        return null;
    }

    /** The card with this number, whoever owns it, or null. */
    synchronized Card card(String cardNumber) {
        for (Client client : clients.values()) {
            Card card = client.card(cardNumber);
            if (card != null) {
                return card;
            }
        }
        return null;
    }

    /** The client's phones no longer sign in with a PIN. */
    synchronized void forgetDevices(Client client) {
        for (Device device : devices.values()) {
            if (device.client == client) {
                device.client = null;
                device.secret = null;
            }
        }
    }

    /** The device with this code, registered on first sight. */
    synchronized Device device(String deviceCode) {
        Device device = devices.get(deviceCode);
        if (device == null) {
            device = new Device();
            devices.put(deviceCode, device);
        }
        return device;
    }

    /** "Sends" a new 5-digit code to the phone and returns it. */
    synchronized String sendSms(String phone) {
        String code = String.format("%05d", random.nextInt(100000));
        sms.put(phone, code);
        log("SMS to " + phone + ": " + code);
        return code;
    }

    /** The last code "sent" to the phone, or null. */
    public synchronized String lastSms(String phone) {
        return sms.get(phone);
    }

    static void log(String line) {
        System.out.println("[bank] " + line);
    }

    /** The seed file of the start: customers, their cards, the catalogue version, the dollar rates, deposit products. */
    public static final String SEED = "stubs/server/standin/bank/seed.json";

    /** A bank with the customers and cards of a seed file (see SEED); a client with a password is a user. */
    public static Bank load(File seed) throws IOException {
        Bank bank = new Bank();
        try (Reader reader = new InputStreamReader(new FileInputStream(seed), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            bank.catalogueVersion = json.get("catalogue_version").getAsInt();
            bank.usdCourse = json.get("usd_course").getAsBigDecimal();
            bank.usdSell = json.get("usd_sell").getAsBigDecimal();
            bank.usdBuy = json.get("usd_buy").getAsBigDecimal();
            bank.deposits.load(json.getAsJsonArray("deposit_products"));
            for (JsonElement c : json.getAsJsonArray("clients")) {
                JsonObject data = c.getAsJsonObject();
                Client client = bank.addClient(Call.str(data, "client_id"), Call.str(data, "fio"), Call.str(data, "phone"));
                if (data.has("password")) {
                    client.password = Call.str(data, "password");
                }
                for (JsonElement k : data.getAsJsonArray("cards")) {
                    JsonObject card = k.getAsJsonObject();
                    Card added = bank.addCard(client, Call.str(card, "card_number"), Call.str(card, "exp_date"),
                            Call.str(card, "currency"), Call.str(card, "card_type"), Call.str(card, "balance"));
                    if (card.has("is_default")) {
                        added.isDefault = Call.str(card, "is_default");
                    }
                }
            }
        }
        return bank;
    }
}
