package com.example.asus.asaka_mobile_new.network;

import android.os.Handler;
import android.os.Message;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.actions.PipeLine;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.enums.Sub_protocol;
import com.example.asus.asaka_mobile_new.interfaces.NetworkInterface;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.credit.beans.GraphLimitData;
import com.example.asus.asaka_mobile_new.pages.monitoring.beans.SvGateHistory;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.PipeLineResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method blocks while PipeLine runs, fills the shared response, then reports through
 * responseHandler or networkInterface. All methods reuse the same response and msg objects.
 */
public class DbApi {
    private PipeLineResponse response;
    private NetworkInterface networkInterface;
    private Main context;
    private Handler responseHandler;
    private Message msg;

    public void getSvGateHistories(String[] cardNumbers, int pageNumber, String pageItemSize, String startDate, String endDate, boolean isReceiving) {
        JsonObject json = new JsonObject();
        // The monitoring map is replaced before the request, so an error return leaves it empty
        // rather than holding the previous results.
        context.setMonitoringLis(new HashMap<>());
        JsonArray cardNumbersJson = new JsonArray();

        for (int i = 0; i < cardNumbers.length; i++) {
            // Each entry is parsed as a JSON literal rather than added as a string, so a
            // digits-only card number is sent as a JSON number.
            JsonElement jsonElement0 = new Gson().fromJson(cardNumbers[i], JsonElement.class);
            cardNumbersJson.add(jsonElement0);
        }
        json.add("card_numbers", cardNumbersJson);
        json.addProperty("page_number", pageNumber);
        // The page size is sent as a string while the page number is sent as a number.
        json.addProperty("page_item_size", pageItemSize);
        json.addProperty("start_date", startDate);
        json.addProperty("end_date", endDate);
        Logger.writeLogByKey("SVGATE json122 ketdi", json.toString());
        // The request type is set before PipeLine is built, since the same response object is
        // handed to it.
        response.dbTypes = DB_TYPES.GET_SV_GATE_HISTORIES;
        PipeLine pipeLine = new PipeLine(context, response, json);
        msg.what = 1;

        // A nonzero errorCodeId means the exchange failed. Positive values are string resource ids
        // turned into the message; other nonzero values leave response.message as it was.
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
            // Gson's getAsJsonPrimitive returns null for a missing key, so "result" and "msg" must
            // both be present or getAsString throws.
            response.resultCode = recjson.getAsJsonPrimitive("result").getAsString();
            response.message = recjson.getAsJsonPrimitive("msg").getAsString();
            if (response.resultCode != null && response.resultCode.equals("0")) {
                // totalPages may arrive as a number or a string; a value that is not a whole
                // integer throws NumberFormatException.
                context.setTotalPages(Integer.parseInt(recjson.getAsJsonPrimitive("totalPages").getAsString()));
                // The last-page marker is only updated for non-receiving requests.
                if (!isReceiving)
                    context.setLastPage(recjson.getAsJsonPrimitive("last").getAsString());
                // content must be present as an array when the result is "0"; every item must
                // carry all fields read below.
                JsonArray jsonArrayItems = recjson.getAsJsonArray("content");
                ArrayList<SvGateHistory> svGateHistoriesTrue = new ArrayList<>();
                ArrayList<SvGateHistory> svGateHistoriesFalse = new ArrayList<>();
                SvGateHistory svGateHistory;
                String key0 = "";
                String key1 = "";
                HashMap<String, ArrayList<SvGateHistory>> monitoringInnerMap = new HashMap<>();
                for (JsonElement jsonElement : jsonArrayItems) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    // getAsString turns both a JSON boolean true and the string "true" into
                    // "true"; any other value, including "TRUE", goes to the second list.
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
                        // key0 can only ever be "true" here, while key1 ends up as the credit
                        // value of the last non-"true" item, such as "false".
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
                // When no item has credit "true", key0 is still "" and the empty list goes under
                // ""; when the content array is empty, both keys are "" and the second put
                // replaces the first.
                monitoringInnerMap.put(key0, svGateHistoriesTrue);
                monitoringInnerMap.put(key1, svGateHistoriesFalse);
                // The callers read this result under the key "0" of the monitoring map.
                context.getMonitoringLis().put("0", monitoringInnerMap);
            }
            response.result = response;
            responseHandler.sendMessage(msg);
        }
    }

    /**
     * Sub protocol 208; the reply's result and msg are copied, and response.result is always left
     * null.
     */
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
        // The blocked card is cleared once any reply arrives, whatever the result code or the
        // shape of the reply.
        context.setBlockCard(null);
        response.result = null;
        responseHandler.sendMessage(msg);
    }
    /**
     * Source of deposit survey answer, sub protocol 211; only result and msg are read from the
     * reply.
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

    /**
     * Sub protocol 220; the same call is used both to request the SMS and to submit the received
     * code.
     */
    public void resetPin(String cardNumber, String isSendSms, String sms_code) {
        JsonObject json = new JsonObject();
        json.addProperty("sub_protocol_id", 220);
        json.addProperty("card_number", cardNumber);
        // Empty strings leave the optional fields out of the request; a null argument throws on
        // isEmpty.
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

    /**
     * Sub protocol 231; num, sum_limit, date and condition are all required arrays when the result
     * is "0".
     */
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
            // An empty GraphLimitData is still passed to the context when the result code is not
            // "0".
            GraphLimitData data = new GraphLimitData();
            if (response.resultCode != null && response.resultCode.equals("0")) {
                ArrayList<String> listNums = new ArrayList<>();
                // Each of the four arrays is read on its own, so the lists may end up with
                // different lengths.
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
                for (JsonElement j : json1.getAsJsonArray("condition")) {
                    // A condition of "0" shows the not-sent title; every other value shows the
                    // sent title.
                    if (j.getAsString().equals("0"))
                        conditions = context.getString(R.string.not_send_title);
                    else
                        conditions = context.getString(R.string.sended_title);
                    listConditions.add(conditions);
                }
                data.setCondition(listConditions);
            }
            context.setData(data);
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * SMS notification hookup, sub protocol 232; the reply only sets result code and message.
     */
    public void connectSmsNotification(String cardNumber, String exp_date, String phone) {
        JsonObject json = new JsonObject();
        json.addProperty("sub_protocol_id", 232);
        json.addProperty("card_number", cardNumber);
        json.addProperty("exp_date", exp_date);
        json.addProperty("phone_number", phone);
        Logger.writeLog("json232 ketdi=================" + json);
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

    public void nfc_Transporter_Request(JSONObject jsonObject) {
        String sub_protocol_id = Sub_protocol.nfc_Transporter_Request.toString();
        try {
            // This writes into the caller's object and replaces any sub_protocol_id already in it.
            jsonObject.put("sub_protocol_id", sub_protocol_id);
            Logger.writeLogByKey("========request 125 " + sub_protocol_id, jsonObject.toString());
            response.dbTypes = DB_TYPES.SUB_PROTOCOL;
            // This path builds PipeLine without the page and has no errorCodeId check, so it
            // reports through networkInterface instead of responseHandler.
            PipeLine pipeLine = new PipeLine(response, jsonObject);
            String s = pipeLine.responseText;
            Logger.writeLogByKey("========response 125 " + sub_protocol_id, s);
            JSONObject jsonObject1 = new JSONObject(pipeLine.responseText);
            response.resultCode = jsonObject1.getString("result");
            response.message = jsonObject1.getString("msg");
            response.result = jsonObject1;
            // Only result "0" counts as success here; every other code goes to onError with the
            // server message.
            if (response.resultCode.equals("0")) {
                networkInterface.onResponse(response);
            } else {
                networkInterface.onError(response.message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // "-11" is a local code that marks a reply that could not be parsed or lacked "result"
            // or "msg".
            response.resultCode = "-11";
            response.message = e.getMessage();
            networkInterface.onError(response.message);
        }
    }

    /**
     * Removes a card from the P2P history; the id comes from the Sub_protocol enum rather than a
     * literal.
     */
    public void Detete_From_P2p_His(String card_number) {
        String subProtocol_id = Sub_protocol.Detete_From_P2p_His.toString();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sub_protocol_id", subProtocol_id);
        jsonObject.addProperty("card_number", card_number);
        Logger.writeLogByKey("========request 253 " + subProtocol_id, jsonObject.toString());
        response.dbTypes = DB_TYPES.Detete_From_P2p_His;
        PipeLine pipeLine = new PipeLine(context, response, jsonObject);
        // The reply text is logged before the error check, so a failed exchange is logged as well.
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
     * Early overdraft redemption for one loan; only result and msg are read from the reply.
     */
    public void overdraft_Early_Redemption(String loan_id) {
        String subProtocol_id = Sub_protocol.Overdraft_Early_Redemption.toString();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sub_protocol_id", subProtocol_id);
        jsonObject.addProperty("loan_id", loan_id);
        Logger.writeLogByKey("========request 263 " + subProtocol_id, jsonObject.toString());
        response.dbTypes = DB_TYPES.Overdraft_Early_Redemption;
        PipeLine pipeLine = new PipeLine(context, response, jsonObject);
        // The reply text is logged before the error check, so a failed exchange is logged as well.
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
}
