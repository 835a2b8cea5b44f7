/*
 * Models one page of training courses: paging counters plus rows with id, name, content, start and
 * end time strings and a status code. Getters only.
 */
package com.tx.labourservices.mvp.bean;

import java.util.List;

/**
 * 培训课程; train_status: 0未培训 1已培训 2培训中
 */
public class TrainingCourseBean {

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
        private String train_name;
        private String train_content;
        /**
         * The start time lives in up_time and the end in end_time; both stay plain strings and
         * nothing here parses them.
         */
        private String up_time;
        private String end_time;
        private int train_status;

        public int getId() {
            return id;
        }

        public String getTrain_name() {
            return train_name;
        }

        public String getTrain_content() {
            return train_content;
        }

        public String getUp_time() {
            return up_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getTrain_status() {
            return train_status;
        }
    }
}
