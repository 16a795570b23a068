package standin.bank;

import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.enums.Sub_protocol;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the bank-server stand-in: the one table of commands. Each area's commands live in their
 * own class (SignIn, and Cards, Payments, Deposits, Credits, Limits, Info, Wallet as they come) and
 * are registered here under their DB_TYPES id, or their Sub_protocol id for frame 125 (the DB_TYPES
 * aliases of 125 cannot tell those apart), with who may call them.
 */
class Commands {

    enum Access {
        /** Any session, before sign-in. */
        OPEN,
        /** Only under the key armed for it: a proven SMS code or PIN (SIGN_IN and the like). */
        PROVEN,
        /** A signed-in session. */
        SIGNED_IN
    }

    private static final class Entry {
        final Access access;
        final Command command;

        Entry(Access access, Command command) {
            this.access = access;
            this.command = command;
        }
    }

    private final Map<Integer, Entry> table = new HashMap<>();

    Commands() {
        SignIn signIn = new SignIn();
        add(DB_TYPES.GET_SIGN_IN_SMS, Access.OPEN, signIn::getSignInSms);
        add(DB_TYPES.SIGN_IN, Access.PROVEN, signIn::signIn);

        add(DB_TYPES.GET_CARD_LIMIT_STATUS, Access.SIGNED_IN, c -> c.bank.limits.cardLimitStatus(c));
        add(DB_TYPES.GET_CARD_SV_GATE_LIMITS, Access.SIGNED_IN, c -> c.bank.limits.cardSvGateLimits(c));
        add(DB_TYPES.SET_SV_GATE_MAIN_CARD, Access.SIGNED_IN, c -> c.bank.limits.setMainCard(c));
        add(DB_TYPES.UPDATE_SV_GATE_MAIN_CARD, Access.SIGNED_IN, c -> c.bank.limits.updateMainCard(c));
        add(DB_TYPES.SET_SV_GATE_LIMIT, Access.SIGNED_IN, c -> c.bank.limits.setSvGateLimit(c));
        add(DB_TYPES.GET_SV_GATE_LIMIT_PARAMS, Access.SIGNED_IN, c -> c.bank.limits.svGateLimitParams(c));
        add(DB_TYPES.DELETE_CARD_LIMIT, Access.SIGNED_IN, c -> c.bank.limits.deleteCardLimit(c));
        add(DB_TYPES.GET_CARD_LIST_BY_MAIN_CARD, Access.SIGNED_IN, c -> c.bank.limits.cardListByMainCard(c));
        add(Sub_protocol.Set_humo_limit, Access.SIGNED_IN, c -> c.bank.limits.setHumoLimit(c));
        add(Sub_protocol.Get_humo_limit, Access.SIGNED_IN, c -> c.bank.limits.humoLimits(c));
        add(Sub_protocol.Edit_humo_limit, Access.SIGNED_IN, c -> c.bank.limits.editHumoLimit(c));
        add(Sub_protocol.Get_Humo_Card_Limits_Ref_Data, Access.SIGNED_IN, c -> c.bank.limits.humoLimitRefData(c));
        add(Sub_protocol.Get_Humo_Limits_By_Subj_Value, Access.SIGNED_IN, c -> c.bank.limits.humoLimits(c));
        add(Sub_protocol.Get_Humo_Limits_Balance, Access.SIGNED_IN, c -> c.bank.limits.humoLimitBalance(c));

        add(DB_TYPES.GET_NEWS_LIST, Access.SIGNED_IN, c -> c.bank.info.newsList(c));
        add(DB_TYPES.GET_COURSE_LIST, Access.SIGNED_IN, c -> c.bank.info.courseList(c));
        add(DB_TYPES.GET_ONLINE_APPLICATION_LIST, Access.SIGNED_IN, c -> c.bank.info.applicationList(c));
        add(DB_TYPES.CREATE_ONLINE_APPLICATION, Access.SIGNED_IN, c -> c.bank.info.createApplication(c));
        add(DB_TYPES.GET_FILIAL_LIST, Access.SIGNED_IN, c -> c.bank.info.filialList(c));
        add(DB_TYPES.GET_FILIAL_DETAILS, Access.SIGNED_IN, c -> c.bank.info.filialDetails(c));
        add(DB_TYPES.Get_Order_Prices, Access.SIGNED_IN, c -> c.bank.info.orderPrices(c));
        add(DB_TYPES.Set_Order_New_Card, Access.SIGNED_IN, c -> c.bank.info.orderNewCard(c));
        add(DB_TYPES.Get_Orders_List, Access.SIGNED_IN, c -> c.bank.info.ordersList(c));
        add(DB_TYPES.Set_Card_Delivery, Access.SIGNED_IN, c -> c.bank.info.cardDelivery(c));
    }

    private void add(DB_TYPES type, Access access, Command command) {
        table.put((int) type.getValue(), new Entry(access, command));
    }

    private void add(Sub_protocol type, Access access, Command command) {
        table.put(Integer.parseInt(type.toString()), new Entry(access, command));
    }

    /** Runs the command, if known and allowed; a session that may not call it gets frame -3. */
    JsonObject run(int command, Call call) throws ErrorFrame {
        Entry entry = table.get(command);
        if (entry == null) {
            return Reply.fail("not supported");
        }
        if (entry.access == Access.PROVEN && call.proof == null
                || entry.access == Access.SIGNED_IN && call.session.client == null) {
            throw new ErrorFrame(ErrorFrame.SESSION, "Your session has expired. Please sign in again.");
        }
        return entry.command.run(call);
    }
}
