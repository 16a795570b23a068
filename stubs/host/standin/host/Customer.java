package standin.host;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.rules.ExternalResource;

import standin.bank.Bank;
import standin.bank.Card;
import standin.bank.Client;

/**
 * The tests' fixture (a JUnit rule, no stand-in): the client whom the job tests sign in as, in a bank stand-in of the
 * test's own. Aliyev Vali (PHONE, PASSWORD) has one card, his primary UZCARD 8600 13** **** 0011 with 2 500 000 sum;
 * a test adds to the bank what its job needs before the phone starts. The phone is closed after the test.
 */
public class Customer extends ExternalResource {

    public static final String PHONE = "998901234567";
    public static final String PASSWORD = "secret12";
    public static final String PIN = "1357";

    public final Bank bank = new Bank();
    public final Client client = bank.addClient("100001", "Aliyev Vali", PHONE);
    public final Card card = bank.addCard(client, "8600130000000011", "1230", "UZS", "SV", "2500000.00");
    private Phone phone;

    public Customer() {
        client.password = PASSWORD;
        card.isDefault = "Y";
    }

    /** A new phone with the bank's server stand-in running; the app is not started yet. */
    public Phone phone() throws IOException {
        phone = new Phone(bank);
        return phone;
    }

    /** Signs the client in on a new phone, with the PIN; returns on the home screen. */
    public Phone signIn() throws IOException {
        return phone().signIn(PHONE, PASSWORD, PIN);
    }

    @Override
    protected void after() {
        if (phone != null) {
            try {
                phone.close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
