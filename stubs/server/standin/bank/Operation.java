package standin.bank;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the bank-server stand-in: one operation that moved money on a client's card (a payment, a
 * card-to-card transfer, a received remittance, a conversion), kept in Client.operations, newest last,
 * for the receipts (PRINT_CHECK) and histories to read.
 */
public class Operation {

    /** One line of the receipt: the parameter's name, its code and value. */
    public static class Line {
        public final String name;
        public final String code;
        public final String value;

        Line(String name, String code, String value) {
            this.name = name;
            this.code = code;
            this.value = value;
        }
    }

    /** The transact_id the app gets back: numeric, unique in the bank. */
    public final String id;
    public final Card card;
    /** True when the money came in to the card. */
    public final boolean incoming;
    /** In the card's currency, the fee not included. */
    public final BigDecimal amount;
    /** The service paid, or what the transfer or remittance was. */
    public final String title;
    public final LocalDateTime time = LocalDateTime.now();
    public final List<Line> lines = new ArrayList<>();

    Operation(Bank bank, Card card, boolean incoming, BigDecimal amount, String title) {
        this.id = String.valueOf(++bank.lastOperationId);
        this.card = card;
        this.incoming = incoming;
        this.amount = amount;
        this.title = title;
        card.client.operations.add(this);
    }
}
