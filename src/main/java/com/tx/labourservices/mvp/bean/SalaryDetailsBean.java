/*
 * Models one page of per-person pay lines within a pay batch, with total and current_page for
 * paging and data for the rows. Every field has only a getter.
 */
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

    public int getCurrent_page() {
        return current_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * A second int key kept beside the row's own id; nothing in this class uses it.
         */
        private int pid;
        private String real_name;
        private String work_hours;
        private String over_hours;
        /**
         * Hours and amounts are Strings, so any sum or difference, such as should minus deduct,
         * needs parsing; this class does no arithmetic and does not relate actual_money to the
         * other two amounts.
         */
        private String should_money;
        private String deduct_money;
        private String actual_money;
        private String remark;

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getWork_hours() {
            return work_hours;
        }

        public String getOver_hours() {
            return over_hours;
        }

        public String getShould_money() {
            return should_money;
        }

        public String getDeduct_money() {
            return deduct_money;
        }

        public String getActual_money() {
            return actual_money;
        }

        public String getRemark() {
            return remark;
        }
    }
}
