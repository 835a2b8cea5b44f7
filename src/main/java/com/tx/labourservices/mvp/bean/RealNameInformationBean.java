/*
 * Holds one real-name record with name, number, a sex code, age, nation, address and identity id.
 * Sex is an int code while age is a String, so numeric use of age needs parsing; all fields are
 * read through getters only.
 */
package com.tx.labourservices.mvp.bean;

/**
 * 实名信息; sex: 0女 1男
 */
public class RealNameInformationBean {

    private String real_name;
    private String real_num;
    private int sex;
    private String age;
    private String nation;
    private String real_adders;
    private String identity_id;

    public String getReal_name() {
        return real_name;
    }

    public String getReal_num() {
        return real_num;
    }

    public int getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getNation() {
        return nation;
    }

    public String getReal_adders() {
        return real_adders;
    }

    public String getIdentity_id() {
        return identity_id;
    }
}
