package standin.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the bank-server stand-in: deposits (protocol.md §7.F), commands 29–40, 74, 75 and
 * sub-protocol 211. The bank's products are data: groups in one currency, each with its deposit
 * types, a type holding its term ("12M": a count and D, M or Y), annual rate, minimum amount and
 * whether it takes top-ups and partial withdrawals. A deposit opens from a card of its currency,
 * takes top-ups from and withdrawals to a card, and earns simple interest, accrued on its interest
 * account at the end of each period up to its end date (see interest()).
 */
public class Deposits {

    private static final BigDecimal HUNDRED = new BigDecimal(100);
    /** Deposits per page of GET_DEPOSITS_LIST; the app asks for the next page while one is full. */
    private static final int PAGE = 13;
    private static final String TOP_UP = "1", WITHDRAW = "2", PAY_INTEREST = "3";

    /** A product: deposit types in one currency ("UZS" or "USD"). */
    public static class Group {
        final String id, name, currency, info;
        final List<Type> types = new ArrayList<>();

        Group(String id, String name, String currency, String info) {
            this.id = id;
            this.name = name;
            this.currency = currency;
            this.info = info;
        }

        public Type addType(String id, String term, String percent, String minSum,
                            boolean replenishment, boolean partialWithdrawal) {
            Type type = new Type(this, id, term, new BigDecimal(percent), new BigDecimal(minSum),
                    replenishment, partialWithdrawal);
            types.add(type);
            return type;
        }
    }

    public static class Type {
        final Group group;
        final String id, term;
        final BigDecimal percent, minSum;
        final boolean replenishment, partialWithdrawal;

        Type(Group group, String id, String term, BigDecimal percent, BigDecimal minSum,
             boolean replenishment, boolean partialWithdrawal) {
            this.group = group;
            this.id = id;
            this.term = term;
            this.percent = percent;
            this.minSum = minSum;
            this.replenishment = replenishment;
            this.partialWithdrawal = partialWithdrawal;
        }
    }

    /** One line of a deposit's account or interest history: the sum moved and the balance after it. */
    static class Row {
        final LocalDate date;
        final String name;
        final BigDecimal sum, amount;

        Row(LocalDate date, String name, BigDecimal sum, BigDecimal amount) {
            this.date = date;
            this.name = name;
            this.sum = sum;
            this.amount = amount;
        }
    }

    public static class Deposit {
        final String id;
        final Client client;
        Type type;
        LocalDate opened;
        BigDecimal startSum;
        public BigDecimal balance;
        /** Interest accrued and not yet paid out. */
        BigDecimal interest = BigDecimal.ZERO;
        /** Interest periods accrued since opened. */
        int accrued;
        String inventory = "";
        final List<Row> history = new ArrayList<>();
        final List<Row> interestHistory = new ArrayList<>();

        Deposit(String id, Client client, Type type, LocalDate opened, BigDecimal sum) {
            this.id = id;
            this.client = client;
            this.type = type;
            this.opened = opened;
            this.startSum = sum;
            this.balance = sum;
            history.add(new Row(opened, "Открытие вклада", sum, sum));
        }

        LocalDate end() {
            return Deposits.end(opened, type.term);
        }

        String account(String prefix) {
            return prefix + Card.currencyCode(type.group.currency) + "0" + String.format("%011d", Long.parseLong(id));
        }
    }

    private final List<Group> groups = new ArrayList<>();
    private final Map<String, Deposit> deposits = new LinkedHashMap<>();
    /** Answers of the survey before opening: client id, deposit type, product name, source. */
    public final List<String[]> surveys = new ArrayList<>();
    private long lastId = 5000;

    public synchronized Group addGroup(String name, String currency, String info) {
        Group group = new Group(String.valueOf(groups.size() + 1), name, currency, info);
        groups.add(group);
        return group;
    }

    /** The products of a seed file: groups with their name, currency, info and types. */
    synchronized void load(JsonArray products) {
        for (JsonElement g : products) {
            JsonObject group = g.getAsJsonObject();
            Group added = addGroup(Call.str(group, "name"), Call.str(group, "currency"), Call.str(group, "info"));
            for (JsonElement t : group.getAsJsonArray("types")) {
                JsonObject type = t.getAsJsonObject();
                added.addType(Call.str(type, "deposit_type"), Call.str(type, "term"), Call.str(type, "percent"),
                        Call.str(type, "min_sum"), type.get("replenishment").getAsBoolean(),
                        type.get("partial_withdrawal").getAsBoolean());
            }
        }
    }

