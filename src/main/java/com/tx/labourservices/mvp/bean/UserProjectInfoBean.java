/*
 * Holds one user's project details: item name, up_class and down_class, principal and squad, the
 * user's real name and mobile, and clock-in and clock-out times and addresses. It also holds the
 * project's sign-in coordinates, clock_scope and item_status. Every field is private, and its
 * getter and setter store and return the value unchanged. Implementing Serializable lets a whole
 * instance go through Java serialization, and every field is a String or a primitive, so each one
 * serializes without extra code.
 */
package com.tx.labourservices.mvp.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping members changes it, and forms serialized earlier will not read back. No
 * field is transient, so a new field of a non-serializable type makes serialization throw
 * NotSerializableException.
 */
public class UserProjectInfoBean implements Serializable {

    /**
     * id is an int and stays 0 when never set, while the String fields stay null.
     */
    private int id;
    private String item_name;
    private String up_class;
    private String down_class;
    private String principal_name;
    private String principal_mobile;
    private String squad_name;
    private String real_name;
    private String clock_in_time;
    /**
     * clock_in_adders and clock_out_adders are plain strings, returned exactly as stored.
     */
    private String clock_in_adders;
    private String clock_out_time;
    private String clock_out_adders;
    private String mobile;
    /**
     * lon and lat are doubles, so a coordinate that was never set reads as 0.0 rather than null,
     * and callers can't tell a missing value from zero.
     */
    private double lon;// 项目签到经度
    private double lat;// 项目签到纬度
    /**
     * clock_scope and item_status are kept as strings; nothing in this class parses or checks
     * them.
     */
    private String clock_scope;// 打卡范围
    private String item_status;// 项目状态

    public String getItem_status() {
        return item_status;
    }

    public void setItem_status(String item_status) {
        this.item_status = item_status;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getClock_scope() {
        return clock_scope;
    }

    public void setClock_scope(String clock_scope) {
        this.clock_scope = clock_scope;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getUp_class() {
        return up_class;
    }

    public void setUp_class(String up_class) {
        this.up_class = up_class;
    }

    public String getDown_class() {
        return down_class;
    }

    public void setDown_class(String down_class) {
        this.down_class = down_class;
    }

    public String getPrincipal_name() {
        return principal_name;
    }

    public void setPrincipal_name(String principal_name) {
        this.principal_name = principal_name;
    }

    public String getPrincipal_mobile() {
        return principal_mobile;
    }

    public void setPrincipal_mobile(String principal_mobile) {
        this.principal_mobile = principal_mobile;
    }

    public String getSquad_name() {
        return squad_name;
    }

    public void setSquad_name(String squad_name) {
        this.squad_name = squad_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getClock_in_time() {
        return clock_in_time;
    }

    public void setClock_in_time(String clock_in_time) {
        this.clock_in_time = clock_in_time;
    }

    public String getClock_in_adders() {
        return clock_in_adders;
    }

    public void setClock_in_adders(String clock_in_adders) {
        this.clock_in_adders = clock_in_adders;
    }

    public String getClock_out_time() {
        return clock_out_time;
    }

    public void setClock_out_time(String clock_out_time) {
        this.clock_out_time = clock_out_time;
    }

    public String getClock_out_adders() {
        return clock_out_adders;
    }

    public void setClock_out_adders(String clock_out_adders) {
        this.clock_out_adders = clock_out_adders;
    }
}
