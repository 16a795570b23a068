/*
 * Provides the contract id for a code's five-character prefix and looks up that contract's service
 * title and icon in the local database. Prefixes come from a fixed table with no database access,
 * while each title or icon call opens its own MobileDBHelper and does a separate query. Every
 * failure surfaces as an empty string rather than an exception.
 */
package com.example.asus.asaka_mobile_new.pages.mobile_payment;

import com.example.asus.asaka_mobile_new.db.MobileDBHelper;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.mobile_payment.interfaces.MainContract;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentService;

import java.sql.SQLException;

public class MainRepository implements MainContract.Repository {
    @Override
    public String getContractId(String code) {
        String contractId = "";
        switch (code) {
            case "99890":
            case "99891":
                contractId = "483";
                break;
            case "99895":
                contractId = "487";
                break;
            case "99897":
                contractId = "485";
                break;
            case "99899":
                contractId = "488";
                break;
            case "99894":
            case "99893":
                contractId = "484";
                break;
            // Unknown prefixes return "", which checkCode treats as not found and clickPressed
            // cannot parse.
            default:
                contractId = "";
                break;
        }
        return contractId;
    }

    @Override
    public String getTitleName(Main mainActivity, String contract_id) {
        String title = "";
        try {
            title = getData(mainActivity, contract_id).getNameIndex();
        } catch (Exception e) {
        }
        return title;
    }

    @Override
    public String getIconName(Main mainActivity, String contract_id) {
        String icon = "";
        try {
            icon = getData(mainActivity, contract_id).getIcon_name();
        } catch (Exception e) {
        }
        return icon;
    }

    private PaymentService getData(Main mainActivity, String contract_id) {
        MobileDBHelper databaseHelper = new MobileDBHelper(mainActivity);
        // Stays null when the query throws SQLException; callers depend on their own catch for
        // that case.
        PaymentService paymentService = null;
        try {
            paymentService = databaseHelper.getServiceByContract_id(contract_id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return paymentService;
    }
}
