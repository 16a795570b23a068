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
        add(DB_TYPES.INIT_PIN, Access.OPEN, signIn::initPin);
        add(DB_TYPES.CHANGE_PIN, Access.SIGNED_IN, signIn::changePin);
        Cards cards = new Cards();
        add(DB_TYPES.EDIT_CARD_INFO, Access.SIGNED_IN, cards::editCardInfo);
        Conversion conversion = new Conversion();
        add(DB_TYPES.GET_PAYMENT_USD_COURSE, Access.SIGNED_IN, conversion::paymentUsdCourse);
        add(DB_TYPES.GET_MOBILE_CREDIT_TYPES, Access.SIGNED_IN, call -> call.bank.credits.types(call));
        add(DB_TYPES.CALC_MOBILE_CREDIT, Access.SIGNED_IN, call -> call.bank.credits.calculate(call));
        add(DB_TYPES.CALC_MOBILE_CREDIT_MANUAL, Access.SIGNED_IN, call -> call.bank.credits.calculateManual(call));
        add(DB_TYPES.GET_MOBILE_CREDIT_AVAILABLE_AMOUNT, Access.SIGNED_IN, call -> call.bank.credits.availableAmount(call));
        add(DB_TYPES.CREATE_MOBILE_CREDIT_APPLICATION, Access.SIGNED_IN, call -> call.bank.credits.apply(call));
        add(DB_TYPES.TAKE_MOBILE_CREDIT, Access.SIGNED_IN, call -> call.bank.credits.take(call));
        add(DB_TYPES.GET_MOBILE_CREDIT_LIST, Access.SIGNED_IN, call -> call.bank.credits.list(call));
        add(DB_TYPES.GET_MOBILE_CREDIT_OPERATIONS, Access.SIGNED_IN, call -> call.bank.credits.operations(call));
        add(DB_TYPES.GET_MOBILE_CREDIT_GRAPH, Access.SIGNED_IN, call -> call.bank.credits.graph(call));
        add(DB_TYPES.GET_MOBILE_CREDIT_OPER_HISTORIES, Access.SIGNED_IN, call -> call.bank.credits.histories(call));
        add(DB_TYPES.EXECUTE_MOBILE_CREDIT_OPERATION, Access.SIGNED_IN, call -> call.bank.credits.execute(call));
        add(DB_TYPES.GET_ONLINE_CREDIT_ID, Access.SIGNED_IN, call -> call.bank.credits.onlineInfo(call));
        add(Sub_protocol.GET_LOAN_GRAPH_LIMIT, Access.SIGNED_IN, call -> call.bank.credits.limitGraph(call));
        add(Sub_protocol.Overdraft_Early_Redemption, Access.SIGNED_IN, call -> call.bank.credits.closeOverdraft(call));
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
