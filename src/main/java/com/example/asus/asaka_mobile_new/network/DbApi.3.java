package com.example.asus.asaka_mobile_new.network;

import android.os.Handler;
import android.os.Message;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.actions.PipeLine;
import com.example.asus.asaka_mobile_new.db.LoginPasswordDBHelper;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.currency_rate.beans.CurrencyData;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepOperHis;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepositGroupType;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepositOper;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepositType;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.MyDeposit;
import com.example.asus.asaka_mobile_new.pages.offer.beans.OfferModel;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.PipeLineResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Issues numbered JSON requests through PipeLine and reports each outcome by sending msg to
 * responseHandler. response, context, msg and responseHandler must all be set before any method
 * runs, because every method writes response.dbTypes and reads from context. Each call blocks
 * until the PipeLine constructor has finished.
 */
public class DbApi {

    private PipeLineResponse response = null;
    private Main context;
    private Message msg;
    private Handler responseHandler;

    /**
     * Json 25 Request 25 Получение списка курсов валют ArrayList<CurrencyData> response.result
     */
    public void getCourseList() {
        ArrayList<CurrencyData> list = new ArrayList<>();
        JsonObject json = new JsonObject();
        Logger.writeLog("json25 ketdi====================" + json);
        response.dbTypes = DB_TYPES.GET_COURSE_LIST;
        PipeLine pipeLine = new PipeLine(context, response, json);
        // A nonzero errorCodeId means the request failed before any body could be parsed. A
        // positive value is a string resource id and becomes the user message. A negative value
        // leaves response.message as it was. The handler is still notified either way, so the
        // caller always hears back.
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        } else {
            Logger.writeLog("responceJson25 keldi===========" + pipeLine.responseText);
            // getAsJsonPrimitive returns null for an absent key, so a body without "result" or
            // "msg" throws NullPointerException here rather than reporting an error code.
            JsonElement rootElement = new JsonParser().parse(pipeLine.responseText);
            if (rootElement.isJsonObject()) {
                JsonObject result = rootElement.getAsJsonObject();
                response.resultCode = result.getAsJsonPrimitive("result").getAsString();
                response.message = result.getAsJsonPrimitive("msg").getAsString();
                if (result.getAsJsonPrimitive("result").getAsString().equals("0")) {
                    // date_begin is read only when the result is "0". On any other result,
                    // additionalData keeps whatever it held before, and that value still reaches
                    // setLevel_position below.
                    response.additionalData = result.getAsJsonPrimitive("date_begin").getAsString();
                }
                if (response.resultCode != null && response.resultCode.equals("0")) {
                    // Codes outside the fixed table get ranks counting up from 6 in arrival order.
                    // The first such code therefore ties with "643", which is also rank 6.
                    int i = 6;
                    for (JsonElement jsonElement : result.getAsJsonArray("courses")) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        CurrencyData data = new CurrencyData();
                        data.setCurrency_code(jsonObject.getAsJsonPrimitive("currency_code").getAsString());
                        data.setCurrency_char(jsonObject.getAsJsonPrimitive("currency_char").getAsString());
                        data.setSelling_rate(jsonObject.getAsJsonPrimitive("selling_rate").getAsString());
                        data.setBuying_rate(jsonObject.getAsJsonPrimitive("buying_rate").getAsString());
                        data.setSb_course(jsonObject.getAsJsonPrimitive("sb_course").getAsString());
                        // Pins six codes to ranks 1 to 6 so they lead the list in a fixed order.
                        // Changing a rank here reorders the rate screen.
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
                // 643, 999 and 840 get ranks 6, 6 and 1 and sort to 840, 643, 999.
                Collections.sort(list, new Comparator<CurrencyData>() {
                    @Override
                    public int compare(CurrencyData left, CurrencyData right) {
                        Integer intLeft = Integer.valueOf(left.getOrder());
                        Integer intRight = Integer.valueOf(right.getOrder());
                        return intLeft.compareTo(intRight);
                    }
                });
                // This runs even when the result is not "0", in which case the screen receives an
                // empty list.
                context.setCurrencyDataArrayList(list);
                context.setLevel_position(response.additionalData);
            }
            // Callers read the rates from response.result. An unparseable body still yields an
            // empty list rather than null.
            response.result = list;
            responseHandler.sendMessage(msg);
        }
    }

