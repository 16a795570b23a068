package com.example.asus.asaka_mobile_new.network;

import android.os.Handler;
import android.os.Message;
import com.example.asus.asaka_mobile_new.actions.PipeLine;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.beans.CardSvGateLimits;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.beans.LimitCardList;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.beans.LimitParams;
import com.example.asus.asaka_mobile_new.pages.monitoring.beans.SvGateHistory;
import com.example.asus.asaka_mobile_new.pages.order_card.beans.AllServiceLists;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.PipeLineResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Request handlers that send card, SV-gate limit, monitoring and order requests through a
// pipeline and post the parsed results back to the UI handler.
public class DbApi {

    /**
     * One response and one message are shared by every request method. Each call overwrites
     * dbTypes, message and resultCode left by the previous call. Callers must not run two requests
     * at once against the same instance.
     */
    private Main context;
    private Handler responseHandler;
    private PipeLineResponse response;
    private Message msg;

    public void getCardSVGateLimits(String card_number) {

        JsonObject jreq = new JsonObject();
        jreq.addProperty("card_number", card_number);

        // dbTypes must be set before the pipeline is built, because the pipeline receives this
        // same response object and needs the request type to route it.
        response.dbTypes = DB_TYPES.GET_CARD_SV_GATE_LIMITS;
        PipeLine pipeLine = new PipeLine(context, response, jreq);

        // what is set before the error check so that both the error and success paths post the
        // same code to the handler.
        msg.what = 1;

        Logger.writeLogByKey(" json77 ketdi", jreq.toString());

        // The pipeline's outcome is already available when its constructor returns. A non-zero
        // errorCodeId means the exchange failed. A positive value is a string resource id turned
        // into the user message, and a negative one leaves response.message as it was. On this
        // path resultCode is not written.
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
                // Every key read with getAsJsonPrimitive must be present. A missing key yields
                // null, and the call on it throws.
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
                // Limits reach the context only when result is "0". Any other code leaves the
                // previously stored limits in place while the handler is still notified.
                if (response.resultCode != null && response.resultCode.equals("0")) {
                    JsonArray limitArray = jsonObject.getAsJsonArray("limitInfos");
                    List<CardSvGateLimits> lists = new ArrayList<>();
                    for (JsonElement limits : limitArray) {
                        JsonObject limitobject = limits.getAsJsonObject();
                        CardSvGateLimits limitsa = new CardSvGateLimits();
                        limitsa.setCard_number(limitobject.getAsJsonPrimitive("card_no").getAsString());
                        // lmt, lmt_id, tdy and mem_no are read as ints. A fractional number is
                        // truncated, and a non-numeric string throws NumberFormatException before
                        // the handler is notified.
                        limitsa.setLimit_amount(limitobject.getAsJsonPrimitive("lmt").getAsInt());
                        limitsa.setLimit_identifier(limitobject.getAsJsonPrimitive("lmt_id").getAsInt());
                        limitsa.setAmount_used(limitobject.getAsJsonPrimitive("tdy").getAsInt());
                        limitsa.setLimit_name(limitobject.getAsJsonPrimitive("dsc").getAsString());
                        limitsa.setDate(limitobject.getAsJsonPrimitive("end_date").getAsString());
                        limitsa.setPlastic_cardOfthiscard(limitobject.getAsJsonPrimitive("mem_no").getAsInt());
                        lists.add(limitsa);
                    }
                    context.setLimits(lists);
                }
            }
            // result points at the response object itself, so the handler receives the code and
            // message, not the parsed list.
            response.result = response;
            responseHandler.sendMessage(msg);
        }
    }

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
     * Both the main card and the card to attach are sent. The reply carries only a result code and
     * a message.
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
     * The ints are sent as JSON numbers and end_date as a string, exactly as given; no range check
     * is done here.
     */
    public void setSvGateLimit(String card_number, String main_card_number, int limit_id, int limit_amount, int cycle_type, int cycle_length, String end_date){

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
     * msg.what is not set here, so the message carries whatever code the previous request left on
     * it.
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


                // Only the limit_id and cycle_type arrays are read. Both must be present when
                // result is "0", and each entry needs an id and a name.
                if (jsonObject.getAsJsonPrimitive("result").getAsString().equals("0")) {
                    JsonArray array = jsonObject.getAsJsonArray("limit_id");
                    for (JsonElement element : array) {
                        JsonObject object = element.getAsJsonObject();
                        LimitParams limitParams = new LimitParams();
                        limitParams.setId(object.getAsJsonPrimitive("id").getAsString());
                        limitParams.setName(object.getAsJsonPrimitive("name").getAsString());
                        limit_identifier.add(limitParams);
                    }
                    array = jsonObject.getAsJsonArray("cycle_type");
                    for(JsonElement element : array) {
                        JsonObject object = element.getAsJsonObject();
                        LimitParams limitParams = new LimitParams();
                        limitParams.setId(object.getAsJsonPrimitive("id").getAsString());
                        limitParams.setName(object.getAsJsonPrimitive("name").getAsString());
                        cycle_type.add(limitParams);
                    }
                    // Both lists are handed over only on success, so on failure the context keeps
                    // its earlier parameters.
                    context.setLimitID(limit_identifier);
                    context.setCycle_type(cycle_type);
                }
            }
            response.result = response;
            responseHandler.sendMessage(msg);
        }
    }

    /**
     * The limit to delete is identified by the pair of card numbers together with limit_id.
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
                            // card_list holds bare card-number strings. Names are not returned, so
                            // each name is left empty.
                            cardList1.setCard_number(list.getAsString());
                            cardList1.setCard_name("");
                            limitCardLists.add(cardList1);
                        }
                    }

                }
                // The list is stored even when result is not "0". A failed reply therefore
                // replaces the context's card list with an empty one.
                context.setLimitCardLists(limitCardLists);
                // Unlike the other limit calls, result here is the card list itself.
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
        // locking_flag is always sent as "1".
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
                        // The date is the part of oper_date before the first space, so "dd.MM.yyyy
                        // HH:mm:ss" gives "dd.MM.yyyy". A value with no space is copied whole.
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
                        // Street and city are both filled from filial_code.
                        svGateHistory.setStreet(object.getAsJsonPrimitive("filial_code").getAsString());
                        svGateHistory.setCity(object.getAsJsonPrimitive("filial_code").getAsString());
                        // Only an op_dc of exactly "D" counts as a debit. Any other value,
                        // including lowercase "d", is filed as a credit.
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
                    // The map keys come from the flags, not fixed names. Credits land under "true"
                    // only if at least one credit entry was seen, debits under "false" only if at
                    // least one debit was seen, and an absent kind keeps the key "". With only
                    // debits, the credit list sits under "" and the debit list under "false". With
                    // no histories at all, both lists share the key "", and the debit list
                    // replaces the credit list.
                    list.put(credit, creditList);
                    list.put(debit, debitList);
                    // The whole result is stored as page "0", and the paging state is then set to
                    // a single, final page.
                    context.getMonitoringLis().put("0", list);
                    context.setLastPage("true");
                    context.setPage_number(0);
                }

            }
            // This method never sets response.result. The handler reads the result from the
            // context's monitoring map instead.
            responseHandler.sendMessage(msg);
        }
    }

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
                    // The regular and the humo commission arrays share the same item shape:
                    // comission_code, comission_name and price.
                    JsonArray humoCommissions = jsonObject.getAsJsonArray("humo_comission_list");
                    JsonArray card_price_list = jsonObject.getAsJsonArray("card_price_list");
                    ArrayList<AllServiceLists> priceLists = new ArrayList<>();
                    ArrayList<AllServiceLists> commissionList = new ArrayList<>();
                    ArrayList<AllServiceLists> humoCommission = new ArrayList<>();
                    ArrayList<AllServiceLists> cardPriceLists = new ArrayList<>();
                    // The four lists are stored under fixed keys: "priceList", "commissionList",
                    // "cardPriceList" and "humoCommissionList". Readers of the map depend on these
                    // names.
                    HashMap<String, ArrayList<AllServiceLists>> allServiceMap = new HashMap<>();
                    for (JsonElement element : priceList) {
                        JsonObject object = element.getAsJsonObject();
                        AllServiceLists allServiceLists = new AllServiceLists();
                        allServiceLists.setPrice(object.getAsJsonPrimitive("price").getAsString());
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
        // amount is parsed before any request is sent. A non-numeric string throws
        // NumberFormatException, and null throws NullPointerException, so nothing reaches the
        // handler.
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
                     // contract_id is both returned through result and kept on the context for
                     // later steps of the order.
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
}
