package standin.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the bank-server stand-in: card limits (protocol.md §7.K). UZCARD (SV-Gate, 76–83): a client
 * names one of its UZCARD cards the main card, under which its UZCARD cards are managed; a limit is
 * set per card and kind, in minor units, with a cycle and an end date. HUMO (sub-protocol 245–250):
 * a limit per card and type, in major units, between two dates. No limit may exceed the card's
 * maximum.
 */
public class Limits {

    /** The most that a limit on a card may allow, in sum. */
    public BigDecimal maximum = new BigDecimal("20000000");

    /** SV-Gate limit kinds (81): id and name. */
    private static final String[][] SV_KINDS = {{"1", "Покупки"}, {"2", "Снятие наличных"}, {"3", "Переводы с карты"}};
    /** SV-Gate cycles (81), as the set-limit screen sends them. */
    private static final String[][] SV_CYCLES = {{"0", "день"}, {"2", "неделя"}, {"4", "месяц"}, {"6", "квартал"}};
    /** HUMO limit reference data (248): name, type, code. */
    private static final String[][] HUMO_TYPES = {{"Покупки в терминалах", "POS", "01"},
            {"Снятие наличных", "ATM", "02"}, {"Оплата в интернете", "ECOM", "03"}, {"Переводы P2P", "P2P", "04"}};
    private static final String CODE_OWNER = "00873";
    private static final DateTimeFormatter SV_END = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter HUMO_DATE = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** A limit: its kind or type, amount, and period. */
    public static final class Limit {
        public final String kind;
        public final String name;
        public final BigDecimal amount;
        public final int cycleType;
        public final int cycleLength;
        public final LocalDateTime from;
        public final LocalDateTime to;

        public Limit(String kind, String name, BigDecimal amount, int cycleType, int cycleLength, LocalDateTime from, LocalDateTime to) {
            this.kind = kind;
            this.name = name;
            this.amount = amount;
            this.cycleType = cycleType;
            this.cycleLength = cycleLength;
            this.from = from;
            this.to = to;
        }
    }

    /** Client id → its SV-Gate main card. */
    private final Map<String, String> mainCards = new HashMap<>();
    /** Card number → kind or type → limit. */
    private final Map<String, Map<String, Limit>> limits = new HashMap<>();

    public synchronized String mainCard(Client client) {
        return mainCards.get(client.clientId);
    }

    public synchronized void setMainCard(Client client, String cardNumber) {
        mainCards.put(client.clientId, cardNumber);
    }

    /** The card's limits, by kind (SV-Gate) or type (HUMO). */
    public synchronized Map<String, Limit> limitsOf(String cardNumber) {
        return limits.computeIfAbsent(cardNumber, k -> new LinkedHashMap<>());
    }

    // ---- UZCARD (SV-Gate) ----

    /** 76: 1 the client's main card, 2 a card under its main card, 3 no main card yet. */
    JsonObject cardLimitStatus(Call call) {
        Card card = card(call, "SV");
        if (card == null) {
            return Reply.fail("Card not found");
        }
        String main = mainCard(call.session.client);
        JsonObject reply = Reply.ok();
        reply.addProperty("status", main == null ? 3 : main.equals(card.cardNumber) ? 1 : 2);
        return reply;
    }

    /** 78: the card becomes the client's main card. */
    JsonObject setMainCard(Call call) {
        Card card = card(call, "SV");
        if (card == null) {
            return Reply.fail("Card not found");
        }
        if (mainCard(call.session.client) != null) {
            return Reply.fail("A main card is already set");
        }
        setMainCard(call.session.client, card.cardNumber);
        return Reply.ok();
    }

    /** 83: the main card, then the client's other UZCARD cards under it. */
    JsonObject cardListByMainCard(Call call) {
        List<String> group = group(call, call.str("main_card_number"));
        if (group == null) {
            return Reply.fail("Not a main card");
        }
        JsonObject reply = Reply.ok();
        JsonArray list = new JsonArray();
        group.forEach(list::add);
        reply.add("card_list", list);
        return reply;
    }

