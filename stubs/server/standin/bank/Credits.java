package standin.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the bank-server stand-in: credits (protocol.md §7.G). The credit products are data (rate,
 * term, amount range); applications and loans are the bank's state, each loan with its accounts and
 * their operations. Schedules are computed (see schedule()); taking a credit puts the money on the
 * chosen card, a repayment takes it back from a card, a credit line's draw puts it on one.
 */
public class Credits {

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /** What a loan offers (operation_code): a credit line repays and draws, a loan repays, an overdraft closes. */
    public static final String LINE = "1", LOAN = "2", OVERDRAFT = "3";

    static final class Product {
        final String id, group, name, info, purpose, delivery;
        final boolean online;
        final BigDecimal min, max, rate;
        final int months, grace;

        Product(String id, String group, String name, String info, String purpose, String delivery, boolean online,
                String min, String max, int months, String rate, int grace) {
            this.id = id;
            this.group = group;
            this.name = name;
            this.info = info;
            this.purpose = purpose;
            this.delivery = delivery;
            this.online = online;
            this.min = new BigDecimal(min);
            this.max = new BigDecimal(max);
            this.months = months;
            this.rate = new BigDecimal(rate);
            this.grace = grace;
        }
    }

    /** An application (until taken) or a loan; amounts in major units. */
    public static final class Loan {
        final String id, productId, name, kind;
        final Client client;
        final Card card;
        final BigDecimal amount, rate;
        final int months, grace;
        final boolean online;
        LocalDate opened = LocalDate.now();
        boolean taken, closed;
        public BigDecimal debt = BigDecimal.ZERO;
        /** Account code -> its operations; account(i) names them in the order below. */
        final Map<String, List<JsonObject>> accounts = new LinkedHashMap<>();

        Loan(String id, String productId, String name, String kind, Client client, Card card, BigDecimal amount,
             BigDecimal rate, int months, int grace, boolean online) {
            this.id = id;
            this.productId = productId;
            this.name = name;
            this.kind = kind;
            this.client = client;
            this.card = card;
            this.amount = amount;
            this.rate = rate;
            this.months = months;
            this.grace = grace;
            this.online = online;
            // Loan, overdue loan, interest, overdue interest, interest off balance, overdue credit line.
            for (String balanceAccount : new String[]{"12401", "12405", "16307", "16377", "91501", "12409"}) {
                accounts.put(balanceAccount + "0000" + "00873" + String.format("%06d", Integer.parseInt(id)),
                        new ArrayList<>());
            }
        }

        String account(int index) {
            return new ArrayList<>(accounts.keySet()).get(index);
        }

        void history(LocalDate date, int account, String name, BigDecimal sum) {
            accounts.get(account(account)).add(obj("date", date.format(Reply.DATE), "oper_sum", Reply.money(sum),
                    "oper_name", name));
        }
    }

    private final Map<String, List<Product>> groups = new LinkedHashMap<>();
    private final Map<String, Loan> loans = new LinkedHashMap<>();
    private final Map<String, Client> passports = new HashMap<>();
    private int nextId = 5001;

    public Credits() {
        product(new Product("101", "Онлайн микрозайм", "Микрозайм", "Деньги на карту сразу, без залога и поручителей",
                "Потребительские цели", "На карту", true, "500000", "20000000", 12, "24", 0));
        product(new Product("201", "Потребительский кредит", "Потребительский", "Кредит на покупку товаров и услуг",
                "Потребительские цели", "Безналично", false, "5000000", "100000000", 36, "28", 3));
    }

    private void product(Product product) {
        groups.computeIfAbsent(product.group, g -> new ArrayList<>()).add(product);
    }

    /** Registers the client's passport (series and number), by which 121 finds its online credits. */
    public void passport(Client client, String serial, String number) {
        passports.put(serial + number, client);
    }

    /** A loan of the amount (an overdraft's or credit line's limit), taken online or not, months ago, owing debt. */
    public Loan open(Client client, Card card, String name, String kind, boolean online, String amount, String rate,
                     int months, int monthsAgo, String debt) {
        Loan loan = new Loan(String.valueOf(nextId++), "9" + kind, name, kind, client, card, new BigDecimal(amount),
                new BigDecimal(rate), months, 0, online);
        loan.taken = true;
        loan.opened = LocalDate.now().minusMonths(monthsAgo);
        loan.debt = new BigDecimal(debt);
        loan.history(loan.opened, 0, "Выдача кредита", loan.debt);
        if (kind.equals(OVERDRAFT)) {
            card.overdraftLimit = loan.amount;
        }
        loans.put(loan.id, loan);
        return loan;
    }

