package com.tx.labourservices.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 加班审批列表; over_status: 0未通过 1已通过 2审核中
 */
public class OvertimeApprovalBean implements Serializable {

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

    public static class DataBean implements Serializable {
        private int id;
        private String real_name;
        private String title;
        private String start_time;
        private String end_time;
        private String reason;
        private String overtime_duration;
        private String up_class;
        private int over_status;
        private String remarks;
        private List<String> over_id;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getOvertime_duration() {
            return overtime_duration;
        }

        public void setOvertime_duration(String overtime_duration) {
            this.overtime_duration = overtime_duration;
        }

        public String getUp_class() {
            return up_class;
        }

        public void setUp_class(String up_class) {
            this.up_class = up_class;
        }

        public int getOver_status() {
            return over_status;
        }

        public void setOver_status(int over_status) {
            this.over_status = over_status;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public List<String> getOver_id() {
            return over_id;
        }

        public void setOver_id(List<String> over_id) {
            this.over_id = over_id;
        }
    }
}
