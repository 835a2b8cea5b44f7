package com.tx.labourservices.mvp.bean;

import java.util.List;

/**
 * 用户参与的项目及累计汇总
 */
public class UserProjectListBean {

    private String total_cash;
    private String total_hours;
    private String total_item;
    private String total_city;
    private int total;
    private int current_page;
    private List<DataBean> data;

    public String getTotal_cash() {
        return total_cash;
    }

    public void setTotal_cash(String total_cash) {
        this.total_cash = total_cash;
    }

    public String getTotal_hours() {
        return total_hours;
    }

    public void setTotal_hours(String total_hours) {
        this.total_hours = total_hours;
    }

    public String getTotal_item() {
        return total_item;
    }

    public void setTotal_item(String total_item) {
        this.total_item = total_item;
    }

    public String getTotal_city() {
        return total_city;
    }

    public void setTotal_city(String total_city) {
        this.total_city = total_city;
    }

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

        public void setId(int id) {
            this.id = id;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getSquad_name() {
            return squad_name;
        }

        public void setSquad_name(String squad_name) {
            this.squad_name = squad_name;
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

        public String getActual_money() {
            return actual_money;
        }

        public void setActual_money(String actual_money) {
            this.actual_money = actual_money;
        }

        public String getWork_hours() {
            return work_hours;
        }

        public void setWork_hours(String work_hours) {
            this.work_hours = work_hours;
        }

        public String getOver_hours() {
            return over_hours;
        }

        public void setOver_hours(String over_hours) {
            this.over_hours = over_hours;
        }

        public String getItem_adders() {
            return item_adders;
        }

        public void setItem_adders(String item_adders) {
            this.item_adders = item_adders;
        }
    }
}
