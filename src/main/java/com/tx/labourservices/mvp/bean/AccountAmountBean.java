/*
 * Holds the user's money amount as a string, with a plain getter and setter.
 */
package com.tx.labourservices.mvp.bean;

public class AccountAmountBean {

    private String user_money;

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }
}
