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
        private String title;
        private String overtime_duration;
        private String create_time;
        private int over_status;
        private List<String> over_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOvertime_duration() {
            return overtime_duration;
        }

        public void setOvertime_duration(String overtime_duration) {
            this.overtime_duration = overtime_duration;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getOver_status() {
            return over_status;
        }

        public void setOver_status(int over_status) {
            this.over_status = over_status;
        }

        public List<String> getOver_id() {
            return over_id;
        }

        public void setOver_id(List<String> over_id) {
            this.over_id = over_id;
        }
    }
}
