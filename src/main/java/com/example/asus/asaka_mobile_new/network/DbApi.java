package com.example.asus.asaka_mobile_new.network;

import android.os.Handler;
import android.os.Message;
import com.example.asus.asaka_mobile_new.actions.PipeLine;
import com.example.asus.asaka_mobile_new.db.MobileDBHelper;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.enums.MessageFormat;
import com.example.asus.asaka_mobile_new.interfaces.NetworkInterface;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.pages.main.beans.BlockCard;
import com.example.asus.asaka_mobile_new.pages.payment.beans.CreatePayment;
import com.example.asus.asaka_mobile_new.pages.payment.beans.KeyValue;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentModel;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentParams;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.PipeLineResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class DbApi {

    private Main context;

    private Handler responseHandler;
    private Message msg;

    private NetworkInterface networkInterface;

    private PipeLineResponse response;

    public DbApi(Main context, Handler responseHandler) {
        this.responseHandler = responseHandler;
        this.context = context;
        // The one Message and the one PipeLineResponse are created here and reused by every call
        // on this instance. Because msg.obj points at response, field writes made before
        // sendMessage are what the handler reads.
        msg = this.responseHandler.obtainMessage(1);
        response = new PipeLineResponse();
        msg.obj = response;
        response.messageFormat = MessageFormat.JSON;
    }

    /**
     * This constructor sets neither context nor responseHandler. The request methods below use
     * both.
     */
    public DbApi(NetworkInterface networkInterface) {
        response = new PipeLineResponse();
        response.messageFormat = MessageFormat.JSON;
        this.networkInterface = networkInterface;
    }

    public void downloadPayments() {

        // The download request carries an empty JSON object. DB_TYPES alone selects the operation.
        JsonObject object = new JsonObject();

        Logger.writeLogByKey("Json2 ketdi", object.toString());

        this.response.dbTypes = DB_TYPES.DOWNLOAD_PAYMENTS;

        PipeLine pipeLine = new PipeLine(context, this.response, object);

        // A non-zero errorCodeId means PipeLine failed. A positive value is a string resource id
        // for the message. A negative value leaves message as it was.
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


        this.response.resultCode = paymentModel.result;
        this.response.message = paymentModel.msg;

        MobileDBHelper mobileDBHelper = new MobileDBHelper(context);
        // The local tables are dropped and recreated, then filled only from this response. Nothing
        // from an earlier download is kept.
        mobileDBHelper.dropTables();
        mobileDBHelper.createTables();

        mobileDBHelper.insertGroupsList(paymentModel.service_groups);
        mobileDBHelper.insertServiceList(paymentModel.service_list);
        mobileDBHelper.insertPaymentDetailsList(paymentModel.payment_details);
        mobileDBHelper.insertRefParamList(paymentModel.references_list);
        // The version id and the mobile URLs are stored with the same refresh.
        mobileDBHelper.insertVersionID(paymentModel.curr_version);
        mobileDBHelper.insertMobileUrl(paymentModel.mobile_urls);


        responseHandler.sendMessage(msg);


    }


    /*   protocol - 3;*/

    public void checkCard(String exp_date, String card_number, String app_key_hash) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("exp_date", exp_date);
        jsonObject.addProperty("card_number", card_number);
        jsonObject.addProperty("app_key_hash", app_key_hash);

        // exp_date and card_number are left out of the logged request.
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


        if (responseElement.isJsonObject()) {
            JsonObject responseObject = responseElement.getAsJsonObject();
            // msg and result are read only when the response parses as a JSON object. Otherwise
            // the previous values stay on the response.
            this.response.message = responseObject.getAsJsonPrimitive("msg").getAsString();
            this.response.resultCode = responseObject.getAsJsonPrimitive("result").getAsString();
        }

        // The handler gets the response object itself as the result. resultCode and message are
        // read from it.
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
            this.response.resultCode = jsonObject1.getAsJsonPrimitive("result").getAsString();
            this.response.message = jsonObject1.getAsJsonPrimitive("msg").getAsString();
        }


        this.response.result = this.response;


        responseHandler.sendMessage(msg);


    }



    /*   protocol - 5;*/


    public void blockCard(String card_number, String reason) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("reason", reason);
        jsonObject.addProperty("card_number", card_number);

        // The card number is left out of the logged request.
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

        BlockCard blockCard = null;

        if (responseElement.isJsonObject()) {
            JsonObject responseObject = responseElement.getAsJsonObject();

            this.response.resultCode = responseObject.getAsJsonPrimitive("result").getAsString();
            this.response.message = responseObject.getAsJsonPrimitive("msg").getAsString();

            // sv_state and sv_state_name are read only on result "0". On any other result,
            // blockCard stays null.
            if (this.response.resultCode != null && this.response.resultCode.equals("0")) {
                blockCard = new BlockCard();

                blockCard.setSv_state(responseObject.getAsJsonPrimitive("sv_state").getAsString());
                blockCard.setSv_state_name(responseObject.getAsJsonPrimitive("sv_state_name").getAsString());

            }

        }

        // The context is always updated, so a failed block stores null there.
        context.setBlockCard(blockCard);
        this.response.result = blockCard;

        responseHandler.sendMessage(msg);

    }




    /*   protocol - 6;*/

    public void deleteCard(String card_number) {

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


        // The cached accounts are emptied before the request is sent. On any failure path they
        // stay empty.
        if (context.accounts.size() > 0)
            context.accounts.clear();

        ArrayList<Account> result = new ArrayList<>();

        ArrayList<Account> result_uzs_currency = new ArrayList<>();
        ArrayList<Account> result_foreign_currency = new ArrayList<>();
        ArrayList<Account> result_uzs_and_default_Y = new ArrayList<>();

        JsonObject jsonObject = new JsonObject();

        Logger.writeLog("json7 ketdi====================" + jsonObject);

        this.response.dbTypes = DB_TYPES.GET_CARD_LIST;

        PipeLine pipeLine = new PipeLine(context, this.response, jsonObject);

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                // Only this protocol also puts the error resource id into resultCode, as its
                // decimal string.
                this.response.resultCode = String.valueOf(pipeLine.errorCodeId);
                this.response.message = context.getString(pipeLine.errorCodeId);
            }

            responseHandler.sendMessage(msg);

            return;
        }

        String response7 = pipeLine.responseText;

        JsonParser parser = new JsonParser();
        JsonElement responseElement = parser.parse(response7);

        // card_list is left out of the logged response, and each card is logged below without its
        // number, dates, amounts or ids.
        Logger.writeLog("responceJson7 keldi===========" + forLog(responseElement, "card_list"));

        if (responseElement.isJsonObject()) {
            JsonObject jsonObject1 = responseElement.getAsJsonObject();


            this.response.resultCode = jsonObject1.getAsJsonPrimitive("result").getAsString();
            this.response.message = jsonObject1.getAsJsonPrimitive("msg").getAsString();

            if (jsonObject1.getAsJsonPrimitive("result").getAsString().equals("0")) {
                // Cards are parsed only when result is "0". Otherwise result stays an empty list.
                JsonArray jsonArray = jsonObject1.getAsJsonArray("card_list");


                for (JsonElement element : jsonArray) {
                    JsonObject jsonObject2 = element.getAsJsonObject();


                    Logger.writeLog("json 1--------------------" + forLog(jsonObject2, "card_number", "exp_date",
                            "balance", "in_sum", "out_sum", "client_id", "account_id", "account_external", "owerdraft_limit"));

                    Account account = new Account();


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
                    account.fio = context.getFio();

                    // pincnt is the only optional field. getAsJsonPrimitive returns null for an
                    // absent key, and every other field read here has no such check.
                    if (jsonObject2.getAsJsonPrimitive("pincnt") != null) {
                        account.setPinct(jsonObject2.getAsJsonPrimitive("pincnt").getAsString());
                    }

                    // An empty image_name falls back to the "card_bg" background.
                    if (jsonObject2.getAsJsonPrimitive("image_name").getAsString().isEmpty()) {
                        account.setBackground("card_bg");
                    } else {
                        account.setBackground(jsonObject2.getAsJsonPrimitive("image_name").getAsString());

                    }

                    // Cards are sorted into three groups: default UZS cards, other UZS cards, and
                    // cards in any other currency.
                    if (account.getCurrency_char_code().equals("UZS")) {

                        if (account.getDefault_is().equals("Y")) {
                            // A default UZS card whose sv_state is set and is not "000" loses its
                            // default flag, but it stays in the first group. Example: is_default
                            // "Y" with sv_state "001" becomes "N" and is still listed first.
                            if (!account.getSv_state().isEmpty() && !account.getSv_state().equals("000"))
                                account.setDefault_is("N");

                            result_uzs_and_default_Y.add(account);
                        } else
                            result_uzs_currency.add(account);

                    } else {
                        result_foreign_currency.add(account);
                    }
                }

                // The final order is the default UZS group, then the other UZS cards, then the
                // foreign cards. Within each group, the server order is kept.
                result.addAll(result_uzs_and_default_Y);
                result.addAll(result_uzs_currency);
                result.addAll(result_foreign_currency);

            }
        }


        this.response.result = result;

        Logger.writeLog("cardDates============" + this.response.resultCode);
        responseHandler.sendMessage(msg);

    }

    /*   protocol - 8;*/

    public void preparePayment(String curr_level_position, int contract_id, String payment_detail_code, ArrayList<KeyValue> keyValues) {
        JsonObject jsonObject = new JsonObject();
        List<PaymentParams> result = new ArrayList<>();
        jsonObject.addProperty("curr_level_position", curr_level_position);
        jsonObject.addProperty("contract_id", contract_id);
        jsonObject.addProperty("payment_detail_code", payment_detail_code);

        JsonObject jsonObject1 = new JsonObject();
        // Each key/value pair becomes a field of "params". With duplicate keys, the later value
        // replaces the earlier one.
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
            // The message is sent only from inside these checks.
            if (jsonObject2 != null) {
                this.response.resultCode = jsonObject2.getAsJsonPrimitive("result").getAsString();
                this.response.message = jsonObject2.getAsJsonPrimitive("msg").getAsString();

                if (this.response.resultCode != null) {
                    if (this.response.resultCode.equals("0")) {
                        // The server's sms_confirmation value is stored through setClient_id.
                        // createPayment later takes an sms_confirmation argument.
                        context.setClient_id(jsonObject2.getAsJsonPrimitive("sms_confirmation").getAsString());

                        // level_position goes into additionalData and from there into the context.
                        this.response.additionalData = jsonObject2.getAsJsonPrimitive("level_position").getAsString();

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
                    // These context updates run for any non-null resultCode. On a non-zero result,
                    // the params list is empty.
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


        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("contract_id", contract_id);
        jsonObject.addProperty("sms_confirmation", sms_confirmation);
        jsonObject.addProperty("sms_code", sms_code);

        JsonObject jsonObject1 = new JsonObject();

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

        // active_card_saldo is left out of the logged response.
        Logger.writeLogByKey("responce Json9 keldi", forLog(responseElement, "active_card_saldo"));

        CreatePayment createPayment = new CreatePayment();


        if (responseElement.isJsonObject()) {
            JsonObject responseObject = responseElement.getAsJsonObject();

            this.response.resultCode = responseObject.getAsJsonPrimitive("result").getAsString();
            this.response.message = responseObject.getAsJsonPrimitive("msg").getAsString();

            if (this.response.resultCode.equals("0")) {
                // transact_id is carried in additionalData. Below, it is also handed to
                // setLevel_position.
                this.response.additionalData = responseObject.getAsJsonPrimitive("transact_id").getAsString();
                // The card balance is read only on result "0". The fields of the returned
                // CreatePayment are filled only then.
                JsonObject activeCardInfo = responseObject.getAsJsonObject("active_card_saldo");

                createPayment.setCardNumber(activeCardInfo.getAsJsonPrimitive("card_number").getAsString());
                createPayment.setBalance(activeCardInfo.getAsJsonPrimitive("balance").getAsString());
                createPayment.setIn_sum(activeCardInfo.getAsJsonPrimitive("in_sum").getAsString());
                createPayment.setOut_sum(activeCardInfo.getAsJsonPrimitive("out_sum").getAsString());



            }
        }

        // This runs whatever the result, with the additionalData value currently on the response.
        context.setLevel_position(this.response.additionalData);


        if (this.response.resultCode.equals("0")) {

            // Every cached account with a matching card number gets the new balance, in_sum and
            // out_sum. Cards are matched by card_number only.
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

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("merchant_id", merchant_id);
        jsonObject.addProperty("terminal_id", terminal_id);
        // The amount is sent as a JSON number. A null Double is written as JSON null.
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
            // transact_id is read from every response object, not only from successful ones.
            this.response.additionalData = responseObject.getAsJsonPrimitive("transact_id").getAsString();


            if (this.response.resultCode.equals("0")) {
                Logger.writeLog("protocol - 10, result code is 0");

            }

        }

        context.setLevel_position(this.response.additionalData);
        // This protocol returns no payload. The handler gets an empty string as the result.
        this.response.result = "";

        responseHandler.sendMessage(msg);

    }

    /**
     * Builds the log form of a JSON value without the listed keys. Values that are not objects,
     * including null, are only stringified, so the key list is ignored for them. Example:
     * {"reason":"r","card_number":"c"} with the key "card_number" logs as {"reason":"r"}.
     */
    private static String forLog(JsonElement element, String... keys) {
        if (element == null || !element.isJsonObject()) {
            return String.valueOf(element);
        }
        // The object is re-parsed into a copy so the removals never touch the object that is sent
        // through PipeLine.
        JsonObject copy = new JsonParser().parse(element.toString()).getAsJsonObject();
        for (String key : keys) {
            copy.remove(key);
        }
        return copy.toString();
    }



}
