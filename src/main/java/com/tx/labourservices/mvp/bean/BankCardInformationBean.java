/*
 * Read-only holder for the bank card reply. Gson fills the private fields by their JSON key names,
 * and there are no setters, so the parsed values cannot be changed afterwards.
 */
package com.tx.labourservices.mvp.bean;

/**
 * 银行卡信息; bin 为开户支行
 */
public class BankCardInformationBean {

    private String real_name;
    private String bank_card;
    private String bank;
    private String bin;
    private String mobile;
    private String id_card;
    private String img_path;

    public String getReal_name() {
        return real_name;
    }

    public String getBank_card() {
        return bank_card;
    }

    public String getBank() {
        return bank;
    }

    public String getBin() {
        return bin;
    }

    public String getMobile() {
        return mobile;
    }

    public String getId_card() {
        return id_card;
    }

    public String getImg_path() {
        return img_path;
    }
}
