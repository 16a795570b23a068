/*
 * Sends the app's server requests one method per request, with one shared response and message.
 * Each method builds a Gson JsonObject, tags the shared PipeLineResponse with a DB_TYPES value and
 * hands both to a new PipeLine, then reads its errorCodeId and responseText. A non-zero
 * errorCodeId ends the call early. Otherwise the reply's result and msg go into the response and
 * parsed beans are stored on the Main context, and outcomes are announced by sending the one
 * Message obtained in the constructor, whose obj is that same response. nfc_Transporter_Request
 * reports through a NetworkInterface instead, and forLog strips chosen keys from a copy of a JSON
 * object before logging.
 */
package com.example.asus.asaka_mobile_new.network;

import android.os.Handler;
import android.os.Message;
import com.example.asus.asaka_mobile_new.AppPreferences;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.actions.PipeLine;
import com.example.asus.asaka_mobile_new.db.LoginPasswordDBHelper;
import com.example.asus.asaka_mobile_new.db.MobileDBHelper;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.enums.MessageFormat;
import com.example.asus.asaka_mobile_new.enums.Sub_protocol;
import com.example.asus.asaka_mobile_new.interfaces.NetworkInterface;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.conversion.beans.ConversionHisItem;
import com.example.asus.asaka_mobile_new.pages.conversion.beans.CurrencyConver;
import com.example.asus.asaka_mobile_new.pages.credit.beans.Credit;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditCalculatedInfo;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditGroupTypes;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditOperations;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditOperationsHistory;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditProducts;
import com.example.asus.asaka_mobile_new.pages.credit.beans.GraphLimitData;
import com.example.asus.asaka_mobile_new.pages.credit.beans.OnlineCreditInfo;
import com.example.asus.asaka_mobile_new.pages.currency_rate.beans.CurrencyData;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepOperAmount;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepOperHis;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepPersentOper;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepositGroupType;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepositOper;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepositType;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.MyDeposit;
import com.example.asus.asaka_mobile_new.pages.filials.beans.Filials;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.beans.CardSvGateLimits;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.beans.LimitCardList;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.beans.LimitParams;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.pages.main.beans.BlockCard;
import com.example.asus.asaka_mobile_new.pages.money_transaction.beans.Countries;
import com.example.asus.asaka_mobile_new.pages.money_transaction.beans.RemConversion;
import com.example.asus.asaka_mobile_new.pages.money_transaction.beans.RemittanceType;
import com.example.asus.asaka_mobile_new.pages.money_transaction.beans.RemmitanceItem;
import com.example.asus.asaka_mobile_new.pages.monitoring.beans.CheckPrint;
import com.example.asus.asaka_mobile_new.pages.monitoring.beans.SvGateHistory;
import com.example.asus.asaka_mobile_new.pages.news.beans.News;
import com.example.asus.asaka_mobile_new.pages.offer.beans.OfferModel;
import com.example.asus.asaka_mobile_new.pages.order_card.beans.AllServiceLists;
import com.example.asus.asaka_mobile_new.pages.order_card.beans.OrdersList;
import com.example.asus.asaka_mobile_new.pages.payment.beans.CodeAndName;
import com.example.asus.asaka_mobile_new.pages.payment.beans.CreatePayment;
import com.example.asus.asaka_mobile_new.pages.payment.beans.KeyValue;
import com.example.asus.asaka_mobile_new.pages.payment.beans.P2PInfo;
import com.example.asus.asaka_mobile_new.pages.payment.beans.P2pAvailableBanks;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentModel;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentParams;
import com.example.asus.asaka_mobile_new.pages.payment.beans.TemplatePaymentList;
import com.example.asus.asaka_mobile_new.utils.GetDeviceInfo;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.PipeLineResponse;
import com.example.asus.asaka_mobile_new.utils.crypto.Digest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method except nfc_Transporter_Request reads context, responseHandler and msg, so those
 * methods need an instance built with the Main constructor. The NetworkInterface constructor sets
 * only response and networkInterface. Because response and msg are fields rather than locals, one
 * call's result, message and payload stay in them until a later call overwrites them. A field that
 * a later call does not touch keeps its old value.
 */
public class DbApi {

    /**
     * The Main screen plays two roles here. It supplies string resources for error messages
     * through getString, and it stores parsed results such as accounts, deposit and credit lists,
     * the level position and the monitoring map. Most methods write one or more of these setters
     * before sending the handler message. A screen reading from Main therefore sees the data of
     * whichever request last wrote that setter.
     */
    private Main context;

    /**
     * Receives msg when a handler-based method finishes. The handler finds resultCode, message,
     * result and additionalData in the PipeLineResponse that is msg.obj. It tells requests apart
     * by response.dbTypes, which each method sets before building its PipeLine.
     */
    private Handler responseHandler;
    /**
     * Obtained once in the Main constructor and reused by every handler-based method, so each send
     * passes the same Message object. Its obj stays bound to the shared response for the life of
     * this DbApi.
     */
    private Message msg;

    /**
     * Set only by the NetworkInterface constructor. nfc_Transporter_Request is the one method that
     * calls it, through onResponse when the result is "0" and onError otherwise.
     */
    private NetworkInterface networkInterface;

    /**
     * Shared output of all calls. dbTypes names the request, resultCode and message come from the
     * reply's result and msg keys, and result or additionalData carry the payload. Each method
     * writes only some of these, so a value a call leaves unset is the one an earlier call put
     * there.
     */
    private PipeLineResponse response;

    /**
     * obtainMessage(1) creates a Message with what = 1 and responseHandler as its target. Setting
     * obj to the response here means later writes to response fields are visible to the handler
     * without touching msg again. Each method just updates response and calls sendMessage.
     */
    public DbApi(Main context, Handler responseHandler) {
        this.responseHandler = responseHandler;
        this.context = context;
        msg = this.responseHandler.obtainMessage(1);
        response = new PipeLineResponse();
        msg.obj = response;
        // Both constructors mark the response format as JSON, and no method in this class changes
        // messageFormat afterwards.
        response.messageFormat = MessageFormat.JSON;
    }

    /**
     * Leaves context, responseHandler and msg null. Only nfc_Transporter_Request, which uses the
     * context-free PipeLine constructor and networkInterface, works on an instance made here;
     * every other method dereferences context or responseHandler.
     */
    public DbApi(NetworkInterface networkInterface) {
        response = new PipeLineResponse();
        response.messageFormat = MessageFormat.JSON;
        this.networkInterface = networkInterface;
    }

    /**
     * Fetches the payment catalogue with an empty request and rebuilds the local MobileDBHelper
     * tables from it. Gson binds the reply straight onto PaymentModel, so the bean's field names
     * (result, msg, service_groups, service_list, payment_details, references_list, curr_version,
     * mobile_urls) must match the reply's keys.
     */
    public void downloadPayments() {

        JsonObject object = new JsonObject();

        Logger.writeLogByKey("Json2 ketdi", object.toString());

        this.response.dbTypes = DB_TYPES.DOWNLOAD_PAYMENTS;

        PipeLine pipeLine = new PipeLine(context, this.response, object);

        // errorCodeId is the PipeLine failure signal. Zero means responseText holds a reply to
        // parse. A positive value is treated as a string resource id and turned into the user
        // message through getString. A negative value leaves message as it already was. In every
        // non-zero case the handler is told at once and nothing is parsed. Most methods below
        // repeat this same check.
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                this.response.message = context.getString(pipeLine.errorCodeId);

            responseHandler.sendMessage(msg);
            return;
        }


        String jsonData = pipeLine.responseText;

        Logger.writeLogByKey("responce Json2 keldi", jsonData);

        Gson gson = new Gson();
        PaymentModel paymentModel = gson.fromJson(jsonData, PaymentModel.class);


        // result and msg are copied before the database is touched. No branch here tests the
        // result code, so the tables are rebuilt from the reply whatever code it carries, and the
        // handler sees the server's code afterwards.
        this.response.resultCode = paymentModel.result;
        this.response.message = paymentModel.msg;

        MobileDBHelper mobileDBHelper = new MobileDBHelper(context);
        // The tables are dropped and recreated only after a reply has arrived and been bound by
        // Gson. A failed exchange returns above and leaves the previous local catalogue in place.
        // Once dropped, the six inserts below are the tables' only content.
        mobileDBHelper.dropTables();
        mobileDBHelper.createTables();

        mobileDBHelper.insertGroupsList(paymentModel.service_groups);
        mobileDBHelper.insertServiceList(paymentModel.service_list);
        mobileDBHelper.insertPaymentDetailsList(paymentModel.payment_details);
        mobileDBHelper.insertRefParamList(paymentModel.references_list);
        // The version id and mobile URLs go into the freshly created tables together with the
        // catalogue lists, so the stored version describes the data inserted in this same call.
        mobileDBHelper.insertVersionID(paymentModel.curr_version);
        mobileDBHelper.insertMobileUrl(paymentModel.mobile_urls);


