package standin.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the bank-server stand-in: the payment catalogue, payments, transfers and remittances
 * (protocol.md §7.C, §7.D). DOWNLOAD_PAYMENTS 2 sends the catalogue, which BankServer also serves as
 * payments.zip over HTTP on 127.0.0.1 for the app's downloader; PREPARE_PAYMENT 8 checks a payment
 * level by level, CREAT_PAYMENT 9 and CREATE_PAYMENT_BY_QR_CODE 10 pay from a card, GET_OPERATION_INFO
 * 11, GET_P2P_AVAILABLE_BANKS 17, GET_P2P_HISTORY 23 and Detete_From_P2p_His 253 serve card-to-card
 * transfers, GET_TRANFER_PARAMS 73, CREATE_BANK_TRANSFER 71 and GET_BANK_TRANSFER_LIST 72 international
 * remittances. The data is payments.json; money moves between the bank's cards, and each move leaves an
 * Operation on its client.
 */
class Payments {

    /** This server's own copy of payments.json: paying a debt or receiving a remittance changes it. */
    private final JsonObject data;
    /** The catalogue as the app reads it (PaymentModel), every field filled in. */
    private final JsonObject catalogue;
    /** The SMS code sent for a payment prepared in a session, until the payment is made. */
    private final Map<Session, String> smsCodes = new HashMap<>();
    /** Each client's card-to-card receivers: card number to holder, the latest last. */
    private final Map<Client, Map<String, String>> receivers = new HashMap<>();
    /** Each client's remittance requests, as GET_BANK_TRANSFER_LIST sends them, the latest first. */
    private final Map<Client, List<JsonObject>> requests = new HashMap<>();
    private int lastRequestId;

