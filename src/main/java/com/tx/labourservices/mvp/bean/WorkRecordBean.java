/*
 * Models one user's attendance for a month as a list of days. Each day has two shift labels, a
 * check-in and a check-out time, a work duration and a nested list of overtime entries, each with
 * a duration and a status. There are no paging fields.
 */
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

    public static class DataBean {
        private String work_date;
        private String up_class;
        private String down_class;
        /**
         * Compare up_time and down_time with "0" before parsing them as times, because a missed
         * punch is sent as that string.
         */
        private String up_time;
        private String down_time;
        private String work_duration;
        private List<OvertimeDataBean> overtime_data;

        public String getWork_date() {
            return work_date;
        }

        public String getUp_class() {
            return up_class;
        }

        public String getDown_class() {
            return down_class;
        }

        public String getUp_time() {
            return up_time;
        }

        public String getDown_time() {
            return down_time;
        }

        public String getWork_duration() {
            return work_duration;
        }

        public List<OvertimeDataBean> getOvertime_data() {
            return overtime_data;
        }

        public static class OvertimeDataBean {
            private String overtime_duration;
            private int over_status;

            public String getOvertime_duration() {
                return overtime_duration;
            }

            public int getOver_status() {
                return over_status;
            }
        }
    }
}
