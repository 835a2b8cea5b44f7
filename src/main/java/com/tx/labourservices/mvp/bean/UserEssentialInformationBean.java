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

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public int getUser_role() {
        return user_role;
    }

    public void setUser_role(int user_role) {
        this.user_role = user_role;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
