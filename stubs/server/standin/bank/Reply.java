package standin.bank;

import com.google.gson.JsonObject;

/**
 * Part of the bank-server stand-in: replies (protocol.md §5.4), one JSON object with "result" ("0"
 * success, "1" a refusal) and "msg", values as strings.
 */
final class Reply {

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
}
