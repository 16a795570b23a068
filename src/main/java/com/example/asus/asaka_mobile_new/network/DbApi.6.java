package com.example.asus.asaka_mobile_new.network;

import android.os.Handler;
import android.os.Message;
import com.example.asus.asaka_mobile_new.actions.PipeLine;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.conversion.beans.CurrencyConver;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditCalculatedInfo;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepOperAmount;
import com.example.asus.asaka_mobile_new.pages.money_transaction.beans.Countries;
import com.example.asus.asaka_mobile_new.pages.money_transaction.beans.RemConversion;
import com.example.asus.asaka_mobile_new.pages.money_transaction.beans.RemittanceType;
import com.example.asus.asaka_mobile_new.pages.money_transaction.beans.RemmitanceItem;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.PipeLineResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Each method follows the same sequence: build a JSON request, tag the shared response with a
 * DB_TYPES value, run a PipeLine, copy "result" and "msg" from the reply into the response, and
 * send the shared msg to responseHandler. The handler learns of the outcome only through that
 * message and the fields written on the response, so every path that returns must send msg first.
 */
public class DbApi {

    private PipeLineResponse response;
    private Handler responseHandler;
    private Main context;
    private Message msg;

    /**
     * The amount and product id are sent as JSON strings, with no numeric validation here.
     */
    public void calculateMobileCredit(String productId, String sumAll) {

        JsonObject jo = new JsonObject();
        jo.addProperty("product_id", productId);
        jo.addProperty("sum_all", sumAll);
        ArrayList<CreditCalculatedInfo> result = new ArrayList<>();
        Logger.writeLogByKey("json55 ketdi", jo.toString());
        // This is set before the PipeLine is built, because the PipeLine receives this same
        // response object.
        response.dbTypes = DB_TYPES.CALC_MOBILE_CREDIT;
        PipeLine pl = new PipeLine(context, response, jo);

        // A nonzero errorCodeId means there is no reply text to parse. Positive values are string
        // resource ids, so they become the user-facing message. Other nonzero values leave
        // response.message as PipeLine set it.
        if (pl.errorCodeId != 0) {
            if (pl.errorCodeId > 0)
                response.message = context.getString(pl.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("json55 keldi", pl.responseText);
        // A reply that is not valid JSON throws from parse. A valid reply that is not an object
        // skips this block, and msg is still sent with only dbTypes and any PipeLine changes set.
        JsonElement je = new JsonParser().parse(pl.responseText);
        if (je.isJsonObject()) {
            JsonObject jObj = je.getAsJsonObject();
            JsonArray jArray = jObj.getAsJsonArray("operations");

            // The reply must carry an "operations" array here whatever the result code is. If the
            // key is absent, jArray is null and the loop throws.
            for (JsonElement j2 : jArray) {

                JsonObject JSON = j2.getAsJsonObject();
                Logger.writeLogByKey("json 55", JSON.toString());
                CreditCalculatedInfo calculatedInfo = new CreditCalculatedInfo();

                // Every key read with getAsJsonPrimitive must be present as a primitive. A missing
                // key returns null, and the chained getAsString then throws.
                calculatedInfo.setOper_date(JSON.getAsJsonPrimitive("oper_date").getAsString());
                calculatedInfo.setSaldo_dept(JSON.getAsJsonPrimitive("saldo_dept").getAsString());
                calculatedInfo.setSum_all(JSON.getAsJsonPrimitive("sum_all").getAsString());
                calculatedInfo.setSum_percent(JSON.getAsJsonPrimitive("sum_percent").getAsString());
                calculatedInfo.setSum_dept(JSON.getAsJsonPrimitive("sum_dept").getAsString());
                calculatedInfo.setMonth_number(JSON.getAsJsonPrimitive("month_number").getAsString());

                result.add(calculatedInfo);
            }
            // The schedule reaches the screen through the context, not through response.result.
            context.setCreditCalculatedInfoArrayList(result);
            response.message = jObj.getAsJsonPrimitive("msg").getAsString();
            response.resultCode = jObj.getAsJsonPrimitive("result").getAsString();

        }
        responseHandler.sendMessage(msg);
    }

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

            // Unlike the product-based calculation, this variant reads "operations" only when
            // result is "0". On any other code, an empty list is still handed to the context
            // below, which clears the previous schedule.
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
     * isDefault is passed on as the string it was given and is not converted to a JSON boolean.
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
        // The handler gets the response object itself as its result, with resultCode and msg
        // already filled in.
        response.result = response;
        responseHandler.sendMessage(msg);
    }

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
     * Only result and msg are read from the reply, and response.result is not changed by this
     * call.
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
        // The operation id is fixed at 2 for this request and is sent as a JSON number, unlike the
        // string fields.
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
        // The shared message's what field is set to 1 before any send. Methods that never set it
        // send whatever value the message last held.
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
            // Items are parsed only when result is "0". Otherwise neither response.result nor the
            // context list is updated, and they keep their earlier values.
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
                    // Only "conversion" is optional on an item. When it is absent, the item keeps
                    // no RemConversion, and the reads below are skipped.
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
                // The same list goes both into response.result and to the context, so a change
                // through one is visible through the other.
                response.result = arrayList;
                context.setRemmitanceItemArrayList(arrayList);

            }
        }
        responseHandler.sendMessage(msg);
    }


    public void getTransferParams() {
        JsonObject object = new JsonObject();
        // This request has no parameters; the empty JSON object is still sent as the body.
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
            // Lists are rebuilt only on result "0". On any other code, the context keeps its
            // earlier remittance types and countries.
            if (response.resultCode.equals("0")) {
                JsonArray array2 = array1.getAsJsonArray("remittance_types");
                JsonArray array3 = array1.getAsJsonArray("countries");
                JsonArray array4 = array1.getAsJsonArray("currency_rates");
                // remittance_types may be missing, and the check skips it in that case. countries
                // and currency_rates have no such check, so both must be present when result is
                // "0".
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
                // Countries are handed to the context even when the array is empty, which replaces
                // any earlier list.
                context.setCountriesArrayList(countriesArrayList);
                // Parsed currency rates are collected only in the local list and are not passed to
                // the context or the response.
                for (JsonElement jsonElement : array4) {
                    JsonObject obj = jsonElement.getAsJsonObject();
                    CurrencyConver currencyConver = new CurrencyConver();
                    currencyConver.setRate(obj.getAsJsonPrimitive("rate").getAsString());
                    currencyConver.setFrom_currency(obj.getAsJsonPrimitive("from_currency").getAsString());
                    currencyConver.setTo_currency(obj.getAsJsonPrimitive("to_currency").getAsString());
                    array.add(currencyConver);
                }
            }
            // As with the card and language calls, the handler gets the response itself as result.
            response.result = response;
        }
        responseHandler.sendMessage(msg);
    }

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
        // A DepOperAmount is always delivered, even on failure. When result is not "0" or the
        // reply is not an object, it goes to the context and response.result with its fields left
        // unset.
        DepOperAmount depOperAmount = new DepOperAmount();
        if (je.isJsonObject()) {
            JsonObject jObj = je.getAsJsonObject();
            response.message = jObj.getAsJsonPrimitive("msg").getAsString();
            response.resultCode = jObj.getAsJsonPrimitive("result").getAsString();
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
        // The status stays 0 unless the reply reports result "0". A failed lookup therefore
        // reaches the context as "0", the same value as a returned status of 0.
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
                    // The "status" value must be numeric. getAsInt on a non-numeric string throws
                    // NumberFormatException.
                    status = jsonObject.getAsJsonPrimitive("status").getAsInt();
                }
            }
        }
        // The context stores the status as a string, while response.result carries the int. For
        // example, a status of 2 is stored as "2" and as the boxed Integer 2.
        context.setLevel_position(String.valueOf(status));
        response.result = status;
        responseHandler.sendMessage(msg);
    }
}
