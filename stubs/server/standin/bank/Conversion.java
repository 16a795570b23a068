package standin.bank;

import com.google.gson.JsonObject;

/** Part of the bank-server stand-in: currency rates and conversion (protocol.md §7.H), GET_PAYMENT_USD_COURSE 120. */
class Conversion {

    /** 120: how many sum the bank takes for one dollar in card payments. */
    JsonObject paymentUsdCourse(Call call) {
        JsonObject reply = Reply.ok();
        reply.addProperty("course", call.bank.usdCourse.toPlainString());
        return reply;
    }
}
