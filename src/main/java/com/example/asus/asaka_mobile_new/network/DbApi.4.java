package com.example.asus.asaka_mobile_new.network;

import android.os.Handler;
import android.os.Message;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.actions.PipeLine;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.conversion.beans.ConversionHisItem;
import com.example.asus.asaka_mobile_new.pages.conversion.beans.CurrencyConver;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditGroupTypes;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditProducts;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepPersentOper;
import com.example.asus.asaka_mobile_new.pages.filials.beans.Filials;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.PipeLineResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

/**
 * Each public method makes one blocking PipeLine request from a JSON body and then signals the
 * caller by sending msg through responseHandler. The outcome is left in the shared response
 * fields: dbTypes, resultCode, message and result. Each normal return sends msg exactly once, and
 * parsed data is also pushed into the Main context.
 */
public class DbApi {
    private Main context;
    private Message msg;
    private Handler responseHandler;
    private PipeLineResponse response;

    /**
     * Loads the percent-operation history of one deposit for the first account's client. The
     * parsed rows go to both response.result and the context.
     */
    public void getDepositPercentOperHistories(String depId) {
        JsonObject data = new JsonObject();
        // accounts must hold at least one entry, since the client id always comes from index 0; an
        // empty list throws here.
        data.addProperty("client_id", context.accounts.get(0).getClient_id());
        data.addProperty("dep_id", depId);

        Logger.writeLogByKey("json36 ketdi", data.toString());

        java.util.ArrayList<DepPersentOper> datas = new java.util.ArrayList<>();

        //dbTypes set
        response.dbTypes = DB_TYPES.GET_DEPOSIT_PERCENT_OPER_HIS;

        // dbTypes is assigned before the PipeLine is built, because the PipeLine receives this
        // same response object.
        PipeLine pipeLine = new PipeLine(context, response, data);

        // A non-zero errorCodeId ends the call early. A positive value is a string resource id and
        // becomes the message; a negative value leaves response.message as it was. The context is
        // not updated on this path.
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("json36 keldi", pipeLine.responseText);

        JsonParser parser = new JsonParser();
        JsonElement jelement = parser.parse(pipeLine.responseText);
        // A body that is valid JSON but not an object leaves resultCode and message unchanged.
        if (jelement.isJsonObject()) {
            JsonObject jobject = jelement.getAsJsonObject();
            JsonArray jarrayObj = jobject.getAsJsonArray("dep_percent_oper_histories");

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
            // result and msg are required keys; a reply without them throws here.
            response.resultCode = jobject.getAsJsonPrimitive("result").getAsString();
            response.message = jobject.getAsJsonPrimitive("msg").getAsString();
            response.result = datas;
        }
        // This runs whenever no error code was returned, even if the body was not an object. In
        // that case the context gets an empty list, and response.result is left as it was.
        context.setDepPersentOper(datas);
        //final response
        responseHandler.sendMessage(msg);
    }

    /**
     * Sends a deposit operation request. Only resultCode and message are filled; no data is stored
     * in the context.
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
     * Asks the server to calculate a deposit by type and amount. The answer text is the msg field,
     * which is passed on to the context.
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
        // This runs whether or not the body was an object. In the latter case it receives whatever
        // message the response already held.
        context.setLevel_position(response.message);
        //final response
        responseHandler.sendMessage(msg);
    }

    /**
     * Calculates a deposit from explicit term, percent, amount and capitalization values. All are
     * sent as strings exactly as given.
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
        // Same rule as in calculateDeposite: the context gets response.message even if the body
        // was not an object.
        context.setLevel_position(response.message);
        //final result
        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches the conversion rates; the request body is empty.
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
            // The rate list is replaced only on result "0". Otherwise the context keeps its
            // previous rates.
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
     * Fetches the conversion history; the request body is empty. Items are stored in the context
     * only on result "0".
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
            // The array may be null when absent. It is only iterated when result is "0", so a
            // failure reply without the array still passes.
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
                    // date is optional. If it is missing (getAsJsonPrimitive returns null) or
                    // unreadable, the item is kept without a date. Every other field is required
                    // and throws if absent.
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
     * Runs a currency conversion between two cards. Unlike the other methods, malformed or
     * incomplete replies here are caught and reported as resultCode "-1".
     */
    public void execute_conversion(String fromCard, String toCard, String currencyCode, double amount) {
        JsonObject data = new JsonObject();
        data.addProperty("from_card", fromCard);
        data.addProperty("to_card", toCard);
        data.addProperty("currency_code", currencyCode);
        // amount is sent as a JSON number, not a string as in the deposit calls.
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
            // Gson reads untyped JSON numbers as Double. A numeric result of 0 therefore becomes
            // "0.0" after toString, while a string "0" stays "0".
            Map<String, Object> map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
            // result is set before msg and result are read, so if either key is missing, result
            // still holds the parsed map while resultCode becomes "-1".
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

    /**
     * Loads the branch list in the requested language and stores it in the context.
     */
    public void getFilial_List(String language) {
        JsonObject data = new JsonObject();
        ArrayList<Filials> filialsArrayList = new ArrayList<>();
        data.addProperty("language", language);

        response.dbTypes = DB_TYPES.GET_FILIAL_LIST;
        PipeLine pipeLine = new PipeLine(context, response, data);

        Logger.writeLog("json44 ketdi==================" + data);
        // result is bound to the list before the request outcome is known. After an error code it
        // is an empty list; on success the loop below fills this same instance, which is also the
        // one given to the context.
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
                // filial_id must be numeric; getAsInt throws NumberFormatException on a value such
                // as "A1".
                filials.setFilial_id(item.getAsJsonPrimitive("filial_id").getAsInt());
                filials.setFillial_code(item.getAsJsonPrimitive("filial_code").getAsString());
                // coordinates may come with a comma as decimal separator
                String latitude = item.getAsJsonPrimitive("x_coordinate").getAsString();
                // For example, "41,2995" becomes "41.2995", so later decimal parsing sees a dot.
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
            // Only resultCode is taken from the body here; response.message keeps its previous
            // value on success.
            response.resultCode = jobject.getAsJsonPrimitive("result").getAsString();
        }
        context.setFilialsArrayList(filialsArrayList);
        responseHandler.sendMessage(msg);
    }

    /**
     * Loads credit group types, each with its nested credit products. The groups go to both the
     * context and response.result.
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
            // Groups are parsed only on result "0"; msg and resultCode are stored either way.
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


                    // Every group must carry a credit_products array; a missing one makes the loop
                    // throw.
                    JsonArray jsonArray2 = item.getAsJsonArray("credit_products");
                    ArrayList<CreditProducts> data2 = new ArrayList<>();
                    for (JsonElement jelObj2 : jsonArray2) {
                        JsonObject item2 = jelObj2.getAsJsonObject();
                        Logger.writeLogByKey("json 2", item2.toString());

                        CreditProducts creditProductsObj = new CreditProducts();
                        creditProductsObj.setIs_online(item2.getAsJsonPrimitive("is_online").getAsString());
                        creditProductsObj.setProduct_id(item2.getAsJsonPrimitive("product_id").getAsString());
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

        // The context and result always get the list, even when result is not "0". In that case
        // the list is empty, replacing any earlier groups.
        context.setCreditGroupTypesArrayList(creditGroupTypes);
        response.result = creditGroupTypes;
        //final response
        responseHandler.sendMessage(msg);
    }

}
