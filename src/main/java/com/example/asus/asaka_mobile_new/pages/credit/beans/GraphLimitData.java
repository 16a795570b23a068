package com.example.asus.asaka_mobile_new.pages.credit.beans;

import java.util.ArrayList;

/**
 * The overdraft limit graph: parallel lists indexed by row (number, limit sum, date, condition).
 * They start empty, so a failed request still leaves a graph with no rows.
 */
public class GraphLimitData {
    private ArrayList<String> num = new ArrayList<>();
    private ArrayList<String> sum_limit = new ArrayList<>();
    private ArrayList<String> date = new ArrayList<>();
    private ArrayList<String> condition = new ArrayList<>();

    public ArrayList<String> getNum() {
        return num;
    }

    public void setNum(ArrayList<String> num) {
        this.num = num;
    }

    public ArrayList<String> getSum_limit() {
        return sum_limit;
    }

    public void setSum_limit(ArrayList<String> sum_limit) {
        this.sum_limit = sum_limit;
    }

    public ArrayList<String> getDate() {
        return date;
    }

    public void setDate(ArrayList<String> date) {
        this.date = date;
    }

    public ArrayList<String> getCondition() {
        return condition;
    }

    public void setCondition(ArrayList<String> condition) {
        this.condition = condition;
    }
}
