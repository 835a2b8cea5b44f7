/*
 * Holds one page of per-member clock records for a day. total and current_page drive paging, and
 * each DataBean row carries a member's clock-in and clock-out times plus overtime details.
 */
package com.tx.labourservices.mvp.bean;

import java.util.List;

/**
 * 某日班组成员打卡详情
 */
public class ClockDetailsBean {

    private int total;
    private int current_page;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Times and overtime_duration arrive as strings and stay unparsed; callers convert them if
     * they need numbers.
     */
    public static class DataBean {
        private int id;
        private String real_name;
        private String up_time;
        private String down_time;
        private String overtime_duration;
        private String over_cause;
        /**
         * over_status is an int code; a missing key leaves it at 0.
         */
        private int over_status;

        public int getId() {
            return id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getUp_time() {
            return up_time;
        }

        public String getDown_time() {
            return down_time;
        }

        public String getOvertime_duration() {
            return overtime_duration;
        }

        public String getOver_cause() {
            return over_cause;
        }

        public int getOver_status() {
            return over_status;
        }
    }
}
