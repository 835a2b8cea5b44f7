/*
 * Models a team's attendance for one month as a list of days. Each day has an expected and an
 * arrived head count, plus a nested list of that day's overtime entries, each with an id, a
 * person, a duration string and a status code. There are no paging fields here.
 */
package com.tx.labourservices.mvp.bean;

import java.util.List;

/**
 * 班组某月考勤, work_date 为日
 */
public class TeamWorkRecordBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String work_date;
        private int should_num;
        private int arrived_num;
        private List<OvertimeDataBean> overtime_data;

        public String getWork_date() {
            return work_date;
        }

        public int getShould_num() {
            return should_num;
        }

        public int getArrived_num() {
            return arrived_num;
        }

        public List<OvertimeDataBean> getOvertime_data() {
            return overtime_data;
        }

        public static class OvertimeDataBean {
            private int id;
            private String real_name;
            private String overtime_duration;
            /**
             * Int status code of one overtime entry; the entries nested in WorkRecordBean carry a
             * field of the same name.
             */
            private int over_status;

            public int getId() {
                return id;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getOvertime_duration() {
                return overtime_duration;
            }

            public int getOver_status() {
                return over_status;
            }
        }
    }
}