    public List<Loan> loans(Client client) {
        List<Loan> list = new ArrayList<>();
        for (Loan loan : loans.values()) {
            if (loan.client == client && !loan.closed) {
                list.add(loan);
            }
        }
        return list;
    }

    /** 47: the products by group. */
    JsonObject types(Call call) {
        JsonArray groupList = new JsonArray();
        for (List<Product> products : groups.values()) {
            Product first = products.get(0);
            JsonObject group = obj("name", first.group, "credit_group_type", String.valueOf(groupList.size() + 1), "currency", "000",
                    "currency_name", "UZS", "type_info", first.info, "is_online", first.online ? "Y" : "N");
            JsonArray productList = new JsonArray();
            for (Product p : products) {
                String rate = p.rate.toPlainString();
                productList.add(obj("is_online", p.online ? "Y" : "N", "product_id", p.id, "name", p.name,
                        "additional_info", p.info, "min_sum", Reply.money(p.min), "max_sum", Reply.money(p.max),
                        "period_months_max", String.valueOf(p.months), "first_pay_percent_max", "0",
                        "percent_rate_max", rate, "purpose_name", p.purpose, "percent_rate_dlo", rate,
                        "percent_rate_osn", rate, "grace_period_max", String.valueOf(p.grace),
                        "delivery_form_name", p.delivery, "max_term", String.valueOf(p.months), "term_type", "M"));
            }
            group.add("credit_products", productList);
            groupList.add(group);
        }
        JsonObject reply = Reply.ok();
        reply.add("credit_group_types", groupList);
        return reply;
    }

    /** 55: the schedule of the product for the amount, from today, over the product's term. */
    JsonObject calculate(Call call) {
        JsonObject reply = Reply.ok();
        Product product = product(call.str("product_id"));
        BigDecimal amount = Call.decimal(call.str("sum_all"));
        String refusal = product == null ? "Нет такого кредита" : inRange(product, amount);
        if (refusal != null) {
            reply = Reply.fail(refusal);
            reply.add("operations", new JsonArray());
            return reply;
        }
        reply.add("operations", schedule(amount, product.rate, product.months, product.grace, LocalDate.now()));
        return reply;
    }

    /** 56: the schedule of the amount less the initial payment, at the rate, term and grace given. */
    JsonObject calculateManual(Call call) {
        BigDecimal sum = Call.decimal(call.str("sum_all"));
        BigDecimal rate = Call.decimal(call.str("perc_rate"));
        BigDecimal initial = Call.decimal(call.str("initial_percent"));
        int months = Call.toInt(call.str("term_month"));
        int grace = Call.toInt(call.str("grace_period"));
        LocalDate start;
        try {
            start = LocalDate.parse(call.str("start_date"), Reply.DATE);
        } catch (DateTimeParseException e) {
            start = null;
        }
        if (sum == null || rate == null || initial == null || start == null || sum.signum() <= 0 || months < 1
                || grace < 0 || grace >= months || initial.compareTo(HUNDRED) >= 0) {
            return Reply.fail("Проверьте данные расчёта");
        }
        BigDecimal amount = sum.multiply(HUNDRED.subtract(initial)).divide(HUNDRED, 2, RoundingMode.HALF_UP);
        JsonObject reply = Reply.ok();
        reply.add("operations", schedule(amount, rate, months, grace, start));
        return reply;
    }