    /** Opens a deposit of the type for the client, on the day given, with the sum (no card moves). */
    public synchronized Deposit open(Client client, Type type, BigDecimal sum, LocalDate opened) {
        Deposit deposit = new Deposit(String.valueOf(++lastId), client, type, opened, sum);
        deposits.put(deposit.id, deposit);
        return deposit;
    }

    public synchronized List<Deposit> of(Client client) {
        List<Deposit> list = new ArrayList<>();
        for (Deposit deposit : deposits.values()) {
            if (deposit.client == client) {
                accrue(deposit, LocalDate.now());
                list.add(deposit);
            }
        }
        return list;
    }

    // ---- interest ----

    private static int count(String term) {
        return Integer.parseInt(term.substring(0, term.length() - 1));
    }

    private static char unit(String term) {
        return term.charAt(term.length() - 1);
    }

    private static LocalDate end(LocalDate start, String term) {
        switch (unit(term)) {
            case 'D':
                return start.plusDays(count(term));
            case 'Y':
                return start.plusYears(count(term));
            default:
                return start.plusMonths(count(term));
        }
    }

    /** Interest periods in the term: a month each for M and Y terms, the whole term for D. */
    private static int periods(String term) {
        return unit(term) == 'D' ? 1 : unit(term) == 'Y' ? 12 * count(term) : count(term);
    }

    private static LocalDate periodEnd(LocalDate start, String term, int n) {
        return unit(term) == 'D' ? end(start, term) : start.plusMonths(n);
    }

    /**
     * Simple interest for one period on the balance at the annual rate: balance × rate / 100 / 12 for
     * a month; balance × rate / 100 × days / 365 for a term in days. Rounded to the tiyin / cent.
     */
    private static BigDecimal interest(BigDecimal balance, BigDecimal rate, String term) {
        BigDecimal yearly = balance.multiply(rate).divide(HUNDRED);
        return unit(term) == 'D'
                ? yearly.multiply(new BigDecimal(count(term))).divide(new BigDecimal(365), 2, RoundingMode.HALF_UP)
                : yearly.divide(new BigDecimal(12), 2, RoundingMode.HALF_UP);
    }

    /** Accrues the interest of each period that has ended by the day. */
    private static void accrue(Deposit deposit, LocalDate today) {
        while (deposit.accrued < periods(deposit.type.term)) {
            LocalDate date = periodEnd(deposit.opened, deposit.type.term, deposit.accrued + 1);
            if (date.isAfter(today)) {
                return;
            }
            BigDecimal sum = interest(deposit.balance, deposit.type.percent, deposit.type.term);
            deposit.interest = deposit.interest.add(sum);
            deposit.interestHistory.add(new Row(date, "Начисление процентов", sum, deposit.interest));
            deposit.accrued++;
        }
    }

    /**
     * The income of the sum over the term, from today, as HTML: each period's interest (interest())
     * on the balance; every capitalise periods (0: never) the interest earned so far joins the
     * balance. The income is the sum of the periods' interest.
     */
    private static String schedule(String title, BigDecimal amount, BigDecimal rate, String term, int capitalise) {
        StringBuilder rows = new StringBuilder();
        LocalDate today = LocalDate.now();
        BigDecimal balance = amount;
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal pending = BigDecimal.ZERO;
        for (int n = 1; n <= periods(term); n++) {
            BigDecimal sum = interest(balance, rate, term);
            income = income.add(sum);
            pending = pending.add(sum);
            if (capitalise > 0 && n % capitalise == 0) {
                balance = balance.add(pending);
                pending = BigDecimal.ZERO;
            }
            rows.append("<tr><td>").append(periodEnd(today, term, n).format(Reply.DATE)).append("</td><td>")
                    .append(Reply.money(sum)).append("</td><td>").append(Reply.money(balance)).append("</td></tr>");
        }
        return "<html><body><h3>" + title + "</h3><p>Сумма вклада: " + Reply.money(amount) + "<br>Ставка: "
                + rate.toPlainString() + "% годовых<br>Срок: " + termText(term) + "</p>"
                + "<table><tr><th>Дата</th><th>Проценты</th><th>Сумма вклада</th></tr>" + rows + "</table>"
                + "<p>Доход за срок: " + Reply.money(income)
                + "<br>Итого в конце срока: " + Reply.money(amount.add(income))
                + "</p></body></html>";
    }

