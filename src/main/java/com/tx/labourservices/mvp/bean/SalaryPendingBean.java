/*
 * Models one page of pay batches: paging counters plus rows that each give an id, a description, a
 * head count in population and a creation time string. Values are read through getters only.
 */
package com.tx.labourservices.mvp.bean;

import java.util.List;

/**
 * 工资批次
 */
public class SalaryPendingBean {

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
        private String description;
        /**
         * An int count, unlike the String amounts carried in the pay detail rows.
         */
        private int population;
        private String create_time;

        public int getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public int getPopulation() {
            return population;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
