package com.example.asus.asaka_mobile_new.network;

import android.os.Handler;
import android.os.Message;

import com.example.asus.asaka_mobile_new.AppPreferences;
import com.example.asus.asaka_mobile_new.actions.PipeLine;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.credit.beans.OnlineCreditInfo;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.pages.payment.beans.CodeAndName;
import com.example.asus.asaka_mobile_new.pages.payment.beans.KeyValue;
import com.example.asus.asaka_mobile_new.pages.payment.beans.TemplatePaymentList;
import com.example.asus.asaka_mobile_new.utils.GetDeviceInfo;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.PipeLineResponse;
import com.example.asus.asaka_mobile_new.utils.crypto.Digest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Client for the numbered server requests: each method builds a JSON request, sets
 * response.dbTypes, runs a PipeLine, fills response and posts msg to responseHandler. Every method
 * writes into the same response and msg fields, so each call overwrites what the previous one left
 * there.
 */
public class DbApi {

    private Main context;
    private Message msg;
    private Handler responseHandler;
    private PipeLineResponse response;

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

        // This is set before response is passed to PipeLine.
        response.dbTypes = DB_TYPES.START_WHITH_FORGOT_PASSWORD;


        try {
            // The key is derived from the password bytes before the request is sent. If this
            // throws, including for a null pass, setKey is skipped and the request still goes out.
            AppPreferences.setKey(Digest.getDigest(pass.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        PipeLine pipeLine = new PipeLine(context, response, json);
        // what is 1 on both the failure and the success path, so the handler has to tell them
        // apart by the fields of response.
        msg.what = 1;

        // A non-zero errorCodeId means no usable reply. A positive value is used as a string
        // resource id for the message. A negative value leaves the message as it was.
        if (pipeLine.errorCodeId != 0) {

            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            // On this path the handler sees resultCode "-1" instead of a server code.
            response.resultCode = "-1";
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("json107 keldi", pipeLine.responseText.toString());
        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonResp = element.getAsJsonObject();

            // The reply must carry result and msg. These reads sit outside the
            // NullPointerException catch below.
            response.resultCode = jsonResp.getAsJsonPrimitive("result").getAsString();
            response.message = jsonResp.getAsJsonPrimitive("msg").getAsString();

            // A missing mandatory card field throws here and skips the addAll calls, so the
            // handler gets an empty list even if some cards were already parsed.
            try {
                if (response.resultCode.equals("0")) {

                    context.setNeedUpdate(jsonResp.getAsJsonPrimitive("need_update").getAsString());
                    context.setClient_id(jsonResp.getAsJsonPrimitive("client_id").getAsString());
                    context.setFio(jsonResp.getAsJsonPrimitive("fio").getAsString());
                    // The server field is spelled "dowload_payment_url". It is optional, and a
                    // fixed URL is used when it is absent.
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
                        // pincnt is optional and is set only when present.
                        if (jsonObject.getAsJsonPrimitive("pincnt") != null)
                            card_obj.setPinct(jsonObject.getAsJsonPrimitive("pincnt").getAsString());
                        // Cards go into three buckets that are joined below in a fixed order:
                        // default UZS cards, other UZS cards, then all other currencies. For
                        // example, USD, UZS "N" and UZS "Y" come out as UZS "Y", UZS "N", USD.
                        if (card_obj.getCurrency_char_code().equals("UZS")) {
                            if (card_obj.getDefault_is().equals("Y")) {
                                // A default UZS card whose sv_state is neither empty nor "000"
                                // loses its default flag, but it stays in the default bucket and
                                // is still listed first.
                                if (!card_obj.getSv_state().isEmpty() && !card_obj.getSv_state().equals("000"))
                                    card_obj.setDefault_is("N");
                                default_uzs_cards.add(card_obj);
                            } else
                                uzs_cards.add(card_obj);
                        } else
                            other_cards.add(card_obj);
                    }
                }
                // This is also reached when result is not "0", which gives an empty list.
                cards.addAll(default_uzs_cards);
                cards.addAll(uzs_cards);

                cards.addAll(other_cards);
            } catch (NullPointerException npe) {
                Logger.writeLogError(npe.getMessage());
            }
        }
        // result is always an ArrayList of Account, and it is empty when the reply is not a JSON
        // object, result is not "0", or parsing failed.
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

        // The request starts from the device info JSON, so the server gets the device fields
        // together with the client id.
        JsonObject json = new GetDeviceInfo(context).getDeviceInfoJson();

        // context.accounts must hold at least one account, because the client id comes from the
        // first one.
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

        // The handler reads resultCode and message from response itself. Nothing else is returned.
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

        // contract_id is sent as a string, not a number.
        json.addProperty("contract_id", String.valueOf(contract_id));
        json.addProperty("detail_code", detail_code);
        json.addProperty("name", template_name);
        json.addProperty("template_type", template_type);
        json.addProperty("is_personal_account", personal_account);

        JsonArray arr = new JsonArray();
        // Each parameter becomes one code/value/level_position object, in list order. An empty
        // list sends an empty payment_details array.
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
            // resultCode is not set on this path, so it keeps whatever value the shared response
            // already held.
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
        JsonObject json = new JsonObject();

        json.addProperty("client_id", context.accounts.get(0).getClient_id());

        // Only client_id is sent. The template_type filter is applied on the client below.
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
                    // Templates of the requested type and templates with an empty type both go
                    // into the list. For type "A", entries typed "A", "" and "B" yield the "A" and
                    // "" entries.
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
                    // Only exact type matches go into codeAndNames. Entries with an empty type are
                    // left out.
                    if (template_type.equals(jsonObject.getAsJsonPrimitive("template_type").getAsString())) {
                        CodeAndName codeAndName = new CodeAndName();
                        codeAndName.setName(jsonObject.getAsJsonPrimitive("name").getAsString());
                        codeAndName.setCode(jsonObject.getAsJsonPrimitive("is_personal_account").getAsString());
                        codeAndName.setTemp_id(jsonObject.getAsJsonPrimitive("temp_id").getAsString());
                        codeAndNames.add(codeAndName);
                    }
                }
            }
            // This is called even when result is not "0", and it then replaces the stored
            // templates with an empty list.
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
                // Parameters keep the order of the server's payment_details array.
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
            // This is called even when result is not "0", and it then replaces the stored
            // parameters with an empty list.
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
        // This request carries no fields.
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
        // course stays "" when the reply is not an object, result is not "0", or the course field
        // is missing.
        String course = "";
        if (element.isJsonObject()) {
            JsonObject jsonResp = element.getAsJsonObject();

            response.resultCode = jsonResp.getAsJsonPrimitive("result").getAsString();
            response.message = jsonResp.getAsJsonPrimitive("msg").getAsString();
            try {
                if (response.resultCode.equals("0")) {
                    course = jsonResp.getAsJsonPrimitive("course").getAsString();
                }
            } catch (NullPointerException npe) {
                Logger.writeLogError(npe.getMessage());
            }
        }
        // Unlike the other template and PIN calls, result here is the course string, not the
        // response.
        response.result = course;
        responseHandler.sendMessage(msg);
    }

    /**
     * 121-Отправить Id-шник онлайн кредита
     */

    public void getOnlineCreditId(String seria, String numb) {
        JsonObject json = new JsonObject();
        // The passport serial and number are written to the log below together with the request.
        json.addProperty("passport_serial", seria);
        json.addProperty("passport_number", numb);

        Logger.writeLogByKey(" json121 ketdi", json.toString());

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
        // The stored credit list is replaced on every successful reply, with an empty list when
        // result is not "0".
        context.setOnlineCreditInfoArrayList(onlineCreditInfos);
        response.result = response;
        responseHandler.sendMessage(msg);
    }

}
