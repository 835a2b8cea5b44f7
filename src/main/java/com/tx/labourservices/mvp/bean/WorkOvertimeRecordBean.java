/*
 * Models one page of the user's own overtime records: paging counters plus rows with id, title,
 * duration, creation time, a status code and a list of photo strings.
 */
package com.tx.labourservices.mvp.bean;

import java.util.List;

/**
 * 加班记录, over_id 为加班照片路径
 */
public class WorkOvertimeRecordBean {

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

    public static class DataBean {
        private int id;
        private String title;
        private String overtime_duration;
        private String create_time;
        private int over_status;
        /**
         * A list, so one record can carry several photos; OvertimeApprovalBean rows use the same
         * field name.
         */
        private List<String> over_id;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getOvertime_duration() {
            return overtime_duration;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getOver_status() {
            return over_status;
        }

        public List<String> getOver_id() {
            return over_id;
        }
    }
}
