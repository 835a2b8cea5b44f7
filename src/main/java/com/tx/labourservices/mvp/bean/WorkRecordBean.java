package com.tx.labourservices.mvp.bean;

import java.util.List;

/**
 * 个人某月考勤, work_date 为日, 未打卡时间为 "0"
 */
public class WorkRecordBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String work_date;
        private String up_class;
        private String down_class;
        private String up_time;
        private String down_time;
        private String work_duration;
        private List<OvertimeDataBean> overtime_data;

        public String getWork_date() {
            return work_date;
        }

        public void setWork_date(String work_date) {
            this.work_date = work_date;
        }

        public String getUp_class() {
            return up_class;
        }

        public void setUp_class(String up_class) {
            this.up_class = up_class;
        }

        public String getDown_class() {
            return down_class;
        }

        public void setDown_class(String down_class) {
            this.down_class = down_class;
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

        public String getWork_duration() {
            return work_duration;
        }

        public void setWork_duration(String work_duration) {
            this.work_duration = work_duration;
        }

        public List<OvertimeDataBean> getOvertime_data() {
            return overtime_data;
        }

        public void setOvertime_data(List<OvertimeDataBean> overtime_data) {
            this.overtime_data = overtime_data;
        }

        public static class OvertimeDataBean {
            private String overtime_duration;
            private int over_status;

            public String getOvertime_duration() {
                return overtime_duration;
            }

            public void setOvertime_duration(String overtime_duration) {
                this.overtime_duration = overtime_duration;
            }

            public int getOver_status() {
                return over_status;
            }

            public void setOver_status(int over_status) {
                this.over_status = over_status;
            }
        }
    }
}