    /**
     * A differentiated schedule: after the grace months, in which only interest is paid, the amount
     * is repaid in equal monthly principal parts rounded down to the tiyin, the last part taking the
     * rest, so that the parts add up to the amount. Each month's interest is the debt owed during the
     * month times rate / 12 / 100, rounded half up to the tiyin. Payment k falls k months after start.
     * Rows: month number, date, principal, interest, their sum, and the debt left after the payment.
     */
    static JsonArray schedule(BigDecimal amount, BigDecimal rate, int months, int grace, LocalDate start) {
        JsonArray rows = new JsonArray();
        BigDecimal part = amount.divide(new BigDecimal(months - grace), 2, RoundingMode.DOWN);
        BigDecimal monthly = rate.divide(new BigDecimal(1200), 12, RoundingMode.HALF_UP);
        BigDecimal debt = amount;
        for (int k = 1; k <= months; k++) {
            BigDecimal interest = debt.multiply(monthly).setScale(2, RoundingMode.HALF_UP);
            BigDecimal principal = k <= grace ? BigDecimal.ZERO : k == months ? debt : part;
            debt = debt.subtract(principal);
            rows.add(obj("month_number", String.valueOf(k), "oper_date", start.plusMonths(k).format(Reply.DATE),
                    "sum_dept", Reply.money(principal), "sum_percent", Reply.money(interest),
                    "sum_all", Reply.money(principal.add(interest)), "saldo_dept", Reply.money(debt)));
        }
        return rows;
    }

    /** 50: what the client may still borrow on the product, in tiyin: its maximum less its debts on it. */
    JsonObject availableAmount(Call call) {
        Product product = product(call.str("product_id"));
        Card card = card(call);
        if (product == null || card == null) {
            return Reply.fail("Кредит на эту карту недоступен");
        }
        JsonObject reply = Reply.ok();
        reply.addProperty("amount", Reply.money(available(call.session.client, product).multiply(HUNDRED)));
        return reply;
    }

    private BigDecimal available(Client client, Product product) {
        BigDecimal available = product.max;
        for (Loan loan : loans(client)) {
            if (loan.taken && loan.productId.equals(product.id)) {
                available = available.subtract(loan.debt);
            }
        }
        return available.compareTo(product.min) < 0 ? BigDecimal.ZERO : available;
    }

    /** 49: an application for the amount, to be paid out to the card. */
    JsonObject apply(Call call) {
        Product product = product(call.str("product_id"));
        Card card = card(call);
        BigDecimal amount = Call.decimal(call.str("amount"));
        String refusal = product == null || card == null ? "Кредит на эту карту недоступен" : inRange(product, amount);
        if (refusal == null && amount.compareTo(available(call.session.client, product)) > 0) {
            refusal = "Сумма больше доступной";
        }
        JsonObject reply = refusal == null ? Reply.ok() : Reply.fail(refusal);
        String id = "";
        if (refusal == null) {
            Loan loan = new Loan(String.valueOf(nextId++), product.id, product.name, LOAN, call.session.client, card,
                    amount, product.rate, product.months, product.grace, product.online);
            loans.put(loan.id, loan);
            id = loan.id;
        }
        reply.addProperty("loan_id", id);
        return reply;
    }

    /** 59: pays out an online application to its card; it becomes a loan owing the amount. */
    JsonObject take(Call call) {
        Loan loan = loan(call);
        if (loan == null || loan.taken || !loan.online) {
            return Reply.fail("Заявка не найдена");
        }
        loan.taken = true;
        loan.opened = LocalDate.now();
        loan.debt = loan.amount;
        loan.card.credit(loan.amount);
        loan.history(LocalDate.now(), 0, "Выдача кредита", loan.amount);
        return Reply.ok();
    }

