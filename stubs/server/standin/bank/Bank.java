package standin.bank;

import java.math.BigDecimal;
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
    /** Credit products, applications and loans. */
    public final Credits credits = new Credits();

    /** Version of the payment catalogue; SIGN_IN tells an app with an older one to update. */
    public int catalogueVersion = 1;
    /** Where the app downloads the catalogue: BankServer serves it on loopback. */
    String catalogueUrl = "";
    /** Sum for one dollar in card payments (GET_PAYMENT_USD_COURSE). */
    public BigDecimal usdCourse = new BigDecimal("12650.00");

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

    /** The device with this code, registered on first sight. */
    synchronized Device device(String deviceCode) {
        Device device = devices.get(deviceCode);
        if (device == null) {
            device = new Device(deviceCode);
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

    /** A bank with one mobile-banking client and two cards, for the start. */
    public static Bank demo() {
        Bank bank = new Bank();
        Client client = bank.addClient("100001", "Demo Client", "998901234567");
        client.password = "demo1234";
        bank.addCard(client, "8600130000000011", "1230", "UZS", "SV", "2500000.00").isDefault = "Y";
        bank.addCard(client, "9860130000000022", "0731", "UZS", "GL", "750000.00");
        return bank;
    }
}
