/*
 * Models one page of wallet entries: paging counters plus rows with an id, a type code, an amount
 * and a time.
 */
package com.tx.labourservices.mvp.bean;

import java.util.List;

/**
 * 资金明细; type: 1工资 2提现 3加班
 */
public class WalletBean {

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
        private int type;
        /**
         * The amount is a String; what kind of entry it is comes from type, not from this value.
         */
        private String money;
        private String create_time;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
