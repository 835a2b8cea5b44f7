/*
 * Models a user's projects: four summary figures for the user, then one page of project rows with
 * paging counters. Each row gives project and squad names, a start and an end time, pay, work and
 * overtime hours, and an address.
 */
package com.tx.labourservices.mvp.bean;

import java.util.List;

/**
 * 用户参与的项目及累计汇总
 */
public class UserProjectListBean {

    /**
     * All four summaries are Strings, even the counts in total_item and total_city, and nothing in
     * this class computes them from data.
     */
    private String total_cash;
    private String total_hours;
    private String total_item;
    private String total_city;
    /**
     * The int paging count, separate from the String summaries above.
     */
    private int total;
    private int current_page;
    private List<DataBean> data;

    public String getTotal_cash() {
        return total_cash;
    }

    public String getTotal_hours() {
        return total_hours;
    }

    public String getTotal_item() {
        return total_item;
    }

    public String getTotal_city() {
        return total_city;
    }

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
        private String item_name;
        private String squad_name;
        private String start_time;
        private String end_time;
        private String actual_money;
        private String work_hours;
        private String over_hours;
        private String item_adders;

        public int getId() {
            return id;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getSquad_name() {
            return squad_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getActual_money() {
            return actual_money;
        }

        public String getWork_hours() {
            return work_hours;
        }

        public String getOver_hours() {
            return over_hours;
        }

        public String getItem_adders() {
            return item_adders;
        }
    }
}