    private static String termText(String term) {
        return count(term) + (unit(term) == 'D' ? " дн." : unit(term) == 'Y' ? " г." : " мес.");
    }

    // ---- lookups ----

    private Type type(String id) {
        for (Group group : groups) {
            for (Type type : group.types) {
                if (type.id.equals(id)) {
                    return type;
                }
            }
        }
        return null;
    }

    private Deposit deposit(Call call) {
        Deposit deposit = deposits.get(call.str("dep_id"));
        if (deposit == null || deposit.client != call.session.client) {
            return null;
        }
        accrue(deposit, LocalDate.now());
        return deposit;
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            return amount.signum() > 0 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- commands ----

    /** 29: how many deposits the client holds. */
    synchronized JsonObject getCount(Call call) {
        JsonObject reply = Reply.ok();
        reply.addProperty("count", String.valueOf(of(call.session.client).size()));
        return reply;
    }

    /** 30: the products. */
    synchronized JsonObject getDepositTypes(Call call) {
        JsonArray list = new JsonArray();
        for (Group group : groups) {
            JsonObject json = new JsonObject();
            json.addProperty("name", group.name);
            json.addProperty("currency", Card.currencyCode(group.currency));
            json.addProperty("type_info", group.info);
            json.addProperty("currency_name", group.currency);
            json.addProperty("deposit_group_type", group.id);
            json.addProperty("keeping_time_type", String.valueOf(unit(group.types.get(0).term)));
            JsonArray types = new JsonArray();
            for (Type type : group.types) {
                JsonObject item = new JsonObject();
                item.addProperty("deposit_type", type.id);
                item.addProperty("prolongation", "N");
                item.addProperty("percent", type.percent.toPlainString());
                item.addProperty("min_sum", type.minSum.toPlainString());
                item.addProperty("has_partial_withdrawal", type.partialWithdrawal ? "Y" : "N");
                item.addProperty("deposit_type_name", String.valueOf(count(type.term)));
                item.addProperty("has_replenishment", type.replenishment ? "Y" : "N");
                item.addProperty("additional_info", group.info);
                item.addProperty("keeping_time_value", type.term);
                types.add(item);
            }
            json.add("deposit_types", types);
            list.add(json);
        }
        JsonObject reply = Reply.ok();
        reply.add("deposit_group_types", list);
        return reply;
    }

    /** 31: opens a deposit of the type with the sum, debited from the client's card. */
    synchronized JsonObject createDeposit(Call call) {
        Type type = type(call.str("deposit_type"));
        Card card = call.card();
        BigDecimal sum = amount(call.str("sum"));
        if (type == null || card == null || sum == null) {
            return Reply.fail("Неверные данные вклада");
        }
        if (!card.currency.equals(type.group.currency)) {
            return Reply.fail("Валюта карты не совпадает с валютой вклада");
        }
        if (sum.compareTo(type.minSum) < 0) {
            return Reply.fail("Сумма меньше минимальной суммы вклада: " + type.minSum.toPlainString());
        }
        if (sum.compareTo(card.balance) > 0) {
            return Reply.fail("Недостаточно средств на карте");
        }
        card.debit(sum);
        open(call.session.client, type, sum, LocalDate.now());
        return Reply.ok();
    }

    /** 32 (and 40): re-opens the deposit from today under the new type, keeping its balance. */
    synchronized JsonObject recreateDeposit(Call call) {
        Deposit deposit = deposit(call);
        Type type = type(call.str("new_deposit_type"));
        if (deposit == null || type == null || !type.group.currency.equals(deposit.type.group.currency)) {
            return Reply.fail("Вклад нельзя переоформить на этот вид");
        }
        deposit.type = type;
        deposit.opened = LocalDate.now();
        deposit.startSum = deposit.balance;
        deposit.accrued = 0;
        deposit.history.add(new Row(deposit.opened, "Переоформление вклада", deposit.balance, deposit.balance));
        return Reply.ok();
    }

    /** 33: one page of the client's deposits. */
    synchronized JsonObject getDepositList(Call call) {
        List<Deposit> all = of(call.session.client);
        int from = Math.max(0, Call.toInt(call.str("page_number"))) * PAGE;
        JsonArray list = new JsonArray();
        LocalDate today = LocalDate.now();
        for (Deposit deposit : all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size()))) {
            LocalDate end = deposit.end();
            Group group = deposit.type.group;
            JsonObject json = new JsonObject();
            json.addProperty("closed_date", end.format(Reply.DATE));
            json.addProperty("closed_day", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(today, end))));
            json.addProperty("state_name", today.isAfter(end) ? "Срок истёк" : "Действующий");
            json.addProperty("main_account", deposit.account("20606"));
            json.addProperty("deposit_info", "<html><body><h3>" + group.name + "</h3><p>" + group.info
                    + "</p><p>Ставка: " + deposit.type.percent.toPlainString() + "% годовых<br>Срок: "
                    + termText(deposit.type.term) + "<br>Открыт: " + deposit.opened.format(Reply.DATE)
                    + "<br>Окончание: " + end.format(Reply.DATE)
                    + "<br>Остаток: " + Reply.money(deposit.balance) + " "
                    + group.currency + "<br>Начислено процентов: " + Reply.money(deposit.interest) + " "
                    + group.currency + "</p></body></html>");
            json.addProperty("percent_amount", Reply.money(deposit.interest));
            json.addProperty("cashbox_type", "Y");
            json.addProperty("crated_date", deposit.opened.format(Reply.DATE));
            json.addProperty("percent_account", deposit.account("22302"));
            json.addProperty("percent", deposit.type.percent.toPlainString());
            json.addProperty("name", group.name);
            json.addProperty("state_id", today.isAfter(end) ? "2" : "1");
            json.addProperty("dep_id", deposit.id);
            json.addProperty("current_amount", Reply.money(deposit.balance));
            json.addProperty("currency", Card.currencyCode(group.currency));
            json.addProperty("start_sum", Reply.money(deposit.startSum));
            json.addProperty("end_date", end.format(Reply.DATE));
            json.addProperty("currency_name", group.currency);
            list.add(json);
        }
        JsonObject reply = Reply.ok();
        reply.add("deposits", list);
        return reply;
    }

    /** 34: the operations the deposit's type allows. */
    synchronized JsonObject getDepositOperations(Call call) {
        Deposit deposit = deposit(call);
        if (deposit == null) {
            return Reply.fail("Вклад не найден");
        }
        JsonArray list = new JsonArray();
        if (deposit.type.replenishment) {
            list.add(operation(TOP_UP, "Пополнение вклада", "", "I", "С карты на вклад"));
        }
        if (deposit.type.partialWithdrawal) {
            list.add(operation(WITHDRAW, "Частичное снятие", "", "O", "Со вклада на карту"));
        }
        list.add(operation(PAY_INTEREST, "Выплата процентов", Reply.money(deposit.interest), "O", "Начисленные проценты на карту"));
        JsonObject reply = Reply.ok();
        reply.add("dep_operations", list);
        return reply;
    }

    private static JsonObject operation(String id, String name, String sum, String property, String info) {
        JsonObject json = new JsonObject();
        json.addProperty("oper_id", id);
        json.addProperty("name", name);
        json.addProperty("sum", sum);
        json.addProperty("is_readonly", sum.isEmpty() ? "N" : "Y");
        json.addProperty("oper_info", info);
        json.addProperty("is_allowed", "Y");
        json.addProperty("operation_property", property);
        return json;
    }

    /** 35 and 36: the account's or the interest account's history; the list is sent with any result. */
    synchronized JsonObject getHistory(Call call, boolean ofInterest) {
        Deposit deposit = deposit(call);
        JsonArray list = new JsonArray();
        if (deposit != null) {
            for (Row row : ofInterest ? deposit.interestHistory : deposit.history) {
                JsonObject json = new JsonObject();
                json.addProperty("date", row.date.format(Reply.DATE));
                json.addProperty("oper_name", row.name);
                json.addProperty("oper_sum", Reply.money(row.sum));
                json.addProperty("amount", Reply.money(row.amount));
                list.add(json);
            }
        }
        JsonObject reply = deposit == null ? Reply.fail("Вклад не найден") : Reply.ok();
        reply.add(ofInterest ? "dep_percent_oper_histories" : "dep_operations_histories", list);
        return reply;
    }

    /** 75: the amount an operation starts with: the accrued interest, fixed, for its payout. */
    synchronized JsonObject getDepositOperAmount(Call call) {
        Deposit deposit = deposit(call);
        if (deposit == null) {
            return Reply.fail("Вклад не найден");
        }
        boolean fixed = call.str("oper_id").equals(PAY_INTEREST);
        JsonObject reply = Reply.ok();
        reply.addProperty("amount", fixed ? Reply.money(deposit.interest) : "");
        reply.addProperty("is_edit_amount", fixed ? "N" : "Y");
        return reply;
    }

    /** 37: moves the amount between the deposit (or its interest) and the client's card. */
    synchronized JsonObject executeDepositOperation(Call call) {
        Deposit deposit = deposit(call);
        Card card = call.card();
        BigDecimal sum = amount(call.str("amount"));
        String oper = call.str("oper_id");
        if (deposit == null || card == null || sum == null) {
            return Reply.fail("Неверные данные операции");
        }
        if (!card.currency.equals(deposit.type.group.currency)) {
            return Reply.fail("Валюта карты не совпадает с валютой вклада");
        }
        LocalDate today = LocalDate.now();
        if (oper.equals(TOP_UP) && deposit.type.replenishment) {
            if (sum.compareTo(card.balance) > 0) {
                return Reply.fail("Недостаточно средств на карте");
            }
            card.debit(sum);
            deposit.balance = deposit.balance.add(sum);
            deposit.history.add(new Row(today, "Пополнение вклада", sum, deposit.balance));
        } else if (oper.equals(WITHDRAW) && deposit.type.partialWithdrawal) {
            if (sum.compareTo(deposit.balance) > 0) {
                return Reply.fail("Сумма превышает остаток вклада");
            }
            deposit.balance = deposit.balance.subtract(sum);
            card.credit(sum);
            deposit.history.add(new Row(today, "Частичное снятие", sum, deposit.balance));
        } else if (oper.equals(PAY_INTEREST)) {
            if (sum.compareTo(deposit.interest) > 0) {
                return Reply.fail("Сумма превышает начисленные проценты");
            }
            deposit.interest = deposit.interest.subtract(sum);
            card.credit(sum);
            deposit.interestHistory.add(new Row(today, "Выплата процентов", sum, deposit.interest));
        } else {
            return Reply.fail("Операция недоступна для этого вклада");
        }
        return Reply.ok();
    }

    /** 38: the income of a product for the amount. */
    synchronized JsonObject calculate(Call call) {
        Type type = type(call.str("deposit_type"));
        BigDecimal sum = amount(call.str("amount"));
        if (type == null || sum == null) {
            return Reply.fail("Неверные данные расчёта");
        }
        if (sum.compareTo(type.minSum) < 0) {
            return Reply.fail("Сумма меньше минимальной суммы вклада: " + type.minSum.toPlainString());
        }
        return html(schedule(type.group.name, sum, type.percent, type.term, 0));
    }

    /** 39: the income for a term ("12M"), annual rate, amount, and capitalisation every n months. */
    synchronized JsonObject calculateManual(Call call) {
        String term = call.str("term");
        BigDecimal rate = amount(call.str("percent"));
        BigDecimal sum = amount(call.str("amount"));
        if (!term.matches("[1-9][0-9]{0,3}[DMY]") || rate == null || sum == null) {
            return Reply.fail("Неверные данные расчёта");
        }
        return html(schedule("Расчёт вклада", sum, rate, term, Math.max(0, Call.toInt(call.str("capitalization")))));
    }

    /** A calculation's reply: the app shows msg, the HTML. */
    private static JsonObject html(String html) {
        JsonObject reply = Reply.ok();
        reply.addProperty("msg", html);
        return reply;
    }

    /** 74: records the inventory sent for the deposit. */
    synchronized JsonObject inventory(Call call) {
        Deposit deposit = deposit(call);
        if (deposit == null) {
            return Reply.fail("Вклад не найден");
        }
        deposit.inventory = call.str("inventory");
        return Reply.ok();
    }

    /** 211: the answer to "where did you hear of this deposit" before opening one. */
    synchronized JsonObject saveSurvey(Call call) {
        if (type(call.str("deposit_type")) == null) {
            return Reply.fail("Неизвестный вид вклада");
        }
        surveys.add(new String[]{call.session.client.clientId, call.str("deposit_type"),
                call.str("deposit_type_name"), call.str("source_text")});
        return Reply.ok();
    }
}
