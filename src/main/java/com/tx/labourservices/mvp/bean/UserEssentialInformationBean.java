/*
 * Holds one user's profile fields: name, mobile, sex and role codes, age, nation, address and
 * creation time. Sex and user_role are ints while age and create_time are Strings; values are read
 * through getters only.
 */
package com.tx.labourservices.mvp.bean;

/**
 * 基本信息
 */
public class UserEssentialInformationBean {

    private String real_name;
    private String mobile;
    private int sex;
    private String age;
    private String nation;
    private String real_adders;
    private int user_role;
    private String create_time;

    public String getReal_name() {
        return real_name;
    }

    public String getMobile() {
        return mobile;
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

    public int getUser_role() {
        return user_role;
    }

    public String getCreate_time() {
        return create_time;
    }
}