    /** 51: the client's applications, online and offline credits. */
    JsonObject list(Call call) {
        JsonArray applications = new JsonArray(), online = new JsonArray(), offline = new JsonArray();
        for (Loan loan : loans(call.session.client)) {
            String rate = loan.rate.toPlainString();
            if (!loan.taken) {
                applications.add(obj("product_id", loan.productId, "product_name", loan.name, "error_msg", "",
                        "claim_num", loan.id, "claim_date", loan.opened.format(Reply.DATE),
                        "summ_claim", Reply.money(loan.amount.multiply(HUNDRED)), "loan_term", String.valueOf(loan.months),
                        "guar_type", "Без обеспечения", "status", "На рассмотрении", "initiation_date", "",
                        "mfo", "00873", "description", "", "perc_rate", rate, "curr_balance", "0"));
                continue;
            }
            BigDecimal unused = loan.kind.equals(LOAN) ? BigDecimal.ZERO : loan.amount.subtract(loan.debt);
            (loan.online ? online : offline).add(obj("product_id", loan.productId, "error_msg", "", "condition", "1",
                    "condition_name", "Действующий", "contract_code", "K-" + loan.id,
                    "contract_date", loan.opened.format(Reply.DATE), "summ_loan", Reply.money(loan.amount),
                    "open_date", loan.opened.format(Reply.DATE),
                    "close_date", loan.opened.plusMonths(loan.months).format(Reply.DATE),
                    "guar_types", "Без обеспечения", "dept_curr", Reply.money(loan.debt), "dept_arrear", "0",
                    "perc_curr", "0", "perc_rate", rate, "perc_arrear", "0",
                    "acc_dept_curr", loan.account(0), "acc_dept_arrear", loan.account(1), "acc_perc_curr", loan.account(2),
                    "acc_perc_arrear", loan.account(3), "acc_perc_arrear2", loan.account(4), "product_name", loan.name,
                    "loan_id", loan.id, "graph", "Y", "curr_balance", Reply.money(loan.debt),
                    "Acc_Kred_Arrear", loan.account(5), "Kred_Curr", Reply.money(unused.multiply(HUNDRED)),
                    "operation_code", loan.kind));
        }
        JsonObject reply = Reply.ok();
        reply.add("application_list", applications);
        reply.add("credit_list", online);
        reply.add("offline_credit_list", offline);
        return reply;
    }

    /** 52: repayment (entry 0) and draw (entry 1) of a loan, with the most each may move, in tiyin. */
    JsonObject operations(Call call) {
        Loan loan = loan(call);
        boolean active = loan != null && loan.taken;
        BigDecimal owed = active ? loan.debt : BigDecimal.ZERO;
        BigDecimal unused = active && loan.kind.equals(LINE) ? loan.amount.subtract(loan.debt) : BigDecimal.ZERO;
        JsonArray operations = new JsonArray();
        operations.add(operation("2", "Погашение", owed));
        operations.add(operation("1", "Выдача", unused));
        // An application (the app sends no loan_id for it) offers neither.
        JsonObject reply = Reply.ok();
        reply.add("credit_operations", operations);
        return reply;
    }

    private static JsonObject operation(String id, String name, BigDecimal max) {
        return obj("oper_id", id, "name", name, "is_allowed", max.signum() > 0 ? "Y" : "N", "oper_info", "",
                "is_readonly", "N", "operation_property", "", "max_amount", Reply.money(max.multiply(HUNDRED)));
    }

    /** 48: what is left to repay, over the months left of the term, by schedule(). */
    JsonObject graph(Call call) {
        Loan loan = loan(call);
        if (loan == null || !loan.taken) {
            return Reply.fail("Кредит не найден");
        }
        int elapsed = (int) ChronoUnit.MONTHS.between(loan.opened, LocalDate.now());
        int left = Math.max(1, loan.months - elapsed);
        JsonObject reply = Reply.ok();
        reply.add("graphs", schedule(loan.debt, loan.rate, left, Math.max(0, loan.grace - elapsed),
                loan.opened.plusMonths(loan.months - left)));
        return reply;
    }

    /**
     * 231: an overdraft's limit by month: it steps down in equal parts, from the whole limit in the
     * first month to limit / term in the last; a month's limit has been sent to the card once it began.
     */
    JsonObject limitGraph(Call call) {
        Loan loan = loan(call);
        if (loan == null || !loan.kind.equals(OVERDRAFT)) {
            return Reply.fail("Овердрафт не найден");
        }
        JsonArray num = new JsonArray(), limit = new JsonArray(), date = new JsonArray(), condition = new JsonArray();
        for (int k = 1; k <= loan.months; k++) {
            LocalDate from = loan.opened.plusMonths(k - 1);
            num.add(String.valueOf(k));
            limit.add(Reply.money(loan.amount.multiply(new BigDecimal(loan.months - k + 1))
                    .divide(new BigDecimal(loan.months), 2, RoundingMode.HALF_UP)));
            date.add(from.format(Reply.DATE));
            condition.add(from.isAfter(LocalDate.now()) ? "0" : "1");
        }
        JsonObject reply = Reply.ok();
        reply.add("num", num);
        reply.add("sum_limit", limit);
        reply.add("date", date);
        reply.add("condition", condition);
        return reply;
    }

