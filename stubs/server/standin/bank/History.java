package standin.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the bank-server stand-in: receipts (PRINT_CHECK 12, PRINT_MONITOR 16, protocol.md §7.C) and the
 * card histories (GET_SV_GATE_HISTORIES 122, Get_Humo_Monitoring 22, GET_VAL_CARD_MONITORING 85, §7.E),
 * read from the operations that moved money on the client's cards (Client.operations: payments,
 * transfers, remittances, conversions).
 */
public class History {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    /** Records on the card what moved money on it before (the bank's own history): a purchase, a payment in. */
    public static Operation record(Bank bank, Card card, BigDecimal amount, boolean incoming, String title) {
        if (incoming) {
            card.inSum = card.inSum.add(amount);
        } else {
            card.outSum = card.outSum.add(amount);
        }
        return new Operation(bank, card, incoming, amount, title);
    }

    /**
     * 12 (a payment's transact_id) and 16 (a history row's utrnno): the operation's receipt, its lines
     * and the card and amount, unless its lines hold them.
     */
    JsonObject printCheck(Call call) {
        String id = call.str(call.command == 12 ? "transact_id" : "payment_unic_id");
        for (Operation operation : call.session.client.operations) {
            if (operation.id.equals(id)) {
                List<Operation.Line> lines = new ArrayList<>(operation.lines);
                add(lines, "Карта", "CARD_NUMBER", operation.card.cardNumber);
                add(lines, "Сумма", "AMOUNT", operation.amount.toPlainString());
                JsonArray check = new JsonArray();
                for (Operation.Line line : lines) {
                    JsonObject json = new JsonObject();
                    json.addProperty("name", line.name);
                    json.addProperty("code", line.code);
                    json.addProperty("value", line.value);
                    check.add(json);
                }
                JsonObject reply = Reply.ok();
                reply.add("print_check", check);
                return reply;
            }
        }
        return Reply.fail("Квитанция не найдена");
    }

    private static void add(List<Operation.Line> lines, String name, String code, String value) {
        for (Operation.Line line : lines) {
            if (line.code.equals(code)) {
                return;
            }
        }
        lines.add(new Operation.Line(name, code, value));
    }

    /** 122: the UZCARD history of the given cards between two days, newest first, a page at a time. */
    JsonObject svGateHistories(Call call) {
        List<String> cards = new ArrayList<>();
        for (com.google.gson.JsonElement card : call.json.getAsJsonArray("card_numbers")) {
            cards.add(card.getAsString());
        }
        List<Operation> found = between(call.session.client, cards, LocalDate.parse(call.str("start_date"), DAY),
                LocalDate.parse(call.str("end_date"), DAY));
        int size = Math.max(1, Call.toInt(call.str("page_item_size")));
        int page = Math.max(0, Call.toInt(call.str("page_number")));
        int pages = (found.size() + size - 1) / size;
        JsonArray content = new JsonArray();
        for (Operation operation : found.subList(Math.min(page * size, found.size()), Math.min((page + 1) * size, found.size()))) {
            JsonObject row = new JsonObject();
            row.addProperty("utrnno", operation.id);
            row.addProperty("hpan", Card.mask(operation.card.cardNumber));
            row.addProperty("utime", operation.time.format(DateTimeFormatter.ofPattern("HHmmss")));
            row.addProperty("udate", operation.time.format(DAY));
            row.addProperty("bankDate", operation.time.format(DAY));
            row.addProperty("reqamt", minor(operation.amount));
            row.addProperty("resp", "0");
            row.addProperty("reversal", "0");
            row.addProperty("orgdev", "");
            row.addProperty("merchant", merchant(operation));
            row.addProperty("terminal", terminal(operation));
            row.addProperty("merchantName", operation.title);
            row.addProperty("street", "");
            row.addProperty("city", "Tashkent");
            row.addProperty("credit", String.valueOf(operation.incoming));
            content.add(row);
        }
        JsonObject reply = Reply.ok();
        // The result's pages; a page past its end has none: that is how the app learns that the pages are over
        // where it reads no "last" (the first days and a filter's period).
        reply.addProperty("totalPages", page < pages ? pages : 0);
        reply.addProperty("last", String.valueOf(page >= pages - 1));
        reply.add("content", content);
        return reply;
    }

    /** 22: the HUMO card's history between two days (dd.MM.yyyy), amounts in minor units. */
    JsonObject humoMonitoring(Call call) {
        JsonArray transactions = new JsonArray();
        for (Operation operation : between(call)) {
            JsonObject row = new JsonObject();
            row.addProperty("CARD", Card.mask(operation.card.cardNumber));
            row.addProperty("TRAN_DATE_TIME", operation.time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
            row.addProperty("ABVR_NAME", operation.title);
            row.addProperty("AMOUNT_NET", minor(operation.amount));
            row.addProperty("TERM_ID", terminal(operation));
            row.addProperty("MERCHANT", merchant(operation));
            row.addProperty("CITY", "Tashkent");
            row.addProperty("BANK_C", "00873");
            row.addProperty("APR_CODE", operation.id.substring(operation.id.length() - 6));
            row.addProperty("TR_CODE2", operation.id);
            // 110 is one of the incoming kinds the app knows; 700 a purchase.
            row.addProperty("TRAN_TYPE", operation.incoming ? "110" : "700");
            transactions.add(row);
        }
        JsonObject reply = Reply.ok();
        reply.add("transactions", transactions);
        return reply;
    }

    /** 85: a foreign-currency card's history between two days (dd.MM.yyyy), amounts in major units. */
    JsonObject valCardMonitoring(Call call) {
        JsonArray histories = new JsonArray();
        for (Operation operation : between(call)) {
            JsonObject row = new JsonObject();
            row.addProperty("card_number", Card.mask(operation.card.cardNumber));
            row.addProperty("oper_date", operation.time.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")));
            row.addProperty("amount", operation.amount.toPlainString());
            row.addProperty("accnt_ccy", operation.card.currency);
            row.addProperty("abvr_name", operation.title);
            row.addProperty("filial_code", "00873");
            row.addProperty("op_dc", operation.incoming ? "C" : "D");
            histories.add(row);
        }
        JsonObject reply = Reply.ok();
        reply.add("histories", histories);
        return reply;
    }

    private List<Operation> between(Call call) {
        List<String> card = new ArrayList<>();
        card.add(call.str("card_number"));
        return between(call.session.client, card, LocalDate.parse(call.str("date_begin"), Reply.DATE),
                LocalDate.parse(call.str("date_end"), Reply.DATE));
    }

    /** The client's operations on the cards, on the days from begin to end, newest first. */
    private static List<Operation> between(Client client, List<String> cards, LocalDate begin, LocalDate end) {
        List<Operation> found = new ArrayList<>();
        for (Operation operation : client.operations) {
            LocalDate day = operation.time.toLocalDate();
            if (cards.contains(operation.card.cardNumber) && !day.isBefore(begin) && !day.isAfter(end)) {
                found.add(0, operation);
            }
        }
        return found;
    }

    private static String minor(BigDecimal amount) {
        return amount.movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** The merchant and terminal ids that the bank's processing gives a service, from its name. */
    private static String merchant(Operation operation) {
        return String.format("9051%07d", Math.abs(operation.title.hashCode()) % 10_000_000);
    }

    private static String terminal(Operation operation) {
        return String.format("1%07d", Math.abs(operation.title.hashCode()) % 10_000_000);
    }
}
