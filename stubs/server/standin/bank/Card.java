package standin.bank;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

/** Part of the bank-server stand-in: a bank card with its account and balance (major units). */
public class Card {

    final Client client;
    final String cardNumber;
    final String expDate;
    /** "UZS" or "USD". */
    final String currency;
    /** "SV", "GL", or another scheme for international cards. */
    final String cardType;
    public BigDecimal balance;
    BigDecimal inSum = BigDecimal.ZERO;
    BigDecimal outSum = BigDecimal.ZERO;
    BigDecimal overdraftLimit = BigDecimal.ZERO;
    public String isDefault = "N";
    /** "000" active; "001" blocked by the user, other codes by the bank; svStateName says why. */
    public String svState = "000";
    public String svStateName = "";
    public String cardName = "";
    public String imageName = "";
    /** "0" ok, "1" processing unavailable, "2" SMS-informing not connected. */
    public String processingStatus = "0";
    /** The phone that SMS-informing of this card goes to ("" if none). */
    public String smsPhone = "";
    /** Wrong PIN tries at terminals; 3 and more stop the card until reset. */
    public int pinCount;
    /** Whether the card is in the client's mobile-banking profile (GET_CARD_LIST shows it). */
    public boolean inProfile = true;
    /** The card's 3-D Secure enrolment, as SUB 229 answers it. */
    public String secure3d = "Deleted";

    Card(Client client, String cardNumber, String expDate, String currency, String cardType, BigDecimal balance) {
        this.client = client;
        this.cardNumber = cardNumber;
        this.expDate = expDate;
        this.currency = currency;
        this.cardType = cardType;
        this.balance = balance;
    }

    String currencyCode() {
        return currencyCode(currency);
    }

    /** The numeric currency code the app reads: "000" for UZS, "840" for USD. */
    static String currencyCode(String currency) {
        return currency.equals("UZS") ? "000" : "840";
    }

    /** Whether the card is active ("000"): neither its user nor the bank blocked it. */
    boolean active() {
        return svState.equals("000");
    }

    /** Takes the sum off the card's balance; it goes out. */
    void debit(BigDecimal sum) {
        balance = balance.subtract(sum);
        outSum = outSum.add(sum);
    }

    /** Puts the sum on the card's balance; it comes in. */
    void credit(BigDecimal sum) {
        balance = balance.add(sum);
        inSum = inSum.add(sum);
    }

    /** A card number as receipts and histories show it: the first six and last four digits. */
    static String mask(String number) {
        return number.length() == 16 ? number.substring(0, 6) + "******" + number.substring(12) : number;
    }

    /** The card as the app reads it in card_list (protocol.md §6.2). */
    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("in_sum", inSum.toPlainString());
        json.addProperty("out_sum", outSum.toPlainString());
        json.addProperty("card_number", cardNumber);
        json.addProperty("is_default", isDefault);
        json.addProperty("sv_state", svState);
        json.addProperty("sv_state_name", svStateName);
        json.addProperty("filial_code", "00873");
        json.addProperty("card_name", cardName);
        json.addProperty("account_external", "22618" + currencyCode() + "0" + cardNumber.substring(cardNumber.length() - 11));
        json.addProperty("currency", currencyCode());
        json.addProperty("currency_char", currency);
        json.addProperty("balance", balance.toPlainString());
        json.addProperty("client_id", client.clientId);
        json.addProperty("image_name", imageName);
        json.addProperty("account_id", cardNumber.substring(cardNumber.length() - 8));
        json.addProperty("exp_date", expDate);
        json.addProperty("card_type", cardType);
        json.addProperty("processing_server_status", processingStatus);
        json.addProperty("owerdraft_limit", overdraftLimit.toPlainString());
        json.addProperty("pincnt", String.valueOf(pinCount));
        return json;
    }
}
