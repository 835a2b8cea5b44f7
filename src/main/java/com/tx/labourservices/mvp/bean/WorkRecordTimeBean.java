/*
 * Holds three attendance statistics as Strings with getters only; nothing here parses or computes
 * them.
 */
package com.tx.labourservices.mvp.bean;

/**
 * 考勤统计: 平均工时, 迟到, 早退
 */
public class WorkRecordTimeBean {

    private String mean;
    private String late;
    private String early;

    public String getMean() {
        return mean;
    }

    public String getLate() {
        return late;
    }

    public String getEarly() {
        return early;
    }
}
