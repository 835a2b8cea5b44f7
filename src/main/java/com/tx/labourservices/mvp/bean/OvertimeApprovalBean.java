/*
 * Models one page of overtime applications for approval, with total and current_page for paging
 * and data for the rows of the page. Fields have only getters, so nothing in these classes changes
 * a value once it is filled. Both the outer class and DataBean implement Serializable, so a whole
 * page or a single row can be put into an Intent or Bundle.
 */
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

    public int getCurrent_page() {
        return current_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One application row; start_time, end_time and overtime_duration are Strings, so any
     * arithmetic on them needs parsing first.
     */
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

        public String getReal_name() {
            return real_name;
        }

        public String getTitle() {
            return title;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getReason() {
            return reason;
        }

        public String getOvertime_duration() {
            return overtime_duration;
        }

        public String getUp_class() {
            return up_class;
        }

        public int getOver_status() {
            return over_status;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<String> getOver_id() {
            return over_id;
        }
    }
}