    /** 79: a card under the main card becomes the main card. */
    JsonObject updateMainCard(Call call) {
        List<String> group = group(call, call.str("main_card_number"));
        String cardNumber = call.str("card_number");
        if (group == null || !group.contains(cardNumber)) {
            return Reply.fail("The card is not under this main card");
        }
        setMainCard(call.session.client, cardNumber);
        return Reply.ok();
    }

    /** 81: the limit kinds and cycles. */
    JsonObject svGateLimitParams(Call call) {
        JsonObject reply = Reply.ok();
        reply.add("limit_id", Reply.table(SV_KINDS, "id", "name"));
        reply.add("cycle_type", Reply.table(SV_CYCLES, "id", "name"));
        return reply;
    }

    /** 80: sets or replaces the card's limit of a kind; minor units, ends at end_date. */
    JsonObject setSvGateLimit(Call call) {
        List<String> group = group(call, call.str("main_card_number"));
        String cardNumber = call.str("card_number");
        if (group == null || !group.contains(cardNumber)) {
            return Reply.fail("The card is not under this main card");
        }
        String kind = call.str("limit_id");
        String[] row = Reply.row(SV_KINDS, kind);
        if (row == null || Reply.row(SV_CYCLES, call.str("cycle_type")) == null) {
            return Reply.fail("Unknown limit kind or cycle");
        }
        int cycleLength = Call.toInt(call.str("cycle_length"));
        LocalDateTime end;
        try {
            end = LocalDateTime.parse(call.str("end_date"), SV_END);
        } catch (DateTimeParseException e) {
            return Reply.fail("Wrong end date");
        }
        BigDecimal amount = decimal(call.str("limit_amount")).movePointLeft(2);
        String refusal = refusal(amount, LocalDateTime.now(), end);
        if (refusal == null && cycleLength < 1) {
            refusal = "Wrong cycle length";
        }
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        synchronized (this) {
            limitsOf(cardNumber).put(kind, new Limit(kind, row[1], amount, Call.toInt(call.str("cycle_type")), cycleLength, null, end));
        }
        return Reply.ok();
    }

