package standin.bank;

import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.enums.Sub_protocol;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the bank-server stand-in: the one table of commands. Each area's commands live in their
 * own class, made here (SignIn, Cards, Payments, History, Templates, Conversion) or held by the Bank
 * where the seed and the tests reach its state (Deposits, Credits, Wallet, Limits, Info), and are
 * registered here under their DB_TYPES id, or their Sub_protocol id for frame 125 (the DB_TYPES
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
    final Payments payments = new Payments();

    Commands(Bank bank) {
        SignIn signIn = new SignIn();
        add(DB_TYPES.GET_SIGN_IN_SMS, Access.OPEN, signIn::getSignInSms);
        add(DB_TYPES.SIGN_IN, Access.PROVEN, signIn::signIn);
        add(DB_TYPES.START_REGISTRATION, Access.OPEN, signIn::startRegistration);
        add(DB_TYPES.FINISH_REGISTRATION, Access.PROVEN, signIn::finishRegistration);
        add(DB_TYPES.DOWNLOAD_PAYMENTS, Access.SIGNED_IN, payments::downloadPayments);
        add(DB_TYPES.PREPARE_PAYMENT, Access.SIGNED_IN, payments::preparePayment);
        add(DB_TYPES.CREAT_PAYMENT, Access.SIGNED_IN, payments::createPayment);
        add(DB_TYPES.CREATE_PAYMENT_BY_QR_CODE, Access.SIGNED_IN, payments::createPaymentByQrCode);
        add(DB_TYPES.GET_OPERATION_INFO, Access.SIGNED_IN, payments::getOperationInfo);
        add(DB_TYPES.GET_P2P_AVAILABLE_BANKS, Access.SIGNED_IN, payments::getP2pAvailableBanks);
        add(DB_TYPES.GET_P2P_HISTORY, Access.SIGNED_IN, payments::getP2pHistory);
        add(Sub_protocol.Detete_From_P2p_His, Access.SIGNED_IN, payments::deleteFromP2pHistory);
        add(DB_TYPES.CREATE_BANK_TRANSFER, Access.SIGNED_IN, payments::createBankTransfer);
        add(DB_TYPES.GET_BANK_TRANSFER_LIST, Access.SIGNED_IN, payments::getBankTransferList);
        add(DB_TYPES.GET_TRANFER_PARAMS, Access.SIGNED_IN, payments::getTransferParams);
        add(DB_TYPES.INIT_PIN, Access.OPEN, signIn::initPin);
        add(DB_TYPES.CHECK_FORGOT_PASSWORD, Access.OPEN, signIn::checkForgotPassword);
        add(DB_TYPES.START_WHITH_FORGOT_PASSWORD, Access.PROVEN, signIn::startWithForgotPassword);
        add(DB_TYPES.CHANGE_PASSWORD, Access.SIGNED_IN, signIn::changePassword);
        add(DB_TYPES.CHANGE_PIN, Access.SIGNED_IN, signIn::changePin);
        add(DB_TYPES.DELETE_ACCOUNT, Access.SIGNED_IN, signIn::deleteAccount);
        add(DB_TYPES.CHANGE_LANGUAGE, Access.SIGNED_IN, signIn::changeLanguage);
        Cards cards = new Cards();
        add(DB_TYPES.GET_CARD_LIST, Access.SIGNED_IN, cards::getCardList);
        add(DB_TYPES.CHECK_CARD, Access.SIGNED_IN, cards::checkCard);
        add(DB_TYPES.ADD_CARD, Access.SIGNED_IN, cards::addCard);
        add(DB_TYPES.BLOCK_CARD, Access.SIGNED_IN, cards::blockCard);
        add(DB_TYPES.DELETE_CARD, Access.SIGNED_IN, cards::deleteCard);
        add(DB_TYPES.EDIT_CARD_INFO, Access.SIGNED_IN, cards::editCardInfo);
        add(Sub_protocol.Unblock_Card, Access.SIGNED_IN, cards::unblockCard);
        add(Sub_protocol.Reset_Pin_Unsuccess_Count, Access.SIGNED_IN, cards::resetPin);
        add(Sub_protocol.Security_3D_Operation, Access.SIGNED_IN, cards::secure3d);
        add(Sub_protocol.CONNECT_SMS_NOTIFICATION, Access.SIGNED_IN, cards::connectSmsNotification);
        Conversion conversion = new Conversion();
        add(DB_TYPES.GET_PAYMENT_USD_COURSE, Access.SIGNED_IN, conversion::paymentUsdCourse);

        add(DB_TYPES.GET_DEPOSITES_COUNT, Access.SIGNED_IN, bank.deposits::getCount);
        add(DB_TYPES.GET_DEPOSIT_TYPES, Access.SIGNED_IN, bank.deposits::getDepositTypes);
        add(DB_TYPES.CREATE_DEPOSIT, Access.SIGNED_IN, bank.deposits::createDeposit);
        add(DB_TYPES.RECREATE_DEPOSIT, Access.SIGNED_IN, bank.deposits::recreateDeposit);
        add(DB_TYPES.CHANGE_DEPOSIT_TYPE, Access.SIGNED_IN, bank.deposits::recreateDeposit);
        add(DB_TYPES.GET_DEPOSITS_LIST, Access.SIGNED_IN, bank.deposits::getDepositList);
        add(DB_TYPES.GET_DEPOSIT_OPERATIONS, Access.SIGNED_IN, bank.deposits::getDepositOperations);
        add(DB_TYPES.GET_DEPOSIT_OPER_HISTORIES, Access.SIGNED_IN, call -> bank.deposits.getHistory(call, false));
        add(DB_TYPES.GET_DEPOSIT_PERCENT_OPER_HIS, Access.SIGNED_IN, call -> bank.deposits.getHistory(call, true));
        add(DB_TYPES.EXECUTE_DEPOSIT_OPERATION, Access.SIGNED_IN, bank.deposits::executeDepositOperation);
        add(DB_TYPES.CALC_DEPOSITE, Access.SIGNED_IN, bank.deposits::calculate);
        add(DB_TYPES.CALC_DEPOSITE_MANUAL, Access.SIGNED_IN, bank.deposits::calculateManual);
        add(DB_TYPES.EXECUTE_MOBILE_DEPOSIT_INVENTORY, Access.SIGNED_IN, bank.deposits::inventory);
        add(DB_TYPES.GET_DEPOSIT_OPER_AMOUNT, Access.SIGNED_IN, bank.deposits::getDepositOperAmount);
        add(Sub_protocol.Save_Source_For_Deposit, Access.SIGNED_IN, bank.deposits::saveSurvey);
        History history = new History();
        add(DB_TYPES.PRINT_CHECK, Access.SIGNED_IN, history::printCheck);
        add(DB_TYPES.PRINT_MONITOR, Access.SIGNED_IN, history::printCheck);
        add(DB_TYPES.GET_SV_GATE_HISTORIES, Access.SIGNED_IN, history::svGateHistories);
        add(DB_TYPES.Get_Humo_Monitoring, Access.SIGNED_IN, history::humoMonitoring);
        add(DB_TYPES.GET_VAL_CARD_MONITORING, Access.SIGNED_IN, history::valCardMonitoring);
        Templates templates = new Templates();
        add(DB_TYPES.SAVE_PAYMENT_TEMPLATE, Access.SIGNED_IN, templates::save);
        add(DB_TYPES.GET_PAYMENT_TEMPLATE_LIST, Access.SIGNED_IN, templates::list);
        add(DB_TYPES.GET_PAYMENT_TEMPLATE, Access.SIGNED_IN, templates::get);
        add(DB_TYPES.DELETE_PAYMENT_TEMPLATE, Access.SIGNED_IN, templates::delete);
        add(DB_TYPES.GET_COURSE_LIST, Access.SIGNED_IN, conversion::courseList);
        add(DB_TYPES.GET_CONVERSION_RATES, Access.SIGNED_IN, conversion::rates);
        add(DB_TYPES.GET_CONVERSION_HISTORIES, Access.SIGNED_IN, conversion::histories);
        add(DB_TYPES.EXECUTE_CONVERSION, Access.SIGNED_IN, conversion::execute);
        add(DB_TYPES.GET_MOBILE_CREDIT_TYPES, Access.SIGNED_IN, bank.credits::types);
        add(DB_TYPES.CALC_MOBILE_CREDIT, Access.SIGNED_IN, bank.credits::calculate);
        add(DB_TYPES.CALC_MOBILE_CREDIT_MANUAL, Access.SIGNED_IN, bank.credits::calculateManual);
        add(DB_TYPES.GET_MOBILE_CREDIT_AVAILABLE_AMOUNT, Access.SIGNED_IN, bank.credits::availableAmount);
        add(DB_TYPES.CREATE_MOBILE_CREDIT_APPLICATION, Access.SIGNED_IN, bank.credits::apply);
        add(DB_TYPES.TAKE_MOBILE_CREDIT, Access.SIGNED_IN, bank.credits::take);
        add(DB_TYPES.GET_MOBILE_CREDIT_LIST, Access.SIGNED_IN, bank.credits::list);
        add(DB_TYPES.GET_MOBILE_CREDIT_OPERATIONS, Access.SIGNED_IN, bank.credits::operations);
        add(DB_TYPES.GET_MOBILE_CREDIT_GRAPH, Access.SIGNED_IN, bank.credits::graph);
        add(DB_TYPES.GET_MOBILE_CREDIT_OPER_HISTORIES, Access.SIGNED_IN, bank.credits::histories);
        add(DB_TYPES.EXECUTE_MOBILE_CREDIT_OPERATION, Access.SIGNED_IN, bank.credits::execute);
        add(DB_TYPES.GET_ONLINE_CREDIT_ID, Access.SIGNED_IN, bank.credits::onlineInfo);
        add(Sub_protocol.GET_LOAN_GRAPH_LIMIT, Access.SIGNED_IN, bank.credits::limitGraph);
        add(Sub_protocol.Overdraft_Early_Redemption, Access.SIGNED_IN, bank.credits::closeOverdraft);
        add(Sub_protocol.GET_HUMO_INFO, Access.SIGNED_IN, bank.wallet::humoInfo);
        add(Sub_protocol.nfc_Transporter_Request, Access.SIGNED_IN, bank.wallet::relay);

        add(DB_TYPES.GET_CARD_LIMIT_STATUS, Access.SIGNED_IN, bank.limits::cardLimitStatus);
        add(DB_TYPES.GET_CARD_SV_GATE_LIMITS, Access.SIGNED_IN, bank.limits::cardSvGateLimits);
        add(DB_TYPES.SET_SV_GATE_MAIN_CARD, Access.SIGNED_IN, bank.limits::setMainCard);
        add(DB_TYPES.UPDATE_SV_GATE_MAIN_CARD, Access.SIGNED_IN, bank.limits::updateMainCard);
        add(DB_TYPES.SET_SV_GATE_LIMIT, Access.SIGNED_IN, bank.limits::setSvGateLimit);
        add(DB_TYPES.GET_SV_GATE_LIMIT_PARAMS, Access.SIGNED_IN, bank.limits::svGateLimitParams);
        add(DB_TYPES.DELETE_CARD_LIMIT, Access.SIGNED_IN, bank.limits::deleteCardLimit);
        add(DB_TYPES.GET_CARD_LIST_BY_MAIN_CARD, Access.SIGNED_IN, bank.limits::cardListByMainCard);
        add(Sub_protocol.Set_humo_limit, Access.SIGNED_IN, bank.limits::setHumoLimit);
        add(Sub_protocol.Get_humo_limit, Access.SIGNED_IN, bank.limits::humoLimits);
        add(Sub_protocol.Edit_humo_limit, Access.SIGNED_IN, bank.limits::editHumoLimit);
        add(Sub_protocol.Get_Humo_Card_Limits_Ref_Data, Access.SIGNED_IN, bank.limits::humoLimitRefData);
        add(Sub_protocol.Get_Humo_Limits_By_Subj_Value, Access.SIGNED_IN, bank.limits::humoLimits);
        add(Sub_protocol.Get_Humo_Limits_Balance, Access.SIGNED_IN, bank.limits::humoLimitBalance);

        add(DB_TYPES.GET_NEWS_LIST, Access.SIGNED_IN, bank.info::newsList);
        add(DB_TYPES.GET_ONLINE_APPLICATION_LIST, Access.SIGNED_IN, bank.info::applicationList);
        add(DB_TYPES.CREATE_ONLINE_APPLICATION, Access.SIGNED_IN, bank.info::createApplication);
        add(DB_TYPES.GET_FILIAL_LIST, Access.SIGNED_IN, bank.info::filialList);
        add(DB_TYPES.GET_FILIAL_DETAILS, Access.SIGNED_IN, bank.info::filialDetails);
        add(DB_TYPES.Get_Order_Prices, Access.SIGNED_IN, bank.info::orderPrices);
        add(DB_TYPES.Set_Order_New_Card, Access.SIGNED_IN, bank.info::orderNewCard);
        add(DB_TYPES.Get_Orders_List, Access.SIGNED_IN, bank.info::ordersList);
        add(DB_TYPES.Set_Card_Delivery, Access.SIGNED_IN, bank.info::cardDelivery);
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
