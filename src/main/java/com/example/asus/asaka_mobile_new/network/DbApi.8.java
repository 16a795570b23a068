package com.example.asus.asaka_mobile_new.network;

import android.os.Handler;
import android.os.Message;

import com.example.asus.asaka_mobile_new.AppPreferences;
import com.example.asus.asaka_mobile_new.actions.PipeLine;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.pages.order_card.beans.OrdersList;
import com.example.asus.asaka_mobile_new.utils.GetDeviceInfo;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.PipeLineResponse;
import com.example.asus.asaka_mobile_new.utils.crypto.Digest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Map;

/**
 * Sends requests to the server for orders, card delivery, sign-in, registration, PIN
 * initialisation and forgotten-password checks, and handles the replies.
 */
public class DbApi {

    /**
     * Every method writes its outcome into response and sends the same msg, always with what = 1.
     * dbTypes is set before each PipeLine is built, and the PipeLine receives this same response
     * object.
     */
    private Main context;
    private PipeLineResponse response;
    private Handler responseHandler;
    private Message msg;

    /**
     * Fetches the orders for the first account's client and stores them on context. Only the "0"
     * result code replaces the stored list. For any other code, the previous list stays in place
     * and the handler is still notified.
     */
    public void getOrdersList() {
        JsonObject requestJsonObject = new JsonObject();
        // Precondition: context.accounts must hold at least one entry, or get(0) throws before any
        // request is made.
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
                // response.message is set for every result code. Only "0" goes on to read
                // order_list.
                if (response.resultCode.equals("0")) {
                    JsonArray orders_list = jsonObject.getAsJsonArray("order_list");
                    ArrayList<OrdersList> pipeResultAccounts = new ArrayList<>();
                    // If order_list is missing, getAsJsonArray returns null and this loop throws
                    // NullPointerException. Nothing here catches it, so no message is sent.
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
                        // The keys "discription", "client_adress" and "fillial_code" are matched
                        // exactly as written. Changing their spelling changes which member is
                        // read. Any absent key throws NullPointerException on getAsString.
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
                    // The list is replaced as a whole. An empty order_list stores an empty list
                    // rather than keeping the old one.
                    context.setOrdersListArrayList(pipeResultAccounts);
                }
                responseHandler.sendMessage(msg);
            } else {
                // Only a body that parses to something other than a JSON object reaches this
                // branch. Text that is not JSON at all throws from parse above.
                response.resultCode = "1";
                response.message = "Unknown error";
                responseHandler.sendMessage(msg);
            }
        } else {
            // A positive errorCodeId is read as a string resource id. For a negative value,
            // message keeps whatever an earlier call left. resultCode is not touched in either
            // case.
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
        }
    }

    /**
     * Parameter names differ from the keys sent: summa goes as amount, info as pay_purpose,
     * orderId as contract_id, phone as contact and delivery as reg_code. Only result and msg are
     * read from the reply.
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

    /**
     * Sends the phone, password and app key hash. Only result and msg are read from the reply, and
     * response.result is set to the response object itself.
     */
    public void getSignInSms(String phoneNumber, String pinCode, String appKeyHash) {
        JsonObject requestJsonObject = new JsonObject();
        requestJsonObject.addProperty("phone_number", phoneNumber);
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
            // If the body is not a JSON object, resultCode and message keep the values from the
            // previous call, but the message is still sent.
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

    /**
     * Signs in with device info plus phone, language, version and SMS flag. On result "0" it sets
     * client id, name, update flag and download URL on context and builds the ordered card list.
     * That list becomes response.result; it is empty for any other result code.
     */
    public void signIn(String phoneNumber, String lang, String version, String needSms) {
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
            Logger.writeLogByKey("SignIn json102 keldi", responseJsonByPipe.toString());
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(responseJsonByPipe);
            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
                // Only NullPointerException is caught, which covers a required member being
                // absent. The context setters that already ran keep their values. Because the
                // lists are merged only after the loop, response.result is then an empty list,
                // even if some cards were parsed.
                try {

                    if (response.resultCode.equals("0")) {
                        context.setClient_id(jsonObject.getAsJsonPrimitive("client_id").getAsString());
                        context.setFio(jsonObject.getAsJsonPrimitive("fio").getAsString());
                        context.setNeedUpdate(jsonObject.getAsJsonPrimitive("need_update").getAsString());

                        // Here the fallback URL is used when the member is absent or an empty
                        // string. finishRegistr checks only for absence.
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
                            account.setBackground(accountObject.getAsJsonPrimitive("image_name").getAsString());
                            account.setAccount_id(accountObject.getAsJsonPrimitive("account_id").getAsString());
                            account.setDate_expiry(accountObject.getAsJsonPrimitive("exp_date").getAsString());
                            account.setCard_type(accountObject.getAsJsonPrimitive("card_type").getAsString());
                            account.setSv_state_name(accountObject.getAsJsonPrimitive("sv_state_name").getAsString());
                            account.setProcessing_server_status(accountObject.getAsJsonPrimitive("processing_server_status").getAsString());
                            account.setOwerdraft_limit(accountObject.getAsJsonPrimitive("owerdraft_limit").getAsString());
                            // pincnt is optional. When it is absent, setPinct is not called and
                            // the Account keeps its own default.
                            if(accountObject.getAsJsonPrimitive("pincnt")!=null){
                                account.setPinct(accountObject.getAsJsonPrimitive("pincnt").getAsString());
                            }

                            // Cards are sorted into three groups. UZS cards marked "Y" go in
                            // uzsDefaultArray. Other UZS cards go in usdArray. Cards in any other
                            // currency go in uzsArray. The variable names are kept as they are;
                            // this rule is what decides the group.
                            if (account.getCurrency_char_code().equals("UZS")) {
                                if (account.getDefault_is().equals("Y")) {
                                    // A default UZS card whose sv_state is non-empty and not "000"
                                    // has its flag cleared to "N". It still goes in the first
                                    // group, so it still sorts first.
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
                        // The merge order sets the display order. For example, [USD "Y", UZS "N"
                        // card A, UZS "Y" card B] becomes [B, A, USD]. Within each group, cards
                        // keep the order the server sent them in.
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
        response.result = pipeResultTemporaryAccounts;
        responseHandler.sendMessage(msg);
    }

    public void startRegistr(String phoneNumber, String cardNumber, String dateExpiry, String appKeyHash) {
        JsonObject requestJsonObject = new JsonObject();
        requestJsonObject.addProperty("phone_number", phoneNumber);
        requestJsonObject.addProperty("card_number", cardNumber);
        requestJsonObject.addProperty("date_expiry", dateExpiry);
        requestJsonObject.addProperty("app_key_hash", appKeyHash);

        Logger.writeLogByKey("======SignIn json103 ketdi", requestJsonObject.toString());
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

    /**
     * Completes registration and returns the card list the same way signIn does. The server
     * receives pin as "password", while pin2 is only digested and stored locally.
     */
    public void finishRegistr(String phoneNumber, String card_number, String date_expiry, String pin, String lang, String pin2, String version) {
        JsonObject requestJsonObject = new GetDeviceInfo(context).getDeviceInfoJson();

        ArrayList<Account> uzsArray = new ArrayList<>();
        ArrayList<Account> usdArray = new ArrayList<>();
        ArrayList<Account> uzsDefaultArray = new ArrayList<>();
        ArrayList<Account> pipeResultTemporaryAccounts = new ArrayList<>();

        requestJsonObject.addProperty("phone_number", phoneNumber);
        requestJsonObject.addProperty("card_number", card_number);
        requestJsonObject.addProperty("date_expiry", date_expiry);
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
        // The digest of pin2 is stored before the request is sent, so it is saved even if the
        // server later rejects the registration. A failure here, including a null pin2, is only
        // printed, and the request still goes out.
        try {
            String key = Digest.getDigest(pin2.getBytes());
            AppPreferences.setKey(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        PipeLine pipeLine = new PipeLine(context, response, requestJsonObject);
        msg.what = 1;
        if (pipeLine.errorCodeId == 0) {
            String responseJsonByPipe = pipeLine.responseText;
            Logger.writeLogByKey("SignIn json104 keldi", responseJsonByPipe.toString());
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

                        // Only absence of the member triggers the fallback URL. An empty string is
                        // stored as is.
                        if (jsonObject.getAsJsonPrimitive("dowload_payment_url") != null) {
                            context.setDownload_url(jsonObject.getAsJsonPrimitive("dowload_payment_url").getAsString());
                        } else {
                            context.setDownload_url("https://downloads.example/media/upload/files/payments.zip");
                        }

                        // Unlike signIn, there is no catch here. A missing card_list or card field
                        // throws NullPointerException out of the method before any message is
                        // sent.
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

                            // The grouping and demotion rules match signIn exactly, so both
                            // screens order cards the same way. Any change must be made in both
                            // places.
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
        response.result = pipeResultTemporaryAccounts;
        responseHandler.sendMessage(msg);
    }

    /**
     * Sends device info plus the phone number. Only result and msg are read from the reply, and
     * response.result is set to the response object.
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

    /**
     * Sends the phone, card number and app key hash. Only result and msg are read from the reply.
     */
    public void checkForgotPass(String phone, String card_number, String appKeyHash) {

        JsonObject requestJsonObject = new JsonObject();
        requestJsonObject.addProperty("phone_number", phone);
        requestJsonObject.addProperty("card_number", card_number);
        requestJsonObject.addProperty("app_key_hash", appKeyHash);

        Logger.writeLogByKey("SignIn json106 ketdi", requestJsonObject.toString());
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
            // Only this method sets resultCode on a pipeline error, so the caller sees "-1" here
            // instead of a result code left over from an earlier call.
            response.resultCode = "-1";
            responseHandler.sendMessage(msg);
            return;
        }
        response.result = response;
        responseHandler.sendMessage(msg);
    }

}
