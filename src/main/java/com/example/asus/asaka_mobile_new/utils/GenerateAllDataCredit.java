/*
 * Builds lists and string arrays for display from the group data that Main already holds, always
 * taking the group at the index given to the constructor. The credit getters read Main's credit
 * group list and the deposit getters read its deposit group list, both at that same index, so the
 * index must be valid in whichever list a getter uses. Each call reads Main's lists again, so
 * results follow the current data rather than a snapshot.
 */
package com.example.asus.asaka_mobile_new.utils;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditGroupTypes;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditProducts;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepositGroupType;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepositType;

import java.util.ArrayList;
import java.util.List;

public class GenerateAllDataCredit {
    /**
     * Index into Main's credit group list or deposit group list, depending on the getter.
     */
    int position;
    String type;
    Main activity;
    public GenerateAllDataCredit(Main context, int position,String type) {
        this.position = position;
        this.type = type;
        this.activity = context;
    }


    public List<CreditProducts> getCreditTypes() {
        List<CreditProducts> list = new ArrayList<>();
        // Returns a new list holding the same product objects as the group, so adding to or
        // removing from it leaves the group's own list unchanged.
        int size = activity.getCreditGroupTypesArrayList().get(position).getCreditProducts().size();
        for (int i = 0; i < size; i++) {
            list.add(activity.getCreditGroupTypesArrayList().get(position).getCreditProducts().get(i));
        }
        return list;
    }

    public String getMinSum() {
        // Takes the minimum sum of the first product only; a group with no products throws
        // IndexOutOfBoundsException.
        return activity.getCreditGroupTypesArrayList().get(position).getCreditProducts().get(0).getMin_sum();
    }

    public String[] getCurrencies() {
        // The group has one currency name, so the array always has exactly one element.
        String[] strings = {activity.getCreditGroupTypesArrayList().get(position).getCurrency_name()};
        return strings;
    }


    public String[] getPeriod_months_max() {
        String[] strings = new String[activity.getDepositGroupTypes().get(position).getDeposit_types().size()];
        // Declared outside the loop, so the suffix carries over: an item whose keeping time is
        // null gets the previous item's suffix, or an empty one if it is the first item.
        String comment = "";
        for (int i = 0; i < activity.getDepositGroupTypes().get(position).getDeposit_types().size(); i++) {
            if (activity.getDepositGroupTypes().get(position).getDeposit_types().get(i).getKeeping_time() != null) {
                if (activity.getDepositGroupTypes().get(position).getDeposit_types().get(i).getKeeping_time().contains("M")) {
                    comment = activity.getString(R.string.month);
                }

                if (activity.getDepositGroupTypes().get(position).getDeposit_types().get(i).getKeeping_time().contains("Y")) {
                    comment = activity.getString(R.string.year);
                }

                // The checks run in order and the last match wins, so "1Y6M" ends with the year
                // text and any value containing D ends with the day text.
                if ((activity.getDepositGroupTypes().get(position).getDeposit_types().get(i).getKeeping_time().contains("D"))) {
                    comment = activity.getString(R.string.day);
                }
            }
            strings[i] = activity.getDepositGroupTypes().get(position).getDeposit_types().get(i).getDeposit_type_name() + " " + comment;
        }
        return strings;
    }

    public String[] getPeriod_months_max_new() {
        String[] strings = new String[activity.getDepositGroupTypes().get(position).getDeposit_types().size()];
        for (int i = 0; i < activity.getDepositGroupTypes().get(position).getDeposit_types().size(); i++) {
            // Same names as getPeriod_months_max, but each is followed only by a space, with no
            // unit suffix.
            strings[i] = activity.getDepositGroupTypes().get(position).getDeposit_types().get(i).getDeposit_type_name() + " ";
        }
        return strings;
    }


    public String[] getPeriod_months_max_credit() {
        String[] strings = new String[activity.getCreditGroupTypesArrayList().get(position).getCreditProducts().size()];
        for (int i = 0; i < activity.getCreditGroupTypesArrayList().get(position).getCreditProducts().size(); i++) {
            strings[i] = activity.getCreditGroupTypesArrayList().get(position).getCreditProducts().get(i).getPeriod_months_max();
        }
        return strings;
    }


    public String[] getPercentage() {
        String[] strings = new String[activity.getDepositGroupTypes().get(position).getDeposit_types().size()];
        for (int i = 0; i < activity.getDepositGroupTypes().get(position).getDeposit_types().size(); i++) {
            strings[i] = activity.getDepositGroupTypes().get(position).getDeposit_types().get(i).getPercent();
        }
        return strings;
    }
}