    /** 53: the operations of one of the loan's accounts. */
    JsonObject histories(Call call) {
        Loan loan = loan(call);
        List<JsonObject> operations = loan == null ? null : loan.accounts.get(call.str("account_code"));
        JsonObject reply = operations == null ? Reply.fail("Счёт не найден") : Reply.ok();
        JsonArray list = new JsonArray();
        if (operations != null) {
            operations.forEach(list::add);
        }
        reply.add("credit_operations_histories", list);
        return reply;
    }

    /** 54: oper 2 repays from the card; oper 1 draws a credit line onto it. */
    JsonObject execute(Call call) {
        Loan loan = loan(call);
        Card card = card(call);
        BigDecimal amount = Call.decimal(call.str("amount"));
        if (loan == null || !loan.taken || card == null || amount == null || amount.signum() <= 0) {
            return Reply.fail("Операция невозможна");
        }
        if (call.str("oper_id").equals("2")) {
            if (amount.compareTo(card.balance) > 0) {
                return Reply.fail("Недостаточно средств на карте");
            }
            if (amount.compareTo(loan.debt) > 0) {
                return Reply.fail("Сумма больше задолженности");
            }
            repay(loan, card, amount);
            loan.closed = loan.kind.equals(LOAN) && loan.debt.signum() == 0;
            return Reply.ok();
        }
        if (call.str("oper_id").equals("1") && loan.kind.equals(LINE)) {
            if (amount.compareTo(loan.amount.subtract(loan.debt)) > 0) {
                return Reply.fail("Сумма больше доступного лимита");
            }
            loan.debt = loan.debt.add(amount);
            card.credit(amount);
            loan.history(LocalDate.now(), 0, "Выдача кредита", amount);
            return Reply.ok();
        }
        return Reply.fail("Операция невозможна");
    }

    private static void repay(Loan loan, Card card, BigDecimal amount) {
        card.debit(amount);
        loan.debt = loan.debt.subtract(amount);
        loan.history(LocalDate.now(), 0, "Погашение основного долга", amount);
    }

    /** 263: repays an overdraft whole from its card and closes it; the card loses its overdraft limit. */
    JsonObject closeOverdraft(Call call) {
        Loan loan = loan(call);
        if (loan == null || !loan.kind.equals(OVERDRAFT)) {
            return Reply.fail("Овердрафт не найден");
        }
        if (loan.debt.compareTo(loan.card.balance) > 0) {
            return Reply.fail("Недостаточно средств на карте");
        }
        repay(loan, loan.card, loan.debt);
        loan.card.overdraftLimit = BigDecimal.ZERO;
        loan.closed = true;
        return Reply.ok();
    }

    /** 121: the online credits of the client with the passport. */
    JsonObject onlineInfo(Call call) {
        Client client = passports.get(call.str("passport_serial").toUpperCase() + call.str("passport_number"));
        JsonArray list = new JsonArray();
        if (client != null) {
            for (Loan loan : loans(client)) {
                if (loan.taken && loan.online) {
                    list.add(obj("loan_uid", "K-" + loan.id, "client_name", client.fio, "filial_code", "00873",
                            "loan_summ", Reply.money(loan.amount)));
                }
            }
        }
        JsonObject reply = Reply.ok();
        reply.add("online_credit_info_list", list);
        return reply;
    }

    private Product product(String id) {
        for (List<Product> products : groups.values()) {
            for (Product product : products) {
                if (product.id.equals(id)) {
                    return product;
                }
            }
        }
        return null;
    }

    /** The session's client's loan or application named by loan_id, or null. */
    private Loan loan(Call call) {
        Loan loan = loans.get(call.str("loan_id"));
        return loan != null && loan.client == call.session.client && !loan.closed ? loan : null;
    }

    /** The session's client's active card that card_number names, or null. */
    private static Card card(Call call) {
        Card card = call.card();
        return card != null && card.active() ? card : null;
    }

    private static String inRange(Product product, BigDecimal amount) {
        if (amount == null || amount.compareTo(product.min) < 0 || amount.compareTo(product.max) > 0) {
            return "Сумма кредита должна быть от " + Reply.money(product.min) + " до "
                    + Reply.money(product.max);
        }
        return null;
    }

    private static JsonObject obj(String... pairs) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            json.addProperty(pairs[i], pairs[i + 1]);
        }
        return json;
    }
}
