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

    public void setMean(String mean) {
        this.mean = mean;
    }

    public String getLate() {
        return late;
    }

    public void setLate(String late) {
        this.late = late;
    }

    public String getEarly() {
        return early;
    }

    public void setEarly(String early) {
        this.early = early;
    }
}
