package standin.bank;

import java.util.ArrayList;
import java.util.List;

/** Part of the bank-server stand-in: a bank customer; a mobile-banking user once it has a password. */
public class Client {

    public final String clientId;
    public final String fio;
    public final String phone;
    /** The mobile-banking password; null while the client has not registered. */
    public String password;
    public String language = "1";
    final List<Card> cards = new ArrayList<>();
    /** What moved money on the client's cards, oldest first. */
    public final List<Operation> operations = new ArrayList<>();

    Client(String clientId, String fio, String phone) {
        this.clientId = clientId;
        this.fio = fio;
        this.phone = phone;
    }

    /** The client's card with this number, or null. */
    Card card(String cardNumber) {
        for (Card card : cards) {
            if (card.cardNumber.equals(cardNumber)) {
                return card;
            }
        }
        return null;
    }
}