    Payments() {
        data = JsonParser.parseReader(new InputStreamReader(Payments.class.getResourceAsStream("payments.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        catalogue = data.getAsJsonObject("catalogue").deepCopy();
        for (String list : new String[]{"service_groups", "service_list"}) {
            for (JsonElement item : catalogue.getAsJsonArray(list)) {
                names(item.getAsJsonObject(), "name_ru");
                empty(item.getAsJsonObject(), "icon_name", "order", "payment_type", "info");
            }
        }
        JsonArray details = new JsonArray();
        for (JsonElement detail : catalogue.getAsJsonArray("payment_details")) {
            details.add(param(detail.getAsJsonObject(), "1"));
        }
        catalogue.add("payment_details", details);
        catalogue.addProperty("result", "0");
        catalogue.addProperty("msg", "");
    }

    // ---- the catalogue and service payments ----

    /** The whole catalogue, at the bank's version: DOWNLOAD_PAYMENTS' reply and payments.txt of payments.zip. */
    JsonObject catalogue(Bank bank) {
        JsonObject reply = catalogue.deepCopy();
        reply.addProperty("curr_version", String.valueOf(bank.catalogueVersion));
        return reply;
    }

    /** 2: the whole catalogue (the server sends it gzipped). */
    JsonObject downloadPayments(Call call) {
        return catalogue(call.bank);
    }

    /**
     * 8: level 1 of a service with subscribers finds the subscriber and answers level 2 with what the
     * bank knows of it; the last level checks the payment and answers "-1" with every parameter for
     * the confirmation, and an SMS code when the amount needs one.
     */
    JsonObject preparePayment(Call call) {
        JsonObject service = service(call.str("contract_id"));
        if (service == null || !service.get("payment_detail_code").getAsString().equals(call.str("payment_detail_code"))) {
            return Reply.fail("Услуга не найдена");
        }
        Map<String, String> params = params(call.json);
        String code = service.get("payment_detail_code").getAsString();
        JsonObject account = account(code, params);
        String error = accountError(code, account);
        JsonArray details = new JsonArray();
        String level = "-1";
        String sms = "N";
        if (error == null && data.getAsJsonObject("levels").has(code) && call.str("curr_level_position").equals("1")) {
            level = "2";
            for (JsonElement next : data.getAsJsonObject("levels").getAsJsonArray(code)) {
                JsonObject param = param(next.getAsJsonObject(), "2");
                param.addProperty("def_value", value(param.get("code").getAsString(), params, account));
                details.add(param);
            }
        } else if (error == null && (error = check(service, params)) == null) {
            details = finalDetails(code, params, account);
            if (needsSms(code, params)) {
                sms = "Y";
                smsCodes.put(call.session, call.bank.sendSms(call.session.client.phone));
            }
        }
        if (error != null) {
            return Reply.fail(error);
        }
        JsonObject reply = Reply.ok();
        reply.addProperty("sms_confirmation", sms);
        reply.addProperty("level_position", level);
        reply.add("service_details", details);
        return reply;
    }

    /** 9: pays a service from the client's card (or, for contract -1, transfers card to card). */
    JsonObject createPayment(Call call) {
        if (call.str("contract_id").equals("-1")) {
            return transfer(call);
        }
        JsonObject service = service(call.str("contract_id"));
        if (service == null) {
            return Reply.fail("Услуга не найдена");
        }
        Map<String, String> params = params(call.json);
        String code = service.get("payment_detail_code").getAsString();
        JsonObject account = account(code, params);
        String error = accountError(code, account);
        if (error == null) {
            error = check(service, params);
        }
        Card card = call.bank.card(params.getOrDefault("CARD_NUMBER", ""));
        if (error == null) {
            error = payer(call, card, "UZS");
        }
        if (error == null && needsSms(code, params)) {
            String sent = smsCodes.get(call.session);
            error = sent != null && sent.equals(call.str("sms_code")) ? null : "Неверный SMS-код";
        }
        BigDecimal amount = amount(params);
        if (error == null && !debit(card, amount)) {
            error = "Недостаточно средств на карте";
        }
        if (error != null) {
            return Reply.fail(error);
        }
        smsCodes.remove(call.session);
        Operation operation = new Operation(call.bank, card, false, amount, service.get("name_ru").getAsString());
        for (JsonElement detail : finalDetails(code, params, account)) {
            JsonObject line = detail.getAsJsonObject();
            if (line.get("is_visible").getAsString().equals("Y")) {
                operation.lines.add(new Operation.Line(line.get("name").getAsString(), line.get("code").getAsString(),
                        line.get("def_value").getAsString()));
            }
        }
        if (account != null && account.has("DEBT")) {
            BigDecimal debt = new BigDecimal(account.get("DEBT").getAsString()).subtract(amount).max(BigDecimal.ZERO);
            account.addProperty("DEBT", Reply.money(debt));
            account.addProperty("AMOUNT", debt.signum() > 0 ? Reply.money(debt.min(new BigDecimal(account.get("AMOUNT").getAsString()))) : "");
        }
        return paid(operation);
    }

    /** 10: pays a merchant from the client's card, by the merchant's QR code. */
    JsonObject createPaymentByQrCode(Call call) {
        JsonObject service = service("1006");
        Map<String, String> params = new HashMap<>();
        params.put("AMOUNT", call.str("amount"));
        Card card = call.bank.card(call.str("card_number"));
        String error = check(service, params);
        if (error == null) {
            error = payer(call, card, "UZS");
        }
        if (error == null && !debit(card, amount(params))) {
            error = "Недостаточно средств на карте";
        }
        if (error != null) {
            JsonObject reply = Reply.fail(error);
            reply.addProperty("transact_id", "");
            return reply;
        }
        Operation operation = new Operation(call.bank, card, false, amount(params), call.str("merchant_name"));
        operation.lines.add(new Operation.Line("Получатель", "MERCHANT", call.str("merchant_name")));
        operation.lines.add(new Operation.Line("Терминал", "TERMINAL_ID", call.str("terminal_id")));
        return paid(operation);
    }

    private static JsonObject paid(Operation operation) {
        JsonObject saldo = new JsonObject();
        saldo.addProperty("card_number", operation.card.cardNumber);
        saldo.addProperty("balance", Reply.money(operation.card.balance));
        saldo.addProperty("in_sum", Reply.money(operation.card.inSum));
        saldo.addProperty("out_sum", Reply.money(operation.card.outSum));
        JsonObject reply = Reply.ok();
        reply.addProperty("transact_id", operation.id);
        reply.add("active_card_saldo", saldo);
        return reply;
    }

    /** Why the payment's parameters are refused, or null: account numbers, the operator, the amount. */
    private String check(JsonObject service, Map<String, String> params) {
        String code = service.get("payment_detail_code").getAsString();
        for (JsonElement element : catalogue.getAsJsonArray("payment_details")) {
            JsonObject detail = element.getAsJsonObject();
            String param = detail.get("code").getAsString();
            if (!detail.get("payment_detail_code").getAsString().equals(code) || param.equals("AMOUNT")) {
                continue;
            }
            String value = param.equals("PROVIDER_ACC") ? phone(params.get(param)) : params.getOrDefault(param, "").trim();
            boolean number = detail.get("param_type").getAsString().equals("N");
            if (value.isEmpty() || number && !value.matches("\\d{" + detail.get("param_length").getAsString() + "}")) {
                return "Неверно указано: " + detail.get("name_ru").getAsString();
            }
        }
        JsonArray prefixes = data.getAsJsonObject("operators").getAsJsonArray(service.get("contract_id").getAsString());
        if (prefixes != null && !prefixes.contains(new JsonPrimitive(phone(params.get("PROVIDER_ACC")).substring(0, 2)))) {
            return "Номер не принадлежит оператору " + service.get("name_ru").getAsString();
        }
        BigDecimal amount = amount(params);
        if (amount == null || amount.compareTo(new BigDecimal(service.get("min_amount").getAsString())) < 0
                || amount.compareTo(new BigDecimal(service.get("max_amount").getAsString())) > 0) {
            return "Сумма должна быть от " + service.get("min_amount").getAsString() + " до "
                    + service.get("max_amount").getAsString() + " сум";
        }
        return null;
    }

    /** Every parameter of the payment with its value, as the confirmation shows them, and the card to pay from. */
    private JsonArray finalDetails(String code, Map<String, String> params, JsonObject account) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement detail : catalogue.getAsJsonArray("payment_details")) {
            if (detail.getAsJsonObject().get("payment_detail_code").getAsString().equals(code)) {
                rows.putIfAbsent(detail.getAsJsonObject().get("code").getAsString(), detail.getAsJsonObject().deepCopy());
            }
        }
        JsonArray next = data.getAsJsonObject("levels").getAsJsonArray(code);
        for (JsonElement detail : next == null ? new JsonArray() : next) {
            rows.putIfAbsent(detail.getAsJsonObject().get("code").getAsString(), param(detail.getAsJsonObject(), "2"));
        }
        JsonArray details = new JsonArray();
        for (JsonObject row : rows.values()) {
            String value = value(row.get("code").getAsString(), params, account);
            if (!value.isEmpty()) {
                row.addProperty("def_value", value);
                details.add(row);
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("code", "CARD_NUMBER");
        card.addProperty("name", "Карта");
        card.addProperty("is_visible", "N");
        details.add(param(card, "-1"));
        return details;
    }

    /** A parameter's value: the amount and phone in the bank's form, else as sent, else what the bank knows. */
    private static String value(String code, Map<String, String> params, JsonObject account) {
        if (code.equals("AMOUNT") && amount(params) != null) {
            return Reply.money(amount(params));
        }
        if (code.equals("PROVIDER_ACC") && params.containsKey(code)) {
            return phone(params.get(code));
        }
        if (params.containsKey(code)) {
            return params.get(code);
        }
        return account != null && account.has(code) ? account.get(code).getAsString() : "";
    }

    /** The subscriber, loan or QR code that the payment's account parameter names, or null. */
    private JsonObject account(String code, Map<String, String> params) {
        JsonObject byParam = data.getAsJsonObject("accounts").getAsJsonObject(code);
        if (byParam == null) {
            return null;
        }
        Map.Entry<String, JsonElement> accounts = byParam.entrySet().iterator().next();
        JsonElement account = accounts.getValue().getAsJsonObject().get(params.getOrDefault(accounts.getKey(), ""));
        return account == null ? null : account.getAsJsonObject();
    }

    /** Why the payment is refused when its service has subscribers and the parameters name none, or null. */
    private String accountError(String code, JsonObject account) {
        if (account != null || !data.getAsJsonObject("accounts").has(code)) {
            return null;
        }
        String param = data.getAsJsonObject("accounts").getAsJsonObject(code).keySet().iterator().next();
        for (JsonElement detail : data.getAsJsonObject("levels").getAsJsonArray(code)) {
            if (detail.getAsJsonObject().get("code").getAsString().equals(param)) {
                return "Неверно указано: " + detail.getAsJsonObject().get("name").getAsString();
            }
        }
        return "Неверно указано: " + param;
    }

    /** Whether the service asks for an SMS code above an amount, and the amount is above it. */
    private boolean needsSms(String code, Map<String, String> params) {
        JsonElement above = data.getAsJsonObject("sms_confirmation_above").get(code);
        return above != null && amount(params).compareTo(new BigDecimal(above.getAsString())) > 0;
    }

    private JsonObject service(String contractId) {
        for (JsonElement service : catalogue.getAsJsonArray("service_list")) {
            if (service.getAsJsonObject().get("contract_id").getAsString().equals(contractId)) {
                return service.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- card to card ----

    /** 11: who holds the receiver's card, the fee and the limit of a transfer from the source card. */
    JsonObject getOperationInfo(Call call) {
        if (!call.str("action").equals("CARD_TO_CARD")) {
            return Reply.fail("Операция не поддерживается");
        }
        Card source = call.bank.card(call.str("from_card_number"));
        String[] receiver = receiver(call.bank, call.str("card_number"));
        if (receiver[0] == null) {
            return Reply.fail(receiver[1]);
        }
        JsonObject reply = Reply.ok();
        reply.addProperty("fio", receiver[0]);
        reply.addProperty("limit", limit(source == null ? "UZS" : source.currency));
        reply.addProperty("interbank", call.bank.card(call.str("card_number")) == null ? "Y" : "N");
        reply.addProperty("percent", receiver[1]);
        return reply;
    }

    /** 17: the banks whose cards take transfers, with the fee. */
    JsonObject getP2pAvailableBanks(Call call) {
        JsonObject reply = Reply.ok();
        reply.add("bank_list", data.getAsJsonObject("p2p").getAsJsonArray("banks").deepCopy());
        return reply;
    }

    /** 23: the cards the client has transferred to, the latest first. */
    JsonObject getP2pHistory(Call call) {
        JsonArray cards = new JsonArray();
        for (Map.Entry<String, String> receiver : receivers.getOrDefault(call.session.client, new HashMap<>()).entrySet()) {
            JsonObject card = new JsonObject();
            card.addProperty("fio", receiver.getValue());
            card.addProperty("card_number", receiver.getKey());
            cards.add(card);
        }
        for (int i = 0; i < cards.size() / 2; i++) {
            cards.set(cards.size() - 1 - i, cards.set(i, cards.get(cards.size() - 1 - i)));
        }
        JsonObject reply = Reply.ok();
        reply.add("card_list", cards);
        return reply;
    }

    /** 253: forgets a receiver. */
    JsonObject deleteFromP2pHistory(Call call) {
        receivers.getOrDefault(call.session.client, new HashMap<>()).remove(call.str("card_number"));
        return Reply.ok();
    }

    /** 9 with contract -1: from the client's card to any card the bank can reach, amount plus fee within the limit. */
    private JsonObject transfer(Call call) {
        Map<String, String> params = params(call.json);
        Card card = call.bank.card(params.getOrDefault("CARD_NUMBER", ""));
        String number = params.getOrDefault("CARD_RECEIVER", "");
        Card to = call.bank.card(number);
        String[] receiver = receiver(call.bank, number);
        BigDecimal amount = amount(params);
        String error = receiver[0] == null ? receiver[1] : amount == null || amount.signum() <= 0
                ? "Неверно указано: Сумма" : payer(call, card, null);
        BigDecimal fee = BigDecimal.ZERO;
        if (error == null) {
            fee = amount.multiply(new BigDecimal(receiver[1])).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            if (number.equals(card.cardNumber)) {
                error = "Нельзя перевести на ту же карту";
            } else if (!card.currency.equals(to != null ? to.currency : number.startsWith("9") || number.startsWith("8600") ? "UZS" : "USD")) {
                error = "Перевод возможен только между картами в одной валюте";
            } else if (amount.add(fee).compareTo(new BigDecimal(limit(card.currency))) > 0) {
                error = "Сумма превышает лимит перевода " + limit(card.currency);
            } else if (!debit(card, amount.add(fee))) {
                error = "Недостаточно средств на карте";
            }
        }
        if (error != null) {
            return Reply.fail(error);
        }
        Operation operation = new Operation(call.bank, card, false, amount, "Перевод с карты на карту");
        operation.lines.add(new Operation.Line("Карта получателя", "CARD_RECEIVER", Card.mask(number)));
        operation.lines.add(new Operation.Line("Получатель", "FIO", receiver[0]));
        operation.lines.add(new Operation.Line("Комиссия", "COMISSION", Reply.money(fee)));
        if (to != null) {
            to.credit(amount);
            new Operation(call.bank, to, true, amount, "Перевод с карты на карту")
                    .lines.add(new Operation.Line("Карта отправителя", "CARD_NUMBER", Card.mask(card.cardNumber)));
        }
        Map<String, String> history = receivers.computeIfAbsent(call.session.client, c -> new LinkedHashMap<>());
        history.remove(number);
        history.put(number, receiver[0]);
        return paid(operation);
    }

    /** {holder, fee percent} of a card that takes transfers, or {null, why not}. */
    private String[] receiver(Bank bank, String number) {
        String percent = null;
        for (JsonElement element : data.getAsJsonObject("p2p").getAsJsonArray("banks")) {
            if (number.startsWith(element.getAsJsonObject().get("prefix").getAsString())) {
                percent = element.getAsJsonObject().get("percent").getAsString();
            }
        }
        Card card = bank.card(number);
        JsonElement holder = data.getAsJsonObject("p2p").getAsJsonObject("holders").get(number);
        if (percent == null) {
            return new String[]{null, "Переводы на карты этого банка недоступны"};
        }
        if (card == null && holder == null) {
            return new String[]{null, "Карта получателя не найдена"};
        }
        if (card != null && !card.active()) {
            return new String[]{null, "Карта получателя заблокирована"};
        }
        return new String[]{card != null ? holder(card.client.fio) : holder.getAsString(), percent};
    }

    private String limit(String currency) {
        return data.getAsJsonObject("p2p").getAsJsonObject("limit").get(currency).getAsString();
    }

    // ---- remittances ----

    /** 73: the remittance systems, the senders' countries and the rates a remittance is credited at. */
    JsonObject getTransferParams(Call call) {
        JsonObject reply = Reply.ok();
        for (String list : new String[]{"remittance_types", "countries", "currency_rates"}) {
            reply.add(list, data.getAsJsonObject("remittances").getAsJsonArray(list).deepCopy());
        }
        return reply;
    }

    /**
     * 71: receives a remittance waiting under its system and code, when the names, country and
     * amount (minor units) match it, converted into the card's currency; every request is kept for 72.
     */
    JsonObject createBankTransfer(Call call) {
        JsonObject remittance = null;
        JsonArray pending = data.getAsJsonObject("remittances").getAsJsonArray("pending");
        for (JsonElement element : pending) {
            JsonObject candidate = element.getAsJsonObject();
            if (candidate.get("remittance_type_id").getAsString().equals(call.str("remittance_type_id"))
                    && candidate.get("remittance_code").getAsString().equals(call.str("remittance_code").trim())) {
                remittance = candidate;
            }
        }
        Card card = call.bank.card(call.str("card_number"));
        BigDecimal sent = Call.decimal(call.str("remittance_amount"));
        String error = remittance == null ? "Перевод не найден" : sent == null ? "Неверно указано: Сумма" : payer(call, card, null);
        BigDecimal rate = BigDecimal.ONE;
        if (error == null && !(same(remittance, "last_name", call) && same(remittance, "first_name", call)
                && same(remittance, "patronymic", call) && same(remittance, "country_code", call)
                && sent.movePointLeft(2).compareTo(new BigDecimal(remittance.get("amount").getAsString())) == 0)) {
            error = "Данные перевода не совпадают";
        }
        if (error == null && !remittance.get("currency").getAsString().equals(card.currencyCode())) {
            rate = null;
            for (JsonElement element : data.getAsJsonObject("remittances").getAsJsonArray("currency_rates")) {
                JsonObject candidate = element.getAsJsonObject();
                if (candidate.get("from_currency").getAsString().equals(remittance.get("currency").getAsString())
                        && candidate.get("to_currency").getAsString().equals(card.currencyCode())) {
                    rate = new BigDecimal(candidate.get("rate").getAsString());
                }
            }
            error = rate == null ? "Зачисление на карту в этой валюте недоступно" : null;
        }
        JsonObject request = request(call, remittance, sent, error);
        requests.computeIfAbsent(call.session.client, c -> new ArrayList<>()).add(0, request);
        if (error != null) {
            return Reply.fail(error);
        }
        BigDecimal amount = new BigDecimal(remittance.get("amount").getAsString());
        BigDecimal credited = amount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        pending.remove(remittance);
        card.credit(credited);
        Operation operation = new Operation(call.bank, card, true, credited, request.get("remittance_type_name").getAsString());
        operation.lines.add(new Operation.Line("Отправитель", "FIO", request.get("fio").getAsString()));
        operation.lines.add(new Operation.Line("Номер перевода", "REMITTANCE_CODE", call.str("remittance_code")));
        operation.lines.add(new Operation.Line("Сумма перевода", "AMOUNT", Reply.money(amount) + " " + currency(remittance.get("currency").getAsString())));
        if (rate.compareTo(BigDecimal.ONE) != 0) {
            JsonObject conversion = new JsonObject();
            conversion.addProperty("from_currency", currency(remittance.get("currency").getAsString()));
            conversion.addProperty("to_currency", card.currency);
            conversion.addProperty("rate", Reply.money(rate));
            conversion.addProperty("from_sum", Reply.money(amount));
            conversion.addProperty("to_sum", Reply.money(credited));
            request.add("conversion", conversion);
        }
        return Reply.ok();
    }

    /** 72: the client's remittance requests, the latest first. */
    JsonObject getBankTransferList(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject request : requests.getOrDefault(call.session.client, new ArrayList<>())) {
            list.add(request.deepCopy());
        }
        JsonObject reply = Reply.ok();
        reply.add("client_requests", list);
        return reply;
    }

    private JsonObject request(Call call, JsonObject remittance, BigDecimal sent, String error) {
        String type = call.str("remittance_type_id");
        String typeName = type;
        String image = "";
        for (JsonElement element : data.getAsJsonObject("remittances").getAsJsonArray("remittance_types")) {
            if (element.getAsJsonObject().get("remittance_type_id").getAsString().equals(type)) {
                typeName = element.getAsJsonObject().get("remittance_type_name").getAsString();
                image = element.getAsJsonObject().get("remittance_image_name").getAsString();
            }
        }
        String country = call.str("country_code");
        for (JsonElement element : data.getAsJsonObject("remittances").getAsJsonArray("countries")) {
            if (element.getAsJsonObject().get("country_code").getAsString().equals(country)) {
                country = element.getAsJsonObject().get("country_name").getAsString();
            }
        }
        String now = LocalDateTime.now().format(Reply.MOMENT);
        JsonObject request = new JsonObject();
        request.addProperty("remittance_id", String.valueOf(++lastRequestId));
        request.addProperty("operation_id", "2");
        request.addProperty("operation_name", "Получение перевода");
        request.addProperty("remittance_type_name", typeName);
        request.addProperty("remittance_type_img_name", image);
        request.addProperty("remittance_amount", sent == null ? "0.00" : Reply.money(sent.movePointLeft(2)));
        request.addProperty("modified_date", now);
        request.addProperty("client_phone", call.str("client_phone"));
        request.addProperty("card_number", Card.mask(call.str("card_number")));
        request.addProperty("state_id", error == null ? "3" : "4");
        request.addProperty("created_date", now);
        request.addProperty("state_name", error == null ? "Зачислен" : "Отклонён");
        request.addProperty("fio", (call.str("last_name") + " " + call.str("first_name") + " " + call.str("patronymic")).trim());
        request.addProperty("message", error == null ? "" : error);
        request.addProperty("country", country);
        request.addProperty("currency_name", remittance == null ? "" : currency(remittance.get("currency").getAsString()));
        return request;
    }

    private static boolean same(JsonObject remittance, String field, Call call) {
        return remittance.get(field).getAsString().equalsIgnoreCase(call.str(field).trim());
    }

    private static String currency(String code) {
        return code.equals("840") ? "USD" : code.equals("000") ? "UZS" : code;
    }

    // ---- shared ----

    /** Why the session's client may not pay from (or receive to) the card, or null; currency null: any. */
    private static String payer(Call call, Card card, String currency) {
        if (card == null || card.client != call.session.client) {
            return "Карта не найдена";
        }
        if (!card.active()) {
            return "Карта заблокирована";
        }
        return currency == null || card.currency.equals(currency) ? null : "Выберите карту в сумах";
    }

    /** Takes the sum off the card if its balance and overdraft cover it. */
    private static boolean debit(Card card, BigDecimal sum) {
        if (sum.compareTo(card.balance.add(card.overdraftLimit)) > 0) {
            return false;
        }
        card.debit(sum);
        return true;
    }

    private static Map<String, String> params(JsonObject json) {
        Map<String, String> params = new LinkedHashMap<>();
        if (json.has("params") && json.get("params").isJsonObject()) {
            for (String key : json.getAsJsonObject("params").keySet()) {
                params.put(key, Call.str(json.getAsJsonObject("params"), key));
            }
        }
        return params;
    }

    private static BigDecimal amount(Map<String, String> params) {
        return Call.decimal(params.getOrDefault("AMOUNT", ""));
    }

    /** The 9 digits of a phone number sent with or without +998 and spaces. */
    static String phone(String text) {
        String digits = text == null ? "" : text.replaceAll("\\D", "");
        return digits.length() == 12 && digits.startsWith("998") ? digits.substring(3) : digits;
    }

    /** The holder's name as a transfer shows it: "Karimov Aziz" → "Karimov A.". */
    private static String holder(String fio) {
        String[] words = fio.trim().split("\\s+");
        return words.length > 1 ? words[0] + " " + words[1].charAt(0) + "." : words[0];
    }

    /** A complete parameter of the catalogue or of a level: names in every language, empty text, flags set. */
    private static JsonObject param(JsonObject source, String level) {
        JsonObject param = source.deepCopy();
        names(param, param.has("name") ? "name" : "name_ru");
        empty(param, "hint", "hint_ru", "hint_en", "hint_uzl", "hint_uzc", "def_value", "icon_name", "ref_code",
                "payment_detail_code", "param_type");
        fill(param, "is_visible", "Y");
        fill(param, "is_required", "Y");
        fill(param, "is_read_only", "N");
        fill(param, "mondatory", "Y");
        fill(param, "group_ord", "1");
        fill(param, "ord", "0");
        fill(param, "param_length", "50");
        fill(param, "level_position", level);
        return param;
    }

    private static void names(JsonObject item, String from) {
        String name = item.get(from).getAsString();
        for (String key : new String[]{"name", "name_ru", "name_en", "name_uzl", "name_uzc"}) {
            fill(item, key, name);
        }
    }

    private static void empty(JsonObject item, String... keys) {
        for (String key : keys) {
            fill(item, key, "");
        }
    }

    private static void fill(JsonObject item, String key, String value) {
        if (!item.has(key)) {
            item.addProperty(key, value);
        }
    }
}
