/*
 * Declares the mobile payment screen's three roles as nested interfaces: a Presenter that receives
 * user actions and inputs, a Repository that returns icon, contract id and title strings, and a
 * View that the presenter drives to move to a step, show an error or show a calculated amount.
 */
package com.example.asus.asaka_mobile_new.pages.mobile_payment.interfaces;

import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.payment.beans.MaxMinData;

public interface MainContract {

    interface Presenter {
        void clickPressed(String code, Main main);

        void getPhoneNumber(Main main);

        void calculate(String amountString, boolean isOtherSum, String sum);

        boolean checkCode(String code, String phone, boolean isMobileFIelEmpty, String amountString, MaxMinData maxMinData);

        void backPressed(Main main);

    }

    interface Repository {
        String getIconName(Main main, String rate);
        String getContractId(String code);
        String getTitleName(Main main, String code);
    }

    interface View {
        void goToNextStep(int index, String info, String code);

        void errorView(String error);
        void setCalculatedAmount(String txt);
    }
}