    /**
     * Json 27 Request 27 Получение листа оставленных онлайн заявок List<OfferModel>
     */
    public void getOnlineAppplicationList() {
        JsonObject json = new JsonObject();
        // Requires at least one entry in context.accounts. An empty list throws
        // IndexOutOfBoundsException before any request is made.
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
            // Read before the result check. On success, a body without "applications" fails in the
            // loop with NullPointerException.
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
                // The stored list is replaced only on success, so a failed call leaves the
                // previous applications on screen.
                context.setOfferModelList(list);
            }
            // This is the only notification on the success path. When the body is not a JSON
            // object, no message is sent.
            responseHandler.sendMessage(msg);
        }
    }

    /**
     * Json 28 Request 28 Создание онлайн заявки
     *
     * @param uDescription описание заявки
     */
    public void createOnlineApplication(String uFullNamme, String uDescription, String uEmail) {
        LoginPasswordDBHelper loginPasswordDBHelper = new LoginPasswordDBHelper(context);
        JsonObject json = new JsonObject();
        json.addProperty("fio", uFullNamme);
        // The theme is always the fixed offer title. The phone number comes from the stored login
        // data rather than from the form.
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
        // The response object is its own result, so handlers read resultCode and message from it
        // directly.
        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * Json 30 Request 30 Получение списка типов вкладов
     */
    public void getDepositTypes() {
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
                // Returns null when the key is absent. The size check below would then throw for a
                // successful result.
                JsonArray deposit_group_types = result.getAsJsonArray("deposit_group_types");
                response.resultCode = result.getAsJsonPrimitive("result").getAsString();
                response.message = result.getAsJsonPrimitive("msg").getAsString();
                // An empty group list leaves the previously stored deposit groups in context
                // unchanged.
                if (response.resultCode != null && response.resultCode.equals("0") && deposit_group_types.size() != 0) {
                    for (JsonElement jsonElement : deposit_group_types) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        Logger.writeLog("json 1--------------------" + jsonObject);
                        DepositGroupType details = new DepositGroupType();
                        details.setName(jsonObject.getAsJsonPrimitive("name").getAsString());
                        details.setCurrency_name(jsonObject.getAsJsonPrimitive("currency").getAsString());
                        details.setType_info(jsonObject.getAsJsonPrimitive("type_info").getAsString());
                        // setCurrency_name is called twice, and this second call determines the
                        // value kept.
                        details.setCurrency_name(jsonObject.getAsJsonPrimitive("currency_name").getAsString());
                        details.setDeposit_group_type(jsonObject.getAsJsonPrimitive("deposit_group_type").getAsString());
                        details.setKeeping_time_type(jsonObject.getAsJsonPrimitive("keeping_time_type").getAsString());
                        JsonArray all_deposit_types_json = jsonObject.getAsJsonArray("deposit_types");
                        ArrayList<DepositType> deposit_type_array = new ArrayList<>();
                        for (JsonElement aAll_deposit_types_json : all_deposit_types_json) {
                            JsonObject obj2 = aAll_deposit_types_json.getAsJsonObject();
                            Logger.writeLog("json 2--------------------" + obj2);
                            DepositType type = new DepositType();
                            type.setDeposit_type(obj2.getAsJsonPrimitive("deposit_type").getAsString());
                            type.setProlongation(obj2.getAsJsonPrimitive("prolongation").getAsString());
                            type.setPercent(obj2.getAsJsonPrimitive("percent").getAsString());
                            type.setMin_sum(obj2.getAsJsonPrimitive("min_sum").getAsString());
                            type.setHas_partial_withdrawal(obj2.getAsJsonPrimitive("has_partial_withdrawal").getAsString());
                            type.setDeposit_type_name(obj2.getAsJsonPrimitive("deposit_type_name").getAsString());
                            type.setHas_replenishment(obj2.getAsJsonPrimitive("has_replenishment").getAsString());
                            type.setAdditional_info(obj2.getAsJsonPrimitive("additional_info").getAsString());
                            // The server field keeping_time_value is stored as keeping_time.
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
        JsonObject json = new JsonObject();
        json.addProperty("client_id", context.accounts.get(0).getClient_id());
        json.addProperty("card_number", selectedAnyCounterAccNumber);
        json.addProperty("deposit_type", deposit_type_name);
        // The amount is sent as the caller's string, unparsed and unvalidated here.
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
                // get(...).getAsString() accepts any JSON element. An absent key still throws
                // NullPointerException.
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
        JsonObject json = new JsonObject();
        json.addProperty("client_id", context.accounts.get(0).getClient_id());
        // The value passed as old_dep_type is sent under the key dep_id.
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
        ArrayList<MyDeposit> deposit_list = new ArrayList<>();
        JsonObject json = new JsonObject();
        json.addProperty("client_id", context.accounts.get(0).getClient_id());
        // page_number goes out as a JSON number, unlike the string ids.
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
                // Items are parsed whatever the result code is. Only a missing "deposits" array
                // skips storing, while an empty array stores an empty list.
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
                // Operations are stored only for result "0" with a non-empty array. Otherwise the
                // earlier operation list stays in context.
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
                            oper.setOper_property(obj.getAsJsonPrimitive("operation_property").getAsString());
                            deposit_operation_array.add(oper);
                        }
                        context.setDepositOperList(deposit_operation_array);
                    }
                }
                // Set after the list is processed. A malformed item throws before resultCode and
                // message are updated.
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
                // History items are parsed even when the result is not "0".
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
                // response.result is set only for a JSON-object body.
                response.result = dep_oper_his_list;
            }
            // This runs for every parsed body, including non-objects, so an unparseable response
            // clears the stored history to an empty list.
            context.setDepOperHis(dep_oper_his_list);
            responseHandler.sendMessage(msg);
        }
    }
}
