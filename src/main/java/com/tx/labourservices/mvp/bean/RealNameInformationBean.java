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

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getReal_num() {
        return real_num;
    }

    public void setReal_num(String real_num) {
        this.real_num = real_num;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getReal_adders() {
        return real_adders;
    }

    public void setReal_adders(String real_adders) {
        this.real_adders = real_adders;
    }

    public String getIdentity_id() {
        return identity_id;
    }

    public void setIdentity_id(String identity_id) {
        this.identity_id = identity_id;
    }
}
