/*
 * Carries two string values, total hours and a predicted money amount, each with a plain getter
 * and setter; neither is parsed or checked here.
 */
package com.tx.labourservices.mvp.bean;

public class HomePageUserSalaryBean {

    private String total_hours;
    private String predict_money;

    public String getTotal_hours() {
        return total_hours;
    }

    public void setTotal_hours(String total_hours) {
        this.total_hours = total_hours;
    }

    public String getPredict_money() {
        return predict_money;
    }

    public void setPredict_money(String predict_money) {
        this.predict_money = predict_money;
    }
}