        // response.result is not written in this method, so for this request the handler reads
        // only resultCode and message, and result still holds whatever an earlier call left.
        responseHandler.sendMessage(msg);


    }


    /*   protocol - 3;*/

    public void checkCard(String exp_date, String card_number, String app_key_hash) {
        // exp_date and card_number are sent in full, but forLog removes them from the logged copy.
        // app_key_hash appears in the log.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("exp_date", exp_date);
        jsonObject.addProperty("card_number", card_number);
        jsonObject.addProperty("app_key_hash", app_key_hash);

        Logger.writeLogByKey("json3 ketdi", forLog(jsonObject, "exp_date", "card_number"));

        this.response.dbTypes = DB_TYPES.CHECK_CARD;

        PipeLine pipeLine = new PipeLine(context, this.response, jsonObject);

        if (pipeLine.errorCodeId != 0) {

            if (pipeLine.errorCodeId > 0) {
                this.response.message = context.getString(pipeLine.errorCodeId);
            }

            responseHandler.sendMessage(msg);

            return;

        }


        String response3 = pipeLine.responseText;

        Logger.writeLogByKey("responce3 keldi", response3);

        JsonParser parser = new JsonParser();

        JsonElement responseElement = parser.parse(response3);


        // A reply that parses to anything other than a JSON object skips this block. resultCode
        // and message then keep the values they held before this call, and the handler still gets
        // the message.
        if (responseElement.isJsonObject()) {
            JsonObject responseObject = responseElement.getAsJsonObject();
            // getAsJsonPrimitive returns null for an absent key. A reply object without msg or
            // result therefore throws NullPointerException on getAsString here, before the handler
            // is told. The same holds for every required key read this way in the methods below.
            this.response.message = responseObject.getAsJsonPrimitive("msg").getAsString();
            this.response.resultCode = responseObject.getAsJsonPrimitive("result").getAsString();
        }

        // result points at the response itself, so for this request the payload and the status are
        // the same object.
        this.response.result = this.response;

        responseHandler.sendMessage(msg);

    }




    /*   protocol - 4;*/

    public void addCard(String exp_date, String card_number, String sms_code, String image_name, String is_default, String card_name) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("exp_date", exp_date);
        jsonObject.addProperty("card_number", card_number);
        jsonObject.addProperty("sms_code", sms_code);
        jsonObject.addProperty("image_name", image_name);
        jsonObject.addProperty("is_default", is_default);
        jsonObject.addProperty("card_name", card_name);

        // the SMS code and the card details are kept out of the log
        JsonObject logObject = new JsonParser().parse(jsonObject.toString()).getAsJsonObject();
        // The keys are removed from a reparsed copy, so jsonObject, the object actually passed to
        // PipeLine, still carries all six fields. Only the log line loses exp_date, card_number
        // and sms_code.
        logObject.remove("sms_code");
        logObject.remove("exp_date");
        logObject.remove("card_number");

        Logger.writeLog("json4 ketdi===========" + logObject.toString());


        this.response.dbTypes = DB_TYPES.ADD_CARD;

        PipeLine pipeLine = new PipeLine(context, this.response, jsonObject);

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                this.response.message = context.getString(pipeLine.errorCodeId);
            }

            responseHandler.sendMessage(msg);

            return;
        }

        String response4 = pipeLine.responseText;

        Logger.writeLog("response Json4 keldi========================" + response4);

        JsonParser parser = new JsonParser();

        JsonElement responseElement = parser.parse(response4);

        if (responseElement.isJsonObject()) {
            JsonObject jsonObject1 = responseElement.getAsJsonObject();
            // Only result and msg are read from the add-card reply. The new card is not added to
            // context.accounts here; a later getCardList or sign-in call brings it in.
            this.response.resultCode = jsonObject1.getAsJsonPrimitive("result").getAsString();
            this.response.message = jsonObject1.getAsJsonPrimitive("msg").getAsString();
        }


        this.response.result = this.response;


        responseHandler.sendMessage(msg);


    }



    /*   protocol - 5;*/


    public void blockCard(String card_number, String reason) {

        // reason is logged as given. Only card_number is stripped from the logged request by
        // forLog.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("reason", reason);
        jsonObject.addProperty("card_number", card_number);

        Logger.writeLog("json5 ketdi=================" + forLog(jsonObject, "card_number"));

        this.response.dbTypes = DB_TYPES.BLOCK_CARD;


        PipeLine pipeLine = new PipeLine(context, this.response, jsonObject);

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                this.response.message = context.getString(pipeLine.errorCodeId);
            }

            responseHandler.sendMessage(msg);

            return;

        }

        String response5 = pipeLine.responseText;

        Logger.writeLog("json5 keldi=================" + response5);

        JsonParser parser = new JsonParser();

        JsonElement responseElement = parser.parse(response5);

        // blockCard stays null unless the reply is an object whose result is "0". That null is
        // what reaches both context.setBlockCard and response.result on any failure.
        BlockCard blockCard = null;

        if (responseElement.isJsonObject()) {
            JsonObject responseObject = responseElement.getAsJsonObject();

            this.response.resultCode = responseObject.getAsJsonPrimitive("result").getAsString();
            this.response.message = responseObject.getAsJsonPrimitive("msg").getAsString();

            // A "0" reply must also carry sv_state and sv_state_name. They are copied into the
            // BlockCard, so the caller learns the card's new state from this reply.
            if (this.response.resultCode != null && this.response.resultCode.equals("0")) {
                blockCard = new BlockCard();

                blockCard.setSv_state(responseObject.getAsJsonPrimitive("sv_state").getAsString());
                blockCard.setSv_state_name(responseObject.getAsJsonPrimitive("sv_state_name").getAsString());

            }

        }

        // context.setBlockCard runs for every reply that got past the error check. A failed block
        // therefore clears any BlockCard stored earlier. unlockCard clears it the same way with
        // null.
        context.setBlockCard(blockCard);
        this.response.result = blockCard;

        responseHandler.sendMessage(msg);

    }




    /*   protocol - 6;*/

    public void deleteCard(String card_number) {

        // card_number is the only field, and forLog strips it, so the logged request is the empty
        // object {}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("card_number", card_number);

        Logger.writeLogByKey("Json6 ketdi", forLog(jsonObject, "card_number"));

        this.response.dbTypes = DB_TYPES.DELETE_CARD;


        PipeLine pipeLine = new PipeLine(context, this.response, jsonObject);


        if (pipeLine.errorCodeId != 0) {

            if (pipeLine.errorCodeId > 0) {
                this.response.message = context.getString(pipeLine.errorCodeId);
            }

            this.responseHandler.sendMessage(msg);

            return;

        }

        String response6 = pipeLine.responseText;

        Logger.writeLogByKey("responce Json6 keldi", response6);

        JsonParser parser = new JsonParser();

        JsonElement responseElement = parser.parse(response6);

        if (responseElement.isJsonObject()) {
            JsonObject jsonObject1 = responseElement.getAsJsonObject();

            this.response.resultCode = jsonObject1.getAsJsonPrimitive("result").getAsString();
            this.response.message = jsonObject1.getAsJsonPrimitive("msg").getAsString();

        }


        this.response.result = this.response;


        responseHandler.sendMessage(msg);

    }




    /*   protocol - 7;*/

    public void getCardList() {


        // context.accounts is emptied before the request is sent. While the request runs, and
        // after any failure, Main therefore holds no accounts. This method never refills that
        // list; the freshly sorted cards go out only as response.result, for the caller to store.
        if (context.accounts.size() > 0)
            context.accounts.clear();

        ArrayList<Account> result = new ArrayList<>();

        // Three buckets fix the final order: UZS cards flagged as default come first, then the
        // remaining UZS cards, then cards in every other currency. Within each bucket the reply
        // order is kept. result is the concatenation of the three.
        ArrayList<Account> result_uzs_currency = new ArrayList<>();
        ArrayList<Account> result_foreign_currency = new ArrayList<>();
        ArrayList<Account> result_uzs_and_default_Y = new ArrayList<>();

        JsonObject jsonObject = new JsonObject();

        Logger.writeLog("json7 ketdi====================" + jsonObject);

        this.response.dbTypes = DB_TYPES.GET_CARD_LIST;

        PipeLine pipeLine = new PipeLine(context, this.response, jsonObject);

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                // Unlike most methods here, a positive error code is also copied into resultCode
                // as text. The handler then sees the resource id as a non-"0" code rather than a
                // code from the server. A negative code leaves resultCode untouched.
                this.response.resultCode = String.valueOf(pipeLine.errorCodeId);
                this.response.message = context.getString(pipeLine.errorCodeId);
            }

            responseHandler.sendMessage(msg);

            return;
        }

        String response7 = pipeLine.responseText;

        JsonParser parser = new JsonParser();
        JsonElement responseElement = parser.parse(response7);

        // The logged reply has the whole card_list removed, so card numbers, balances and expiry
        // dates do not reach this line. The per-card log line below strips the sensitive fields of
        // each entry one by one instead.
        Logger.writeLog("responceJson7 keldi===========" + forLog(responseElement, "card_list"));

        if (responseElement.isJsonObject()) {
            JsonObject jsonObject1 = responseElement.getAsJsonObject();


            this.response.resultCode = jsonObject1.getAsJsonPrimitive("result").getAsString();
            this.response.message = jsonObject1.getAsJsonPrimitive("msg").getAsString();

            // The card list is read only for result "0". For any other code the loop is skipped,
            // and result ends as the empty list built above.
            if (jsonObject1.getAsJsonPrimitive("result").getAsString().equals("0")) {
                JsonArray jsonArray = jsonObject1.getAsJsonArray("card_list");


                for (JsonElement element : jsonArray) {
                    JsonObject jsonObject2 = element.getAsJsonObject();


                    Logger.writeLog("json 1--------------------" + forLog(jsonObject2, "card_number", "exp_date",
                            "balance", "in_sum", "out_sum", "client_id", "account_id", "account_external", "owerdraft_limit"));

                    Account account = new Account();


                    // Every key read from a card entry is required. An absent key makes
                    // getAsJsonPrimitive return null and the chained getAsString throw
                    // NullPointerException, which ends the method before the handler is told.
                    // pincnt is the one key tested for presence first.
                    account.setIn_sum(jsonObject2.getAsJsonPrimitive("in_sum").getAsString());
                    account.setOut_sum(jsonObject2.getAsJsonPrimitive("out_sum").getAsString());
                    account.setCard_number(jsonObject2.getAsJsonPrimitive("card_number").getAsString());
                    account.setDefault_is(jsonObject2.getAsJsonPrimitive("is_default").getAsString());
                    account.setSv_state(jsonObject2.getAsJsonPrimitive("sv_state").getAsString());
                    account.setFilial_code(jsonObject2.getAsJsonPrimitive("filial_code").getAsString());
                    account.setAccount_name(jsonObject2.getAsJsonPrimitive("card_name").getAsString());
                    account.setAccount_external(jsonObject2.getAsJsonPrimitive("account_external").getAsString());
                    account.setCurrency_code(jsonObject2.getAsJsonPrimitive("currency").getAsString());
                    account.setCurrency_char_code(jsonObject2.getAsJsonPrimitive("currency_char").getAsString());
                    account.setSaldo(jsonObject2.getAsJsonPrimitive("balance").getAsString());
                    account.setClient_id(jsonObject2.getAsJsonPrimitive("client_id").getAsString());
                    account.setAccount_id(jsonObject2.getAsJsonPrimitive("account_id").getAsString());
                    account.setDate_expiry(jsonObject2.getAsJsonPrimitive("exp_date").getAsString());
                    account.setCard_type(jsonObject2.getAsJsonPrimitive("card_type").getAsString());
                    account.setSv_state_name(jsonObject2.getAsJsonPrimitive("sv_state_name").getAsString());
                    account.setProcessing_server_status(jsonObject2.getAsJsonPrimitive("processing_server_status").getAsString());
                    account.setOwerdraft_limit(jsonObject2.getAsJsonPrimitive("owerdraft_limit").getAsString());
                    // fio is not part of the card entry. Every card gets the holder name already
                    // stored on Main, as set by signIn, finishRegistr or startWithForgotPass.
                    account.fio = context.getFio();

                    if (jsonObject2.getAsJsonPrimitive("pincnt") != null) {
                        account.setPinct(jsonObject2.getAsJsonPrimitive("pincnt").getAsString());
                    }

                    // An empty image_name falls back to the "card_bg" background. signIn and the
                    // registration methods store image_name as it arrives, even when it is empty.
                    if (jsonObject2.getAsJsonPrimitive("image_name").getAsString().isEmpty()) {
                        account.setBackground("card_bg");
                    } else {
                        account.setBackground(jsonObject2.getAsJsonPrimitive("image_name").getAsString());

                    }

                    // Example: a UZS card with is_default "Y" and sv_state "005" has its flag
                    // changed to "N" but still lands in the first bucket. The same card with
                    // sv_state "" or "000" keeps "Y". A UZS card with "N" goes to the second
                    // bucket, and a card with currency_char "USD" goes to the third.
                    if (account.getCurrency_char_code().equals("UZS")) {

                        if (account.getDefault_is().equals("Y")) {
                            if (!account.getSv_state().isEmpty() && !account.getSv_state().equals("000"))
                                account.setDefault_is("N");

                            result_uzs_and_default_Y.add(account);
                        } else
                            result_uzs_currency.add(account);

                    } else {
                        result_foreign_currency.add(account);
                    }
                }

                result.addAll(result_uzs_and_default_Y);
                result.addAll(result_uzs_currency);
                result.addAll(result_foreign_currency);

            }
        }


        // result is set on every path that got past the error check. For a non-object reply or a
        // code other than "0" it is the empty list built above.
        this.response.result = result;

        Logger.writeLog("cardDates============" + this.response.resultCode);
        responseHandler.sendMessage(msg);

    }

    /*   protocol - 8;*/

    public void preparePayment(String curr_level_position, int contract_id, String payment_detail_code, ArrayList<KeyValue> keyValues) {
        // Sends the user's current level position, contract and detail code together with the
        // entered fields. The reply's service_details become PaymentParams, which are stored on
        // Main and returned as result.
        JsonObject jsonObject = new JsonObject();
        List<PaymentParams> result = new ArrayList<>();
        jsonObject.addProperty("curr_level_position", curr_level_position);
        jsonObject.addProperty("contract_id", contract_id);
        jsonObject.addProperty("payment_detail_code", payment_detail_code);

        JsonObject jsonObject1 = new JsonObject();
        // Each KeyValue becomes one property of params. JsonObject.addProperty replaces an
        // existing member with the same name, so if two entries share a key, only the later value
        // is sent.
        for (int i = 0; i < keyValues.size(); i++) {
            jsonObject1.addProperty(keyValues.get(i).getKey(), keyValues.get(i).getValue());
        }
        jsonObject.add("params", jsonObject1);


        Logger.writeLog("json8 ketdi=========================" + jsonObject);

        this.response.dbTypes = DB_TYPES.PREPARE_PAYMENT;

        PipeLine pipeLine = new PipeLine(context, this.response, jsonObject);

        if (pipeLine.errorCodeId != 0) {

            if (pipeLine.errorCodeId > 0) {
                this.response.message = context.getString(pipeLine.errorCodeId);
            }

            this.responseHandler.sendMessage(msg);

            return;
        }

        String response8 = pipeLine.responseText;

        Logger.writeLog("json8 keldi=========================" + response8);

        JsonParser parser = new JsonParser();
        JsonElement responseElement = parser.parse(response8);

        if (responseElement.isJsonObject()) {
            JsonObject jsonObject2 = responseElement.getAsJsonObject();
            if (jsonObject2 != null) {
                this.response.resultCode = jsonObject2.getAsJsonPrimitive("result").getAsString();
                this.response.message = jsonObject2.getAsJsonPrimitive("msg").getAsString();

                if (this.response.resultCode != null) {
                    if (this.response.resultCode.equals("0")) {
                        // The reply's sms_confirmation value is stored through
                        // context.setClient_id. createPayment takes an sms_confirmation argument
                        // of its own.
                        context.setClient_id(jsonObject2.getAsJsonPrimitive("sms_confirmation").getAsString());

                        // level_position from the reply becomes additionalData. After the branch
                        // it is also handed to context.setLevel_position.
                        this.response.additionalData = jsonObject2.getAsJsonPrimitive("level_position").getAsString();

                        // Each service_details entry needs all fifteen keys read below. The reply
                        // key param_length feeds setParam_lenght, and mondatory is read under that
                        // spelling, so the key names here must stay as they are.
                        JsonArray jsonArray = jsonObject2.getAsJsonArray("service_details");
                        for (JsonElement element : jsonArray) {
                            JsonObject jsonObject3 = element.getAsJsonObject();

                            PaymentParams paymentParams = new PaymentParams();

                            paymentParams.setIcon_name(jsonObject3.getAsJsonPrimitive("icon_name").getAsString());
                            paymentParams.setIs_visible(jsonObject3.getAsJsonPrimitive("is_visible").getAsString());
                            paymentParams.setParam_type(jsonObject3.getAsJsonPrimitive("param_type").getAsString());
                            paymentParams.setOrd(jsonObject3.getAsJsonPrimitive("ord").getAsString());
                            paymentParams.setParam_lenght(jsonObject3.getAsJsonPrimitive("param_length").getAsString());
                            paymentParams.setIs_required(jsonObject3.getAsJsonPrimitive("is_required").getAsString());
                            paymentParams.setLevel_position(jsonObject3.getAsJsonPrimitive("level_position").getAsString());
                            paymentParams.setIs_read_only(jsonObject3.getAsJsonPrimitive("is_read_only").getAsString());
                            paymentParams.setCode(jsonObject3.getAsJsonPrimitive("code").getAsString());
                            paymentParams.setMondatory(jsonObject3.getAsJsonPrimitive("mondatory").getAsString());
                            paymentParams.setRef_code(jsonObject3.getAsJsonPrimitive("ref_code").getAsString());
                            paymentParams.setGroup_ord(jsonObject3.getAsJsonPrimitive("group_ord").getAsString());
                            paymentParams.setDef_value(jsonObject3.getAsJsonPrimitive("def_value").getAsString());
                            paymentParams.setName(jsonObject3.getAsJsonPrimitive("name").getAsString());
                            paymentParams.setHint(jsonObject3.getAsJsonPrimitive("hint").getAsString());

                            result.add(paymentParams);
                        }
                    }
                    // These context writes and the handler message run whenever resultCode is not
                    // null. A code other than "0" still stores an empty parameter list on Main and
                    // sends it as result.
                    context.setLevel_position(this.response.additionalData);
                    context.setReceive_params(result);

                    this.response.result = result;

                    responseHandler.sendMessage(msg);
                }
            }
        }
    }



    /*   protocol - 9;*/


    public void createPayment(int contract_id, ArrayList<KeyValue> keyValues, String sms_confirmation, String sms_code) {


        // sms_confirmation and sms_code travel together with the payment fields. The logged copy
        // below drops only sms_code, so sms_confirmation and the params do appear in the log.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("contract_id", contract_id);
        jsonObject.addProperty("sms_confirmation", sms_confirmation);
        jsonObject.addProperty("sms_code", sms_code);

        JsonObject jsonObject1 = new JsonObject();

        // As in preparePayment, entries that share a key collapse to the last value, because
        // params is a JSON object.
        for (int i = 0; i < keyValues.size(); i++) {
            jsonObject1.addProperty(keyValues.get(i).getKey(), keyValues.get(i).getValue());
        }

        jsonObject.add("params", jsonObject1);

        // the SMS code is kept out of the log
        JsonObject logObject = new JsonParser().parse(jsonObject.toString()).getAsJsonObject();
        logObject.remove("sms_code");

        Logger.writeLogByKey("Json9 ketdi", logObject.toString());


        this.response.dbTypes = DB_TYPES.CREAT_PAYMENT;


        PipeLine pipeLine = new PipeLine(context, this.response, jsonObject);


        if (pipeLine.errorCodeId != 0) {

            if (pipeLine.errorCodeId > 0) {
                this.response.message = context.getString(pipeLine.errorCodeId);
            }

            responseHandler.sendMessage(msg);

            return;
        }


        String response9 = pipeLine.responseText;

        JsonParser parser = new JsonParser();

        JsonElement responseElement = parser.parse(response9);

        // active_card_saldo holds the paying card's number and balances, and forLog removes it
        // from the logged reply.
        Logger.writeLogByKey("responce Json9 keldi", forLog(responseElement, "active_card_saldo"));

        // The CreatePayment bean is returned as result on every path past the error check. On
        // failure its fields stay unset, and the balance update below is skipped.
        CreatePayment createPayment = new CreatePayment();


        if (responseElement.isJsonObject()) {
            JsonObject responseObject = responseElement.getAsJsonObject();

            this.response.resultCode = responseObject.getAsJsonPrimitive("result").getAsString();
            this.response.message = responseObject.getAsJsonPrimitive("msg").getAsString();

            if (this.response.resultCode.equals("0")) {
                // transact_id becomes additionalData only on "0". active_card_saldo must then be
                // present with card_number, balance, in_sum and out_sum.
                this.response.additionalData = responseObject.getAsJsonPrimitive("transact_id").getAsString();
                JsonObject activeCardInfo = responseObject.getAsJsonObject("active_card_saldo");

                createPayment.setCardNumber(activeCardInfo.getAsJsonPrimitive("card_number").getAsString());
                createPayment.setBalance(activeCardInfo.getAsJsonPrimitive("balance").getAsString());
                createPayment.setIn_sum(activeCardInfo.getAsJsonPrimitive("in_sum").getAsString());
                createPayment.setOut_sum(activeCardInfo.getAsJsonPrimitive("out_sum").getAsString());



            }
        }

        context.setLevel_position(this.response.additionalData);


        // The paying card's new balance is written into the stored accounts. Every account in
        // context.accounts whose card number equals the reply's card_number gets the new saldo,
        // in_sum and out_sum, so the stored list matches the server without a new getCardList.
        if (this.response.resultCode.equals("0")) {

            for (int i = 0; i < context.accounts.size(); i++) {

                if (createPayment.getCardNumber().equals(context.accounts.get(i).getCard_number())) {

                    context.accounts.get(i).setSaldo(createPayment.getBalance());
                    context.accounts.get(i).setIn_sum(createPayment.getIn_sum());
                    context.accounts.get(i).setOut_sum(createPayment.getOut_sum());

                }

            }
        }

        this.response.result = createPayment;

        responseHandler.sendMessage(msg);

    }



    /*   protocol - 10;*/



    public void createQRCodePayment(int merchant_id, int terminal_id, Double amount, int service_type_id,
                                    String card_number, String receiver_phone, String merchant_name) {

        // merchant_id, terminal_id and service_type_id go out as JSON numbers, and amount as a
        // number taken from the Double. card_number is stripped from the logged request.
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("merchant_id", merchant_id);
        jsonObject.addProperty("terminal_id", terminal_id);
        jsonObject.addProperty("amount", amount);
        jsonObject.addProperty("service_type_id", service_type_id);
        jsonObject.addProperty("card_number", card_number);
        jsonObject.addProperty("receiver_phone", receiver_phone);
        jsonObject.addProperty("merchant_name", merchant_name);


        Logger.writeLogByKey("Json10 ketdi", forLog(jsonObject, "card_number"));

        this.response.dbTypes = DB_TYPES.CREATE_PAYMENT_BY_QR_CODE;

        PipeLine pipeLine = new PipeLine(context, this.response, jsonObject);

        if (pipeLine.errorCodeId != 0) {

            if (pipeLine.errorCodeId > 0) {
                this.response.message = context.getString(pipeLine.errorCodeId);
            }

            responseHandler.sendMessage(msg);

            return;
        }

        String response10 = pipeLine.responseText;

        Logger.writeLogByKey("responce Json10 keldi", response10);

        JsonParser parser = new JsonParser();

        JsonElement responseElement = parser.parse(response10);

        if (responseElement.isJsonObject()) {
            JsonObject responseObject = responseElement.getAsJsonObject();

            this.response.resultCode = responseObject.getAsJsonPrimitive("result").getAsString();
            this.response.message = responseObject.getAsJsonPrimitive("msg").getAsString();
            // transact_id is read for any reply object, not only on "0", so it is a required key
            // in every reply to this request.
            this.response.additionalData = responseObject.getAsJsonPrimitive("transact_id").getAsString();


            if (this.response.resultCode.equals("0")) {
                Logger.writeLog("protocol - 10, result code is 0");

            }

        }

        // The transaction id reaches Main through setLevel_position. result is an empty string, so
        // callers take the id from Main or from additionalData.
        context.setLevel_position(this.response.additionalData);
        this.response.result = "";

        responseHandler.sendMessage(msg);

    }

    /**
     * phoneNumber carries the target of the operation. It is sent as card_number when action is
     * "CARD_TO_CARD", as credit_id when action is "LOAN", and not at all for any other action.
     * collection is sent as from_card_number for every action.
     */
    public void getOperationInfo(String action, String phoneNumber, String collection) {
        JsonObject request = new JsonObject();
        P2PInfo p2pInfo = new P2PInfo();
        request.addProperty("action", action);
        if (action.equals("CARD_TO_CARD")) {
            request.addProperty("card_number", phoneNumber);
        }
        if (action.equals("LOAN")) {
            request.addProperty("credit_id", phoneNumber);
        }
        request.addProperty("from_card_number", collection);
        Logger.writeLog("Json11 ketdi========================" + request);
        response.dbTypes = DB_TYPES.GET_OPERATION_INFO;
        PipeLine pipeLine = new PipeLine(context, response, request);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("responce Json11 keldi========================" + pipeLine.responseText);
        JsonElement operationInfoJson = new JsonParser().parse(pipeLine.responseText);
        if (operationInfoJson.isJsonObject()) {
            JsonObject operationInfo = operationInfoJson.getAsJsonObject();
            response.resultCode = operationInfo.getAsJsonPrimitive("result").getAsString();
            response.message = operationInfo.getAsJsonPrimitive("msg").getAsString();
            if (response.resultCode.equals("0")) {
                // On "0" the holder name (fio), limit, interbank and percent keys are required.
                // CARD_RECEIVER_EXPIRE is optional and stays unset when absent.
                p2pInfo.setHolder(operationInfo.getAsJsonPrimitive("fio").getAsString());
                p2pInfo.setLimit(operationInfo.getAsJsonPrimitive("limit").getAsString());
                p2pInfo.setInterbank(operationInfo.getAsJsonPrimitive("interbank").getAsString());
                p2pInfo.setPercent(operationInfo.getAsJsonPrimitive("percent").getAsString());
                if (operationInfo.getAsJsonPrimitive("CARD_RECEIVER_EXPIRE") != null)
                    p2pInfo.setCardReceiverExpire(operationInfo.getAsJsonPrimitive("CARD_RECEIVER_EXPIRE").getAsString());
            }
        }
        // A fresh P2PInfo is stored on Main for every reply past the error check. A failed lookup
        // therefore replaces earlier info with an empty object, and result is that same object.
        context.setP2PInfo(p2pInfo);
        response.result = p2pInfo;
        responseHandler.sendMessage(msg);
    }

    /**
     * Asks for the printable receipt of transactId. The print_check lines are stored on Main as
     * CheckPrint entries, while result is an empty string.
     */
    public void getCHECK(String transactId) {
        JsonObject request = new JsonObject();
        request.addProperty("transact_id", transactId);
        ArrayList<CheckPrint> printedChecks = new ArrayList<>();
        Logger.writeLogByKey("json12 ketdi", request.toString());
        response.dbTypes = DB_TYPES.PRINT_CHECK;
        PipeLine pipeLine = new PipeLine(context, response, request);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("responceJson12 keldi", pipeLine.responseText);
        JsonElement getCHECKJson = new JsonParser().parse(pipeLine.responseText);
        if (getCHECKJson.isJsonObject()) {
            JsonObject checkResponse = getCHECKJson.getAsJsonObject();
            response.resultCode = checkResponse.getAsJsonPrimitive("result").getAsString();
            response.message = checkResponse.getAsJsonPrimitive("msg").getAsString();
            if (response.resultCode.equals("0")) {
                JsonArray checkInfoArray = checkResponse.getAsJsonArray("print_check");
                // The size test only skips an empty loop. An empty print_check still leads to an
                // empty list being stored below, as does any non-"0" reply.
                if (checkInfoArray.size() > 0) {
                    for (JsonElement jsonElement : checkInfoArray) {
                        JsonObject checkJsonObject = jsonElement.getAsJsonObject();
                        CheckPrint printCheck = new CheckPrint();
                        printCheck.setName(checkJsonObject.getAsJsonPrimitive("name").getAsString());
                        printCheck.setCode(checkJsonObject.getAsJsonPrimitive("code").getAsString());
                        printCheck.setValue(checkJsonObject.getAsJsonPrimitive("value").getAsString());
                        printedChecks.add(printCheck);
                    }
                }
            }
        }
        context.setCheckPrints(printedChecks);
        response.result = "";
        responseHandler.sendMessage(msg);
    }

    /**
     * Sends an empty request and reads only result and msg. result is an empty string.
     */
    public void deleteAccount() {
        JsonObject request = new JsonObject();
        Logger.writeLogByKey("deleteAccount json13 ketdi", request.toString());
        response.dbTypes = DB_TYPES.DELETE_ACCOUNT;
        PipeLine pipeLine = new PipeLine(context, response, request);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("deleteAccount Json13 keldi", pipeLine.responseText);
        JsonElement deleteResponse = new JsonParser().parse(pipeLine.responseText);
        if (deleteResponse.isJsonObject()) {
            JsonObject deleteResult = deleteResponse.getAsJsonObject();
            response.resultCode = deleteResult.getAsJsonPrimitive("result").getAsString();
            response.message = deleteResult.getAsJsonPrimitive("msg").getAsString();
        }
        response.result = "";
        responseHandler.sendMessage(msg);
    }

    /**
     * paymentUnic must be decimal digits that fit a long. Long.parseLong throws
     * NumberFormatException for anything else, for example "12a", before any request is sent or
     * the handler is told.
     */
    public void printMonitoring(String paymentUnic) {
        JsonObject request = new JsonObject();
        request.addProperty("payment_unic_id", Long.parseLong(paymentUnic));
        Logger.writeLogByKey("========request 16", request.toString());
        response.dbTypes = DB_TYPES.PRINT_MONITOR;
        PipeLine pipeLine = new PipeLine(context, response, request);
        msg.what = 1;
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        String responseJson = pipeLine.responseText;
        Logger.writeLogByKey("========response 16", responseJson);
        JsonElement viewCheckPrint = new JsonParser().parse(responseJson);
        // A reply that is not a JSON object is reported as resultCode "1" with message "Unknown
        // error", so in that case the handler gets a non-"0" code.
        if (viewCheckPrint.isJsonObject()) {
            JsonObject checkObjects = viewCheckPrint.getAsJsonObject();
            response.resultCode = checkObjects.getAsJsonPrimitive("result").getAsString();
            response.message = checkObjects.getAsJsonPrimitive("msg").getAsString();
            if (response.resultCode.equals("0")) {
                JsonArray getResult = checkObjects.getAsJsonArray("print_check");
                ArrayList<CheckPrint> listParsed = new ArrayList<>();
                for (JsonElement jsonElement : getResult) {
                    JsonObject jsonCheckObject = jsonElement.getAsJsonObject();
                    CheckPrint printCheck = new CheckPrint();
                    printCheck.setName(jsonCheckObject.getAsJsonPrimitive("name").getAsString());
                    printCheck.setCode(jsonCheckObject.getAsJsonPrimitive("code").getAsString());
                    printCheck.setValue(jsonCheckObject.getAsJsonPrimitive("value").getAsString());
                    listParsed.add(printCheck);
                }
                context.setCheckPrints(listParsed);
            } else {
                // On a code other than "0" the stored check lines are set to null. getCHECK stores
                // an empty list in the same situation.
                context.setCheckPrints(null);
            }
            responseHandler.sendMessage(msg);
        } else {
            response.resultCode = "1";
            response.message = "Unknown error";
            responseHandler.sendMessage(msg);
        }
    }

    public void getP2pAvailableBanks() {
        JsonObject request = new JsonObject();
        Logger.writeLogByKey("========request 17", request.toString());
        response.dbTypes = DB_TYPES.GET_P2P_AVAILABLE_BANKS;
        PipeLine pipeLine = new PipeLine(context, response, request);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("======response 17", pipeLine.responseText);
        JsonElement getP2PAvailableBanks = new JsonParser().parse(pipeLine.responseText);
        if (getP2PAvailableBanks.isJsonObject()) {
            JsonObject economicProfile = getP2PAvailableBanks.getAsJsonObject();
            response.message = economicProfile.getAsJsonPrimitive("msg").getAsString();
            response.resultCode = economicProfile.getAsJsonPrimitive("result").getAsString();
            if (response.resultCode.equals("0")) {
                JsonArray bankList = economicProfile.getAsJsonArray("bank_list").getAsJsonArray();
                ArrayList<P2pAvailableBanks> availableBanksList = new ArrayList<>();
                for (JsonElement jsonElement : bankList) {
                    JsonObject jsonBankObject = jsonElement.getAsJsonObject();
                    P2pAvailableBanks availableBank = new P2pAvailableBanks();
                    // percent, prefix and bank_name are required in each bank_list entry. The
                    // prefix also picks the logo below.
                    availableBank.setPercent(jsonBankObject.getAsJsonPrimitive("percent").getAsString());
                    availableBank.setPrefix(jsonBankObject.getAsJsonPrimitive("prefix").getAsString());
                    availableBank.setBank_name(jsonBankObject.getAsJsonPrimitive("bank_name").getAsString());
                    // Pick the bank logo by the card number prefix
                    if (availableBank.getPrefix().startsWith("860055"))
                        availableBank.setBank_logo(R.drawable.asia_blue_logo);
                    else if (availableBank.getPrefix().startsWith("860002"))
                        availableBank.setBank_logo(R.drawable.nbu_logo);
                    else if (availableBank.getPrefix().startsWith("860006"))
                        availableBank.setBank_logo(R.drawable.xb_logo);
                    else if (availableBank.getPrefix().startsWith("860013"))
                        availableBank.setBank_logo(R.drawable.nav_logo);
                    else if (availableBank.getPrefix().startsWith("860033"))
                        availableBank.setBank_logo(R.drawable.ipotekabank_logo);
                    else if (availableBank.getPrefix().startsWith("860060"))
                        availableBank.setBank_logo(R.drawable.ic_bank_poytaxt);
                    else if (availableBank.getPrefix().startsWith("860003"))
                        availableBank.setBank_logo(R.drawable.uzpsb_logo);
                    else if (availableBank.getPrefix().startsWith("860004"))
                        availableBank.setBank_logo(R.drawable.agrobank_logo);
                    else if (availableBank.getPrefix().startsWith("860009"))
                        availableBank.setBank_logo(R.drawable.qqb_logo);
                    else if (availableBank.getPrefix().startsWith("860011"))
                        availableBank.setBank_logo(R.drawable.turon_logo);
                    else if (availableBank.getPrefix().startsWith("860005"))
                        availableBank.setBank_logo(R.drawable.microcreditbank_logo);
                    else if (availableBank.getPrefix().startsWith("860031"))
                        availableBank.setBank_logo(R.drawable.aloqabank_logo);
                    else if (availableBank.getPrefix().startsWith("860014"))
                        availableBank.setBank_logo(R.drawable.ipakyuli_logo);
                    else if (availableBank.getPrefix().startsWith("860049"))
                        availableBank.setBank_logo(R.drawable.kapitalbank_logo);
                    else if (availableBank.getPrefix().startsWith("860053"))
                        availableBank.setBank_logo(R.drawable.infinbank_logo);
                    else if (availableBank.getPrefix().startsWith("860059"))
                        availableBank.setBank_logo(R.drawable.uzagroexport_logo);
                    else if (availableBank.getPrefix().startsWith("860058"))
                        availableBank.setBank_logo(R.drawable.mb_logo);
                    else if (availableBank.getPrefix().startsWith("860030"))
                        availableBank.setBank_logo(R.drawable.trustbank_logo);
                    else if (availableBank.getPrefix().startsWith("860038"))
                        availableBank.setBank_logo(R.drawable.turkiston_logo);
                    else if (availableBank.getPrefix().startsWith("860051"))
                        availableBank.setBank_logo(R.drawable.davrbank_logo);
                    else if (availableBank.getPrefix().startsWith("860048"))
                        availableBank.setBank_logo(R.drawable.universalbank_logo);
                    else if (availableBank.getPrefix().startsWith("860050"))
                        availableBank.setBank_logo(R.drawable.ravnaq_logo);
                    else if (availableBank.getPrefix().startsWith("860057"))
                        availableBank.setBank_logo(R.drawable.ofb_logo);
                    else if (availableBank.getPrefix().startsWith("860008"))
                        availableBank.setBank_logo(R.drawable.savdogar_logo);
                    else if (availableBank.getPrefix().startsWith("860012"))
                        availableBank.setBank_logo(R.drawable.hamkorbank_logo);
                    else if (availableBank.getPrefix().startsWith("860034"))
                        availableBank.setBank_logo(R.drawable.kdb_logo);
                    else if (availableBank.getPrefix().startsWith("860020"))
                        availableBank.setBank_logo(R.drawable.ziraat_logo);
                    else if (availableBank.getPrefix().startsWith("860043"))
                        availableBank.setBank_logo(R.drawable.saderat_logo);
                    else if (availableBank.getPrefix().startsWith("860056"))
                        availableBank.setBank_logo(R.drawable.htb_bank_logo);
                    // The first matching prefix in the chain wins. A prefix that matches none of
                    // the listed starts gets no setBank_logo call at all.
                    availableBanksList.add(availableBank);
                }
                // result and the context list are written only on "0". On any other code neither
                // is written, and the handler reads just resultCode and message.
                response.result = availableBanksList;
                context.setAvailableBanks(availableBanksList);
            }
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * Requests the transactions of card pan between dateBegin and dateEnd, and sorts them into
     * credit and debit lists that go into the shared monitoring map under key "0".
     */
    public void getHumoMonitoring(String pan, String dateBegin, String dateEnd, int currency) {
        JsonObject request = new JsonObject();
        request.addProperty("card_number", pan);
        request.addProperty("date_begin", dateBegin);
        request.addProperty("date_end", dateEnd);
        Logger.writeLog("Json22 ketdi========================" + request);
        response.dbTypes = DB_TYPES.Get_Humo_Monitoring;
        PipeLine pipeLine = new PipeLine(context, response, request);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("Json22 keldi========================" + pipeLine.responseText);
        JsonElement humoMonitorJson = new JsonParser().parse(pipeLine.responseText);
        ArrayList listMonitoring = new ArrayList<>();
        HashMap<String, ArrayList<SvGateHistory>> listCredsDebs = new HashMap<>();
        ArrayList<SvGateHistory> credLis = new ArrayList<>();
        ArrayList<SvGateHistory> debLis = new ArrayList<>();
        // A TRAN_TYPE value found in this set marks a transaction as credit; any other value,
        // including an unlisted one, makes it debit. Example: TRAN_TYPE "110" goes to credLis with
        // credit "true", while "111" goes to debLis with "false".
        String[] creditTypes = new String[]{"206", "227", "110", "226", "208", "225"};
        if (humoMonitorJson.isJsonObject()) {
            JsonObject humoObjects = humoMonitorJson.getAsJsonObject();
            response.resultCode = humoObjects.getAsJsonPrimitive("result").getAsString();
            response.message = humoObjects.getAsJsonPrimitive("msg").getAsString();
            if (response.resultCode.equals("0")) {
                JsonArray arrayHumoTrans = humoObjects.getAsJsonArray("transactions").getAsJsonArray();
                for (JsonElement jsonElement : arrayHumoTrans) {
                    JsonObject humoTransObject = jsonElement.getAsJsonObject();
                    SvGateHistory svGateHistory = new SvGateHistory();
                    svGateHistory.setHidden_cardnumber(humoTransObject.getAsJsonPrimitive("CARD").getAsString());
                    // The same TRAN_DATE_TIME value is passed to context.getFormatedDate twice,
                    // once with "yyyyMMdd" for the date and once with "HHmmss" for the time.
                    svGateHistory.setTransaction_date(context.getFormatedDate(humoTransObject.getAsJsonPrimitive("TRAN_DATE_TIME").getAsString(), "yyyyMMdd"));
                    svGateHistory.setTransaction_time(context.getFormatedDate(humoTransObject.getAsJsonPrimitive("TRAN_DATE_TIME").getAsString(), "HHmmss"));
                    svGateHistory.setMerchantName(humoTransObject.getAsJsonPrimitive("ABVR_NAME").getAsString());
                    svGateHistory.setAmount_in_tiyn(humoTransObject.getAsJsonPrimitive("AMOUNT_NET").getAsString());
                    svGateHistory.setTerminal(humoTransObject.getAsJsonPrimitive("TERM_ID").getAsString());
                    svGateHistory.setMerchant(humoTransObject.getAsJsonPrimitive("MERCHANT").getAsString());
                    svGateHistory.setCity(humoTransObject.getAsJsonPrimitive("CITY").getAsString());
                    svGateHistory.setBankDate(humoTransObject.getAsJsonPrimitive("BANK_C").getAsString());
                    svGateHistory.setReversal(humoTransObject.getAsJsonPrimitive("APR_CODE").getAsString());
                    svGateHistory.setTransaction_code(humoTransObject.getAsJsonPrimitive("TR_CODE2").getAsString());
                    if (Arrays.asList(creditTypes).contains(humoTransObject.getAsJsonPrimitive("TRAN_TYPE").getAsString())) {
                        svGateHistory.setCredit("true");
                        credLis.add(svGateHistory);
                    } else {
                        svGateHistory.setCredit("false");
                        debLis.add(svGateHistory);
                    }
                }
                // On success the inner map has both keys "true" and "false", even when one list is
                // empty. It replaces whatever was stored under "0" in the shared monitoring map.
                listCredsDebs.put("true", credLis);
                listCredsDebs.put("false", debLis);
                context.getMonitoringLis().put("0", listCredsDebs);
            }
        }
        // On the success path result is an empty list. The transactions themselves are read from
        // context.getMonitoringLis().
        response.result = listMonitoring;
        responseHandler.sendMessage(msg);
    }

    /**
     * client_id comes from the first stored account. context.accounts must not be empty, or get(0)
     * throws IndexOutOfBoundsException before any request is made.
     */
    public void getp2pHistory(String summDValyut) {
        JsonObject request = new JsonObject();
        request.addProperty("client_id", context.accounts.get(0).getClient_id());
        response.dbTypes = DB_TYPES.GET_P2P_HISTORY;
        PipeLine pipeLine = new PipeLine(context, response, request);
        // The request is logged after the PipeLine has already been built with it, so this line
        // follows the exchange rather than preceding it.
        Logger.writeLog("json23ketdi==================" + request);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        ArrayList<CodeAndName> cardLisFromServerGetP2PHist = new ArrayList<>();
        Logger.writeLog("responce Json23 keldi==========" + pipeLine.responseText);
        JsonElement p2pHistroyj23 = new JsonParser().parse(pipeLine.responseText);
        if (p2pHistroyj23.isJsonObject()) {
            JsonObject cardsToTransferObj = p2pHistroyj23.getAsJsonObject();
            response.message = cardsToTransferObj.getAsJsonPrimitive("msg").getAsString();
            response.resultCode = cardsToTransferObj.getAsJsonPrimitive("result").getAsString();
            if (response.resultCode.equals("0")) {
                JsonArray cardLisArrJson = cardsToTransferObj.getAsJsonArray("card_list");
                if (cardLisArrJson.size() > 0) {
                    for (JsonElement jsonElement : cardLisArrJson) {
                        JsonObject cardJson = jsonElement.getAsJsonObject();
                        CodeAndName resultForlis = new CodeAndName();
                        resultForlis.setName(cardJson.getAsJsonPrimitive("fio").getAsString());
                        resultForlis.setCode(cardJson.getAsJsonPrimitive("card_number").getAsString());
                        // summDValyut chooses which saved cards are kept. "usd" keeps numbers
                        // starting 518969 or 676662; any other value keeps numbers starting 8600
                        // or 9. Example: with "usd" a card starting 8600 is dropped, while with
                        // "uzs" it is kept. The test is case-sensitive, so "USD" takes the second
                        // branch.
                        if (summDValyut.equals("usd")) {
                            if (resultForlis.getCode().startsWith("518969") || resultForlis.getCode().startsWith("676662")) {
                                cardLisFromServerGetP2PHist.add(resultForlis);
                            }
                        } else {
                            if (resultForlis.getCode().startsWith("8600") || resultForlis.getCode().startsWith("9")) {
                                cardLisFromServerGetP2PHist.add(resultForlis);
                            }
                        }
                    }
                }
            }
        }
        // The filtered list is both result and Main's transferred-card list. A failed or
        // non-object reply stores an empty list.
        response.result = cardLisFromServerGetP2PHist;
        context.setTransferedCard(cardLisFromServerGetP2PHist);
        responseHandler.sendMessage(msg);
    }

    public void getNews_List(String language) {
        JsonObject request = new JsonObject();
        List<News> listNews = new ArrayList<>();
        request.addProperty("language", language);
        response.dbTypes = DB_TYPES.GET_NEWS_LIST;
        PipeLine pipeLine = new PipeLine(context, response, request);
        Logger.writeLogByKey("json24ketdi", request.toString());
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("responce Json24 keldi", pipeLine.responseText);
        JsonElement newsList = new JsonParser().parse(pipeLine.responseText);
        if (newsList.isJsonObject()) {
            JsonObject newsObjects = newsList.getAsJsonObject();
            response.message = newsObjects.getAsJsonPrimitive("msg").getAsString();
            response.resultCode = newsObjects.getAsJsonPrimitive("result").getAsString();
            // News is read only for result "0". Each entry needs title, content, date and
            // is_display.
            if (response.resultCode != null && response.resultCode.equals("0")) {
                JsonArray getResult = newsObjects.getAsJsonArray("news");
                if (getResult.size() > 0) {
                    for (JsonElement jsonElement : getResult) {
                        JsonObject jsonNewsObject = jsonElement.getAsJsonObject();
                        News news = new News();
                        news.setTitle(jsonNewsObject.getAsJsonPrimitive("title").getAsString());
                        news.setContent(jsonNewsObject.getAsJsonPrimitive("content").getAsString());
                        news.setDate(jsonNewsObject.getAsJsonPrimitive("date").getAsString());
                        news.setIs_display(jsonNewsObject.getAsJsonPrimitive("is_display").getAsString());
                        listNews.add(news);
                    }
                }
            }
        }
        // The list is stored even when the reply was not a success, so older news is replaced by
        // an empty list. result is the response itself.
        context.setNewsList(listNews);
        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * Json 25 Request 25 Получение списка курсов валют ArrayList<CurrencyData> response.result
     */
    public void getCourseList() {
        // Loads selling, buying and sb_course rates for each currency. Each currency gets a
        // display rank, and the list sorted by rank is stored on Main and returned as result.
        ArrayList<CurrencyData> list = new ArrayList<>();
        JsonObject json = new JsonObject();
        Logger.writeLog("json25 ketdi====================" + json);
        response.dbTypes = DB_TYPES.GET_COURSE_LIST;
        PipeLine pipeLine = new PipeLine(context, response, json);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        } else {
            Logger.writeLog("responceJson25 keldi===========" + pipeLine.responseText);
            JsonElement rootElement = new JsonParser().parse(pipeLine.responseText);
            if (rootElement.isJsonObject()) {
                JsonObject result = rootElement.getAsJsonObject();
                response.resultCode = result.getAsJsonPrimitive("result").getAsString();
                response.message = result.getAsJsonPrimitive("msg").getAsString();
                if (result.getAsJsonPrimitive("result").getAsString().equals("0")) {
                    // date_begin is read only on "0". It becomes additionalData and is later
                    // handed to context.setLevel_position.
                    response.additionalData = result.getAsJsonPrimitive("date_begin").getAsString();
                }
                if (response.resultCode != null && response.resultCode.equals("0")) {
                    // Codes outside the fixed table get ranks counting up from 7 in arrival order,
                    // so none of them ties with a code of the fixed table.
                    int i = 7;
                    for (JsonElement jsonElement : result.getAsJsonArray("courses")) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        CurrencyData data = new CurrencyData();
                        data.setCurrency_code(jsonObject.getAsJsonPrimitive("currency_code").getAsString());
                        data.setCurrency_char(jsonObject.getAsJsonPrimitive("currency_char").getAsString());
                        data.setSelling_rate(jsonObject.getAsJsonPrimitive("selling_rate").getAsString());
                        data.setBuying_rate(jsonObject.getAsJsonPrimitive("buying_rate").getAsString());
                        data.setSb_course(jsonObject.getAsJsonPrimitive("sb_course").getAsString());
                        // The fixed table ranks 840, 978, 826, 756, 392 and 643 as 1 to 6 in that
                        // order. 643 therefore sorts after 392, even though it is tested third in
                        // this chain.
                        if (data.getCurrency_code().equals("840")) {
                            data.setOrder(1);
                        } else if (data.getCurrency_code().equals("978")) {
                            data.setOrder(2);
                        } else if (data.getCurrency_code().equals("643")) {
                            data.setOrder(6);
                        } else if (data.getCurrency_code().equals("826")) {
                            data.setOrder(3);
                        } else if (data.getCurrency_code().equals("756")) {
                            data.setOrder(4);
                        } else if (data.getCurrency_code().equals("392")) {
                            data.setOrder(5);
                        } else {
                            data.setOrder(i);
                            i++;
                        }
                        list.add(data);
                    }
                }
                // Collections.sort is stable, so ties keep their arrival order. For example, codes
                // 999, 643 and 840 get ranks 7, 6 and 1 and sort to 840, 643, 999.
                Collections.sort(list, new Comparator<CurrencyData>() {
                    @Override
                    public int compare(CurrencyData left, CurrencyData right) {
                        Integer intLeft = Integer.valueOf(left.getOrder());
                        Integer intRight = Integer.valueOf(right.getOrder());
                        return intLeft.compareTo(intRight);
                    }
                });
                // The sort and both context writes run for every reply object, so a failed reply
                // stores an empty rate list on Main.
                context.setCurrencyDataArrayList(list);
                context.setLevel_position(response.additionalData);
            }
            response.result = list;
            responseHandler.sendMessage(msg);
        }
    }

    /**
     * Json 27 Request 27 Получение листа оставленных онлайн заявок List<OfferModel>
     */
    public void getOnlineAppplicationList() {
        // client_id comes from the first stored account, so context.accounts needs at least one
        // entry.
        JsonObject json = new JsonObject();
        json.addProperty("client_id", context.accounts.get(0).getClient_id());
        Logger.writeLogByKey("Json27 ketdi", json.toString());
        response.dbTypes = DB_TYPES.GET_ONLINE_APPLICATION_LIST;
        PipeLine pipeLine = new PipeLine(context, response, json);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        String responceJson = pipeLine.responseText;
        List<OfferModel> list = new ArrayList<>();
        Logger.writeLogByKey("responce Json27 keldi", responceJson);
        JsonElement rootElement = new JsonParser().parse(pipeLine.responseText);
        if (rootElement.isJsonObject()) {
            JsonObject rootObj = rootElement.getAsJsonObject();
            JsonArray applicationArray = rootObj.getAsJsonArray("applications");
            JsonObject result = rootElement.getAsJsonObject();
            response.resultCode = result.getAsJsonPrimitive("result").getAsString();
            response.message = result.getAsJsonPrimitive("msg").getAsString();
            if (response.resultCode.equals("0") && response.resultCode != null) {
                for (JsonElement je : applicationArray) {
                    JsonObject applicationObj = je.getAsJsonObject();
                    OfferModel offerModel = new OfferModel();
                    offerModel.setFio(applicationObj.getAsJsonPrimitive("fio").getAsString());
                    offerModel.setEmail(applicationObj.getAsJsonPrimitive("email").getAsString());
                    offerModel.setMobile_phone(applicationObj.getAsJsonPrimitive("mobile_phone").getAsString());
                    offerModel.setTheme(applicationObj.getAsJsonPrimitive("theme").getAsString());
                    offerModel.setText(applicationObj.getAsJsonPrimitive("text").getAsString());
                    offerModel.setCreatedOn(applicationObj.getAsJsonPrimitive("created_on").getAsString());
                    list.add(offerModel);
                }
                // The stored offer list is replaced only on "0". response.result is not written by
                // this method.
                context.setOfferModelList(list);
            }
            responseHandler.sendMessage(msg);
        }
    }

    /**
     * Json 28 Request 28 Создание онлайн заявки
     *
     * @param uDescription описание заявки
     */
    public void createOnlineApplication(String uFullNamme, String uDescription, String uEmail) {
        // The phone number comes from the saved login data rather than from a parameter. The theme
        // is the offer_title string in the app's current language.
        LoginPasswordDBHelper loginPasswordDBHelper = new LoginPasswordDBHelper(context);
        JsonObject json = new JsonObject();
        json.addProperty("fio", uFullNamme);
        json.addProperty("theme", context.getString(R.string.offer_title));
        json.addProperty("mobile_phone", loginPasswordDBHelper.getLoginData().getPhoneNumber());
        json.addProperty("email", uEmail);
        json.addProperty("text", uDescription);
        Logger.writeLogByKey("Json28 ketdi", json.toString());
        response.dbTypes = DB_TYPES.CREATE_ONLINE_APPLICATION;
        PipeLine pipeLine = new PipeLine(context, response, json);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("responce Json28 keldi", pipeLine.responseText);
        JsonElement rootElement = new JsonParser().parse(pipeLine.responseText);
        if (rootElement.isJsonObject()) {
            JsonObject result = rootElement.getAsJsonObject();
            response.resultCode = result.getAsJsonPrimitive("result").getAsString();
            response.message = result.getAsJsonPrimitive("msg").getAsString();
        }
        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * Json 30 Request 30 Получение списка типов вкладов
     */
    public void getDepositTypes() {
        // client_id comes from the first stored account. Each group in deposit_group_types carries
        // its own deposit_types array, which is parsed into a nested list of DepositType.
        JsonObject json = new JsonObject();
        json.addProperty("client_id", context.accounts.get(0).getClient_id());
        List<DepositGroupType> list = new ArrayList<>();
        ArrayList<DepositType> deposit_types = new ArrayList<>();
        Logger.writeLog("json30 ketdi===================" + json);
        response.dbTypes = DB_TYPES.GET_DEPOSIT_TYPES;
        PipeLine pipeLine = new PipeLine(context, response, json);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        } else {
            Logger.writeLog("json30 keldi===================" + pipeLine.responseText);
            JsonElement rootElement = new JsonParser().parse(pipeLine.responseText);
            if (rootElement.isJsonObject()) {
                JsonObject result = rootElement.getAsJsonObject();
                JsonArray deposit_group_types = result.getAsJsonArray("deposit_group_types");
                response.resultCode = result.getAsJsonPrimitive("result").getAsString();
                response.message = result.getAsJsonPrimitive("msg").getAsString();
                // An empty deposit_group_types array is treated like a failure here, and the
                // groups stored on Main are not replaced. deposit_group_types must be present,
                // because its size is read in this test.
                if (response.resultCode != null && response.resultCode.equals("0") && deposit_group_types.size() != 0) {
                    for (JsonElement jsonElement : deposit_group_types) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        Logger.writeLog("json 1--------------------" + jsonObject);
                        DepositGroupType details = new DepositGroupType();
                        details.setName(jsonObject.getAsJsonPrimitive("name").getAsString());
                        details.setCurrency_name(jsonObject.getAsJsonPrimitive("currency").getAsString());
                        details.setType_info(jsonObject.getAsJsonPrimitive("type_info").getAsString());
                        details.setCurrency_name(jsonObject.getAsJsonPrimitive("currency_name").getAsString());
                        details.setDeposit_group_type(jsonObject.getAsJsonPrimitive("deposit_group_type").getAsString());
                        details.setKeeping_time_type(jsonObject.getAsJsonPrimitive("keeping_time_type").getAsString());
                        JsonArray all_deposit_types_json = jsonObject.getAsJsonArray("deposit_types");
                        ArrayList<DepositType> deposit_type_array = new ArrayList<>();
                        for (JsonElement aAll_deposit_types_json : all_deposit_types_json) {
                            JsonObject obj2 = aAll_deposit_types_json.getAsJsonObject();
                            Logger.writeLog("json 2--------------------" + obj2);
                            DepositType type = new DepositType();
                            // Every key of a deposit type is required. keeping_time_value feeds
                            // setKeeping_time.
                            type.setDeposit_type(obj2.getAsJsonPrimitive("deposit_type").getAsString());
                            type.setProlongation(obj2.getAsJsonPrimitive("prolongation").getAsString());
                            type.setPercent(obj2.getAsJsonPrimitive("percent").getAsString());
                            type.setMin_sum(obj2.getAsJsonPrimitive("min_sum").getAsString());
                            type.setHas_partial_withdrawal(obj2.getAsJsonPrimitive("has_partial_withdrawal").getAsString());
                            type.setDeposit_type_name(obj2.getAsJsonPrimitive("deposit_type_name").getAsString());
                            type.setHas_replenishment(obj2.getAsJsonPrimitive("has_replenishment").getAsString());
                            type.setAdditional_info(obj2.getAsJsonPrimitive("additional_info").getAsString());
                            type.setKeeping_time(obj2.getAsJsonPrimitive("keeping_time_value").getAsString());
                            deposit_type_array.add(type);
                        }
                        details.setDeposit_types(deposit_type_array);
                        list.add(details);
                    }
                    context.setDepositGroupTypes(list);
                }
            }
            responseHandler.sendMessage(msg);
        }
    }

    /**
     * Json 31 Request 31 Создание вклада
     */
    public void createDeposit(String deposit_type_name, String selectedAnyCounterAccNumber, String reqMoneyAmount) {
        // Sends deposit_type_name as deposit_type, the card as card_number and reqMoneyAmount as
        // sum, all as strings, with the first account's client_id.
        JsonObject json = new JsonObject();
        json.addProperty("client_id", context.accounts.get(0).getClient_id());
        json.addProperty("card_number", selectedAnyCounterAccNumber);
        json.addProperty("deposit_type", deposit_type_name);
        json.addProperty("sum", reqMoneyAmount);
        Logger.writeLogByKey("json31 ketdi", json.toString());
        response.dbTypes = DB_TYPES.CREATE_DEPOSIT;
        PipeLine pipeLine = new PipeLine(context, response, json);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        } else {
            Logger.writeLogByKey("json31 keldi", pipeLine.responseText);
            JsonElement rootElement = new JsonParser().parse(pipeLine.responseText);
            if (rootElement.isJsonObject()) {
                JsonObject obj = rootElement.getAsJsonObject();
                // get returns the raw member, and getAsString gives the text of either a string or
                // a number. A result of 0 or "0" therefore both read as "0".
                response.message = obj.get("msg").getAsString();
                response.resultCode = obj.get("result").getAsString();
            }
            responseHandler.sendMessage(msg);
        }
    }

    /**
     * Json 32 Request 32 Переоформление Вклада
     */
    public void recreateDeposit(String old_dep_type, String new_dep_type) {
        // old_dep_type is sent as dep_id, the deposit being changed, and new_dep_type as
        // new_deposit_type.
        JsonObject json = new JsonObject();
        json.addProperty("client_id", context.accounts.get(0).getClient_id());
        json.addProperty("dep_id", old_dep_type);
        json.addProperty("new_deposit_type", new_dep_type);
        Logger.writeLogByKey("json32 ketdi", json.toString());
        response.dbTypes = DB_TYPES.RECREATE_DEPOSIT;
        PipeLine pipeLine = new PipeLine(context, response, json);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        } else {
            Logger.writeLogByKey("json32 keldi", pipeLine.responseText);
            JsonElement rootElement = new JsonParser().parse(pipeLine.responseText);
            if (rootElement.isJsonObject()) {
                JsonObject obj = rootElement.getAsJsonObject();
                response.message = obj.get("msg").getAsString();
                response.resultCode = obj.get("result").getAsString();
            }
            responseHandler.sendMessage(msg);
        }
    }

    /**
     * Json 33 Request 33 Получение списка вкладов ArrayList<MyDeposit>
     */
    public void getDepositList(int page_number) {
        // page_number goes out as a JSON number. Each call parses one page, and the stored deposit
        // list is replaced by that page alone rather than appended to.
        ArrayList<MyDeposit> deposit_list = new ArrayList<>();
        JsonObject json = new JsonObject();
        json.addProperty("client_id", context.accounts.get(0).getClient_id());
        json.addProperty("page_number", page_number);
        Logger.writeLog("json33 ketdi===================" + json);
        response.dbTypes = DB_TYPES.GET_DEPOSITS_LIST;
        PipeLine pipeLine = new PipeLine(context, response, json);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        } else {
            Logger.writeLog("json33 keldi===================" + pipeLine.responseText);
            JsonElement rootElement = new JsonParser().parse(pipeLine.responseText);
            if (rootElement.isJsonObject()) {
                JsonObject rootObj = rootElement.getAsJsonObject();
                JsonArray deposits = rootObj.getAsJsonArray("deposits");
                response.resultCode = rootObj.getAsJsonPrimitive("result").getAsString();
                response.message = rootObj.getAsJsonPrimitive("msg").getAsString();
                // Deposits are parsed whenever the array is present, whatever result says. A reply
                // without deposits leaves the stored list as it was.
                if (deposits != null) {
                    for (JsonElement deposit : deposits) {
                        JsonObject obj = deposit.getAsJsonObject();
                        Logger.writeLog("json 1--------------------" + obj);
                        MyDeposit my_deposit = new MyDeposit();
                        my_deposit.setClosed_date(obj.getAsJsonPrimitive("closed_date").getAsString());
                        my_deposit.setClosed_day(obj.getAsJsonPrimitive("closed_day").getAsString());
                        my_deposit.setState_name(obj.getAsJsonPrimitive("state_name").getAsString());
                        my_deposit.setMain_account(obj.getAsJsonPrimitive("main_account").getAsString());
                        my_deposit.setDeposit_info(obj.getAsJsonPrimitive("deposit_info").getAsString());
                        my_deposit.setPercent_amount(obj.getAsJsonPrimitive("percent_amount").getAsString());
                        my_deposit.setCashbox_type(obj.getAsJsonPrimitive("cashbox_type").getAsString());
                        // crated_date is spelled this way both in the reply key and in the setter,
                        // so renaming must keep the key.
                        my_deposit.setCrated_date(obj.getAsJsonPrimitive("crated_date").getAsString());
                        my_deposit.setPercent_account(obj.getAsJsonPrimitive("percent_account").getAsString());
                        my_deposit.setPercent(obj.getAsJsonPrimitive("percent").getAsString());
                        my_deposit.setName(obj.getAsJsonPrimitive("name").getAsString());
                        my_deposit.setState_id(obj.getAsJsonPrimitive("state_id").getAsString());
                        my_deposit.setDep_id(obj.getAsJsonPrimitive("dep_id").getAsString());
                        my_deposit.setCurrent_amount(obj.getAsJsonPrimitive("current_amount").getAsString());
                        my_deposit.setCurrency(obj.getAsJsonPrimitive("currency").getAsString());
                        my_deposit.setStart_sum(obj.getAsJsonPrimitive("start_sum").getAsString());
                        my_deposit.setEnd_date(obj.getAsJsonPrimitive("end_date").getAsString());
                        my_deposit.setCurrency_name(obj.getAsJsonPrimitive("currency_name").getAsString());
                        deposit_list.add(my_deposit);
                    }
                    context.setMyDeposits(deposit_list);
                }
            }
            responseHandler.sendMessage(msg);
        }
    }


    /**
     * Json 34 Request 34 Получение списка операций по вкладу ArrayList<DepositOper>
     */
    public void getDepositOperations(String p_dep_id) {
        // client_id comes from the first account, and dep_id names the deposit whose operations
        // are listed.
        JsonObject json = new JsonObject();
        json.addProperty("client_id", context.accounts.get(0).getClient_id());
        json.addProperty("dep_id", p_dep_id);
        ArrayList<DepositOper> deposit_operation_array = new ArrayList<>();
        Logger.writeLog("json34 ketdi===================" + json);
        response.dbTypes = DB_TYPES.GET_DEPOSIT_OPERATIONS;
        PipeLine pipeLine = new PipeLine(context, response, json);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        } else {
            Logger.writeLog("json34 keldi===================" + pipeLine.responseText);
            JsonElement rootElement = new JsonParser().parse(pipeLine.responseText);
            if (rootElement.isJsonObject()) {
                JsonObject rootObj = rootElement.getAsJsonObject();
                // Operations are parsed and stored only for result "0" with a non-empty
                // dep_operations array. Otherwise the list on Main is kept, and only resultCode
                // and message change.
                if (rootObj.getAsJsonPrimitive("result").getAsString() != null && rootObj.getAsJsonPrimitive("result").getAsString().equals("0")) {
                    JsonArray dep_operation_array = rootObj.getAsJsonArray("dep_operations");
                    if (dep_operation_array.size() != 0) {
                        for (JsonElement dep_operation : dep_operation_array) {
                            JsonObject obj = dep_operation.getAsJsonObject();
                            Logger.writeLog("json 1--------------------" + obj);
                            DepositOper oper = new DepositOper();
                            oper.setOper_id(obj.getAsJsonPrimitive("oper_id").getAsString());
                            oper.setName(obj.getAsJsonPrimitive("name").getAsString());
                            oper.setSum(obj.getAsJsonPrimitive("sum").getAsString());
                            oper.setIs_readonly(obj.getAsJsonPrimitive("is_readonly").getAsString());
                            oper.setOper_info(obj.getAsJsonPrimitive("oper_info").getAsString());
                            oper.setIs_allowed(obj.getAsJsonPrimitive("is_allowed").getAsString());
                            // The reply key operation_property feeds setOper_property.
                            oper.setOper_property(obj.getAsJsonPrimitive("operation_property").getAsString());
                            deposit_operation_array.add(oper);
                        }
                        context.setDepositOperList(deposit_operation_array);
                    }
                }
                response.resultCode = rootObj.getAsJsonPrimitive("result").getAsString();
                response.message = rootObj.getAsJsonPrimitive("msg").getAsString();
            }
            responseHandler.sendMessage(msg);
        }
    }

    /**
     * Json 35 Request 35 Получение истории операций по вкладу ArrayList<DepOperHis> response.result
     */
    public void getDepositOperHistories(String p_dep_id) {
        // dep_operations_histories is parsed whatever result says, and the array must be present.
        // The list is stored on Main after the object check, so a non-object reply stores an empty
        // list.
        JsonObject json = new JsonObject();
        json.addProperty("client_id", context.accounts.get(0).getClient_id());
        json.addProperty("dep_id", p_dep_id);
        Logger.writeLogByKey("json35 ketdi", json.toString());
        ArrayList<DepOperHis> dep_oper_his_list = new ArrayList<>();
        response.dbTypes = DB_TYPES.GET_DEPOSIT_OPER_HISTORIES;
        PipeLine pipeLine = new PipeLine(context, response, json);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        } else {
            Logger.writeLogByKey("json35 keldi", pipeLine.responseText);
            JsonElement rootElement = new JsonParser().parse(pipeLine.responseText);
            if (rootElement.isJsonObject()) {
                JsonObject rootObj = rootElement.getAsJsonObject();
                JsonArray dep_oper_his_array = rootObj.getAsJsonArray("dep_operations_histories");
                if (dep_oper_his_array.size() != 0) {
                    for (JsonElement ADep_oper_his_array : dep_oper_his_array) {
                        JsonObject obj = ADep_oper_his_array.getAsJsonObject();
                        Logger.writeLogByKey("json 35", obj.toString());
                        DepOperHis oper_his = new DepOperHis();
                        oper_his.setDate(obj.getAsJsonPrimitive("date").getAsString());
                        oper_his.setOper_name(obj.getAsJsonPrimitive("oper_name").getAsString());
                        oper_his.setOper_sum(obj.getAsJsonPrimitive("oper_sum").getAsString());
                        oper_his.setAmount(obj.getAsJsonPrimitive("amount").getAsString());
                        dep_oper_his_list.add(oper_his);
                    }
                }
                response.resultCode = rootObj.getAsJsonPrimitive("result").getAsString();
                response.message = rootObj.getAsJsonPrimitive("msg").getAsString();
                response.result = dep_oper_his_list;
            }
            // Runs for every reply past the error check, including non-object ones, when the
            // stored history list becomes empty.
            context.setDepOperHis(dep_oper_his_list);
            responseHandler.sendMessage(msg);
        }
    }

    /**
     * Same flow as getDepositOperHistories, for the dep_percent_oper_histories array. The rows
     * become DepPersentOper entries with date, oper_name, oper_sum and amount.
     */
    public void getDepositPercentOperHistories(String depId) {
        JsonObject data = new JsonObject();
        data.addProperty("client_id", context.accounts.get(0).getClient_id());
        data.addProperty("dep_id", depId);

        Logger.writeLogByKey("json36 ketdi", data.toString());

        java.util.ArrayList<DepPersentOper> datas = new java.util.ArrayList<>();

        //dbTypes set
        response.dbTypes = DB_TYPES.GET_DEPOSIT_PERCENT_OPER_HIS;

        PipeLine pipeLine = new PipeLine(context, response, data);

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("json36 keldi", pipeLine.responseText);

        JsonParser parser = new JsonParser();
        JsonElement jelement = parser.parse(pipeLine.responseText);
        if (jelement.isJsonObject()) {
            JsonObject jobject = jelement.getAsJsonObject();
            JsonArray jarrayObj = jobject.getAsJsonArray("dep_percent_oper_histories");

            // The array is parsed whatever result says and must be present. result and msg are
            // copied only after the loop.
            if (jarrayObj.size() != 0) {
                for (JsonElement jelObj : jarrayObj) {
                    JsonObject item = jelObj.getAsJsonObject();
                    Logger.writeLogByKey("json 36", item.toString());

                    DepPersentOper dataObj = new DepPersentOper();
                    dataObj.setDate(item.getAsJsonPrimitive("date").getAsString());
                    dataObj.setOper_name(item.getAsJsonPrimitive("oper_name").getAsString());
                    dataObj.setOper_sum(item.getAsJsonPrimitive("oper_sum").getAsString());
                    dataObj.setAmount(item.getAsJsonPrimitive("amount").getAsString());

                    datas.add(dataObj);
                }
            }
            response.resultCode = jobject.getAsJsonPrimitive("result").getAsString();
            response.message = jobject.getAsJsonPrimitive("msg").getAsString();
            response.result = datas;
        }
        context.setDepPersentOper(datas);
        //final response
        responseHandler.sendMessage(msg);
    }

    /**
     * dep_id, oper_id, amount and card_number are sent as strings with the first account's
     * client_id. Only result and msg come back.
     */
    public void executeDepositOperation(String depId, String operationId, String amount, String cardNumber) {
        JsonObject data = new JsonObject();
        data.addProperty("dep_id", depId);
        data.addProperty("oper_id", operationId);
        data.addProperty("amount", amount);
        data.addProperty("card_number", cardNumber);
        data.addProperty("client_id", context.accounts.get(0).getClient_id());

        Logger.writeLogByKey("json37 ketdi", data.toString());

        //dbTypes set
        response.dbTypes = DB_TYPES.EXECUTE_DEPOSIT_OPERATION;

        PipeLine pipeLine = new PipeLine(context, response, data);

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("json37 keldi", pipeLine.responseText);

        JsonParser parser = new JsonParser();
        JsonElement jelement = parser.parse(pipeLine.responseText);

        if (jelement.isJsonObject()) {
            JsonObject jobject = jelement.getAsJsonObject();
            response.resultCode = jobject.getAsJsonPrimitive("result").getAsString();
            response.message = jobject.getAsJsonPrimitive("msg").getAsString();
        }
        //final response
        responseHandler.sendMessage(msg);
    }

    /**
     * Asks the server to calculate a deposit of depositType for amount. No field besides result
     * and msg is read from the reply.
     */
    public void calculateDeposite(String depositType, String amount) {
        JsonObject data = new JsonObject();
        data.addProperty("client_id", context.accounts.get(0).getClient_id());
        data.addProperty("deposit_type", depositType);
        data.addProperty("amount", amount);

        Logger.writeLogByKey("json38 ketdi", data.toString());

        //dbTypes set
        response.dbTypes = DB_TYPES.CALC_DEPOSITE;

        PipeLine pipeLine = new PipeLine(context, response, data);

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("json38 keldi", pipeLine.responseText);

        JsonParser parser = new JsonParser();
        JsonElement jelement = parser.parse(pipeLine.responseText);

        if (jelement.isJsonObject()) {
            JsonObject jobject = jelement.getAsJsonObject();
            response.resultCode = jobject.getAsJsonPrimitive("result").getAsString();
            response.message = jobject.getAsJsonPrimitive("msg").getAsString();
        }
        // The reply's msg is also handed to context.setLevel_position, in addition to being the
        // message.
        context.setLevel_position(response.message);
        //final response
        responseHandler.sendMessage(msg);
    }

    /**
     * term, percent, amount and capitalization are sent as the caller gives them, all strings,
     * with the first account's client_id. As in calculateDeposite, msg is passed on through
     * setLevel_position.
     */
    public void calculateDepositeManual(String term, String percent, String amount, String capitalization) {
        JsonObject data = new JsonObject();
        data.addProperty("client_id", context.accounts.get(0).getClient_id());
        data.addProperty("term", term);
        data.addProperty("percent", percent);
        data.addProperty("amount", amount);
        data.addProperty("capitalization", capitalization);

        Logger.writeLogByKey("json39 ketdi", data.toString());

        //dbTypes set
        response.dbTypes = DB_TYPES.CALC_DEPOSITE_MANUAL;

        PipeLine pipeLine = new PipeLine(context, response, data);

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("json39 keldi", pipeLine.responseText);

        JsonParser parser = new JsonParser();
        JsonElement jelement = parser.parse(pipeLine.responseText);

        if (jelement.isJsonObject()) {
            JsonObject jobject = jelement.getAsJsonObject();
            response.resultCode = jobject.getAsJsonPrimitive("result").getAsString();
            response.message = jobject.getAsJsonPrimitive("msg").getAsString();
        }
        context.setLevel_position(response.message);
        //final result
        responseHandler.sendMessage(msg);
    }

    /**
     * Sends an empty request. The currency_rates list is read only on "0" and stored on Main, and
     * response.result is not written.
     */
    public void get_conversion_rates() {
        JsonObject data = new JsonObject();
        //dbTypes set
        response.dbTypes = DB_TYPES.GET_CONVERSION_RATES;

        PipeLine pipeLine = new PipeLine(context, response, data);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("Conversion json41 keldi==================" + pipeLine.responseText);

        JsonParser jparser = new JsonParser();
        JsonElement jelement = jparser.parse(pipeLine.responseText);
        if (jelement.isJsonObject()) {
            JsonObject jObject = jelement.getAsJsonObject();

            JsonObject jsonObj = jelement.getAsJsonObject();
            response.resultCode = jsonObj.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObj.getAsJsonPrimitive("msg").getAsString();
            if (jsonObj.getAsJsonPrimitive("result").getAsString().equals("0")) {
                JsonArray jarray = jObject.getAsJsonArray("currency_rates");
                ArrayList<CurrencyConver> currencyConvers = new ArrayList<CurrencyConver>();
                for (JsonElement jelObj : jarray) {
                    JsonObject item = jelObj.getAsJsonObject();
                    CurrencyConver dataObj = new CurrencyConver();
                    dataObj.setRate(item.getAsJsonPrimitive("rate").getAsString());
                    dataObj.setFrom_currency(item.getAsJsonPrimitive("from_currency").getAsString());
                    dataObj.setTo_currency(item.getAsJsonPrimitive("to_currency").getAsString());
                    currencyConvers.add(dataObj);
                }
                context.setCurrencyConvers(currencyConvers);
            }
        }
        //final response
        responseHandler.sendMessage(msg);
    }

    /**
     * conversion_histories is taken before result is checked but iterated only on "0". The parsed
     * items are stored on Main, and result is not written.
     */
    public void get_conversion_histories() {
        JsonObject data = new JsonObject();
        //dbTypes set
        response.dbTypes = DB_TYPES.GET_CONVERSION_HISTORIES;

        PipeLine pipeLine = new PipeLine(context, response, data);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("Conversion json42 keldi==================" + pipeLine.responseText);

        JsonParser jparser = new JsonParser();
        JsonElement jelement = jparser.parse(pipeLine.responseText);
        if (jelement.isJsonObject()) {
            JsonArray jArray = jelement.getAsJsonObject().getAsJsonArray("conversion_histories");
            JsonObject jObject = jelement.getAsJsonObject();
            response.resultCode = jObject.getAsJsonPrimitive("result").getAsString();
            response.message = jObject.getAsJsonPrimitive("msg").getAsString();

            if (jObject.getAsJsonPrimitive("result").getAsString().equals("0")) {
                ArrayList<ConversionHisItem> conversionHisItems = new ArrayList<ConversionHisItem>();
                for (JsonElement jObj : jArray) {
                    JsonObject item = jObj.getAsJsonObject();
                    ConversionHisItem dataObj = new ConversionHisItem();
                    dataObj.setVal_amount(item.getAsJsonPrimitive("val_amount").getAsString());
                    dataObj.setFrom_currency(item.getAsJsonPrimitive("from_currency").getAsString());
                    dataObj.setTo_currency(item.getAsJsonPrimitive("to_currency").getAsString());
                    dataObj.setSum_amount(item.getAsJsonPrimitive("sum_amount").getAsString());
                    dataObj.setMessage(item.getAsJsonPrimitive("message").getAsString());
                    dataObj.setState(item.getAsJsonPrimitive("state").getAsString());
                    dataObj.setTo_Card(item.getAsJsonPrimitive("to_card").getAsString());
                    dataObj.setFrom_Card(item.getAsJsonPrimitive("from_card").getAsString());
                    // date is the one optional field. A missing date makes getAsJsonPrimitive
                    // return null, the resulting NullPointerException is swallowed, and the item
                    // keeps no date. Any other missing key still throws.
                    try {
                        dataObj.setDate(item.getAsJsonPrimitive("date").getAsString());
                    } catch (Exception ignored) {
                    }
                    dataObj.setCur_rate(item.getAsJsonPrimitive("cur_rate").getAsString());

                    conversionHisItems.add(dataObj);
                }
                context.setConversionHisItems(conversionHisItems);
            }
        }
        //final response
        responseHandler.sendMessage(msg);
    }

    /**
     * amount is a double, so it goes out as a JSON number, for example 150.5. The three card and
     * currency fields go out as strings.
     */
    public void execute_conversion(String fromCard, String toCard, String currencyCode, double amount) {
        JsonObject data = new JsonObject();
        data.addProperty("from_card", fromCard);
        data.addProperty("to_card", toCard);
        data.addProperty("currency_code", currencyCode);
        data.addProperty("amount", amount);

        Logger.writeLogByKey("========JSon 43 ketdi ", data.toString());
        //dbTypes set
        response.dbTypes = DB_TYPES.EXECUTE_CONVERSION;

        PipeLine pipeLine = new PipeLine(context, response, data);

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        String json = pipeLine.responseText;
        Logger.writeLog("Conversion json43 keldi==================" + json);
        try {
            // Gson maps the reply onto a Map<String, Object>. Strings stay strings, while JSON
            // numbers become Double: a result sent as "0" reads "0", but a result sent as the
            // number 0 reads "0.0". The whole map is the payload.
            Map<String, Object> map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
            response.result = map;
            response.message = map.get("msg").toString();
            response.resultCode = map.get("result").toString();
        } catch (JsonSyntaxException e) {
            response.resultCode = "-1";
            response.message = context.getString(R.string.error_system_try_again);
        } catch (Exception e) {
            response.resultCode = "-1";
            response.message = context.getString(R.string.error_system_try_again);
        }

        responseHandler.sendMessage(msg);
    }

    public void getFilial_List(String language) {
        JsonObject data = new JsonObject();
        ArrayList<Filials> filialsArrayList = new ArrayList<>();
        data.addProperty("language", language);

        response.dbTypes = DB_TYPES.GET_FILIAL_LIST;
        PipeLine pipeLine = new PipeLine(context, response, data);

        Logger.writeLog("json44 ketdi==================" + data);
        // result points at the new list before the error check, so even a failed exchange hands
        // the handler an empty list.
        response.result = filialsArrayList;
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("responce Json44 keldi==========" + pipeLine.responseText);
        JsonParser jparser = new JsonParser();
        JsonElement jelement = jparser.parse(pipeLine.responseText);
        if (jelement.isJsonObject()) {
            JsonObject jobject = jelement.getAsJsonObject();
            JsonArray jArray = jobject.getAsJsonArray("filials");
            Logger.writeLog("json array==================" + jArray);
            for (JsonElement jObj : jArray) {
                JsonObject item = jObj.getAsJsonObject();
                Logger.writeLog("json 44--------------------" + item);
                Filials filials = new Filials();
                filials.setName(item.getAsJsonPrimitive("filial_name").getAsString());
                // filial_id is read as an int, so a non-numeric id throws NumberFormatException.
                // filial_code is passed to both setFillial_code and setFilial_code.
                filials.setFilial_id(item.getAsJsonPrimitive("filial_id").getAsInt());
                filials.setFillial_code(item.getAsJsonPrimitive("filial_code").getAsString());
                // coordinates may come with a comma as decimal separator
                String latitude = item.getAsJsonPrimitive("x_coordinate").getAsString();
                // Example: "41,2995" becomes "41.2995" before it is stored as the latitude; the
                // longitude gets the same treatment.
                if (latitude.contains(",")) {
                    latitude = latitude.replace(",", ".");
                }
                String longitude = item.getAsJsonPrimitive("y_coordinate").getAsString();
                if (longitude.contains(",")) {
                    longitude = longitude.replace(",", ".");
                }
                filials.setLatitude(latitude);
                filials.setLongitude(longitude);
                filials.setAddress(item.getAsJsonPrimitive("address").getAsString());
                filials.setHelpline(item.getAsJsonPrimitive("helpline").getAsString());
                filials.setPhone(item.getAsJsonPrimitive("phone").getAsString());
                filials.setTransport(item.getAsJsonPrimitive("transport").getAsString());
                filials.setWorking_time(item.getAsJsonPrimitive("working_time").getAsString());
                filials.setFilial_type(item.getAsJsonPrimitive("filial_type").getAsString());
                filials.setFilial_code(item.getAsJsonPrimitive("filial_code").getAsString());
                filials.setAdmission_days(item.getAsJsonPrimitive("admission_days").getAsString());
                filialsArrayList.add(filials);
            }
            // Only result is copied from this reply; msg is not read, so message keeps its earlier
            // text.
            response.resultCode = jobject.getAsJsonPrimitive("result").getAsString();
        }
        // The list is stored even when the reply is not an object, in which case it is empty.
        context.setFilialsArrayList(filialsArrayList);
        responseHandler.sendMessage(msg);
    }

    /**
     * Sends an empty request. Each credit_group_types entry carries a credit_products array that
     * is parsed into a nested list of CreditProducts.
     */
    public void getMobileCreditTypes() {
        JsonObject data = new JsonObject();
        ArrayList<CreditGroupTypes> creditGroupTypes = new ArrayList<>();
        ArrayList<CreditProducts> creditProducts = new ArrayList<>();
        Logger.writeLogByKey("json47 ketdi", data.toString());
        //dbTypes set

        response.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_TYPES;

        PipeLine pipeLine = new PipeLine(context, response, data);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("json47 keldi", pipeLine.responseText);
        JsonParser parser = new JsonParser();
        JsonElement jelement = parser.parse(pipeLine.responseText);
        if (jelement.isJsonObject()) {
            JsonObject jobject = jelement.getAsJsonObject();
            response.message = jobject.getAsJsonPrimitive("msg").getAsString();
            response.resultCode = jobject.getAsJsonPrimitive("result").getAsString();
            if (jobject.getAsJsonPrimitive("result").getAsString().equals("0")) {
                JsonArray jsonArray = jobject.getAsJsonArray("credit_group_types");
                for (JsonElement jelObj : jsonArray) {
                    JsonObject item = jelObj.getAsJsonObject();
                    Logger.writeLogByKey("json 1", item.toString());

                    CreditGroupTypes creditGroupTypesObj = new CreditGroupTypes();
                    creditGroupTypesObj.setName(item.getAsJsonPrimitive("name").getAsString());
                    creditGroupTypesObj.setCredit_group_type(item.getAsJsonPrimitive("credit_group_type").getAsString());
                    creditGroupTypesObj.setCurrency(item.getAsJsonPrimitive("currency").getAsString());
                    creditGroupTypesObj.setCurrency_name(item.getAsJsonPrimitive("currency_name").getAsString());
                    creditGroupTypesObj.setType_info(item.getAsJsonPrimitive("type_info").getAsString());
                    creditGroupTypesObj.setIs_online(item.getAsJsonPrimitive("is_online").getAsString());


                    JsonArray jsonArray2 = item.getAsJsonArray("credit_products");
                    ArrayList<CreditProducts> data2 = new ArrayList<>();
                    for (JsonElement jelObj2 : jsonArray2) {
                        JsonObject item2 = jelObj2.getAsJsonObject();
                        Logger.writeLogByKey("json 2", item2.toString());

                        CreditProducts creditProductsObj = new CreditProducts();
                        creditProductsObj.setIs_online(item2.getAsJsonPrimitive("is_online").getAsString());
                        creditProductsObj.setProduct_id(item2.getAsJsonPrimitive("product_id").getAsString());
                        // The product's display name arrives as name and feeds
                        // setCredit_product_name. All sixteen product keys are required.
                        creditProductsObj.setCredit_product_name(item2.getAsJsonPrimitive("name").getAsString());
                        creditProductsObj.setAdditional_info(item2.getAsJsonPrimitive("additional_info").getAsString());
                        creditProductsObj.setMin_sum(item2.getAsJsonPrimitive("min_sum").getAsString());
                        creditProductsObj.setMax_sum(item2.getAsJsonPrimitive("max_sum").getAsString());
                        creditProductsObj.setPeriod_months_max(item2.getAsJsonPrimitive("period_months_max").getAsString());
                        creditProductsObj.setFirst_pay_percent_max(item2.getAsJsonPrimitive("first_pay_percent_max").getAsString());
                        creditProductsObj.setPercent_rate_max(item2.getAsJsonPrimitive("percent_rate_max").getAsString());
                        creditProductsObj.setPurpose_name(item2.getAsJsonPrimitive("purpose_name").getAsString());
                        creditProductsObj.setPercent_rate_dlo(item2.getAsJsonPrimitive("percent_rate_dlo").getAsString());
                        creditProductsObj.setPercent_rate_osn(item2.getAsJsonPrimitive("percent_rate_osn").getAsString());
                        creditProductsObj.setGrace_period_max(item2.getAsJsonPrimitive("grace_period_max").getAsString());
                        creditProductsObj.setDelivery_form_name(item2.getAsJsonPrimitive("delivery_form_name").getAsString());
                        creditProductsObj.setMax_term(item2.getAsJsonPrimitive("max_term").getAsString());
                        creditProductsObj.setTerm_type(item2.getAsJsonPrimitive("term_type").getAsString());

                        data2.add(creditProductsObj);
                    }
                    creditGroupTypesObj.setCreditProducts(data2);
                    creditGroupTypes.add(creditGroupTypesObj);
                }
            }
        }

        // Stored and returned for every reply past the error check, so a failure yields an empty
        // list.
        context.setCreditGroupTypesArrayList(creditGroupTypes);
        response.result = creditGroupTypes;
        //final response
        responseHandler.sendMessage(msg);
    }

    // Mobile credit requests: loading the credit graph, creating an application,
    // reading the available amount, listing credits, listing operations and their
    // histories, and executing an operation.
    // Each method builds a JSON request, runs it through a PipeLine, parses the reply
    // and stores the result in the shared response and context.
    @SuppressWarnings("unchecked")
    public void getMobileCreditGraph(final String loan_id) {
        // Each graphs entry becomes a CreditCalculatedInfo with oper_date, sum_all, sum_percent,
        // sum_dept and month_number. All five keys are required.
        JsonObject objElement = new JsonObject();
        objElement.addProperty("loan_id", loan_id);
        Logger.writeLogByKey("json48 ketdi", objElement.toString());
        ArrayList<CreditCalculatedInfo> creditCalculatedInfos = new ArrayList<>();

        response.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_GRAPH;
        final PipeLine pipeLine = new PipeLine(context, response, objElement);

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("json48 keldi", pipeLine.responseText);
        final JsonParser jsonParser = new JsonParser();
        final JsonElement element = jsonParser.parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            final JsonObject asJsonObject = element.getAsJsonObject();
            response.message = asJsonObject.getAsJsonPrimitive("msg").getAsString();
            response.resultCode = asJsonObject.getAsJsonPrimitive("result").getAsString();
            if (response.resultCode.equals("0")) {

                for (final JsonElement operationCodeElement : asJsonObject.getAsJsonArray("graphs")) {
                    JsonObject operationObject = operationCodeElement.getAsJsonObject();
                    Logger.writeLogByKey("json 48", operationObject.toString());
                    CreditCalculatedInfo operCode = new CreditCalculatedInfo();
                    operCode.setOper_date(operationObject.getAsJsonPrimitive("oper_date").getAsString());
                    operCode.setSum_all(operationObject.getAsJsonPrimitive("sum_all").getAsString());
                    operCode.setSum_percent(operationObject.getAsJsonPrimitive("sum_percent").getAsString());
                    operCode.setSum_dept((operationObject.getAsJsonPrimitive("sum_dept").getAsString()));
                    operCode.setMonth_number((operationObject.getAsJsonPrimitive("month_number").getAsString()));
                    creditCalculatedInfos.add(operCode);
                }

                // calculateMobileCredit and calculateMobileCreditManual write the same
                // CreditCalculatedInfo list on Main, so whichever of the three ran last decides
                // what is stored there.
                context.setCreditCalculatedInfoArrayList(creditCalculatedInfos);
            }
        }
        responseHandler.sendMessage(msg);

    }


    /**
     * product_id, card_number and amount are sent as strings. The reply's loan_id is the payload.
     */
    public void createMobileCreditApplication(final String productId, final String cardNumber, final String amount) {
        JsonObject objElement = new JsonObject();
        objElement.addProperty("product_id", productId);
        objElement.addProperty("card_number", cardNumber);
        objElement.addProperty("amount", amount);
        Logger.writeLogByKey("json49 ketdi", objElement.toString());
        response.dbTypes = DB_TYPES.CREATE_MOBILE_CREDIT_APPLICATION;
        final PipeLine pipeLine = new PipeLine(context, response, objElement);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("json49 keldi", pipeLine.responseText);
        JsonParser jsonParser = new JsonParser();
        JsonElement element = jsonParser.parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            response.message = object.get("msg").getAsString();
            response.resultCode = object.get("result").getAsString();
            // loan_id is read for any reply object, success or not. It becomes result and, through
            // toString, the level position on Main.
            response.result = object.get("loan_id").getAsString();
        }
        context.setLevel_position(response.result.toString());
        responseHandler.sendMessage(msg);

    }


    public void getMobileCreditAvailableAmount(final String cardNumber, final String productId) {
        JsonObject objElement = new JsonObject();
        objElement.addProperty("product_id", productId);
        objElement.addProperty("card_number", cardNumber);
        Logger.writeLogByKey("json50 ketdi", objElement.toString());
        response.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_AVAILABLE_AMOUNT;
        final PipeLine pipeLine = new PipeLine(context, response, objElement);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("json50 keldi", pipeLine.responseText);
        JsonParser jsonParser = new JsonParser();
        JsonElement element = jsonParser.parse(pipeLine.responseText);
        String responce = null;
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            response.message = object.get("msg").getAsString();
            response.resultCode = object.get("result").getAsString();
            // amount is read only on "0". Otherwise null goes both to context.setLevel_position
            // and to additionalData.
            if (response.resultCode.equals("0")) {
                responce = object.get("amount").getAsString();

            }
        }
        context.setLevel_position(responce);
        response.additionalData = responce;
        responseHandler.sendMessage(msg);
    }

    /**
     * Sends an empty request and splits the reply into three kinds of Credit, tagged through
     * setType. Entries from application_list are tagged "application", those from credit_list
     * "online", and those from offline_credit_list "offline". Each kind gets its own list on Main,
     * and all three are also stored together in one combined list.
     */
    @SuppressWarnings("unchecked")
    public void getMobileCreditList() {
        JsonObject objElement = new JsonObject();
        ArrayList<Credit> arraylistCredit = new ArrayList<>();
        ArrayList<Credit> creditsNew = new ArrayList<>();
        ArrayList<Credit> creditOfline = new ArrayList<>();
        ArrayList<Credit> allCredits = new ArrayList<>();
        Logger.writeLogByKey("json51 ketdi", objElement.toString());
        response.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_LIST;
        final PipeLine pipeLine = new PipeLine(context, response, objElement);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);

            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("json51 keldi", pipeLine.responseText);
        final JsonParser jsonParser = new JsonParser();
        final JsonElement element = jsonParser.parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            final JsonObject asJsonObject = element.getAsJsonObject();
            response.message = asJsonObject.getAsJsonPrimitive("msg").getAsString();
            response.resultCode = asJsonObject.getAsJsonPrimitive("result").getAsString();

            if (response.resultCode != null && response.resultCode.equals("0")) {

                for (final JsonElement operationCodeElement : asJsonObject.getAsJsonArray("application_list")) {
                    final JsonObject operationObject = operationCodeElement.getAsJsonObject();
                    final Credit operCode = new Credit();

                    operCode.setProduct_id(operationObject.getAsJsonPrimitive("product_id").getAsString());
                    operCode.setProduct_name(operationObject.getAsJsonPrimitive("product_name").getAsString());
                    operCode.setError_msg(operationObject.getAsJsonPrimitive("error_msg").getAsString());
                    operCode.setClaim_num(operationObject.getAsJsonPrimitive("claim_num").getAsString());
                    operCode.setClaim_date(operationObject.getAsJsonPrimitive("claim_date").getAsString());
                    operCode.setSumm_claim(operationObject.getAsJsonPrimitive("summ_claim").getAsString());
                    operCode.setLoan_term((operationObject.getAsJsonPrimitive("loan_term").getAsString()));
                    operCode.setGuar_type(operationObject.getAsJsonPrimitive("guar_type").getAsString());
                    operCode.setStatus(operationObject.getAsJsonPrimitive("status").getAsString());
                    operCode.setInitiation_date((operationObject.getAsJsonPrimitive("initiation_date").getAsString()));
                    operCode.setMfo((operationObject.getAsJsonPrimitive("mfo").getAsString()));
                    operCode.setDescription((operationObject.getAsJsonPrimitive("description").getAsString()));
                    operCode.setPerc_rate((operationObject.getAsJsonPrimitive("perc_rate").getAsString()));
                    operCode.setCurr_balance((operationObject.getAsJsonPrimitive("curr_balance").getAsString()));
                    operCode.setType("application");
                    arraylistCredit.add(operCode);
                }

                // credit_list and offline_credit_list entries share the same key set; only the
                // type tag differs. Acc_Kred_Arrear and Kred_Curr are capitalised in the reply,
                // and operation_code is the one optional key.
                for (final JsonElement operationCodeElement : asJsonObject.getAsJsonArray("credit_list")) {
                    final JsonObject operationObject = operationCodeElement.getAsJsonObject();
                    final Credit operCode = new Credit();
                    operCode.setProduct_id(operationObject.getAsJsonPrimitive("product_id").getAsString());
                    operCode.setError_msg(operationObject.getAsJsonPrimitive("error_msg").getAsString());
                    operCode.setCondition(operationObject.getAsJsonPrimitive("condition").getAsString());
                    operCode.setCondition_name(operationObject.getAsJsonPrimitive("condition_name").getAsString());
                    operCode.setContract_code(operationObject.getAsJsonPrimitive("contract_code").getAsString());
                    operCode.setContract_date(operationObject.getAsJsonPrimitive("contract_date").getAsString());
                    operCode.setSumm_loan(operationObject.getAsJsonPrimitive("summ_loan").getAsString());
                    operCode.setOpen_date((operationObject.getAsJsonPrimitive("open_date").getAsString()));
                    operCode.setClose_date((operationObject.getAsJsonPrimitive("close_date").getAsString()));
                    operCode.setGuar_types((operationObject.getAsJsonPrimitive("guar_types").getAsString()));
                    operCode.setDept_curr((operationObject.getAsJsonPrimitive("dept_curr").getAsString()));
                    operCode.setDept_arrear((operationObject.getAsJsonPrimitive("dept_arrear").getAsString()));
                    operCode.setPerc_curr((operationObject.getAsJsonPrimitive("perc_curr").getAsString()));
                    operCode.setPerc_rate((operationObject.getAsJsonPrimitive("perc_rate").getAsString()));
                    operCode.setPerc_arrear((operationObject.getAsJsonPrimitive("perc_arrear").getAsString()));
                    operCode.setAcc_dept_curr((operationObject.getAsJsonPrimitive("acc_dept_curr").getAsString()));
                    operCode.setAcc_dept_arrear((operationObject.getAsJsonPrimitive("acc_dept_arrear").getAsString()));
                    operCode.setAcc_perc_curr((operationObject.getAsJsonPrimitive("acc_perc_curr").getAsString()));
                    operCode.setAcc_perc_arrear((operationObject.getAsJsonPrimitive("acc_perc_arrear").getAsString()));
                    operCode.setAcc_perc_arrear2((operationObject.getAsJsonPrimitive("acc_perc_arrear2").getAsString()));
                    operCode.setProduct_name((operationObject.getAsJsonPrimitive("product_name").getAsString()));
                    operCode.setLoan_id((operationObject.getAsJsonPrimitive("loan_id").getAsString()));
                    operCode.setGraph((operationObject.getAsJsonPrimitive("graph").getAsString()));
                    operCode.setCurr_balance((operationObject.getAsJsonPrimitive("curr_balance").getAsString()));

                    operCode.setCredit_arrear((operationObject.getAsJsonPrimitive("Acc_Kred_Arrear").getAsString()));
                    operCode.setCredit_curr((operationObject.getAsJsonPrimitive("Kred_Curr").getAsString()));
                    if (operationObject.getAsJsonPrimitive("operation_code") != null) {
                        operCode.setOperation_code(operationObject.getAsJsonPrimitive("operation_code").getAsString());
                    }
                    operCode.setType("online");
                    creditsNew.add(operCode);
                }
                for (final JsonElement operationCodeElement : asJsonObject.getAsJsonArray("offline_credit_list")) {
                    final JsonObject operationObject = operationCodeElement.getAsJsonObject();
                    final Credit operCode = new Credit();
                    operCode.setProduct_id(operationObject.getAsJsonPrimitive("product_id").getAsString());
                    operCode.setError_msg(operationObject.getAsJsonPrimitive("error_msg").getAsString());
                    operCode.setCondition(operationObject.getAsJsonPrimitive("condition").getAsString());
                    operCode.setCondition_name(operationObject.getAsJsonPrimitive("condition_name").getAsString());
                    operCode.setContract_code(operationObject.getAsJsonPrimitive("contract_code").getAsString());
                    operCode.setContract_date(operationObject.getAsJsonPrimitive("contract_date").getAsString());
                    operCode.setSumm_loan(operationObject.getAsJsonPrimitive("summ_loan").getAsString());
                    operCode.setOpen_date((operationObject.getAsJsonPrimitive("open_date").getAsString()));
                    operCode.setClose_date((operationObject.getAsJsonPrimitive("close_date").getAsString()));
                    operCode.setGuar_types((operationObject.getAsJsonPrimitive("guar_types").getAsString()));
                    operCode.setDept_curr((operationObject.getAsJsonPrimitive("dept_curr").getAsString()));
                    operCode.setDept_arrear((operationObject.getAsJsonPrimitive("dept_arrear").getAsString()));
                    operCode.setPerc_curr((operationObject.getAsJsonPrimitive("perc_curr").getAsString()));
                    operCode.setPerc_rate((operationObject.getAsJsonPrimitive("perc_rate").getAsString()));
                    operCode.setPerc_arrear((operationObject.getAsJsonPrimitive("perc_arrear").getAsString()));
                    operCode.setAcc_dept_curr((operationObject.getAsJsonPrimitive("acc_dept_curr").getAsString()));
                    operCode.setAcc_dept_arrear((operationObject.getAsJsonPrimitive("acc_dept_arrear").getAsString()));
                    operCode.setAcc_perc_curr((operationObject.getAsJsonPrimitive("acc_perc_curr").getAsString()));
                    operCode.setAcc_perc_arrear((operationObject.getAsJsonPrimitive("acc_perc_arrear").getAsString()));
                    operCode.setAcc_perc_arrear2((operationObject.getAsJsonPrimitive("acc_perc_arrear2").getAsString()));
                    operCode.setProduct_name((operationObject.getAsJsonPrimitive("product_name").getAsString()));
                    operCode.setLoan_id((operationObject.getAsJsonPrimitive("loan_id").getAsString()));
                    operCode.setGraph((operationObject.getAsJsonPrimitive("graph").getAsString()));
                    operCode.setCurr_balance((operationObject.getAsJsonPrimitive("curr_balance").getAsString()));

                    operCode.setCredit_arrear((operationObject.getAsJsonPrimitive("Acc_Kred_Arrear").getAsString()));
                    operCode.setCredit_curr((operationObject.getAsJsonPrimitive("Kred_Curr").getAsString()));
                    if (operationObject.getAsJsonPrimitive("operation_code") != null) {
                        operCode.setOperation_code(operationObject.getAsJsonPrimitive("operation_code").getAsString());
                    }
                    operCode.setType("offline");
                    creditOfline.add(operCode);
                }
            }
        }
        // The combined order is applications, then offline credits, then online credits. A kind
        // that came back empty does not replace its earlier list on Main, while setAllCredit
        // receives the new combined list on every path past the error check.
        if (arraylistCredit.size() != 0) {
            allCredits.addAll(arraylistCredit);
            context.setCreditArrayList(arraylistCredit);
        }
        if (creditOfline.size() != 0) {

            allCredits.addAll(creditOfline);
            context.setCreditListsOffline(creditOfline);
        }
        if (creditsNew.size() != 0) {
            allCredits.addAll(creditsNew);
            context.setCreditLists(creditsNew);
        }
        context.setAllCredit(allCredits);
        response.result = response;
        responseHandler.sendMessage(msg);
    }


    /**
     * credit_operations is parsed before result and msg are read, so the array must be present in
     * every reply object. The entries are stored on Main and returned as result.
     */
    @SuppressWarnings("unchecked")
    public void getMobileCreditOperations(final String productId, final String loanId) {
        JsonObject JsonObject = new JsonObject();
        JsonObject.addProperty("product_id", productId);
        JsonObject.addProperty("loan_id", loanId);
        ArrayList<CreditOperations> creditOperations = new ArrayList<>();
        Logger.writeLogByKey("json52 ketdi", JsonObject.toString());
        response.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_OPERATIONS;
        final PipeLine pipeLine = new PipeLine(context, response, JsonObject);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);

            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("json52 keldi", pipeLine.responseText);
        JsonParser jsonParser = new JsonParser();
        JsonElement element = jsonParser.parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();


            for (final JsonElement operationCodeElement : object.getAsJsonArray("credit_operations")) {
                final JsonObject operationObject = operationCodeElement.getAsJsonObject();
                final CreditOperations operCode = new CreditOperations();
                operCode.setOper_id(operationObject.getAsJsonPrimitive("oper_id").getAsString());
                operCode.setName(operationObject.getAsJsonPrimitive("name").getAsString());
                operCode.setIs_allowed(operationObject.getAsJsonPrimitive("is_allowed").getAsString());
                operCode.setOper_info(operationObject.getAsJsonPrimitive("oper_info").getAsString());
                operCode.setIs_readonly(operationObject.getAsJsonPrimitive("is_readonly").getAsString());
                operCode.setOperation_property(operationObject.getAsJsonPrimitive("operation_property").getAsString());
                // max_amount is required in each operation, along with the six keys above it.
                operCode.setMax_amount(operationObject.getAsJsonPrimitive("max_amount").getAsString());
                creditOperations.add(operCode);
            }

            response.message = object.get("msg").getAsString();
            response.resultCode = object.get("result").getAsString();

        }

        context.setCreditOpeationsArrayList(creditOperations);
        response.result = creditOperations;
        responseHandler.sendMessage(msg);
    }


    /**
     * Sends loan_id and account_code. Each history row needs date, oper_sum and oper_name. The
     * list reaches Main only for a reply object, and result is the response itself.
     */
    @SuppressWarnings("unchecked")
    public void getMobileCreditOperHistories(final String loanId, final String accountCode) {
        JsonObject JsonObject = new JsonObject();
        JsonObject.addProperty("loan_id", loanId);
        JsonObject.addProperty("account_code", accountCode);
        ArrayList<CreditOperationsHistory> list = new ArrayList<>();
        Logger.writeLogByKey("json 53 ketdi", JsonObject.toString());

        response.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_OPER_HISTORIES;
        final PipeLine pipeLine = new PipeLine(context, response, JsonObject);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);

            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("responce Json53 keldi", pipeLine.responseText);
        JsonParser jsonParser = new JsonParser();
        JsonElement element = jsonParser.parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (final JsonElement operationCodeElement : object.getAsJsonArray("credit_operations_histories")) {
                final JsonObject operationObject = operationCodeElement.getAsJsonObject();
                Logger.writeLogByKey("json 53", operationObject.toString());
                final CreditOperationsHistory operCode = new CreditOperationsHistory();
                operCode.setDate(operationObject.getAsJsonPrimitive("date").getAsString());
                operCode.setOper_sum(operationObject.getAsJsonPrimitive("oper_sum").getAsString());
                operCode.setOper_name(operationObject.getAsJsonPrimitive("oper_name").getAsString());
                list.add(operCode);
            }
            response.resultCode = object.getAsJsonPrimitive("result").getAsString();
            response.message = object.getAsJsonPrimitive("msg").getAsString();
            context.setCreditOperationsHistoriesArrayList(list);
        }
        response.result = response;
        responseHandler.sendMessage(msg);
    }


    /**
     * loan_id, oper_id, amount and card_number are sent as strings. Only result and msg come back,
     * and result is the response itself.
     */
    @SuppressWarnings("unchecked")
    public void executeMobileCreditOperations(final String loanId, final String operId, final String amount, final String cardNumber) {
        JsonObject JsonObject = new JsonObject();
        JsonObject.addProperty("loan_id", loanId);
        JsonObject.addProperty("oper_id", operId);
        JsonObject.addProperty("amount", amount);
        JsonObject.addProperty("card_number", cardNumber);
        Logger.writeLogByKey("json 54 ketdi", JsonObject.toString());
        response.dbTypes = DB_TYPES.EXECUTE_MOBILE_CREDIT_OPERATION;
        final PipeLine pipeLine = new PipeLine(context, response, JsonObject);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);

            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("responce Json54 keldi", pipeLine.responseText);
        JsonParser jsonParser = new JsonParser();
        JsonElement element = jsonParser.parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            response.resultCode = object.getAsJsonPrimitive("result").getAsString();
            response.message = object.getAsJsonPrimitive("msg").getAsString();
        }
        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * sumAll goes out as sum_all together with the product. Operations are parsed before result is
     * read, and they replace the schedule stored on Main with setCreditCalculatedInfoArrayList.
     */
    public void calculateMobileCredit(String productId, String sumAll) {

        JsonObject jo = new JsonObject();
        jo.addProperty("product_id", productId);
        jo.addProperty("sum_all", sumAll);
        ArrayList<CreditCalculatedInfo> result = new ArrayList<>();
        Logger.writeLogByKey("json55 ketdi", jo.toString());
        response.dbTypes = DB_TYPES.CALC_MOBILE_CREDIT;
        PipeLine pl = new PipeLine(context, response, jo);

        if (pl.errorCodeId != 0) {
            if (pl.errorCodeId > 0)
                response.message = context.getString(pl.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("json55 keldi", pl.responseText);
        JsonElement je = new JsonParser().parse(pl.responseText);
        if (je.isJsonObject()) {
            JsonObject jObj = je.getAsJsonObject();
            JsonArray jArray = jObj.getAsJsonArray("operations");

            for (JsonElement j2 : jArray) {

                JsonObject JSON = j2.getAsJsonObject();
                Logger.writeLogByKey("json 55", JSON.toString());
                CreditCalculatedInfo calculatedInfo = new CreditCalculatedInfo();

                calculatedInfo.setOper_date(JSON.getAsJsonPrimitive("oper_date").getAsString());
                // saldo_dept is read for calculated rows; getMobileCreditGraph does not read that
                // key.
                calculatedInfo.setSaldo_dept(JSON.getAsJsonPrimitive("saldo_dept").getAsString());
                calculatedInfo.setSum_all(JSON.getAsJsonPrimitive("sum_all").getAsString());
                calculatedInfo.setSum_percent(JSON.getAsJsonPrimitive("sum_percent").getAsString());
                calculatedInfo.setSum_dept(JSON.getAsJsonPrimitive("sum_dept").getAsString());
                calculatedInfo.setMonth_number(JSON.getAsJsonPrimitive("month_number").getAsString());

                result.add(calculatedInfo);
            }
            context.setCreditCalculatedInfoArrayList(result);
            response.message = jObj.getAsJsonPrimitive("msg").getAsString();
            response.resultCode = jObj.getAsJsonPrimitive("result").getAsString();

        }
        responseHandler.sendMessage(msg);
    }

    /**
     * All six inputs are strings sent unchanged. Here operations are parsed only for "0", and a
     * failed reply stores an empty schedule on Main.
     */
    public void calculateMobileCreditManual(String sumAll, String percRate, String initialPercent, String termMonth, String gracePeriod, String startDate) {
        JsonObject jo = new JsonObject();
        jo.addProperty("sum_all", sumAll);
        jo.addProperty("perc_rate", percRate);
        jo.addProperty("initial_percent", initialPercent);
        jo.addProperty("term_month", termMonth);
        jo.addProperty("grace_period", gracePeriod);
        jo.addProperty("start_date", startDate);

        ArrayList<CreditCalculatedInfo> result = new ArrayList<>();
        Logger.writeLogByKey("json56 ketdi", jo.toString());
        response.dbTypes = DB_TYPES.CALC_MOBILE_CREDIT_MANUAL;
        PipeLine pl = new PipeLine(context, response, jo);

        if (pl.errorCodeId != 0) {
            if (pl.errorCodeId > 0)
                response.message = context.getString(pl.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("json56 keldi", pl.responseText);
        JsonElement je = new JsonParser().parse(pl.responseText);
        if (je.isJsonObject()) {
            JsonObject jObj = je.getAsJsonObject();
            response.message = jObj.getAsJsonPrimitive("msg").getAsString();
            response.resultCode = jObj.getAsJsonPrimitive("result").getAsString();

            if (response.resultCode != null && response.resultCode.equals("0")) {
                JsonArray jArray = jObj.getAsJsonArray("operations");

                for (JsonElement j2 : jArray) {

                    JsonObject JSON = j2.getAsJsonObject();
                    Logger.writeLogByKey("json 56", JSON.toString());
                    CreditCalculatedInfo calculatedInfo = new CreditCalculatedInfo();

                    calculatedInfo.setOper_date(JSON.getAsJsonPrimitive("oper_date").getAsString());
                    calculatedInfo.setSaldo_dept(JSON.getAsJsonPrimitive("saldo_dept").getAsString());
                    calculatedInfo.setSum_all(JSON.getAsJsonPrimitive("sum_all").getAsString());
                    calculatedInfo.setSum_percent(JSON.getAsJsonPrimitive("sum_percent").getAsString());
                    calculatedInfo.setSum_dept(JSON.getAsJsonPrimitive("sum_dept").getAsString());
                    calculatedInfo.setMonth_number(JSON.getAsJsonPrimitive("month_number").getAsString());
                    result.add(calculatedInfo);
                }
            }
            context.setCreditCalculatedInfoArrayList(result);
        }
        responseHandler.sendMessage(msg);
    }


    /**
     * Sends the card's name, default flag and image in one request, all as strings, keyed by
     * card_number. result is the response itself.
     */
    public void editCardInfo(String cardNumber, String cardName, String isDefault, String imageName) {
        JsonObject jo = new JsonObject();
        jo.addProperty("is_default", isDefault);
        jo.addProperty("card_number", cardNumber);
        jo.addProperty("card_name", cardName);
        jo.addProperty("image_name", imageName);

        Logger.writeLogByKey("json 57 ketdi", jo.toString());
        response.dbTypes = DB_TYPES.EDIT_CARD_INFO;

        PipeLine pl = new PipeLine(context, response, jo);
        if (pl.errorCodeId != 0) {
            if (pl.errorCodeId > 0)
                response.message = context.getString(pl.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("responce Json57 keldi", pl.responseText);

        JsonElement je = new JsonParser().parse(pl.responseText);

        if (je.isJsonObject()) {
            JsonObject jObj = je.getAsJsonObject();
            response.resultCode = jObj.getAsJsonPrimitive("result").getAsString();
            response.message = jObj.getAsJsonPrimitive("msg").getAsString();
        }
        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * language_id is sent as given. Only result and msg come back, and result is the response
     * itself.
     */
    public void changeLanguage(String languageID) {
        JsonObject jo = new JsonObject();
        jo.addProperty("language_id", languageID);

        Logger.writeLogByKey("json 58 ketdi", jo.toString());
        response.dbTypes = DB_TYPES.CHANGE_LANGUAGE;

        PipeLine pl = new PipeLine(context, response, jo);
        if (pl.errorCodeId != 0) {
            if (pl.errorCodeId > 0)
                response.message = context.getString(pl.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("responce Json58 keldi", pl.responseText);

        JsonElement je = new JsonParser().parse(pl.responseText);

        if (je.isJsonObject()) {
            JsonObject jObj = je.getAsJsonObject();
            response.resultCode = jObj.getAsJsonPrimitive("result").getAsString();
            response.message = jObj.getAsJsonPrimitive("msg").getAsString();
        }
        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * Sends loan_id alone. response.result is not written.
     */
    public void takeMobileCredit(String loan_id) {
        JsonObject jo = new JsonObject();
        jo.addProperty("loan_id", loan_id);

        Logger.writeLogByKey("json59 ketdi", jo.toString());
        response.dbTypes = DB_TYPES.TAKE_MOBILE_CREDIT;

        PipeLine pl = new PipeLine(context, response, jo);
        if (pl.errorCodeId != 0) {
            if (pl.errorCodeId > 0)
                response.message = context.getString(pl.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("json59 keldi", pl.responseText);

        JsonElement je = new JsonParser().parse(pl.responseText);

        if (je.isJsonObject()) {
            JsonObject jObj = je.getAsJsonObject();
            response.message = jObj.getAsJsonPrimitive("msg").getAsString();
            response.resultCode = jObj.getAsJsonPrimitive("result").getAsString();
        }
        responseHandler.sendMessage(msg);
    }

    public void executeBankTransferList(String remittance_type_id, String card_number, String client_phone, String remittance_amount, String remittance_code,
                                        String last_name, String first_name, String patronymic, String country_code) {
        JsonObject object = new JsonObject();
        object.addProperty("remittance_type_id", remittance_type_id);
        // operation_id is sent as the number 2 on every call, while each caller-supplied field,
        // including the recipient's names, is sent and logged as a string.
        object.addProperty("operation_id", 2);
        object.addProperty("card_number", card_number);
        object.addProperty("client_phone", client_phone);
        object.addProperty("remittance_amount", remittance_amount);
        object.addProperty("remittance_code", remittance_code);
        object.addProperty("last_name", last_name);
        object.addProperty("first_name", first_name);
        object.addProperty("patronymic", patronymic);
        object.addProperty("country_code", country_code);
        Logger.writeLog("Json71 ketdi========================" + object);
        response.dbTypes = DB_TYPES.CREATE_BANK_TRANSFER;
        PipeLine pipeLine = new PipeLine(context, response, object);
        // Sets what back to 1, the value obtainMessage gave msg in the constructor. The methods
        // below repeat this before sending.
        msg.what = 1;
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("========JSon 71 keldi ", pipeLine.responseText.toString());
        JsonElement element1 = new JsonParser().parse(pipeLine.responseText);
        if (element1.isJsonObject()) {
            JsonObject object1 = element1.getAsJsonObject();
            response.message = object1.getAsJsonPrimitive("msg").getAsString();
            response.resultCode = object1.getAsJsonPrimitive("result").getAsString();

            responseHandler.sendMessage(msg);
        }
    }

    /**
     * client_requests entries become RemmitanceItem objects. They are returned as result and
     * stored on Main only on "0".
     */
    public void getBankTransferList() {
        JsonObject object = new JsonObject();
        ArrayList<RemmitanceItem> arrayList = new ArrayList<>();
        Logger.writeLog("Json72 ketdi========================" + object);
        response.dbTypes = DB_TYPES.GET_BANK_TRANSFER_LIST;
        PipeLine pipeLine = new PipeLine(context, response, object);
        msg.what = 1;
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("========JSon 72 keldi ", pipeLine.responseText.toString());
        JsonElement element = new JsonParser().parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            JsonObject sdp = element.getAsJsonObject();
            JsonArray array = sdp.getAsJsonArray("client_requests");
            response.message = sdp.getAsJsonPrimitive("msg").getAsString();
            response.resultCode = sdp.getAsJsonPrimitive("result").getAsString();
            if (response.resultCode.equals("0")) {
                for (JsonElement jsonElement : array) {
                    JsonObject sdp1 = jsonElement.getAsJsonObject();
                    RemmitanceItem remmitanceItem = new RemmitanceItem();
                    remmitanceItem.setRemittance_id(sdp1.getAsJsonPrimitive("remittance_id").getAsString());
                    remmitanceItem.setOperation_id(sdp1.getAsJsonPrimitive("operation_id").getAsString());
                    remmitanceItem.setOperation_name(sdp1.getAsJsonPrimitive("operation_name").getAsString());
                    remmitanceItem.setRemittance_type_name(sdp1.getAsJsonPrimitive("remittance_type_name").getAsString());
                    remmitanceItem.setRemittance_type_img_name(sdp1.getAsJsonPrimitive("remittance_type_img_name").getAsString());
                    remmitanceItem.setRemittance_amount(sdp1.getAsJsonPrimitive("remittance_amount").getAsString());
                    remmitanceItem.setModified_date(sdp1.getAsJsonPrimitive("modified_date").getAsString());
                    remmitanceItem.setClient_phone(sdp1.getAsJsonPrimitive("client_phone").getAsString());
                    remmitanceItem.setCard_number(sdp1.getAsJsonPrimitive("card_number").getAsString());
                    remmitanceItem.setState_id(sdp1.getAsJsonPrimitive("state_id").getAsString());
                    remmitanceItem.setCreated_date(sdp1.getAsJsonPrimitive("created_date").getAsString());
                    remmitanceItem.setState_name(sdp1.getAsJsonPrimitive("state_name").getAsString());
                    remmitanceItem.setFio(sdp1.getAsJsonPrimitive("fio").getAsString());
                    remmitanceItem.setMessage(sdp1.getAsJsonPrimitive("message").getAsString());
                    remmitanceItem.setCountry(sdp1.getAsJsonPrimitive("country").getAsString());
                    remmitanceItem.setCountry(sdp1.getAsJsonPrimitive("country").getAsString());
                    remmitanceItem.setCurrency_name(sdp1.getAsJsonPrimitive("currency_name").getAsString());
                    // get returns null for an absent key, so an entry without conversion keeps no
                    // RemConversion. A present conversion needs from_currency, to_currency, rate,
                    // from_sum and to_sum.
                    if (sdp1.get("conversion") != null) {
                        JsonObject sdp2 = sdp1.get("conversion").deepCopy()
                                .getAsJsonObject();
                        RemConversion remConversion = new RemConversion();
                        remConversion.setFrom_currency(sdp2.getAsJsonPrimitive("from_currency").getAsString());
                        remConversion.setTo_currency(sdp2.getAsJsonPrimitive("to_currency").getAsString());
                        remConversion.setRate(sdp2.getAsJsonPrimitive("rate").getAsString());
                        remConversion.setFrom_sum(sdp2.getAsJsonPrimitive("from_sum").getAsString());
                        remConversion.setTo_sum(sdp2.getAsJsonPrimitive("to_sum").getAsString());
                        remmitanceItem.setConversion(remConversion);
                    }
                    arrayList.add(remmitanceItem);

                }
                response.result = arrayList;
                context.setRemmitanceItemArrayList(arrayList);

            }
        }
        responseHandler.sendMessage(msg);
    }


    /**
     * Sends an empty request and reads three arrays: remittance_types, countries and
     * currency_rates. Only remittance_types is tested for presence; on "0" the other two must be
     * present.
     */
    public void getTransferParams() {
        JsonObject object = new JsonObject();
        response.dbTypes = DB_TYPES.GET_TRANFER_PARAMS;
        ArrayList<Countries> countriesArrayList = new ArrayList<>();
        ArrayList<RemittanceType> remittanceTypeArrayList = new ArrayList<>();
        ArrayList<CurrencyConver> array = new ArrayList<>();
        PipeLine pipeLine = new PipeLine(context, response, object);
        msg.what = 1;
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("========JSon 73 keldi ", pipeLine.responseText.toString());
        JsonElement element = new JsonParser().parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            JsonObject array1 = element.getAsJsonObject();
            response.resultCode = array1.getAsJsonPrimitive("result").getAsString();
            response.message = array1.getAsJsonPrimitive("msg").getAsString();
            if (response.resultCode.equals("0")) {
                JsonArray array2 = array1.getAsJsonArray("remittance_types");
                JsonArray array3 = array1.getAsJsonArray("countries");
                JsonArray array4 = array1.getAsJsonArray("currency_rates");
                // Remittance types reach Main only when the array exists. Countries are stored
                // after their loop in every "0" case.
                if (array2 != null) {
                    Logger.writeLogByKey("========array1 ", array2.toString());
                    for (JsonElement jsonElement : array2) {
                        JsonObject obj = jsonElement.getAsJsonObject();
                        RemittanceType remittanceType = new RemittanceType();
                        remittanceType.setRemittance_type_name(obj.getAsJsonPrimitive("remittance_type_name").getAsString());
                        remittanceType.setRemittance_type_id(obj.getAsJsonPrimitive("remittance_type_id").getAsString());
                        remittanceType.setRemittance_descript(obj.getAsJsonPrimitive("remittance_descript").getAsString());
                        remittanceType.setRemittance_image_name(obj.getAsJsonPrimitive("remittance_image_name").getAsString());
                        remittanceTypeArrayList.add(remittanceType);
                    }
                    context.setRemittanceTypes(remittanceTypeArrayList);
                }
                for (JsonElement jsonElement : array3) {
                    JsonObject obj = jsonElement.getAsJsonObject();
                    Countries countries = new Countries();
                    countries.setCountry_code(obj.getAsJsonPrimitive("country_code").getAsString());
                    countries.setCountry_name(obj.getAsJsonPrimitive("country_name").getAsString());
                    countriesArrayList.add(countries);
                }
                context.setCountriesArrayList(countriesArrayList);
                for (JsonElement jsonElement : array4) {
                    JsonObject obj = jsonElement.getAsJsonObject();
                    CurrencyConver currencyConver = new CurrencyConver();
                    currencyConver.setRate(obj.getAsJsonPrimitive("rate").getAsString());
                    currencyConver.setFrom_currency(obj.getAsJsonPrimitive("from_currency").getAsString());
                    currencyConver.setTo_currency(obj.getAsJsonPrimitive("to_currency").getAsString());
                    array.add(currencyConver);
                }
            }
            response.result = response;
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * inventory is sent with dep_id as given. Only result and msg come back, and response.result
     * is not written.
     */
    public void checkInventory(String dep_id, String inventory) {
        JsonObject jo = new JsonObject();
        jo.addProperty("dep_id", dep_id);
        jo.addProperty("inventory", inventory);

        Logger.writeLogByKey("json74 ketdi", jo.toString());
        response.dbTypes = DB_TYPES.EXECUTE_MOBILE_DEPOSIT_INVENTORY;

        PipeLine pl = new PipeLine(context, response, jo);
        if (pl.errorCodeId != 0) {
            if (pl.errorCodeId > 0)
                response.message = context.getString(pl.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("json74 keldi", pl.responseText);

        JsonElement je = new JsonParser().parse(pl.responseText);

        if (je.isJsonObject()) {
            JsonObject jObj = je.getAsJsonObject();
            response.message = jObj.getAsJsonPrimitive("msg").getAsString();
            response.resultCode = jObj.getAsJsonPrimitive("result").getAsString();
        }
        responseHandler.sendMessage(msg);
    }

    public void getDepositOperAmount(String depId, String operId) {
        JsonObject jo = new JsonObject();
        jo.addProperty("dep_id", depId);
        jo.addProperty("oper_id", operId);


        Logger.writeLogByKey("json75 ketdi", jo.toString());
        response.dbTypes = DB_TYPES.GET_DEPOSIT_OPER_AMOUNT;

        PipeLine pl = new PipeLine(context, response, jo);
        if (pl.errorCodeId != 0) {
            if (pl.errorCodeId > 0)
                response.message = context.getString(pl.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("json75 keldi", pl.responseText);

        JsonElement je = new JsonParser().parse(pl.responseText);
        DepOperAmount depOperAmount = new DepOperAmount();
        if (je.isJsonObject()) {
            JsonObject jObj = je.getAsJsonObject();
            response.message = jObj.getAsJsonPrimitive("msg").getAsString();
            response.resultCode = jObj.getAsJsonPrimitive("result").getAsString();
            // On "0" amount and is_edit_amount fill the DepOperAmount. For any other code an empty
            // DepOperAmount is still stored on Main and returned as result.
            if (response.resultCode.equals("0")) {
                depOperAmount.setAmount(jObj.getAsJsonPrimitive("amount").getAsString());
                depOperAmount.setIs_edit_amount(jObj.getAsJsonPrimitive("is_edit_amount").getAsString());
            }
        }
        context.setDepOperAmount(depOperAmount);
        response.result = depOperAmount;
        responseHandler.sendMessage(msg);
    }

    public void getCardLimitStatus(String cardNumber) {
        JsonObject object = new JsonObject();
        object.addProperty("card_number", cardNumber);
        response.dbTypes = DB_TYPES.GET_CARD_LIMIT_STATUS;
        PipeLine pipeLine = new PipeLine(context, response, object);
        // status stays 0 unless a "0" reply carries one, which is read as an int. It goes to Main
        // as text and to result as an Integer; for example a status of 2 is stored as "2".
        int status = 0;
        msg.what = 1;
        Logger.writeLogByKey(" json76 ketdi", object.toString());
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("Limit Status json76 keldi", pipeLine.responseText);

        JsonElement jsonElement = new JsonParser().parse(pipeLine.responseText);
        JsonObject jsonObject = jsonElement.getAsJsonObject();

        if (jsonElement.isJsonObject()) {
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
            if (response.resultCode != null) {
                if (response.resultCode.equals("0")) {
                    status = jsonObject.getAsJsonPrimitive("status").getAsInt();
                }
            }
        }
        context.setLevel_position(String.valueOf(status));
        response.result = status;
        responseHandler.sendMessage(msg);
    }

    // Request handlers that send card, SV-gate limit, monitoring and order requests through a
    // pipeline and post the parsed results back to the UI handler.
    public void getCardSVGateLimits(String card_number) {

        // Asks for the limits of one card. limitInfos entries map card_no, lmt, lmt_id, tdy, dsc,
        // end_date and mem_no onto CardSvGateLimits.
        JsonObject jreq = new JsonObject();
        jreq.addProperty("card_number", card_number);

        response.dbTypes = DB_TYPES.GET_CARD_SV_GATE_LIMITS;
        PipeLine pipeLine = new PipeLine(context, response, jreq);

        msg.what = 1;

        Logger.writeLogByKey(" json77 ketdi", jreq.toString());

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
        } else {
            Logger.writeLogByKey("SV_GATE Limits json77 keldi", pipeLine.responseText);
            JsonParser parser = new JsonParser();
            JsonElement myElement = parser.parse(pipeLine.responseText);
            JsonObject jsonObject = myElement.getAsJsonObject();

            if (myElement.isJsonObject()) {
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
                if (response.resultCode != null && response.resultCode.equals("0")) {
                    JsonArray limitArray = jsonObject.getAsJsonArray("limitInfos");
                    List<CardSvGateLimits> lists = new ArrayList<>();
                    for (JsonElement limits : limitArray) {
                        JsonObject limitobject = limits.getAsJsonObject();
                        CardSvGateLimits limitsa = new CardSvGateLimits();
                        limitsa.setCard_number(limitobject.getAsJsonPrimitive("card_no").getAsString());
                        // lmt is read as a long (above 21 474 836.47 sum it does not fit an
                        // int); lmt_id, tdy and mem_no as ints. A fractional number is truncated,
                        // and a non-numeric string throws NumberFormatException before the handler
                        // is notified.
                        limitsa.setLimit_amount(limitobject.getAsJsonPrimitive("lmt").getAsLong());
                        limitsa.setLimit_identifier(limitobject.getAsJsonPrimitive("lmt_id").getAsInt());
                        limitsa.setAmount_used(limitobject.getAsJsonPrimitive("tdy").getAsInt());
                        limitsa.setLimit_name(limitobject.getAsJsonPrimitive("dsc").getAsString());
                        limitsa.setDate(limitobject.getAsJsonPrimitive("end_date").getAsString());
                        limitsa.setPlastic_cardOfthiscard(limitobject.getAsJsonPrimitive("mem_no").getAsInt());
                        lists.add(limitsa);
                    }
                    // The limits on Main are replaced only on "0". result is the response itself.
                    context.setLimits(lists);
                }
            }
            response.result = response;
            responseHandler.sendMessage(msg);
        }
    }

    /**
     * Sends card_number alone. Only result and msg are read, and result is the response itself.
     */
    public void setSVGATEMainCard(String card_number){
        JsonObject jreq = new JsonObject();
        jreq.addProperty("card_number", card_number);

        response.dbTypes = DB_TYPES.SET_SV_GATE_MAIN_CARD;
        PipeLine pipeLine = new PipeLine(context, response, jreq);

        msg.what = 1;

        Logger.writeLogByKey(" json78 ketdi", jreq.toString());

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
        } else {
            Logger.writeLogByKey("SV_GATE MainCard json78 keldi", pipeLine.responseText);
            JsonParser parser = new JsonParser();
            JsonElement myElement = parser.parse(pipeLine.responseText);
            JsonObject jsonObject = myElement.getAsJsonObject();

            if (myElement.isJsonObject()) {
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            }
            response.result = response;
            responseHandler.sendMessage(msg);

        }
    }
    /**
     * Sends main_card_number and card_number. Only result and msg come back.
     */
    public void updateSvGateMainCard(String main_card_number,String  card_number){

        JsonObject jreq = new JsonObject();
        jreq.addProperty("main_card_number", main_card_number);
        jreq.addProperty("card_number", card_number);

        response.dbTypes = DB_TYPES.UPDATE_SV_GATE_MAIN_CARD;
        PipeLine pipeLine = new PipeLine(context, response, jreq);

        msg.what = 1;

        Logger.writeLogByKey(" json79 ketdi", jreq.toString());

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
        } else {
            Logger.writeLogByKey("Update SV_GATE MainCard json79 keldi", pipeLine.responseText);
            JsonParser parser = new JsonParser();
            JsonElement myElement = parser.parse(pipeLine.responseText);
            JsonObject jsonObject = myElement.getAsJsonObject();

            if (myElement.isJsonObject()) {
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            }
            response.result = response;
            responseHandler.sendMessage(msg);

        }
    }

    /**
     * limit_id, cycle_type and cycle_length go out as JSON ints and limit_amount as a long,
     * matching the long lmt read by getCardSVGateLimits. end_date is sent as a string.
     */
    public void setSvGateLimit(String card_number, String main_card_number, int limit_id, long limit_amount, int cycle_type, int cycle_length, String end_date){

        JsonObject jreq = new JsonObject();
        jreq.addProperty("main_card_number", main_card_number);
        jreq.addProperty("card_number", card_number);
        jreq.addProperty("limit_id", limit_id);
        jreq.addProperty("limit_amount", limit_amount);
        jreq.addProperty("cycle_type", cycle_type);
        jreq.addProperty("cycle_length", cycle_length);
        jreq.addProperty("end_date", end_date);

        response.dbTypes = DB_TYPES.SET_SV_GATE_LIMIT;
        PipeLine pipeLine = new PipeLine(context, response, jreq);

        msg.what = 1;

        Logger.writeLogByKey(" json80 ketdi", jreq.toString());

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
        } else {
            Logger.writeLogByKey("Set SV_GATE Limit json80 keldi", pipeLine.responseText);
            JsonParser parser = new JsonParser();
            JsonElement myElement = parser.parse(pipeLine.responseText);
            JsonObject jsonObject = myElement.getAsJsonObject();

            if (myElement.isJsonObject()) {
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            }
            response.result = response;
            responseHandler.sendMessage(msg);

        }
    }

    /**
     * The limit_id and cycle_type arrays hold id and name pairs that become LimitParams. Both
     * lists are stored on Main only on "0".
     */
    public void getSvGateLimitParams(){
        List<LimitParams> limit_identifier = new ArrayList<>();
        List<LimitParams> cycle_type = new ArrayList<>();
        List<LimitParams> merchants = new ArrayList<>();

        JsonObject jreq = new JsonObject();

        Logger.writeLog("json81 ketdi====================" + jreq);
        response.dbTypes = DB_TYPES.GET_SV_GATE_LIMIT_PARAMS;
        PipeLine pipeLine = new PipeLine(context, response,  jreq);

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
        } else {
            Logger.writeLog("GET SV GATE LIMIT PARAMS Json81 keldi===========" + pipeLine.responseText);
            JsonParser parser = new JsonParser();
            JsonElement myElement = parser.parse(pipeLine.responseText);

            if (myElement.isJsonObject()) {
                JsonObject jsonObject = myElement.getAsJsonObject();
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();


                if (jsonObject.getAsJsonPrimitive("result").getAsString().equals("0")) {
                    JsonArray array = jsonObject.getAsJsonArray("limit_id");
                    for (JsonElement element : array) {
                        JsonObject object = element.getAsJsonObject();
                        LimitParams limitParams = new LimitParams();
                        limitParams.setId(object.getAsJsonPrimitive("id").getAsString());
                        limitParams.setName(object.getAsJsonPrimitive("name").getAsString());
                        limit_identifier.add(limitParams);
                    }
                    // The same array variable is reused for the second list. cycle_type must be
                    // present whenever result is "0".
                    array = jsonObject.getAsJsonArray("cycle_type");
                    for(JsonElement element : array) {
                        JsonObject object = element.getAsJsonObject();
                        LimitParams limitParams = new LimitParams();
                        limitParams.setId(object.getAsJsonPrimitive("id").getAsString());
                        limitParams.setName(object.getAsJsonPrimitive("name").getAsString());
                        cycle_type.add(limitParams);
                    }
                    context.setLimitID(limit_identifier);
                    context.setCycle_type(cycle_type);
                }
            }
            response.result = response;
            responseHandler.sendMessage(msg);
        }
    }

    /**
     * Names the limit by main card, card and limit_id, the same three values setSvGateLimit sends.
     */
    public void deleteCardLimit(String main_card_number, String card_number, int limit_id){
        JsonObject jreq = new JsonObject();
        jreq.addProperty("main_card_number", main_card_number);
        jreq.addProperty("card_number", card_number);
        jreq.addProperty("limit_id", limit_id);


        response.dbTypes = DB_TYPES.DELETE_CARD_LIMIT;
        PipeLine pipeLine = new PipeLine(context, response, jreq);

        msg.what = 1;

        Logger.writeLogByKey(" json82 ketdi", jreq.toString());

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
        } else {
            Logger.writeLogByKey("Delete Card Limit json82 keldi", pipeLine.responseText);
            JsonParser parser = new JsonParser();
            JsonElement myElement = parser.parse(pipeLine.responseText);
            JsonObject jsonObject = myElement.getAsJsonObject();

            if (myElement.isJsonObject()) {
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            }
            response.result = response;
            responseHandler.sendMessage(msg);

        }
    }
    /**
     * card_list holds plain strings, each read with getAsString as a card number. The reply
     * carries no names, so each card name is set to an empty string.
     */
    public void getCardListByMainCard(String main_card_number){
        JsonObject jreq = new JsonObject();
        jreq.addProperty("main_card_number", main_card_number);


        response.dbTypes = DB_TYPES.GET_CARD_LIST_BY_MAIN_CARD;
        PipeLine pipeLine = new PipeLine(context, response, jreq);

            msg.what = 1;

            Logger.writeLogByKey(" json83 ketdi", jreq.toString());

            if (pipeLine.errorCodeId != 0) {
                if (pipeLine.errorCodeId > 0) {
                    response.message = context.getString(pipeLine.errorCodeId);
                }
                responseHandler.sendMessage(msg);
            } else {
                Logger.writeLogByKey("GET CARD LIST json83 keldi", pipeLine.responseText);
                List<LimitCardList> limitCardLists;
                 limitCardLists = new ArrayList<>();
                JsonParser parser = new JsonParser();
                JsonElement myElement = parser.parse(pipeLine.responseText);
                JsonObject jsonObject = myElement.getAsJsonObject();

                if (myElement.isJsonObject()) {
                    response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                    response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
                    if (response.resultCode != null && response.resultCode.equals("0")) {
                        JsonArray cardList = jsonObject.getAsJsonArray("card_list");
                        for (JsonElement list : cardList) {
                            LimitCardList cardList1 = new LimitCardList();
                            cardList1.setCard_number(list.getAsString());
                            cardList1.setCard_name("");
                            limitCardLists.add(cardList1);
                        }
                    }

                }
                // The list is stored on Main and returned as result even on failure, in which case
                // it is empty.
                context.setLimitCardLists(limitCardLists);
                response.result = limitCardLists;
                responseHandler.sendMessage(msg);
            }
        }



    public void getValCardMonitoring(String card_number, String date_begin, String date_end){

        JsonObject jreq = new JsonObject();
        JsonArray array = new JsonArray();
        jreq.addProperty("card_number", card_number);
        jreq.addProperty("date_begin", date_begin);
        jreq.addProperty("date_end", date_end);
        // locking_flag is sent as "1" on every call. The reply's histories are split by op_dc: "D"
        // marks a debit, and any other value a credit.
        jreq.addProperty("locking_flag", "1");
        Logger.writeLogByKey("json85 ketdi",jreq.toString());
        response.dbTypes = DB_TYPES.GET_VAL_CARD_MONITORING;
        PipeLine pipeLine = new PipeLine(context, response, jreq);
        msg.what = 1;

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
        } else {
            Logger.writeLogByKey("json85 keldi",pipeLine.responseText);
            JsonParser parser = new JsonParser();
            JsonElement myElement = parser.parse(pipeLine.responseText);
            JsonObject jsonObject = myElement.getAsJsonObject();
            String credit = "";
            String debit = "";
            HashMap<String, ArrayList<SvGateHistory>> list = new HashMap<>();
            ArrayList<SvGateHistory> debitList = new ArrayList<>();
            ArrayList<SvGateHistory> creditList = new ArrayList<>();
            if (myElement.isJsonObject()) {
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
                if (response.resultCode.equals("0")) {
                    array = jsonObject.getAsJsonArray("histories");
                    for (JsonElement element : array) {
                        SvGateHistory svGateHistory = new SvGateHistory();
                        JsonObject object = element.getAsJsonObject();
                        svGateHistory.setUnique_numIntrans("");
                        svGateHistory.setHidden_cardnumber(object.getAsJsonPrimitive("card_number").getAsString());
                        svGateHistory.setTransaction_time(object.getAsJsonPrimitive("oper_date").getAsString());
                        // oper_date goes into the time field whole, and its text before the first
                        // space becomes the date. With no space the whole text is used as the
                        // date.
                        svGateHistory.setTransaction_date(object.getAsJsonPrimitive("oper_date").getAsString().split(" ")[0]);
                        svGateHistory.setBankDate("");
                        svGateHistory.setAmount_in_tiyn(object.getAsJsonPrimitive("amount").getAsString());
                        svGateHistory.setResponse("");
                        svGateHistory.setReversal("");
                        svGateHistory.setOrgdev("");
                        svGateHistory.setMerchant("");
                        svGateHistory.setTerminal("");
                        svGateHistory.setCurrency(object.getAsJsonPrimitive("accnt_ccy").getAsString());
                        svGateHistory.setMerchantName(object.getAsJsonPrimitive("abvr_name").getAsString());
                        // filial_code fills both the street and the city fields. Fields with no
                        // counterpart in this reply are set to empty strings.
                        svGateHistory.setStreet(object.getAsJsonPrimitive("filial_code").getAsString());
                        svGateHistory.setCity(object.getAsJsonPrimitive("filial_code").getAsString());
                        if (object.getAsJsonPrimitive("op_dc").getAsString().equals("D")) {
                            svGateHistory.setCredit("false");
                            debit = "false";
                            debitList.add(svGateHistory);

                        } else {
                            svGateHistory.setCredit("true");
                            credit = "true";
                            creditList.add(svGateHistory);
                        }
                    }
                    // credit and debit stay empty strings until an item of that kind is seen, so a
                    // kind with no items is stored under the key "". When both kinds are empty,
                    // the debit put replaces the credit one under that key.
                    list.put(credit, creditList);
                    list.put(debit, debitList);
                    context.getMonitoringLis().put("0", list);
                    // This history comes as one page: lastPage becomes "true" and the page number
                    // 0, and the lists replace entry "0" of the monitoring map.
                    context.setLastPage("true");
                    context.setPage_number(0);
                }

            }
            responseHandler.sendMessage(msg);
        }
    }

    /**
     * Sends an empty request. Four reply arrays become lists stored in one map under priceList,
     * commissionList, cardPriceList and humoCommissionList.
     */
    public void getOrderPrices() {
        JsonObject jreq = new JsonObject();
        response.dbTypes = DB_TYPES.Get_Order_Prices;
        PipeLine pipeLine = new PipeLine(context, response, jreq);

        msg.what = 1;
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
        } else {
            String responseJson = pipeLine.responseText;

            Logger.writeLogByKey("=====response json95", responseJson);

            JsonParser parser = new JsonParser();
            JsonElement myElement = parser.parse(responseJson);

            if (myElement.isJsonObject()) {
                JsonObject jsonObject = myElement.getAsJsonObject();
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

                if (response.resultCode.equals("0")) {
                    JsonArray priceList = jsonObject.getAsJsonArray("price_list");
                    JsonArray comission_list = jsonObject.getAsJsonArray("comission_list");
                    JsonArray humoCommissions = jsonObject.getAsJsonArray("humo_comission_list");
                    JsonArray card_price_list = jsonObject.getAsJsonArray("card_price_list");
                    ArrayList<AllServiceLists> priceLists = new ArrayList<>();
                    ArrayList<AllServiceLists> commissionList = new ArrayList<>();
                    ArrayList<AllServiceLists> humoCommission = new ArrayList<>();
                    ArrayList<AllServiceLists> cardPriceLists = new ArrayList<>();
                    HashMap<String, ArrayList<AllServiceLists>> allServiceMap = new HashMap<>();
                    for (JsonElement element : priceList) {
                        JsonObject object = element.getAsJsonObject();
                        AllServiceLists allServiceLists = new AllServiceLists();
                        allServiceLists.setPrice(object.getAsJsonPrimitive("price").getAsString());
                        // Price entries use reg_code and reg_name. Both commission arrays use
                        // comission_code and comission_name as spelled in the reply, and card
                        // prices use card_code and card_name.
                        allServiceLists.setCode(object.getAsJsonPrimitive("reg_code").getAsString());
                        allServiceLists.setName(object.getAsJsonPrimitive("reg_name").getAsString());
                        priceLists.add(allServiceLists);
                    }
                    for (JsonElement element : comission_list) {
                        JsonObject object = element.getAsJsonObject();
                        AllServiceLists allServiceLists = new AllServiceLists();
                        allServiceLists.setCode(object.getAsJsonPrimitive("comission_code").getAsString());
                        allServiceLists.setName(object.getAsJsonPrimitive("comission_name").getAsString());
                        allServiceLists.setPrice(object.getAsJsonPrimitive("price").getAsString());
                        commissionList.add(allServiceLists);
                    }
                    for (JsonElement element : humoCommissions) {
                        JsonObject object = element.getAsJsonObject();
                        AllServiceLists allServiceLists = new AllServiceLists();
                        allServiceLists.setCode(object.getAsJsonPrimitive("comission_code").getAsString());
                        allServiceLists.setName(object.getAsJsonPrimitive("comission_name").getAsString());
                        allServiceLists.setPrice(object.getAsJsonPrimitive("price").getAsString());
                        humoCommission.add(allServiceLists);
                    }
                    for (JsonElement element : card_price_list) {
                        JsonObject object = element.getAsJsonObject();
                        AllServiceLists allServiceLists = new AllServiceLists();
                        allServiceLists.setCode(object.getAsJsonPrimitive("card_code").getAsString());
                        allServiceLists.setName(object.getAsJsonPrimitive("card_name").getAsString());
                        allServiceLists.setPrice(object.getAsJsonPrimitive("price").getAsString());
                        cardPriceLists.add(allServiceLists);
                    }
                    allServiceMap.put("priceList", priceLists);
                    allServiceMap.put("commissionList", commissionList);
                    allServiceMap.put("cardPriceList", cardPriceLists);
                    allServiceMap.put("humoCommissionList", humoCommission);
                    context.setAllServiceMap(allServiceMap);

                }
                responseHandler.sendMessage(msg);
            } else {
                // A reply that is not a JSON object becomes resultCode "1" with "Unknown error".
                response.resultCode = "1";
                response.message = "Unknown error";
                responseHandler.sendMessage(msg);
            }
        }
    }

    public void orderNewCard(String card_number ,String order_type ,String amount, String background ,String pay_purpose, String contact ,String card_type){

        JsonObject jreq = new JsonObject();
        jreq.addProperty("card_number", card_number);
        jreq.addProperty("order_type", order_type);
        jreq.addProperty("background", background);
        // amount is turned into a Float and sent as a JSON number. Float.valueOf throws
        // NumberFormatException for text such as "10 000" before any request is made.
        jreq.addProperty("amount", Float.valueOf(amount));
        jreq.addProperty("pay_purpose", pay_purpose);
        jreq.addProperty("contact", contact);
        jreq.addProperty("card_type", card_type);
        Logger.writeLogByKey("========request 96",jreq.toString());
        response.dbTypes = DB_TYPES.Set_Order_New_Card;
        PipeLine pipeLine = new PipeLine(context, response, jreq);

        msg.what = 1;
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
        } else {
            String responseJson = pipeLine.responseText;

            Logger.writeLogByKey("========response 96", responseJson);

            JsonParser parser = new JsonParser();
            JsonElement myElement = parser.parse(responseJson);

            if (myElement.isJsonObject()) {
                JsonObject jsonObject = myElement.getAsJsonObject();
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
                if (response.resultCode.equals("0")) {
                     // contract_id is read only on "0". It becomes result and the contract id
                     // stored on Main.
                     response.result = jsonObject.getAsJsonPrimitive("contract_id").getAsString();
                     context.setContract_id(jsonObject.getAsJsonPrimitive("contract_id").getAsString());
                }
                responseHandler.sendMessage(msg);
            }
            else {
                response.resultCode = "1";
                response.message = "Unknown error";
                responseHandler.sendMessage(msg);
            }
        }

    }

    /**
     * client_id comes from the first stored account. The branch tests for success first, with the
     * error handling at the end.
     */
    public void getOrdersList() {
        JsonObject requestJsonObject = new JsonObject();
        requestJsonObject.addProperty("client_id", context.accounts.get(0).getClient_id());
        Logger.writeLogByKey("=====request json97", requestJsonObject.toString());
        response.dbTypes = DB_TYPES.Get_Orders_List;
        PipeLine pipeLine = new PipeLine(context, response, requestJsonObject);
        msg.what = 1;
        if (pipeLine.errorCodeId == 0) {
            String responseJsonByPipe = pipeLine.responseText;
            Logger.writeLogByKey("=====response json97", responseJsonByPipe);
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(responseJsonByPipe);
            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
                if (response.resultCode.equals("0")) {
                    JsonArray orders_list = jsonObject.getAsJsonArray("order_list");
                    ArrayList<OrdersList> pipeResultAccounts = new ArrayList<>();
                    for (JsonElement oderElement : orders_list) {
                        JsonObject oderListObject = oderElement.getAsJsonObject();
                        OrdersList ordersList = new OrdersList();
                        ordersList.setOrder_type(oderListObject.getAsJsonPrimitive("order_type").getAsString());
                        ordersList.setBackground(oderListObject.getAsJsonPrimitive("background").getAsString());
                        ordersList.setOrder_date(oderListObject.getAsJsonPrimitive("order_date").getAsString());
                        ordersList.setState(oderListObject.getAsJsonPrimitive("state").getAsString());
                        ordersList.setCard_type(oderListObject.getAsJsonPrimitive("card_type").getAsString());
                        ordersList.setContract_id(oderListObject.getAsJsonPrimitive("contract_id").getAsString());
                        ordersList.setPay_amount(oderListObject.getAsJsonPrimitive("pay_amount").getAsString());
                        ordersList.setTrans_id(oderListObject.getAsJsonPrimitive("trans_id").getAsString());
                        // discription, client_adress and fillial_code are the reply's own
                        // spellings, so renaming a setter must not change these keys.
                        ordersList.setDescription(oderListObject.getAsJsonPrimitive("discription").getAsString());
                        ordersList.setModified_date(oderListObject.getAsJsonPrimitive("modified_date").getAsString());
                        ordersList.setBank_user_id(oderListObject.getAsJsonPrimitive("bank_user_id").getAsString());
                        ordersList.setClient_address(oderListObject.getAsJsonPrimitive("client_adress").getAsString());
                        ordersList.setFio(oderListObject.getAsJsonPrimitive("fio").getAsString());
                        ordersList.setContact(oderListObject.getAsJsonPrimitive("contact").getAsString());
                        ordersList.setFilial_code(oderListObject.getAsJsonPrimitive("fillial_code").getAsString());
                        ordersList.setDelivery_state(oderListObject.getAsJsonPrimitive("delivery_state").getAsString());
                        ordersList.setPay_purpose(oderListObject.getAsJsonPrimitive("pay_purpose").getAsString());
                        pipeResultAccounts.add(ordersList);
                    }
                    context.setOrdersListArrayList(pipeResultAccounts);
                }
                responseHandler.sendMessage(msg);
            } else {
                response.resultCode = "1";
                response.message = "Unknown error";
                responseHandler.sendMessage(msg);
            }
        } else {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
        }
    }

    /**
     * Parameter names differ from the request keys: summa goes out as amount, info as pay_purpose,
     * delivery as reg_code, phone as contact and orderId as contract_id.
     */
    public void setCardDelivery(String cardNumber, String summa, String info, String delivery, String phone, String address, String orderId) {
        JsonObject requestJsonObject = new JsonObject();
        requestJsonObject.addProperty("card_number", cardNumber);
        requestJsonObject.addProperty("amount", summa);
        requestJsonObject.addProperty("pay_purpose", info);
        requestJsonObject.addProperty("contract_id", orderId);
        requestJsonObject.addProperty("address", address);
        requestJsonObject.addProperty("contact", phone);
        requestJsonObject.addProperty("reg_code", delivery);
        Logger.writeLogByKey("========request 98", requestJsonObject.toString());

        response.dbTypes = DB_TYPES.Set_Card_Delivery;
        PipeLine pipeLine = new PipeLine(context, response, requestJsonObject);
        msg.what = 1;
        if (pipeLine.errorCodeId == 0) {
            String responseJsonByPipe = pipeLine.responseText;
            Logger.writeLogByKey("========response 98", responseJsonByPipe);
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(responseJsonByPipe);
            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
                responseHandler.sendMessage(msg);
            } else {
                response.resultCode = "1";
                response.message = "Unknown error";
                responseHandler.sendMessage(msg);
            }
        } else {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
        }
    }

    public void getSignInSms(String phoneNumber, String pinCode, String appKeyHash) {
        JsonObject requestJsonObject = new JsonObject();
        requestJsonObject.addProperty("phone_number", phoneNumber);
        // pinCode is sent under the key password, next to phone_number and app_key_hash.
        requestJsonObject.addProperty("password", pinCode);
        requestJsonObject.addProperty("app_key_hash",appKeyHash);

        // the password is left out of the logged request
        JsonObject logJsonObject = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : requestJsonObject.entrySet()) {
            if (!entry.getKey().equals("password"))
                logJsonObject.add(entry.getKey(), entry.getValue());
        }
        Logger.writeLogByKey("========SignIn json101 ketdi", logJsonObject.toString());
        response.dbTypes = DB_TYPES.GET_SIGN_IN_SMS;
        PipeLine pipeLine = new PipeLine(context, response, requestJsonObject);

        msg.what = 1;

        if (pipeLine.errorCodeId == 0) {
            String responseJsonByPipe = pipeLine.responseText;
            Logger.writeLogByKey("========SignIn json101 keldi", responseJsonByPipe.toString());
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(responseJsonByPipe);
            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
            }
        } else {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        // result is the response itself, both on success and for a non-object reply.
        response.result = response;
        responseHandler.sendMessage(msg);
    }

    public void signIn(String phoneNumber, String lang, String version, String needSms) {
        // Starts from the device-info object returned by GetDeviceInfo and adds the phone,
        // language, version and need_sms_notification, so one request carries both device and
        // login fields.
        JsonObject requestJsonObject = new GetDeviceInfo(context).getDeviceInfoJson();
        ArrayList<Account> uzsArray = new ArrayList<>();
        ArrayList<Account> usdArray = new ArrayList<>();
        ArrayList<Account> uzsDefaultArray = new ArrayList<>();
        ArrayList<Account> pipeResultTemporaryAccounts = new ArrayList<>();

        requestJsonObject.addProperty("phone_number", phoneNumber);
        requestJsonObject.addProperty("language_id", lang);
        requestJsonObject.addProperty("version", version);
        requestJsonObject.addProperty("need_sms_notification", needSms);

        Logger.writeLogByKey("SignIn json102 ketdi", requestJsonObject.toString());
        response.dbTypes = DB_TYPES.SIGN_IN;

        PipeLine pipeLine = new PipeLine(context, response, requestJsonObject);
        msg.what = 1;
        if (pipeLine.errorCodeId == 0) {
            String responseJsonByPipe = pipeLine.responseText;
            // card_list is removed from the logged reply. The reply text is parsed twice: once for
            // this log line and once below.
            Logger.writeLogByKey("SignIn json102 keldi", forLog(new JsonParser().parse(responseJsonByPipe), "card_list"));
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(responseJsonByPipe);
            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
                // The NullPointerException catch covers missing keys on the success path. The
                // exception is logged and the method goes on to send the accounts. That list is
                // empty if the throw came inside the card loop, because the buckets are merged
                // only after it.
                try {

                    if (response.resultCode.equals("0")) {
                        context.setClient_id(jsonObject.getAsJsonPrimitive("client_id").getAsString());
                        context.setFio(jsonObject.getAsJsonPrimitive("fio").getAsString());
                        context.setNeedUpdate(jsonObject.getAsJsonPrimitive("need_update").getAsString());

                        // An absent or empty dowload_payment_url falls back to a fixed download
                        // address. The key is read under that spelling.
                        if (jsonObject.getAsJsonPrimitive("dowload_payment_url") != null && !jsonObject.getAsJsonPrimitive("dowload_payment_url").getAsString().isEmpty()) {
                            context.setDownload_url(jsonObject.getAsJsonPrimitive("dowload_payment_url").getAsString());
                        } else {
                            context.setDownload_url("https://downloads.example/media/upload/files/payments.zip");
                        }

                        JsonArray cards_list = jsonObject.getAsJsonArray("card_list");
                        for (JsonElement sub_element : cards_list) {

                            JsonObject accountObject = sub_element.getAsJsonObject();
                            Account account = new Account();
                            account.setIn_sum(accountObject.getAsJsonPrimitive("in_sum").getAsString());
                            account.setOut_sum(accountObject.getAsJsonPrimitive("out_sum").getAsString());
                            account.setCard_number(accountObject.getAsJsonPrimitive("card_number").getAsString());
                            account.setDefault_is(accountObject.getAsJsonPrimitive("is_default").getAsString());
                            account.setSv_state(accountObject.getAsJsonPrimitive("sv_state").getAsString());
                            account.setFilial_code(accountObject.getAsJsonPrimitive("filial_code").getAsString());
                            account.setAccount_name(accountObject.getAsJsonPrimitive("card_name").getAsString());
                            account.setAccount_external(accountObject.getAsJsonPrimitive("account_external").getAsString());
                            account.setCurrency_code(accountObject.getAsJsonPrimitive("currency").getAsString());
                            account.setCurrency_char_code(accountObject.getAsJsonPrimitive("currency_char").getAsString());
                            account.setSaldo(accountObject.getAsJsonPrimitive("balance").getAsString());
                            account.setClient_id(accountObject.getAsJsonPrimitive("client_id").getAsString());
                            // image_name is stored as given here, even when empty, whereas
                            // getCardList substitutes "card_bg".
                            account.setBackground(accountObject.getAsJsonPrimitive("image_name").getAsString());
                            account.setAccount_id(accountObject.getAsJsonPrimitive("account_id").getAsString());
                            account.setDate_expiry(accountObject.getAsJsonPrimitive("exp_date").getAsString());
                            account.setCard_type(accountObject.getAsJsonPrimitive("card_type").getAsString());
                            account.setSv_state_name(accountObject.getAsJsonPrimitive("sv_state_name").getAsString());
                            account.setProcessing_server_status(accountObject.getAsJsonPrimitive("processing_server_status").getAsString());
                            account.setOwerdraft_limit(accountObject.getAsJsonPrimitive("owerdraft_limit").getAsString());
                            if(accountObject.getAsJsonPrimitive("pincnt")!=null){
                                account.setPinct(accountObject.getAsJsonPrimitive("pincnt").getAsString());
                            }

                            // Same ordering and default-flag rule as getCardList: UZS cards
                            // flagged "Y" come first, then other UZS cards, then all other
                            // currencies.
                            if (account.getCurrency_char_code().equals("UZS")) {
                                if (account.getDefault_is().equals("Y")) {
                                    if(!account.getSv_state().isEmpty() && !account.getSv_state().equals("000")){
                                        account.setDefault_is("N");
                                    }
                                    uzsDefaultArray.add(account);
                                } else {
                                    usdArray.add(account);
                                }
                            } else {
                                uzsArray.add(account);
                            }
                        }
                        pipeResultTemporaryAccounts.addAll(uzsDefaultArray);
                        pipeResultTemporaryAccounts.addAll(usdArray);
                        pipeResultTemporaryAccounts.addAll(uzsArray);
                    }
                } catch (NullPointerException e) {
                    Logger.writeLogError(e.getMessage());
                }
            }
        } else {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        // The sorted accounts go out only as result; context.accounts is not filled in this
        // method.
        response.result = pipeResultTemporaryAccounts;
        responseHandler.sendMessage(msg);
    }

    /**
     * card_number and date_expiry are removed from the logged request, while phone_number and
     * app_key_hash are logged.
     */
    public void startRegistr(String phoneNumber, String cardNumber, String dateExpiry, String appKeyHash) {
        JsonObject requestJsonObject = new JsonObject();
        requestJsonObject.addProperty("phone_number", phoneNumber);
        requestJsonObject.addProperty("card_number", cardNumber);
        requestJsonObject.addProperty("date_expiry", dateExpiry);
        requestJsonObject.addProperty("app_key_hash", appKeyHash);

        Logger.writeLogByKey("======SignIn json103 ketdi", forLog(requestJsonObject, "card_number", "date_expiry"));
        response.dbTypes = DB_TYPES.START_REGISTRATION;
        PipeLine pipeLine = new PipeLine(context, response, requestJsonObject);

        msg.what = 1;
        if (pipeLine.errorCodeId == 0) {
            String responseJsonByPipe = pipeLine.responseText;
            Logger.writeLogByKey("======SignIn json103 keldi", responseJsonByPipe.toString());
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(responseJsonByPipe);
            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
            }
        } else {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        response.result = response;
        responseHandler.sendMessage(msg);
    }

    public void finishRegistr(String phoneNumber, String card_number, String date_expiry, String pin, String lang, String pin2, String version) {
        JsonObject requestJsonObject = new GetDeviceInfo(context).getDeviceInfoJson();

        ArrayList<Account> uzsArray = new ArrayList<>();
        ArrayList<Account> usdArray = new ArrayList<>();
        ArrayList<Account> uzsDefaultArray = new ArrayList<>();
        ArrayList<Account> pipeResultTemporaryAccounts = new ArrayList<>();

        requestJsonObject.addProperty("phone_number", phoneNumber);
        requestJsonObject.addProperty("card_number", card_number);
        requestJsonObject.addProperty("date_expiry", date_expiry);
        // pin is sent as password. pin2 is not sent; its digest only becomes the local key below.
        requestJsonObject.addProperty("password", pin);
        requestJsonObject.addProperty("language_id", lang);
        requestJsonObject.addProperty("version", version);

        // the password is left out of the logged request
        JsonObject logJsonObject = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : requestJsonObject.entrySet()) {
            if (!entry.getKey().equals("password"))
                logJsonObject.add(entry.getKey(), entry.getValue());
        }
        Logger.writeLogByKey("SignIn json104 ketdi", logJsonObject.toString());
        response.dbTypes = DB_TYPES.FINISH_REGISTRATION;
        try {
            // The key is stored before the request goes out, so it is replaced even if
            // registration then fails. A failure in getDigest or setKey is printed, and the
            // request is still sent.
            byte[] key = Digest.getDigest(pin2.getBytes());
            AppPreferences.setKey(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        PipeLine pipeLine = new PipeLine(context, response, requestJsonObject);
        msg.what = 1;
        if (pipeLine.errorCodeId == 0) {
            String responseJsonByPipe = pipeLine.responseText;
            Logger.writeLogByKey("SignIn json104 keldi", forLog(new JsonParser().parse(responseJsonByPipe), "card_list"));
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(responseJsonByPipe);
            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
                if (response.resultCode != null) {
                    if (response.resultCode.equals("0")) {

                        context.setNeedUpdate(jsonObject.getAsJsonPrimitive("need_update").getAsString());
                        context.setClient_id(jsonObject.getAsJsonPrimitive("client_id").getAsString());
                        context.setFio(jsonObject.getAsJsonPrimitive("fio").getAsString());

                        // Only an absent URL falls back here. An empty string is stored as sent,
                        // whereas signIn also falls back for an empty URL.
                        if (jsonObject.getAsJsonPrimitive("dowload_payment_url") != null) {
                            context.setDownload_url(jsonObject.getAsJsonPrimitive("dowload_payment_url").getAsString());
                        } else {
                            context.setDownload_url("https://downloads.example/media/upload/files/payments.zip");
                        }

                        JsonArray cards_list = jsonObject.getAsJsonArray("card_list");

                        for (JsonElement sub_element : cards_list) {
                            JsonObject accountObject = sub_element.getAsJsonObject();
                            Account account = new Account();

                            account.setIn_sum(accountObject.getAsJsonPrimitive("in_sum").getAsString());
                            account.setOut_sum(accountObject.getAsJsonPrimitive("out_sum").getAsString());
                            account.setCard_number(accountObject.getAsJsonPrimitive("card_number").getAsString());
                            account.setDefault_is(accountObject.getAsJsonPrimitive("is_default").getAsString());
                            account.setSv_state(accountObject.getAsJsonPrimitive("sv_state").getAsString());
                            account.setFilial_code(accountObject.getAsJsonPrimitive("filial_code").getAsString());
                            account.setAccount_name(accountObject.getAsJsonPrimitive("card_name").getAsString());
                            account.setAccount_external(accountObject.getAsJsonPrimitive("account_external").getAsString());
                            account.setCurrency_code(accountObject.getAsJsonPrimitive("currency").getAsString());
                            account.setCurrency_char_code(accountObject.getAsJsonPrimitive("currency_char").getAsString());
                            account.setSaldo(accountObject.getAsJsonPrimitive("balance").getAsString());
                            account.setClient_id(accountObject.getAsJsonPrimitive("client_id").getAsString());
                            account.setBackground(accountObject.getAsJsonPrimitive("image_name").getAsString());
                            account.setAccount_id(accountObject.getAsJsonPrimitive("account_id").getAsString());
                            account.setDate_expiry(accountObject.getAsJsonPrimitive("exp_date").getAsString());
                            account.setCard_type(accountObject.getAsJsonPrimitive("card_type").getAsString());
                            account.setSv_state_name(accountObject.getAsJsonPrimitive("sv_state_name").getAsString());
                            account.setProcessing_server_status(accountObject.getAsJsonPrimitive("processing_server_status").getAsString());
                            account.setOwerdraft_limit(accountObject.getAsJsonPrimitive("owerdraft_limit").getAsString());
                            if(accountObject.getAsJsonPrimitive("pincnt")!=null){
                                account.setPinct(accountObject.getAsJsonPrimitive("pincnt").getAsString());
                            }

                            if (account.getCurrency_char_code().equals("UZS")) {
                                if (account.getDefault_is().equals("Y")) {
                                    if(!account.getSv_state().isEmpty() && !account.getSv_state().equals("000")){
                                        account.setDefault_is("N");
                                    }
                                    uzsDefaultArray.add(account);
                                } else {
                                    usdArray.add(account);
                                }
                            } else {
                                uzsArray.add(account);
                            }
                        }
                        pipeResultTemporaryAccounts.addAll(uzsDefaultArray);
                        pipeResultTemporaryAccounts.addAll(usdArray);
                        pipeResultTemporaryAccounts.addAll(uzsArray);

                    }
                }
            }
        } else {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        // As in signIn, the sorted accounts reach the caller only through result.
        response.result = pipeResultTemporaryAccounts;
        responseHandler.sendMessage(msg);
    }

    /**
     * Adds phone_number to the device-info object. Only result and msg come back, and result is
     * the response itself.
     */
    public void initPin(String phone) {
        JsonObject requestJsonObject = new GetDeviceInfo(context).getDeviceInfoJson();
        requestJsonObject.addProperty("phone_number", phone);
        Logger.writeLogByKey("InitPin json105 ketdi", requestJsonObject.toString());
        response.dbTypes = DB_TYPES.INIT_PIN;
        PipeLine pipeLine = new PipeLine(context, response, requestJsonObject);
        msg.what = 1;
        if (pipeLine.errorCodeId == 0) {
            String responseJsonByPipe = pipeLine.responseText;
            Logger.writeLogByKey("InitPin json105 keldi", responseJsonByPipe.toString());
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(responseJsonByPipe);
            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
            }
        } else {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        response.result = response;
        responseHandler.sendMessage(msg);
    }

    public void checkForgotPass(String phone, String card_number, String appKeyHash) {

        JsonObject requestJsonObject = new JsonObject();
        requestJsonObject.addProperty("phone_number", phone);
        requestJsonObject.addProperty("card_number", card_number);
        requestJsonObject.addProperty("app_key_hash", appKeyHash);

        Logger.writeLogByKey("SignIn json106 ketdi", forLog(requestJsonObject, "card_number"));
        response.dbTypes = DB_TYPES.CHECK_FORGOT_PASSWORD;
        PipeLine pipeLine = new PipeLine(context, response, requestJsonObject);
        msg.what = 1;
        if (pipeLine.errorCodeId == 0) {
            String responseJsonByPipe = pipeLine.responseText;
            Logger.writeLogByKey("SignIn json106 keldi", responseJsonByPipe.toString());
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(responseJsonByPipe);
            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
            }
        } else {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            // On a PipeLine error this method also sets resultCode "-1", so no "0" left by an
            // earlier call remains for the handler.
            response.resultCode = "-1";
            responseHandler.sendMessage(msg);
            return;
        }
        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * 107-Напоминание пароля
     * <p/>
     * Для напоминания пароля
     *
     * @param phoneNum     - телефон
     * @param card         - номер карты
     * @param language_id  - язык
     * @param version      - версия
     */

    public void startWithForgotPass(String phoneNum, String card, String language_id, String pass, String version) {

        JsonObject json = new JsonObject();
        ArrayList<Account> cards = new ArrayList<>();
        ArrayList<Account> other_cards = new ArrayList<>();
        ArrayList<Account> uzs_cards = new ArrayList<>();
        ArrayList<Account> default_uzs_cards = new ArrayList<>();

        json.addProperty("phone_number", phoneNum);
        json.addProperty("card_number", card);
        json.addProperty("language_id", language_id);
        json.addProperty("version", version);

        Logger.writeLogByKey("json107 ketdi", json.toString());

        response.dbTypes = DB_TYPES.START_WHITH_FORGOT_PASSWORD;


        try {
            // pass is not sent. Its digest becomes the local key before the request, and a failure
            // there is printed while the request still goes out.
            AppPreferences.setKey(Digest.getDigest(pass.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        PipeLine pipeLine = new PipeLine(context, response, json);
        msg.what = 1;

        if (pipeLine.errorCodeId != 0) {

            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            response.resultCode = "-1";
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("json107 keldi", forLog(new JsonParser().parse(pipeLine.responseText), "card_list"));
        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonResp = element.getAsJsonObject();

            response.resultCode = jsonResp.getAsJsonPrimitive("result").getAsString();
            response.message = jsonResp.getAsJsonPrimitive("msg").getAsString();

            try {
                if (response.resultCode.equals("0")) {

                    context.setNeedUpdate(jsonResp.getAsJsonPrimitive("need_update").getAsString());
                    context.setClient_id(jsonResp.getAsJsonPrimitive("client_id").getAsString());
                    context.setFio(jsonResp.getAsJsonPrimitive("fio").getAsString());
                    // Only an absent URL uses the fallback, and this fallback address differs from
                    // the one used in signIn and finishRegistr.
                    if (jsonResp.getAsJsonPrimitive("dowload_payment_url") != null)
                        context.setDownload_url(jsonResp.getAsJsonPrimitive("dowload_payment_url").getAsString());
                    else
                        context.setDownload_url("https://www.files.example/media/upload/files/payments.zip");

                    for (JsonElement js : jsonResp.getAsJsonArray("card_list")) {
                        JsonObject jsonObject = js.getAsJsonObject();
                        Account card_obj = new Account();
                        card_obj.setIn_sum(jsonObject.getAsJsonPrimitive("in_sum").getAsString());
                        card_obj.setOut_sum(jsonObject.getAsJsonPrimitive("out_sum").getAsString());
                        card_obj.setCard_number(jsonObject.getAsJsonPrimitive("card_number").getAsString());
                        card_obj.setDefault_is(jsonObject.getAsJsonPrimitive("is_default").getAsString());
                        card_obj.setSv_state(jsonObject.getAsJsonPrimitive("sv_state").getAsString());//for check card state
                        card_obj.setFilial_code(jsonObject.getAsJsonPrimitive("filial_code").getAsString()); //for filial code
                        card_obj.setAccount_name(jsonObject.getAsJsonPrimitive("card_name").getAsString());
                        card_obj.setAccount_external(jsonObject.getAsJsonPrimitive("account_external").getAsString());
                        card_obj.setCurrency_code(jsonObject.getAsJsonPrimitive("currency").getAsString());
                        card_obj.setCurrency_char_code(jsonObject.getAsJsonPrimitive("currency_char").getAsString());
                        card_obj.setSaldo(jsonObject.getAsJsonPrimitive("balance").getAsString());
                        card_obj.setClient_id(jsonObject.getAsJsonPrimitive("client_id").getAsString());
                        card_obj.setBackground(jsonObject.getAsJsonPrimitive("image_name").getAsString());
                        card_obj.setAccount_id(jsonObject.getAsJsonPrimitive("account_id").getAsString());
                        card_obj.setDate_expiry(jsonObject.getAsJsonPrimitive("exp_date").getAsString());
                        card_obj.setCard_type(jsonObject.getAsJsonPrimitive("card_type").getAsString());
                        card_obj.setSv_state_name(jsonObject.getAsJsonPrimitive("sv_state_name").getAsString());
                        card_obj.setProcessing_server_status(jsonObject.getAsJsonPrimitive("processing_server_status").getAsString());
                        card_obj.setOwerdraft_limit(jsonObject.getAsJsonPrimitive("owerdraft_limit").getAsString());
                        if (jsonObject.getAsJsonPrimitive("pincnt") != null)
                            card_obj.setPinct(jsonObject.getAsJsonPrimitive("pincnt").getAsString());
                        if (card_obj.getCurrency_char_code().equals("UZS")) {
                            if (card_obj.getDefault_is().equals("Y")) {
                                if (!card_obj.getSv_state().isEmpty() && !card_obj.getSv_state().equals("000"))
                                    card_obj.setDefault_is("N");
                                default_uzs_cards.add(card_obj);
                            } else
                                uzs_cards.add(card_obj);
                        } else
                            other_cards.add(card_obj);
                    }
                }
                // The buckets are merged outside the success check, so a non-"0" reply yields an
                // empty list. A NullPointerException in the loop also leaves cards empty.
                cards.addAll(default_uzs_cards);
                cards.addAll(uzs_cards);

                cards.addAll(other_cards);
            } catch (NullPointerException npe) {
                Logger.writeLogError(npe.getMessage());
            }
        }
        response.result = cards;
        responseHandler.sendMessage(msg);
    }


    /**
     * 108-Сменить пароль
     * <p/>
     * Для смены пароля
     *
     * @param pass -новый пароль
     */

    public void changePassword(String pass) {

        // Adds the first account's client_id to the device-info object, so context.accounts must
        // not be empty.
        JsonObject json = new GetDeviceInfo(context).getDeviceInfoJson();

        json.addProperty("client_id", context.accounts.get(0).getClient_id());

        // logged before the password is added so it never reaches the log
        Logger.writeLogByKey("changePassword json108 ketdi", json.toString());

        json.addProperty("password", pass);

        response.dbTypes = DB_TYPES.CHANGE_PASSWORD;

        PipeLine pipeLine = new PipeLine(context, response, json);
        msg.what = 1;

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            // A PipeLine error sets resultCode "-1", so no earlier "0" remains.
            response.resultCode = "-1";
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("changePassword json108 keldi", pipeLine.responseText.toString());


        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonResp = element.getAsJsonObject();

            response.resultCode = jsonResp.getAsJsonPrimitive("result").getAsString();
            response.message = jsonResp.getAsJsonPrimitive("msg").getAsString();
        }

        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * 110-Сохранить шаблон платежа
     * <p/>
     * Для сохранения платежей для шаблона
     */

    public void savePaymentTemplate(int contract_id, String detail_code, String template_name,
                                    ArrayList<KeyValue> paramsList, String template_type, String personal_account) {
        JsonObject json = new JsonObject();

        json.addProperty("client_id", context.accounts.get(0).getClient_id());

        // contract_id is sent as text here, while preparePayment and createPayment send it as a
        // number.
        json.addProperty("contract_id", String.valueOf(contract_id));
        json.addProperty("detail_code", detail_code);
        json.addProperty("name", template_name);
        json.addProperty("template_type", template_type);
        json.addProperty("is_personal_account", personal_account);

        // payment_details is an array of code, value and level_position objects, so entries with
        // the same key are all kept, unlike the params object built in createPayment.
        JsonArray arr = new JsonArray();
        for (KeyValue params : paramsList) {
            JsonObject js = new JsonObject();
            js.addProperty("code", params.getKey());
            js.addProperty("value", params.getValue());
            js.addProperty("level_position", params.getLevel_position());

            arr.add(js);
        }
        json.add("payment_details", arr);

        Logger.writeLogByKey("savePaymentTemplate json110 ketdi", json.toString());

        response.dbTypes = DB_TYPES.SAVE_PAYMENT_TEMPLATE;

        PipeLine pipeLine = new PipeLine(context, response, json);
        msg.what = 1;

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("savePaymentTemplate json110 keldi", pipeLine.responseText);
        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonResp = element.getAsJsonObject();

            response.resultCode = jsonResp.getAsJsonPrimitive("result").getAsString();
            response.message = jsonResp.getAsJsonPrimitive("msg").getAsString();
        }

        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * 111-Узнать сохранение платежа
     * <p/>
     * Для узнавания сохраненных платежей
     */

    public void getPaymentTemplateList(String template_type) {
        // template_type is not sent. All of the client's templates come back and are filtered
        // here.
        JsonObject json = new JsonObject();

        json.addProperty("client_id", context.accounts.get(0).getClient_id());

        Logger.writeLogByKey("getPaymentTemplateList json111 ketdi", json.toString());

        response.dbTypes = DB_TYPES.GET_PAYMENT_TEMPLATE_LIST;

        PipeLine pipeLine = new PipeLine(context, response, json);
        msg.what = 1;

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("getPaymentTemplateList json111 keldi", pipeLine.responseText);
        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonResp = element.getAsJsonObject();

            ArrayList<TemplatePaymentList> TemplatePaymentLists = new ArrayList<>();
            ArrayList<CodeAndName> codeAndNames = new ArrayList<>();
            if (jsonResp.getAsJsonPrimitive("result").getAsString().equals("0")) {
                for (JsonElement js : jsonResp.getAsJsonArray("list")) {
                    JsonObject jsonObject = js.getAsJsonObject();
                    Logger.writeLogByKey("json 1", jsonObject.toString());
                    // A template is kept when its template_type equals the requested one or is
                    // empty. Example: asking for "P" keeps "P" and "" templates and drops "T"
                    // ones.
                    if (template_type.equals(jsonObject.getAsJsonPrimitive("template_type").getAsString()) ||
                            (jsonObject.getAsJsonPrimitive("template_type").getAsString().isEmpty())) {
                        TemplatePaymentList templatePaymentList = new TemplatePaymentList();

                        templatePaymentList.setTemp_id(jsonObject.getAsJsonPrimitive("temp_id").getAsString());
                        templatePaymentList.setClient_id(jsonObject.getAsJsonPrimitive("client_id").getAsString());
                        templatePaymentList.setContract_id(jsonObject.getAsJsonPrimitive("contract_id").getAsString());
                        templatePaymentList.setDetail_code(jsonObject.getAsJsonPrimitive("detail_code").getAsString());
                        templatePaymentList.setName(jsonObject.getAsJsonPrimitive("name").getAsString());
                        templatePaymentList.setIcon_name(jsonObject.getAsJsonPrimitive("icon_name").getAsString());
                        try {
                            templatePaymentList.setTemplate_type(jsonObject.getAsJsonPrimitive("template_type").getAsString());
                        } catch (NullPointerException e) {
                            Logger.writeLogError("json111 oshibka nullpointer " + e.getLocalizedMessage());
                        }
                        templatePaymentList.setIs_personal_account(jsonObject.getAsJsonPrimitive("is_personal_account").getAsString());
                        TemplatePaymentLists.add(templatePaymentList);
                    }
                    // Only templates whose type equals the requested one exactly also become
                    // CodeAndName entries, with is_personal_account as the code; empty-typed
                    // templates do not.
                    if (template_type.equals(jsonObject.getAsJsonPrimitive("template_type").getAsString())) {
                        CodeAndName codeAndName = new CodeAndName();
                        codeAndName.setName(jsonObject.getAsJsonPrimitive("name").getAsString());
                        codeAndName.setCode(jsonObject.getAsJsonPrimitive("is_personal_account").getAsString());
                        codeAndName.setTemp_id(jsonObject.getAsJsonPrimitive("temp_id").getAsString());
                        codeAndNames.add(codeAndName);
                    }
                }
            }
            // The filtered list is stored for every reply object. result and msg are copied after
            // the loop.
            context.setTemplatePaymentLists(TemplatePaymentLists);
            response.resultCode = jsonResp.getAsJsonPrimitive("result").getAsString();
            response.message = jsonResp.getAsJsonPrimitive("msg").getAsString();
        }

        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * 112-Узнать сохранение данных
     * <p/>
     * Для узнавания сохраненных данных из платежа
     */

    public void getPaymentTemplate(String temp_id) {
        JsonObject json = new JsonObject();

        json.addProperty("temp_id", temp_id);

        Logger.writeLogByKey("getPaymentTemplate json112 ketdi", json.toString());

        ArrayList<KeyValue> paramsList = new ArrayList<>();


        response.dbTypes = DB_TYPES.GET_PAYMENT_TEMPLATE;

        PipeLine pipeLine = new PipeLine(context, response, json);
        msg.what = 1;

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("getPaymentTemplate json112 keldi", pipeLine.responseText);
        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonResp = element.getAsJsonObject();

            if (jsonResp.getAsJsonPrimitive("result").getAsString().equals("0")) {
                // Each payment_details entry becomes a KeyValue holding code, level_position and
                // value, the same shape that savePaymentTemplate sends.
                for (JsonElement js : jsonResp.getAsJsonArray("payment_details")) {
                    JsonObject jsonObject = js.getAsJsonObject();
                    Logger.writeLogByKey("json 1", jsonObject.toString());
                    KeyValue keyValue = new KeyValue();
                    keyValue.setKey(jsonObject.getAsJsonPrimitive("code").getAsString());
                    keyValue.setLevel_position(jsonObject.getAsJsonPrimitive("level_position").getAsString());
                    keyValue.setValue(jsonObject.getAsJsonPrimitive("value").getAsString());

                    paramsList.add(keyValue);
                }
            }
            // The parameter list is stored even when result is not "0", in which case it is empty.
            context.setTemplatePaymentParams(paramsList);
            response.resultCode = jsonResp.getAsJsonPrimitive("result").getAsString();
            response.message = jsonResp.getAsJsonPrimitive("msg").getAsString();
        }

        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * 113-Удалить сохранение платежа
     * <p/>
     * Для удаления шаблона платежа
     */

    public void deletePaymentTemplate(String temp_id) {
        // Only temp_id is sent. Only result and msg come back.
        JsonObject json = new JsonObject();

        json.addProperty("temp_id", temp_id);

        Logger.writeLogByKey("deletePaymentTemplate json113 ketdi", json.toString());

        response.dbTypes = DB_TYPES.DELETE_PAYMENT_TEMPLATE;

        PipeLine pipeLine = new PipeLine(context, response, json);
        msg.what = 1;

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("deletePaymentTemplate json113 keldi", pipeLine.responseText);
        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonResp = element.getAsJsonObject();

            response.resultCode = jsonResp.getAsJsonPrimitive("result").getAsString();
            response.message = jsonResp.getAsJsonPrimitive("msg").getAsString();
        }

        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * 115-Существует ли PIN в устройствах
     */

    public void existsPin(String deviceCode) {
        // device_code is sent alone. The answer is carried by result and msg.
        JsonObject json = new JsonObject();

        json.addProperty("device_code", deviceCode);

        Logger.writeLogByKey("=========json115 ketdi", json.toString());

        response.dbTypes = DB_TYPES.EXISTS_PIN;

        PipeLine pipeLine = new PipeLine(context, response, json);
        msg.what = 1;

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("==========json115 keldi", pipeLine.responseText);
        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonResp = element.getAsJsonObject();

            response.resultCode = jsonResp.getAsJsonPrimitive("result").getAsString();
            response.message = jsonResp.getAsJsonPrimitive("msg").getAsString();
        }

        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * 117-Изменить код PIN
     */

    public void changePin(String pin) {
        // Starts from the device-info object; the PIN is added after the log line.
        JsonObject json = new GetDeviceInfo(context).getDeviceInfoJson();

        // logged before the PIN is added so it never reaches the log
        Logger.writeLogByKey("=========json117 ketdi", json.toString());

        json.addProperty("pin", pin);

        response.dbTypes = DB_TYPES.CHANGE_PIN;

        PipeLine pipeLine = new PipeLine(context, response, json);
        msg.what = 1;

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("==========json117 keldi", pipeLine.responseText);
        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonResp = element.getAsJsonObject();

            response.resultCode = jsonResp.getAsJsonPrimitive("result").getAsString();
            response.message = jsonResp.getAsJsonPrimitive("msg").getAsString();
        }

        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * 120-Курс доллара
     */


    public void getPaymentUsdCource() {
        JsonObject json = new JsonObject();


        Logger.writeLogByKey("=========json120 ketdi", json.toString());

        response.dbTypes = DB_TYPES.GET_PAYMENT_USD_COURSE;

        PipeLine pipeLine = new PipeLine(context, response, json);
        msg.what = 1;

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("==========json120 keldi", pipeLine.responseText);
        JsonElement element = new JsonParser().parse(pipeLine.responseText);
        // course stays "" unless a "0" reply carries one. result is that string.
        String course = "";
        if (element.isJsonObject()) {
            JsonObject jsonResp = element.getAsJsonObject();

            response.resultCode = jsonResp.getAsJsonPrimitive("result").getAsString();
            response.message = jsonResp.getAsJsonPrimitive("msg").getAsString();
            // A "0" reply without course raises NullPointerException, which is caught and logged,
            // leaving result "".
            try {
                if (response.resultCode.equals("0")) {
                    course = jsonResp.getAsJsonPrimitive("course").getAsString();
                }
            } catch (NullPointerException npe) {
                Logger.writeLogError(npe.getMessage());
            }
        }
        response.result = course;
        responseHandler.sendMessage(msg);
    }

    /**
     * 121-Отправить Id-шник онлайн кредита
     */

    public void getOnlineCreditId(String seria, String numb) {
        JsonObject json = new JsonObject();
        // The passport serial and number are left out of the logged request.
        json.addProperty("passport_serial", seria);
        json.addProperty("passport_number", numb);

        Logger.writeLogByKey(" json121 ketdi", forLog(json, "passport_serial", "passport_number"));

        response.dbTypes = DB_TYPES.GET_ONLINE_CREDIT_ID;

        PipeLine pipeLine = new PipeLine(context, response, json);
        msg.what = 1;

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("json121 keldi", pipeLine.responseText);
        JsonElement element = new JsonParser().parse(pipeLine.responseText);
        JsonObject jsonObject = element.getAsJsonObject();

        if (element.isJsonObject()) {
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }
        ArrayList<OnlineCreditInfo> onlineCreditInfos = new ArrayList<>();
        // online_credit_info_list is read only when result is "0". Each entry needs loan_uid,
        // client_name, filial_code and loan_summ.
        if (jsonObject.getAsJsonPrimitive("result").getAsString().equals("0")) {
            for (JsonElement js : jsonObject.getAsJsonArray("online_credit_info_list")) {
                JsonObject jObject = js.getAsJsonObject();
                OnlineCreditInfo onlineCreditInfo = new OnlineCreditInfo();
                onlineCreditInfo.setLoan_uid(jObject.getAsJsonPrimitive("loan_uid").getAsString());
                onlineCreditInfo.setClient_name(jObject.getAsJsonPrimitive("client_name").getAsString());
                onlineCreditInfo.setFilial_code(jObject.getAsJsonPrimitive("filial_code").getAsString());
                onlineCreditInfo.setLoan_summ(jObject.getAsJsonPrimitive("loan_summ").getAsString());
                onlineCreditInfos.add(onlineCreditInfo);
            }
        }
        // The list is stored even on failure, then empty. result is the response itself.
        context.setOnlineCreditInfoArrayList(onlineCreditInfos);
        response.result = response;
        responseHandler.sendMessage(msg);
    }

    public void getSvGateHistories(String[] cardNumbers, int pageNumber, String pageItemSize, String startDate, String endDate, boolean isReceiving) {
        JsonObject json = new JsonObject();
        // The shared monitoring map is replaced with a new empty map before the request, so a
        // failed request leaves no earlier history there.
        context.setMonitoringLis(new HashMap<>());
        JsonArray cardNumbersJson = new JsonArray();

        for (int i = 0; i < cardNumbers.length; i++) {
            // Each card number string is parsed as JSON text, so a string of digits becomes a JSON
            // number element in card_numbers, and a quoted string a JSON string.
            JsonElement jsonElement0 = new Gson().fromJson(cardNumbers[i], JsonElement.class);
            cardNumbersJson.add(jsonElement0);
        }
        json.add("card_numbers", cardNumbersJson);
        json.addProperty("page_number", pageNumber);
        // page_number goes out as a number and page_item_size as a string.
        json.addProperty("page_item_size", pageItemSize);
        json.addProperty("start_date", startDate);
        json.addProperty("end_date", endDate);
        Logger.writeLogByKey("SVGATE json122 ketdi", json.toString());
        response.dbTypes = DB_TYPES.GET_SV_GATE_HISTORIES;
        PipeLine pipeLine = new PipeLine(context, response, json);
        msg.what = 1;

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("SVGATE json122 keldi", pipeLine.responseText);
        JsonElement element = new JsonParser().parse(pipeLine.responseText);
        JsonObject recjson = element.getAsJsonObject();
        if (element.isJsonObject()) {
            response.resultCode = recjson.getAsJsonPrimitive("result").getAsString();
            response.message = recjson.getAsJsonPrimitive("msg").getAsString();
            if (response.resultCode != null && response.resultCode.equals("0")) {
                // totalPages arrives as text and is parsed with Integer.parseInt, which throws
                // NumberFormatException for anything that is not an int.
                context.setTotalPages(Integer.parseInt(recjson.getAsJsonPrimitive("totalPages").getAsString()));
                // With isReceiving true, the stored last-page flag is left unchanged.
                if (!isReceiving)
                    context.setLastPage(recjson.getAsJsonPrimitive("last").getAsString());
                JsonArray jsonArrayItems = recjson.getAsJsonArray("content");
                ArrayList<SvGateHistory> svGateHistoriesTrue = new ArrayList<>();
                ArrayList<SvGateHistory> svGateHistoriesFalse = new ArrayList<>();
                SvGateHistory svGateHistory;
                String key0 = "";
                String key1 = "";
                HashMap<String, ArrayList<SvGateHistory>> monitoringInnerMap = new HashMap<>();
                for (JsonElement jsonElement : jsonArrayItems) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    // Items with credit "true" go to the first list and all others to the second,
                    // each in reply order. Both branches read the same fifteen keys.
                    if (jsonObject.getAsJsonPrimitive("credit").getAsString().equals("true")) {
                        svGateHistory = new SvGateHistory();
                        svGateHistory.setUnique_numIntrans(jsonObject.getAsJsonPrimitive("utrnno").getAsString());
                        svGateHistory.setHidden_cardnumber(jsonObject.getAsJsonPrimitive("hpan").getAsString());
                        svGateHistory.setTransaction_time(jsonObject.getAsJsonPrimitive("utime").getAsString());
                        svGateHistory.setTransaction_date(jsonObject.getAsJsonPrimitive("udate").getAsString());
                        svGateHistory.setBankDate(jsonObject.getAsJsonPrimitive("bankDate").getAsString());
                        svGateHistory.setAmount_in_tiyn(jsonObject.getAsJsonPrimitive("reqamt").getAsString());
                        svGateHistory.setResponse(jsonObject.getAsJsonPrimitive("resp").getAsString());
                        svGateHistory.setReversal(jsonObject.getAsJsonPrimitive("reversal").getAsString());
                        svGateHistory.setOrgdev(jsonObject.getAsJsonPrimitive("orgdev").getAsString());
                        svGateHistory.setMerchant(jsonObject.getAsJsonPrimitive("merchant").getAsString());
                        svGateHistory.setTerminal(jsonObject.getAsJsonPrimitive("terminal").getAsString());
                        svGateHistory.setMerchantName(jsonObject.getAsJsonPrimitive("merchantName").getAsString());
                        svGateHistory.setStreet(jsonObject.getAsJsonPrimitive("street").getAsString());
                        svGateHistory.setCity(jsonObject.getAsJsonPrimitive("city").getAsString());
                        svGateHistory.setCredit(jsonObject.getAsJsonPrimitive("credit").getAsString());

                        svGateHistoriesTrue.add(svGateHistory);
                        key0 = svGateHistory.getCredit();
                    } else {
                        svGateHistory = new SvGateHistory();
                        svGateHistory.setUnique_numIntrans(jsonObject.getAsJsonPrimitive("utrnno").getAsString());
                        svGateHistory.setHidden_cardnumber(jsonObject.getAsJsonPrimitive("hpan").getAsString());
                        svGateHistory.setTransaction_time(jsonObject.getAsJsonPrimitive("utime").getAsString());
                        svGateHistory.setTransaction_date(jsonObject.getAsJsonPrimitive("udate").getAsString());
                        svGateHistory.setBankDate(jsonObject.getAsJsonPrimitive("bankDate").getAsString());
                        svGateHistory.setAmount_in_tiyn(jsonObject.getAsJsonPrimitive("reqamt").getAsString());
                        svGateHistory.setResponse(jsonObject.getAsJsonPrimitive("resp").getAsString());
                        svGateHistory.setReversal(jsonObject.getAsJsonPrimitive("reversal").getAsString());
                        svGateHistory.setOrgdev(jsonObject.getAsJsonPrimitive("orgdev").getAsString());
                        svGateHistory.setMerchant(jsonObject.getAsJsonPrimitive("merchant").getAsString());
                        svGateHistory.setTerminal(jsonObject.getAsJsonPrimitive("terminal").getAsString());
                        svGateHistory.setMerchantName(jsonObject.getAsJsonPrimitive("merchantName").getAsString());
                        svGateHistory.setStreet(jsonObject.getAsJsonPrimitive("street").getAsString());
                        svGateHistory.setCity(jsonObject.getAsJsonPrimitive("city").getAsString());
                        svGateHistory.setCredit(jsonObject.getAsJsonPrimitive("credit").getAsString());

                        svGateHistoriesFalse.add(svGateHistory);
                        key1 = svGateHistory.getCredit();
                    }
                }
                // key0 is "true" once a credit item is seen, and key1 is the credit value of the
                // last other item. A list with no items is stored under "", and when both lists
                // are empty the second put replaces the first.
                monitoringInnerMap.put(key0, svGateHistoriesTrue);
                monitoringInnerMap.put(key1, svGateHistoriesFalse);
                context.getMonitoringLis().put("0", monitoringInnerMap);
            }
            response.result = response;
            responseHandler.sendMessage(msg);
        }
    }

    public void unlockCard(String cardNumber) {
        JsonObject json = new JsonObject();
        json.addProperty("sub_protocol_id", 208);
        json.addProperty("card_number", cardNumber);
        Logger.writeLog("json208 ketdi=================" + json);
        response.dbTypes = DB_TYPES.UNLOCK_CARD;
        PipeLine pipeLine = new PipeLine(context, response, json);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("json208 keldi=================" + pipeLine.responseText);
        JsonElement element = new JsonParser().parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            JsonObject json1 = element.getAsJsonObject();
            response.resultCode = json1.getAsJsonPrimitive("result").getAsString();
            response.message = json1.getAsJsonPrimitive("msg").getAsString();
        }
        // Runs for any reply past the error check. The stored BlockCard is cleared and result
        // becomes null.
        context.setBlockCard(null);
        response.result = null;
        responseHandler.sendMessage(msg);
    }
    /**
     * sub_protocol_id 211 goes in the body. soureOfDeposit is sent as source_text.
     */
    public void saveSurveyDeposit(String deposit_type,String deposit_type_name, String soureOfDeposit) {
        JsonObject json = new JsonObject();
        json.addProperty("sub_protocol_id", 211);
        json.addProperty("deposit_type", deposit_type);
        json.addProperty("deposit_type_name", deposit_type_name);
        json.addProperty("source_text", soureOfDeposit);
        Logger.writeLog("json211 ketdi=================" + json);
        response.dbTypes = DB_TYPES.Save_Source_For_Deposit;
        PipeLine pipeLine = new PipeLine(context, response, json);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("json211 keldi=================" + pipeLine.responseText);
        JsonElement element = new JsonParser().parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            JsonObject json1 = element.getAsJsonObject();
            response.resultCode = json1.getAsJsonPrimitive("result").getAsString();
            response.message = json1.getAsJsonPrimitive("msg").getAsString();
        }
        responseHandler.sendMessage(msg);
    }

    public void resetPin(String cardNumber, String isSendSms, String sms_code) {
        JsonObject json = new JsonObject();
        json.addProperty("sub_protocol_id", 220);
        json.addProperty("card_number", cardNumber);
        // send_sms and sms_code are added only when non-empty, so a call may carry either, both or
        // neither, with sub_protocol_id 220.
        if (!isSendSms.isEmpty())
            json.addProperty("send_sms", isSendSms);
        if (!sms_code.isEmpty())
            json.addProperty("sms_code", sms_code);
        // the SMS code is kept out of the log
        JsonObject loggedJson = new JsonParser().parse(json.toString()).getAsJsonObject();
        loggedJson.remove("sms_code");
        Logger.writeLog("json220 ketdi=================" + loggedJson);
        response.dbTypes = DB_TYPES.RESET_PIN;
        PipeLine pipeLine = new PipeLine(context, response, json);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("json220 keldi=================" + pipeLine.responseText);
        JsonElement element = new JsonParser().parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            JsonObject json1 = element.getAsJsonObject();
            response.resultCode = json1.getAsJsonPrimitive("result").getAsString();
            response.message = json1.getAsJsonPrimitive("msg").getAsString();
        }
        responseHandler.sendMessage(msg);
    }

    public void getLoanGraphLimit(String loanId) {
        JsonObject json = new JsonObject();
        json.addProperty("sub_protocol_id", 231);
        json.addProperty("loan_id", loanId);
        Logger.writeLog("json231 ketdi=================" + json);
        response.dbTypes = DB_TYPES.GET_LOAN_GRAPH_LIMIT;
        PipeLine pipeLine = new PipeLine(context, response, json);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("json231 keldi=================" + pipeLine.responseText);
        JsonElement element = new JsonParser().parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            JsonObject json1 = element.getAsJsonObject();
            response.resultCode = json1.getAsJsonPrimitive("result").getAsString();
            response.message = json1.getAsJsonPrimitive("msg").getAsString();
            GraphLimitData data = new GraphLimitData();
            if (response.resultCode != null && response.resultCode.equals("0")) {
                ArrayList<String> listNums = new ArrayList<>();
                // The reply holds four parallel arrays, num, sum_limit, date and condition. Each
                // is copied in order into its own list of GraphLimitData.
                for (JsonElement j : json1.getAsJsonArray("num"))
                    listNums.add(j.getAsString());
                data.setNum(listNums);
                ArrayList<String> listSumLimits = new ArrayList<>();
                for (JsonElement j : json1.getAsJsonArray("sum_limit"))
                    listSumLimits.add(j.getAsString());
                data.setSum_limit(listSumLimits);
                ArrayList<String> listDates = new ArrayList<>();
                for (JsonElement j : json1.getAsJsonArray("date"))
                    listDates.add(j.getAsString());
                data.setDate(listDates);
                ArrayList<String> listConditions = new ArrayList<>();
                String conditions;
                // A condition of "0" becomes the not_send_title text and any other value the
                // sended_title text, both in the app's current language.
                for (JsonElement j : json1.getAsJsonArray("condition")) {
                    if (j.getAsString().equals("0"))
                        conditions = context.getString(R.string.not_send_title);
                    else
                        conditions = context.getString(R.string.sended_title);
                    listConditions.add(conditions);
                }
                data.setCondition(listConditions);
            }
            // GraphLimitData is stored for every reply object, with empty lists unless result is
            // "0".
            context.setData(data);
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * card_number, exp_date and phone_number are all removed from the logged copy, which then
     * shows only sub_protocol_id.
     */
    public void connectSmsNotification(String cardNumber, String exp_date, String phone) {
        JsonObject json = new JsonObject();
        json.addProperty("sub_protocol_id", 232);
        json.addProperty("card_number", cardNumber);
        json.addProperty("exp_date", exp_date);
        json.addProperty("phone_number", phone);
        Logger.writeLog("json232 ketdi=================" + forLog(json, "card_number", "exp_date", "phone_number"));
        response.dbTypes = DB_TYPES.CONNECT_SMS_NOTIFICATION;
        PipeLine pipeLine = new PipeLine(context, response, json);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("json232 keldi=================" + pipeLine.responseText);
        JsonElement element = new JsonParser().parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            JsonObject json1 = element.getAsJsonObject();
            response.resultCode = json1.getAsJsonPrimitive("result").getAsString();
            response.message = json1.getAsJsonPrimitive("msg").getAsString();
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * Works on org.json's JSONObject and the PipeLine constructor without a context, and answers
     * through networkInterface instead of the handler, so it suits instances built with the
     * NetworkInterface constructor.
     */
    public void nfc_Transporter_Request(JSONObject jsonObject) {
        String sub_protocol_id = Sub_protocol.nfc_Transporter_Request.toString();
        try {
            // put writes the sub-protocol id into the caller's own object, so the JSONObject
            // passed in is changed.
            jsonObject.put("sub_protocol_id", sub_protocol_id);
            Logger.writeLogByKey("========request 125 " + sub_protocol_id, jsonObject.toString());
            response.dbTypes = DB_TYPES.SUB_PROTOCOL;
            PipeLine pipeLine = new PipeLine(response, jsonObject);
            String s = pipeLine.responseText;
            Logger.writeLogByKey("========response 125 " + sub_protocol_id, s);
            JSONObject jsonObject1 = new JSONObject(pipeLine.responseText);
            response.resultCode = jsonObject1.getString("result");
            response.message = jsonObject1.getString("msg");
            response.result = jsonObject1;
            // A resultCode of "0" goes to onResponse with the whole response, whose result is the
            // parsed reply object. Any other code goes to onError with msg.
            if (response.resultCode.equals("0")) {
                networkInterface.onResponse(response);
            } else {
                networkInterface.onError(response.message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            response.resultCode = "-11";
            response.message = e.getMessage();
            networkInterface.onError(response.message);
        }
    }

    public void Detete_From_P2p_His(String card_number) {
        String subProtocol_id = Sub_protocol.Detete_From_P2p_His.toString();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sub_protocol_id", subProtocol_id);
        jsonObject.addProperty("card_number", card_number);
        Logger.writeLogByKey("========request 253 " + subProtocol_id, jsonObject.toString());
        response.dbTypes = DB_TYPES.Detete_From_P2p_His;
        PipeLine pipeLine = new PipeLine(context, response, jsonObject);
        // The reply text is logged before errorCodeId is checked, so the log shows whatever
        // responseText holds even after a failed exchange.
        String s = pipeLine.responseText;
        Logger.writeLogByKey("========response 253 " + subProtocol_id, s);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("response 253=================" + s);
        JsonElement element = new JsonParser().parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            JsonObject json1 = element.getAsJsonObject();
            response.resultCode = json1.getAsJsonPrimitive("result").getAsString();
            response.message = json1.getAsJsonPrimitive("msg").getAsString();
        }
        responseHandler.sendMessage(msg);
    }
    /**
     * Same flow as Detete_From_P2p_His, with loan_id and the Overdraft_Early_Redemption
     * sub-protocol id. Only result and msg come back.
     */
    public void overdraft_Early_Redemption(String loan_id) {
        String subProtocol_id = Sub_protocol.Overdraft_Early_Redemption.toString();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sub_protocol_id", subProtocol_id);
        jsonObject.addProperty("loan_id", loan_id);
        Logger.writeLogByKey("========request 263 " + subProtocol_id, jsonObject.toString());
        response.dbTypes = DB_TYPES.Overdraft_Early_Redemption;
        PipeLine pipeLine = new PipeLine(context, response, jsonObject);
        String s = pipeLine.responseText;
        Logger.writeLogByKey("========response 263 " + subProtocol_id, s);
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("response 263=================" + s);
        JsonElement element = new JsonParser().parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            JsonObject json1 = element.getAsJsonObject();
            response.resultCode = json1.getAsJsonPrimitive("result").getAsString();
            response.message = json1.getAsJsonPrimitive("msg").getAsString();
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * Turns an element into log text. A null or non-object element is returned as String.valueOf
     * gives it, "null" for null. An object is copied by reparsing its text, and the named keys are
     * removed from the copy, so the caller's element is untouched. Example:
     * {"a":1,"card_number":"x"} with "card_number" gives {"a":1}.
     */
    private static String forLog(JsonElement element, String... keys) {
        if (element == null || !element.isJsonObject()) {
            return String.valueOf(element);
        }
        // Reparsing builds a separate tree, so remove only affects the copy; keys that are absent
        // are ignored.
        JsonObject copy = new JsonParser().parse(element.toString()).getAsJsonObject();
        for (String key : keys) {
            copy.remove(key);
        }
        return copy.toString();
    }
}
