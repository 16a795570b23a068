package standin.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the bank-server stand-in: the dollar rates (GET_COURSE_LIST 25, GET_CONVERSION_RATES 41,
 * GET_PAYMENT_USD_COURSE 120) and buying or selling dollars between the client's UZS and USD cards
 * (EXECUTE_CONVERSION 43, with its history GET_CONVERSION_HISTORIES 42), protocol.md §7.H and §7.C.
 */
class Conversion {

    /** Each client's conversions, newest first, as GET_CONVERSION_HISTORIES lists them. */
    private final Map<Client, List<JsonObject>> histories = new HashMap<>();

    /** 41: UZS per 1 USD for each direction: the UZS card pays at the selling rate, the USD card at the buying one. */
    JsonObject rates(Call call) {
        JsonArray rates = new JsonArray();
        rates.add(rate(call.bank.usdSell, "000", "840"));
        rates.add(rate(call.bank.usdBuy, "840", "000"));
        JsonObject reply = Reply.ok();
        reply.add("currency_rates", rates);
        return reply;
    }

    private static JsonObject rate(BigDecimal rate, String from, String to) {
        JsonObject json = new JsonObject();
        json.addProperty("rate", rate.toPlainString());
        json.addProperty("from_currency", from);
        json.addProperty("to_currency", to);
        return json;
    }

    /** 120: how many sum the bank takes for one dollar in card payments. */
    JsonObject paymentUsdCourse(Call call) {
        JsonObject reply = Reply.ok();
        reply.addProperty("course", call.bank.usdCourse.toPlainString());
        return reply;
    }

    /** The other currencies the bank trades, in sum: code, letters, buying, selling and central-bank rate. */
    static final String[][] OTHER_RATES = {{"978", "EUR", "13600", "13705.25", "13650.12"},
            {"826", "GBP", "15800", "16050", "15930.4"}, {"643", "RUB", "130", "142.5", "137.25"}};

    /** 25: today's rates of the currencies the bank trades. */
    JsonObject courseList(Call call) {
        JsonObject usd = new JsonObject();
        usd.addProperty("currency_code", "840");
        usd.addProperty("currency_char", "USD");
        usd.addProperty("selling_rate", call.bank.usdSell.toPlainString());
        usd.addProperty("buying_rate", call.bank.usdBuy.toPlainString());
        usd.addProperty("sb_course", call.bank.usdSell.add(call.bank.usdBuy).divide(new BigDecimal(2)).toPlainString());
        JsonArray courses = new JsonArray();
        courses.add(usd);
        courses.addAll(Reply.table(OTHER_RATES,
                "currency_code", "currency_char", "buying_rate", "selling_rate", "sb_course"));
        JsonObject reply = Reply.ok();
        reply.addProperty("date_begin", LocalDate.now().format(Reply.DATE));
        reply.add("courses", courses);
        return reply;
    }

    /**
     * 43: moves money from one of the client's cards to the other, one UZS and one USD, at the rate of
     * the direction. The amount is in dollars (currency_code 840) or in sum (000); sum buys whole cents
     * only, and what the cents cost is what the UZS card pays or gets.
     */
    JsonObject execute(Call call) {
        Client client = call.session.client;
        Card from = client.card(call.str("from_card"));
        Card to = client.card(call.str("to_card"));
        if (from == null || to == null || !from.active() || !to.active()) {
            return Reply.fail("Карта не найдена или заблокирована");
        }
        if (from.currency.equals(to.currency) || !from.currency.equals("UZS") && !to.currency.equals("UZS")) {
            return Reply.fail("Конвертация возможна только между картами в сумах и в долларах");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.str("amount"));
        } catch (NumberFormatException e) {
            return Reply.fail("Неверная сумма");
        }
        boolean buy = from.currency.equals("UZS");
        BigDecimal rate = buy ? call.bank.usdSell : call.bank.usdBuy;
        BigDecimal usd = call.str("currency_code").equals("840") ? amount.setScale(2, RoundingMode.DOWN)
                : amount.divide(rate, 2, RoundingMode.DOWN);
        BigDecimal sum = usd.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        if (usd.signum() <= 0) {
            return Reply.fail("Неверная сумма");
        }
        BigDecimal debit = buy ? sum : usd;
        BigDecimal credit = buy ? usd : sum;
        if (from.balance.add(from.overdraftLimit).compareTo(debit) < 0) {
            return Reply.fail("Недостаточно средств на карте");
        }
        from.debit(debit);
        to.credit(credit);
        for (Operation operation : new Operation[]{new Operation(call.bank, from, false, debit, "Конвертация"),
                new Operation(call.bank, to, true, credit, "Конвертация")}) {
            operation.lines.add(new Operation.Line("Курс", "RATE", rate.toPlainString()));
        }

        JsonObject item = new JsonObject();
        item.addProperty("val_amount", usd.toPlainString());
        item.addProperty("from_currency", from.currencyCode());
        item.addProperty("to_currency", to.currencyCode());
        item.addProperty("sum_amount", sum.toPlainString());
        item.addProperty("message", "");
        item.addProperty("state", "Исполнено");
        item.addProperty("to_card", to.cardNumber);
        item.addProperty("from_card", from.cardNumber);
        item.addProperty("cur_rate", rate.toPlainString());
        item.addProperty("date", LocalDateTime.now().format(Reply.MOMENT));
        histories.computeIfAbsent(client, c -> new ArrayList<>()).add(0, item);
        return Reply.ok();
    }

    /** 42: the client's conversions, newest first. */
    JsonObject histories(Call call) {
        JsonArray items = new JsonArray();
        for (JsonObject item : histories.getOrDefault(call.session.client, new ArrayList<>())) {
            items.add(item);
        }
        JsonObject reply = Reply.ok();
        reply.add("conversion_histories", items);
        return reply;
    }
}
