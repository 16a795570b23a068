package standin.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the bank-server stand-in: the information pages and services (protocol.md §7.I, J, L, P):
 * bank news (24), branches, ATMs and other points (44, 45), the client's
 * suggestions and complaints (online applications, 27, 28) and plastic-card orders with their
 * delivery (95–98), paid from the client's card.
 */
public class Info {

    /** One piece of news, in one language. */
    public static final class News {
        public final String language;
        public final String title;
        public final String content;
        public final String date;

        public News(String language, String title, String content, String date) {
            this.language = language;
            this.title = title;
            this.content = content;
            this.date = date;
        }
    }

    /** A branch (F), ATM (B), exchange office (O) or mini-bank (M) on the map. */
    public static final class Point {
        public final int id;
        public final String type;
        public final String name;
        public final String latitude;
        public final String longitude;
        public final String address;
        public final String phone;
        public final String hours;
        public final String days;
        public final String transport;

        public Point(int id, String type, String name, String latitude, String longitude, String address,
                     String phone, String hours, String days, String transport) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
            this.phone = phone;
            this.hours = hours;
            this.days = days;
            this.transport = transport;
        }
    }

    /** A suggestion or complaint that a client sent. */
    public static final class Application {
        public final String fio;
        public final String email;
        public final String phone;
        public final String theme;
        public final String text;
        public final String createdOn;

        Application(String fio, String email, String phone, String theme, String text, String createdOn) {
            this.fio = fio;
            this.email = email;
            this.phone = phone;
            this.theme = theme;
            this.text = text;
            this.createdOn = createdOn;
        }
    }

    /** A plastic-card order, paid on ordering; delivery is paid and attached later. */
    public static final class Order {
        public final String contractId;
        public final String cardType;
        public final String theme;
        public final String background;
        public final String contact;
        public final String payPurpose;
        public final BigDecimal paid;
        public final String date;
        public String address = "";
        public String deliveryState = "0";

        Order(String contractId, String cardType, String theme, String background, String contact, String payPurpose,
              BigDecimal paid, String date) {
            this.contractId = contractId;
            this.cardType = cardType;
            this.theme = theme;
            this.background = background;
            this.contact = contact;
            this.payPurpose = payPurpose;
            this.paid = paid;
            this.date = date;
        }
    }

    public final List<News> news = new ArrayList<>(Arrays.asList(
            new News("ru", "Новые тарифы на переводы", "С понедельника переводы между картами банка бесплатны.", "01.03.2024"),
            new News("ru", "Режим работы в праздники", "8 марта филиалы работают с 10:00 до 15:00.", "05.03.2024"),
            new News("en", "New transfer fees", "From Monday, transfers between the bank's cards are free.", "01.03.2024")));
    public final List<Point> points = new ArrayList<>(Arrays.asList(
            new Point(1, "F", "Головной офис", "41.311081", "69.279737", "ул. Амира Темура, 1", "+998 71 200 00 00",
                    "09:00-18:00", "Пн-Пт", "Метро «Амир Темур хиёбони»"),
            new Point(2, "F", "Филиал Чиланзар", "41,285605", "69,203990", "Чиланзар, 9 квартал, 12", "+998 71 200 00 01",
                    "09:00-17:00", "Пн-Сб", "Автобус 67"),
            new Point(3, "B", "Банкомат ТЦ Самарканд Дарвоза", "41.316440", "69.230880", "ул. Кораташ, 5А", "",
                    "24/7", "Ежедневно", "Метро «Гафур Гулом»"),
            new Point(4, "O", "Обменный пункт Алайский", "41.323400", "69.284300", "ул. Амира Темура, 40", "+998 71 200 00 04",
                    "08:00-20:00", "Ежедневно", "Автобус 51"),
            new Point(5, "M", "Мини-банк Юнусабад", "41.366700", "69.288200", "Юнусабад, 4 квартал, 7", "+998 71 200 00 05",
                    "09:00-18:00", "Пн-Пт", "Метро «Юнусобод»")));
    /** Delivery regions: code, name, price. */
    public final String[][] regions = {{"01", "Ташкент", "25000"}, {"02", "Ташкентская область", "40000"}};
    /** Card designs of UZCARD (SV) and HUMO (GL): code, name, price of the card in it. */
    public final String[][] svThemes = {{"11", "Классика", "35000"}, {"12", "Город", "50000"}};
    public final String[][] glThemes = {{"21", "HUMO Классика", "30000"}, {"22", "HUMO Горы", "45000"}};
    /** The schemes: code, name, issue price. */
    public final String[][] cardPrices = {{"SV", "Uzcard", "35000"}, {"GL", "Humo", "30000"}};

    private final Map<String, List<Application>> applications = new HashMap<>();
    private final Map<String, List<Order>> orders = new HashMap<>();
    private int lastContract = 5000;

    public synchronized List<Application> applicationsOf(Client client) {
        return applications.computeIfAbsent(client.clientId, k -> new ArrayList<>());
    }

    public synchronized List<Order> ordersOf(Client client) {
        return orders.computeIfAbsent(client.clientId, k -> new ArrayList<>());
    }

    /** 24: the news in the app's language, or in Russian when there is none in it. */
    synchronized JsonObject newsList(Call call) {
        String language = news.stream().anyMatch(n -> n.language.equals(call.str("language"))) ? call.str("language") : "ru";
        JsonArray list = new JsonArray();
        for (News item : news) {
            if (item.language.equals(language)) {
                JsonObject json = new JsonObject();
                json.addProperty("title", item.title);
                json.addProperty("content", item.content);
                json.addProperty("date", item.date);
                json.addProperty("is_display", "Y");
                list.add(json);
            }
        }
        JsonObject reply = Reply.ok();
        reply.add("news", list);
        return reply;
    }

    /** 44: every point. */
    synchronized JsonObject filialList(Call call) {
        JsonArray filials = new JsonArray();
        for (Point point : points) {
            filials.add(point(point));
        }
        JsonObject reply = Reply.ok();
        reply.add("filials", filials);
        return reply;
    }

    /** 45: one point, by filial_id. */
    synchronized JsonObject filialDetails(Call call) {
        for (Point point : points) {
            if (String.valueOf(point.id).equals(call.str("filial_id"))) {
                JsonObject reply = point(point);
                reply.addProperty("result", "0");
                reply.addProperty("msg", "");
                return reply;
            }
        }
        return Reply.fail("No such branch");
    }

    private static JsonObject point(Point point) {
        JsonObject json = new JsonObject();
        json.addProperty("filial_name", point.name);
        json.addProperty("filial_id", point.id);
        json.addProperty("filial_code", String.format("%05d", 873 + point.id - 1));
        json.addProperty("x_coordinate", point.latitude);
        json.addProperty("y_coordinate", point.longitude);
        json.addProperty("address", point.address);
        json.addProperty("helpline", "1000");
        json.addProperty("phone", point.phone);
        json.addProperty("transport", point.transport);
        json.addProperty("working_time", point.hours);
        json.addProperty("filial_type", point.type);
        json.addProperty("admission_days", point.days);
        return json;
    }

    /** 27: the client's applications. */
    JsonObject applicationList(Call call) {
        if (!call.session.client.clientId.equals(call.str("client_id"))) {
            return Reply.fail("Wrong client");
        }
        JsonArray list = new JsonArray();
        for (Application application : applicationsOf(call.session.client)) {
            JsonObject json = new JsonObject();
            json.addProperty("fio", application.fio);
            json.addProperty("email", application.email);
            json.addProperty("mobile_phone", application.phone);
            json.addProperty("theme", application.theme);
            json.addProperty("text", application.text);
            json.addProperty("created_on", application.createdOn);
            list.add(json);
        }
        JsonObject reply = Reply.ok();
        reply.add("applications", list);
        return reply;
    }

    /** 28: keeps the client's application. */
    JsonObject createApplication(Call call) {
        if (call.str("fio").trim().isEmpty() || call.str("text").trim().isEmpty()) {
            return Reply.fail("Fill in the name and the text");
        }
        applicationsOf(call.session.client).add(new Application(call.str("fio"), call.str("email"), call.str("mobile_phone"),
                call.str("theme"), call.str("text"), LocalDateTime.now().format(Reply.MOMENT)));
        return Reply.ok();
    }

    /** 95: delivery regions, card designs of each scheme and the schemes' prices. */
    JsonObject orderPrices(Call call) {
        JsonObject reply = Reply.ok();
        reply.add("price_list", Reply.table(regions, "reg_code", "reg_name", "price"));
        reply.add("comission_list", Reply.table(svThemes, "comission_code", "comission_name", "price"));
        reply.add("humo_comission_list", Reply.table(glThemes, "comission_code", "comission_name", "price"));
        reply.add("card_price_list", Reply.table(cardPrices, "card_code", "card_name", "price"));
        return reply;
    }

    /** 96: orders a card in a design of its scheme, paid with its price from the client's card. */
    JsonObject orderNewCard(Call call) {
        String[] theme = Reply.row(call.str("card_type").equals("GL") ? glThemes : svThemes, call.str("order_type"));
        if (theme == null) {
            return Reply.fail("Unknown card design");
        }
        BigDecimal price = new BigDecimal(theme[2]);
        String refusal = pay(call, price);
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        Order order;
        synchronized (this) {
            order = new Order(String.valueOf(++lastContract), call.str("card_type"), theme[0], call.str("background"),
                    call.str("contact"), call.str("pay_purpose"), price, LocalDateTime.now().format(Reply.MOMENT));
        }
        ordersOf(call.session.client).add(order);
        JsonObject reply = Reply.ok();
        reply.addProperty("contract_id", order.contractId);
        return reply;
    }

    /** 98: delivery of an order to an address in a region, paid with the region's price. */
    JsonObject cardDelivery(Call call) {
        Order order = null;
        for (Order o : ordersOf(call.session.client)) {
            if (o.contractId.equals(call.str("contract_id"))) {
                order = o;
            }
        }
        String[] region = Reply.row(regions, call.str("reg_code"));
        if (order == null || region == null || !order.deliveryState.equals("0")) {
            return Reply.fail(order == null ? "No such order" : region == null ? "Unknown region" : "Delivery is already ordered");
        }
        String refusal = pay(call, new BigDecimal(region[2]));
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        order.address = call.str("address");
        order.deliveryState = "1";
        return Reply.ok();
    }

    /** 97: the client's orders. */
    JsonObject ordersList(Call call) {
        JsonArray list = new JsonArray();
        for (Order order : ordersOf(call.session.client)) {
            JsonObject json = new JsonObject();
            json.addProperty("order_type", order.theme);
            json.addProperty("background", order.background);
            json.addProperty("order_date", order.date);
            json.addProperty("state", "1");
            json.addProperty("card_type", order.cardType);
            json.addProperty("contract_id", order.contractId);
            json.addProperty("pay_amount", order.paid.toPlainString());
            json.addProperty("trans_id", order.contractId);
            json.addProperty("discription", order.payPurpose);
            json.addProperty("modified_date", order.date);
            json.addProperty("bank_user_id", "");
            json.addProperty("client_adress", order.address);
            json.addProperty("fio", call.session.client.fio);
            json.addProperty("contact", order.contact);
            json.addProperty("fillial_code", "00873");
            json.addProperty("delivery_state", order.deliveryState);
            json.addProperty("pay_purpose", order.payPurpose);
            list.add(json);
        }
        JsonObject reply = Reply.ok();
        reply.add("order_list", list);
        return reply;
    }

    /** Debits the price from the client's card named in the request if the amount asked is the price; else why not. */
    private static String pay(Call call, BigDecimal price) {
        Card card = call.card();
        if (card == null || !card.active() || !card.currency.equals("UZS")) {
            return "Card not found";
        }
        if (!call.str("amount").matches("\\d+(\\.\\d+)?") || new BigDecimal(call.str("amount")).compareTo(price) != 0) {
            return "The price is " + price.toPlainString() + " sum";
        }
        if (card.balance.compareTo(price) < 0) {
            return "Not enough money on the card";
        }
        card.debit(price);
        return null;
    }
}
