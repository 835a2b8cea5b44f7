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
        private String train_name;
        private String train_content;
        private String up_time;
        private String end_time;
        private int train_status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTrain_name() {
            return train_name;
        }

        public void setTrain_name(String train_name) {
            this.train_name = train_name;
        }

        public String getTrain_content() {
            return train_content;
        }

        public void setTrain_content(String train_content) {
            this.train_content = train_content;
        }

        public String getUp_time() {
            return up_time;
        }

        public void setUp_time(String up_time) {
            this.up_time = up_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getTrain_status() {
            return train_status;
        }

        public void setTrain_status(int train_status) {
            this.train_status = train_status;
        }
    }
}