    /** 77: the card's limits. */
    JsonObject cardSvGateLimits(Call call) {
        String cardNumber = call.str("card_number");
        List<String> group = group(call, mainCard(call.session.client));
        if (group == null || !group.contains(cardNumber)) {
            return Reply.fail("The card is not under a main card");
        }
        JsonArray list = new JsonArray();
        synchronized (this) {
            for (Limit limit : limitsOf(cardNumber).values()) {
                JsonObject item = new JsonObject();
                item.addProperty("card_no", cardNumber);
                item.addProperty("lmt", limit.amount.movePointRight(2).longValueExact());
                item.addProperty("lmt_id", Integer.parseInt(limit.kind));
                item.addProperty("tdy", 0);
                item.addProperty("dsc", limit.name);
                item.addProperty("end_date", limit.to.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
                item.addProperty("mem_no", 1);
                list.add(item);
            }
        }
        JsonObject reply = Reply.ok();
        reply.add("limitInfos", list);
        return reply;
    }

    /** 82: removes the card's limit of a kind. */
    JsonObject deleteCardLimit(Call call) {
        List<String> group = group(call, call.str("main_card_number"));
        String cardNumber = call.str("card_number");
        synchronized (this) {
            if (group == null || !group.contains(cardNumber) || limitsOf(cardNumber).remove(call.str("limit_id")) == null) {
                return Reply.fail("No such limit");
            }
        }
        return Reply.ok();
    }

    /** The client's main card and its other UZCARD cards, if mainCardNumber is its main card; else null. */
    private List<String> group(Call call, String mainCardNumber) {
        Client client = call.session.client;
        if (mainCardNumber == null || !mainCardNumber.equals(mainCard(client))) {
            return null;
        }
        List<String> group = new ArrayList<>();
        group.add(mainCardNumber);
        for (Card card : client.cards) {
            if (card.cardType.equals("SV") && !card.cardNumber.equals(mainCardNumber)) {
                group.add(card.cardNumber);
            }
        }
        return group;
    }

    // ---- HUMO ----

    /** 248: the limit types. */
    JsonObject humoLimitRefData(Call call) {
        JsonObject reply = Reply.ok();
        reply.addProperty("code_owner", CODE_OWNER);
        reply.addProperty("ref_type", "LIMIT_TYPE");
        reply.add("ref_data_all", Reply.table(HUMO_TYPES, "ref_name", "ref_type", "ref_code"));
        return reply;
    }

    /** 245: sets or replaces the card's limit of a type. */
    JsonObject setHumoLimit(Call call) {
        String type = call.str("limit_type");
        boolean known = Arrays.stream(HUMO_TYPES).anyMatch(t -> t[1].equals(type));
        return putHumoLimit(call, known ? type : null);
    }

    /** 247: changes the card's limit of the type named by limit_id. */
    JsonObject editHumoLimit(Call call) {
        Card card = card(call, "GL");
        String type = call.str("limit_id");
        return putHumoLimit(call, card != null && limitsOf(card.cardNumber).containsKey(type) ? type : null);
    }

    private JsonObject putHumoLimit(Call call, String type) {
        Card card = card(call, "GL");
        if (card == null || type == null) {
            return Reply.fail(card == null ? "Card not found" : "Unknown limit type");
        }
        LocalDateTime from;
        LocalDateTime to;
        try {
            from = LocalDateTime.parse(call.str("date_from"), HUMO_DATE);
            to = LocalDateTime.parse(call.str("date_to"), HUMO_DATE);
        } catch (DateTimeParseException e) {
            return Reply.fail("Wrong dates");
        }
        BigDecimal amount = decimal(call.str("limit_amount"));
        String refusal = refusal(amount, from, to);
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        synchronized (this) {
            limitsOf(card.cardNumber).put(type, new Limit(type, call.str("limit_name"), amount, 0, 0, from, to));
        }
        return Reply.ok();
    }

    /** 246 and 249: the card's limits. */
    JsonObject humoLimits(Call call) {
        Card card = card(call, "GL");
        if (card == null) {
            return Reply.fail("Card not found");
        }
        JsonArray list = new JsonArray();
        synchronized (this) {
            for (Limit limit : limitsOf(card.cardNumber).values()) {
                list.add(humoLimit(card, limit));
            }
        }
        JsonObject reply = Reply.ok();
        reply.add("list", list);
        return reply;
    }

    /** 250: one limit of the card and what is left of it; the stand-in charges nothing against limits. */
    JsonObject humoLimitBalance(Call call) {
        Card card = card(call, "GL");
        Limit limit = card == null ? null : limitsOf(card.cardNumber).get(call.str("limit_id"));
        if (limit == null) {
            return Reply.fail("No such limit");
        }
        JsonObject reply = humoLimit(card, limit);
        reply.addProperty("result", "0");
        reply.addProperty("msg", "");
        reply.addProperty("limit_balance", limit.amount.toPlainString());
        return reply;
    }

    private static JsonObject humoLimit(Card card, Limit limit) {
        JsonObject item = new JsonObject();
        item.addProperty("key_type", "CARD");
        item.addProperty("key_value", card.cardNumber);
        item.addProperty("code_owner", CODE_OWNER);
        item.addProperty("limit_type", limit.kind);
        item.addProperty("limit_value", limit.amount.toPlainString());
        item.addProperty("limit_date_from", limit.from.format(HUMO_DATE));
        item.addProperty("limit_date_to", limit.to.format(HUMO_DATE));
        return item;
    }

    // ---- rules ----

    /** Why a limit of the amount over the period is refused, or null. */
    private String refusal(BigDecimal amount, LocalDateTime from, LocalDateTime to) {
        if (amount.signum() <= 0) {
            return "Wrong limit amount";
        }
        if (amount.compareTo(maximum) > 0) {
            return "The limit is above the card's maximum of " + maximum.toPlainString() + " sum";
        }
        if (to.toLocalDate().isBefore(from.toLocalDate()) || to.toLocalDate().isBefore(LocalDate.now())) {
            return "Wrong limit period";
        }
        return null;
    }

    /** The session client's card of the scheme that card_number names, or null. */
    private static Card card(Call call, String cardType) {
        Card card = call.card();
        return card != null && card.cardType.equals(cardType) ? card : null;
    }

    private static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

}
