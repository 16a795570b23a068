package com.example.asus.asaka_mobile_new.network;

import android.os.Handler;
import android.os.Message;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.actions.PipeLine;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.monitoring.beans.CheckPrint;
import com.example.asus.asaka_mobile_new.pages.monitoring.beans.SvGateHistory;
import com.example.asus.asaka_mobile_new.pages.news.beans.News;
import com.example.asus.asaka_mobile_new.pages.payment.beans.CodeAndName;
import com.example.asus.asaka_mobile_new.pages.payment.beans.P2PInfo;
import com.example.asus.asaka_mobile_new.pages.payment.beans.P2pAvailableBanks;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.PipeLineResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Each method follows the same cycle: build a JSON request, tag response.dbTypes, run PipeLine,
 * parse the reply, store the outcome on context, then send msg on responseHandler. context,
 * response, msg and responseHandler are shared by every call and must be set before any method
 * runs. Fields a method does not write keep the values from the previous call.
 */
public class DbApi {
    private Main context;
    private PipeLineResponse response;
    private Message msg;
    private Handler responseHandler;

    public void getOperationInfo(String action, String phoneNumber, String collection) {
        JsonObject request = new JsonObject();
        P2PInfo p2pInfo = new P2PInfo();
        request.addProperty("action", action);
        // phoneNumber goes out as card_number for CARD_TO_CARD and as credit_id for LOAN. Any
        // other action sends neither field, only action and from_card_number.
        if (action.equals("CARD_TO_CARD")) {
            request.addProperty("card_number", phoneNumber);
        }
        if (action.equals("LOAN")) {
            request.addProperty("credit_id", phoneNumber);
        }
        request.addProperty("from_card_number", collection);
        Logger.writeLog("Json11 ketdi========================" + request);
        // dbTypes must be set before PipeLine is built, because PipeLine receives this same
        // response object.
        response.dbTypes = DB_TYPES.GET_OPERATION_INFO;
        PipeLine pipeLine = new PipeLine(context, response, request);
        // PipeLine runs its request inside the constructor, so errorCodeId and responseText are
        // ready here. Any non-zero code is a failure. Only a positive code is a string resource id
        // that becomes the message; a negative one sends msg with whatever message the shared
        // response already held.
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("responce Json11 keldi========================" + pipeLine.responseText);
        // Gson's parser throws on malformed text, and nothing here catches it, so msg is not sent
        // in that case.
        JsonElement operationInfoJson = new JsonParser().parse(pipeLine.responseText);
        if (operationInfoJson.isJsonObject()) {
            JsonObject operationInfo = operationInfoJson.getAsJsonObject();
            // "result" and "msg" must be present, since getAsJsonPrimitive returns null for a
            // missing key and getAsString would then throw.
            response.resultCode = operationInfo.getAsJsonPrimitive("result").getAsString();
            response.message = operationInfo.getAsJsonPrimitive("msg").getAsString();
            if (response.resultCode.equals("0")) {
                // fio, limit, interbank and percent are required on success. Only
                // CARD_RECEIVER_EXPIRE is optional.
                p2pInfo.setHolder(operationInfo.getAsJsonPrimitive("fio").getAsString());
                p2pInfo.setLimit(operationInfo.getAsJsonPrimitive("limit").getAsString());
                p2pInfo.setInterbank(operationInfo.getAsJsonPrimitive("interbank").getAsString());
                p2pInfo.setPercent(operationInfo.getAsJsonPrimitive("percent").getAsString());
                if (operationInfo.getAsJsonPrimitive("CARD_RECEIVER_EXPIRE") != null)
                    p2pInfo.setCardReceiverExpire(operationInfo.getAsJsonPrimitive("CARD_RECEIVER_EXPIRE").getAsString());
            }
        }
        // This is stored even when the result is non-zero or the reply is not an object, in which
        // case context gets an empty P2PInfo.
        context.setP2PInfo(p2pInfo);
        response.result = p2pInfo;
        responseHandler.sendMessage(msg);
    }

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
                // "print_check" must be present when the result is 0, and each element must be an
                // object with name, code and value.
                JsonArray checkInfoArray = checkResponse.getAsJsonArray("print_check");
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
        // The list is replaced after every successful PipeLine call, and a failed result or
        // non-object reply leaves it empty. response.result is only "", so the check lines are
        // read from context.
        context.setCheckPrints(printedChecks);
        response.result = "";
        responseHandler.sendMessage(msg);
    }

    public void deleteAccount() {
        // The request carries no fields.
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
        // Only resultCode and message describe the outcome, and result is set to "".
        response.result = "";
        responseHandler.sendMessage(msg);
    }

    public void printMonitoring(String paymentUnic) {
        JsonObject request = new JsonObject();
        // paymentUnic must parse as a long, or NumberFormatException is thrown before the request
        // and no message is sent. The id goes out as a JSON number, not a string.
        request.addProperty("payment_unic_id", Long.parseLong(paymentUnic));
        Logger.writeLogByKey("========request 16", request.toString());
        response.dbTypes = DB_TYPES.PRINT_MONITOR;
        PipeLine pipeLine = new PipeLine(context, response, request);
        // This is set before every send in this method, so every outcome here reaches the handler
        // with what == 1.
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
                // Unlike getCHECK, a non-zero result sets the check lines to null rather than to
                // an empty list.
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
                    // A prefix that matches none of the branches leaves the logo unset here. All
                    // listed prefixes are six digits and none starts another, so branch order does
                    // not change which logo is picked.
                    availableBanksList.add(availableBank);
                }
                // On a non-zero result, neither response.result nor the context's bank list is
                // touched, so both keep what an earlier call left there.
                response.result = availableBanksList;
                context.setAvailableBanks(availableBanksList);
            }
        }
        responseHandler.sendMessage(msg);
    }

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
        // A transaction whose TRAN_TYPE string equals one of these codes goes to the credit list,
        // and any other type goes to the debit list. The match is exact string equality.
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
                    svGateHistory.setTransaction_date(context.getFormatedDate(humoTransObject.getAsJsonPrimitive("TRAN_DATE_TIME").getAsString(), "yyyyMMdd"));
                    svGateHistory.setTransaction_time(context.getFormatedDate(humoTransObject.getAsJsonPrimitive("TRAN_DATE_TIME").getAsString(), "hhmmss"));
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
                // The map keys are the same strings passed to setCredit, so a row's credit flag
                // can be used to find its list.
                listCredsDebs.put("true", credLis);
                listCredsDebs.put("false", debLis);
                // The "0" entry is replaced only on a zero result. After a failed call, the
                // context still holds the previous history.
                context.getMonitoringLis().put("0", listCredsDebs);
            }
        }
        // listMonitoring is never filled, so response.result is an empty list here. The history is
        // read from context.getMonitoringLis().
        response.result = listMonitoring;
        responseHandler.sendMessage(msg);
    }

    public void getp2pHistory(String summDValyut) {
        JsonObject request = new JsonObject();
        // context.accounts needs at least one entry, and the first account's client_id is sent. An
        // empty list throws before any message is sent.
        request.addProperty("client_id", context.accounts.get(0).getClient_id());
        response.dbTypes = DB_TYPES.GET_P2P_HISTORY;
        PipeLine pipeLine = new PipeLine(context, response, request);
        // This is logged after PipeLine has already run the request.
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
                        // The comparison is case-sensitive. Only exactly "usd" takes the first
                        // branch; any other value, including "USD", uses the second prefix set. A
                        // card outside the chosen set is dropped, so a card starting with 8600 is
                        // kept for any value but "usd" and dropped for "usd".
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
        // On a failure result or non-object reply, an empty list replaces the context's transfer
        // cards.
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
        // The news list is replaced whenever PipeLine succeeds, and a non-zero result or
        // non-object reply stores an empty list. After a PipeLine error, the previous list stays.
        context.setNewsList(listNews);
        response.result = response;
        responseHandler.sendMessage(msg);
    }

}
