package com.tx.labourservices.mvp.bean;

import java.util.List;

/**
 * 批次工资明细
 */
public class SalaryDetailsBean {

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
        private int pid;
        private String real_name;
        private String work_hours;
        private String over_hours;
        private String should_money;
        private String deduct_money;
        private String actual_money;
        private String remark;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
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

        public String getShould_money() {
            return should_money;
        }

        public void setShould_money(String should_money) {
            this.should_money = should_money;
        }

        public String getDeduct_money() {
            return deduct_money;
        }

        public void setDeduct_money(String deduct_money) {
            this.deduct_money = deduct_money;
        }

        public String getActual_money() {
            return actual_money;
        }

        public void setActual_money(String actual_money) {
            this.actual_money = actual_money;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
