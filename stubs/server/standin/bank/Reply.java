package standin.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.format.DateTimeFormatter;

/**
 * Part of the bank-server stand-in: replies (protocol.md §5.4), one JSON object with "result" ("0"
 * success, "1" a refusal) and "msg", values as strings.
 */
final class Reply {

    /** The app's dates and moments, in requests and replies. */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    static final DateTimeFormatter MOMENT = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");

    private Reply() {
    }

    static JsonObject ok() {
        return result("0", "");
    }

    static JsonObject fail(String msg) {
        return result("1", msg);
    }

    private static JsonObject result(String result, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", result);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** An amount with two decimals, rounded half up. */
    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A table of the stand-in's data as a list: each row an object, its columns under the keys in order. */
    static JsonArray table(String[][] rows, String... keys) {
        JsonArray array = new JsonArray();
        for (String[] row : rows) {
            JsonObject json = new JsonObject();
            for (int i = 0; i < keys.length; i++) {
                json.addProperty(keys[i], row[i]);
            }
            array.add(json);
        }
        return array;
    }

    /** The row of such a table whose first column is the code, or null. */
    static String[] row(String[][] rows, String code) {
        for (String[] row : rows) {
            if (row[0].equals(code)) {
                return row;
            }
        }
        return null;
    }
}
