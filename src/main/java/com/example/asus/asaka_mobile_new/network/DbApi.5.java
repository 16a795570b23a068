package com.example.asus.asaka_mobile_new.network;

import android.os.Handler;
import android.os.Message;
import com.example.asus.asaka_mobile_new.actions.PipeLine;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.credit.beans.Credit;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditCalculatedInfo;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditOperations;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditOperationsHistory;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.PipeLineResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

// Mobile credit requests: loading the credit graph, creating an application,
// reading the available amount, listing credits, listing operations and their
// histories, and executing an operation.
// Each method builds a JSON request, runs it through a PipeLine, parses the reply
// and stores the result in the shared response and context.
public class DbApi {
    /**
     * These four fields are never assigned in this class, yet every method dereferences response,
     * context and responseHandler, so all of them must be set before any call. Every method ends
     * by sending the same msg instance exactly once, on the error path and the success path alike.
     */
    private PipeLineResponse response;
    private Handler responseHandler;
    private Main context;
    private Message msg;

    /**
     * Loads the repayment graph of one loan. The parsed list reaches the context only when the
     * reply is an object with result "0". Any other reply leaves the context's earlier graph in
     * place but still sends msg.
     */
    @SuppressWarnings("unchecked")
    public void getMobileCreditGraph(final String loan_id) {
        JsonObject objElement = new JsonObject();
        objElement.addProperty("loan_id", loan_id);
        Logger.writeLogByKey("json48 ketdi", objElement.toString());
        ArrayList<CreditCalculatedInfo> creditCalculatedInfos = new ArrayList<>();

        // The request kind must be set before the PipeLine is built, because the pipeline is
        // handed this same response object.
        response.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_GRAPH;
        // responseText is read right after construction, so the exchange must be complete by the
        // time the constructor returns.
        final PipeLine pipeLine = new PipeLine(context, response, objElement);

        // A non-zero errorCodeId ends the call before any parsing. Only a positive value is used
        // as a string resource id. A negative one leaves response.message as the pipeline left it.
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0)
                response.message = context.getString(pipeLine.errorCodeId);
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLogByKey("json48 keldi", pipeLine.responseText);
        final JsonParser jsonParser = new JsonParser();
        // A malformed reply makes the parser throw. A well-formed reply that is not an object,
        // such as an array or a bare value, skips all parsing and only sends msg.
        final JsonElement element = jsonParser.parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            final JsonObject asJsonObject = element.getAsJsonObject();
            // getAsJsonPrimitive returns null for a missing key, so every field read this way is
            // required. A missing field throws NullPointerException on getAsString and no message
            // is sent.
            response.message = asJsonObject.getAsJsonPrimitive("msg").getAsString();
            response.resultCode = asJsonObject.getAsJsonPrimitive("result").getAsString();
            if (response.resultCode.equals("0")) {

                // getAsJsonArray returns null for a missing key, which makes the for-each throw,
                // so a success reply must include "graphs", even if it is empty.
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

                context.setCreditCalculatedInfoArrayList(creditCalculatedInfos);
            }
        }
        responseHandler.sendMessage(msg);

    }


    /**
     * Submits a credit application. loan_id is read whatever the result code, so the reply must
     * carry it on failure as well.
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
            response.result = object.get("loan_id").getAsString();
        }
        // This runs even when the reply was not an object, and then response.result still holds
        // whatever an earlier call stored. It is converted with toString, so it must not be null
        // here.
        context.setLevel_position(response.result.toString());
        responseHandler.sendMessage(msg);

    }


    /**
     * Asks for the amount available for a card and product. The amount is read only on result "0".
     */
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
            if (response.resultCode.equals("0")) {
                responce = object.get("amount").getAsString();

            }
        }
        // On any other result, or on a reply that is not an object, null is stored both as the
        // level position and as additionalData.
        context.setLevel_position(responce);
        response.additionalData = responce;
        responseHandler.sendMessage(msg);
    }

    /**
     * Lists applications, online credits and offline credits. Each entry is tagged "application",
     * "online" or "offline", so the merged list can still be told apart.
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

            // The three arrays are read only on result "0", and all three must then be present,
            // even if empty.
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

                    // These two keys differ in case from the rest. Gson matches keys
                    // case-sensitively, so they must be spelled exactly like this.
                    operCode.setCredit_arrear((operationObject.getAsJsonPrimitive("Acc_Kred_Arrear").getAsString()));
                    operCode.setCredit_curr((operationObject.getAsJsonPrimitive("Kred_Curr").getAsString()));
                    // operation_code is the only optional field in an entry. When it is absent,
                    // the Credit's operation code is left unset.
                    if (operationObject.getAsJsonPrimitive("operation_code") != null) {
                        operCode.setOperation_code(operationObject.getAsJsonPrimitive("operation_code").getAsString());
                    }
                    operCode.setType("online");
                    creditsNew.add(operCode);
                }
                // This loop reads the same fields as the online loop and differs only in its type
                // tag and target list.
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
        // A category list replaces the context's copy only when it is non-empty, so an empty
        // category leaves the earlier list on the context. allCredits is always stored, even when
        // empty, in the order applications, offline, online. For example, with one application, no
        // offline credit and two online credits, it holds three entries, and the context's offline
        // list stays unchanged.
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
        // result points back to the response object itself.
        response.result = response;
        responseHandler.sendMessage(msg);
    }


    /**
     * Lists the operations available on one loan.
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


            // Unlike the other parsers, this one reads the array before the result code and
            // regardless of it. "credit_operations" must therefore be present in every object
            // reply, failed ones included.
            for (final JsonElement operationCodeElement : object.getAsJsonArray("credit_operations")) {
                final JsonObject operationObject = operationCodeElement.getAsJsonObject();
                final CreditOperations operCode = new CreditOperations();
                operCode.setOper_id(operationObject.getAsJsonPrimitive("oper_id").getAsString());
                operCode.setName(operationObject.getAsJsonPrimitive("name").getAsString());
                operCode.setIs_allowed(operationObject.getAsJsonPrimitive("is_allowed").getAsString());
                operCode.setOper_info(operationObject.getAsJsonPrimitive("oper_info").getAsString());
                operCode.setIs_readonly(operationObject.getAsJsonPrimitive("is_readonly").getAsString());
                operCode.setOperation_property(operationObject.getAsJsonPrimitive("operation_property").getAsString());
                operCode.setMax_amount(operationObject.getAsJsonPrimitive("max_amount").getAsString());
                creditOperations.add(operCode);
            }

            response.message = object.get("msg").getAsString();
            response.resultCode = object.get("result").getAsString();

        }

        // This list is stored on the context and set as the result even when it is empty. That
        // includes a reply that was not an object, which stores an empty list.
        context.setCreditOpeationsArrayList(creditOperations);
        response.result = creditOperations;
        responseHandler.sendMessage(msg);
    }


    /**
     * Lists past operations for one loan and account.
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
            // The history array is likewise read before the result code, so it must be present in
            // every object reply.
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
            // Only an object reply replaces the context's history list, and an empty array stores
            // an empty list.
            context.setCreditOperationsHistoriesArrayList(list);
        }
        response.result = response;
        responseHandler.sendMessage(msg);
    }


    /**
     * Executes one operation on a loan with an amount and card number. Only result and msg are
     * read back, and nothing is stored on the context.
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
}
