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

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String real_name;
        private String up_time;
        private String down_time;
        private String overtime_duration;
        private String over_cause;
        private int over_status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getUp_time() {
            return up_time;
        }

        public void setUp_time(String up_time) {
            this.up_time = up_time;
        }

        public String getDown_time() {
            return down_time;
        }

        public void setDown_time(String down_time) {
            this.down_time = down_time;
        }

        public String getOvertime_duration() {
            return overtime_duration;
        }

        public void setOvertime_duration(String overtime_duration) {
            this.overtime_duration = overtime_duration;
        }

        public String getOver_cause() {
            return over_cause;
        }

        public void setOver_cause(String over_cause) {
            this.over_cause = over_cause;
        }

        public int getOver_status() {
            return over_status;
        }

        public void setOver_status(int over_status) {
            this.over_status = over_status;
        }
    }
}
