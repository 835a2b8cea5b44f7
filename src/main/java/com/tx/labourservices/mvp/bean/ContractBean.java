/*
 * Holds one page of contracts as Gson parses it: paging counters plus one row per contract.
 */
package com.tx.labourservices.mvp.bean;

import java.util.List;

/**
 * 合同列表, 时间为秒级时间戳
 */
public class ContractBean {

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
        private String contract;
        /**
         * Timestamps stay strings; to build a java.util.Date, parse to long and multiply by 1000,
         * since Date counts milliseconds.
         */
        private String sign_time;
        private String end_time;
        /**
         * contract_status defaults to 0 when the key is absent.
         */
        private int contract_status;

        public int getId() {
            return id;
        }

        public String getContract() {
            return contract;
        }

        public String getSign_time() {
            return sign_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getContract_status() {
            return contract_status;
        }
    }
}
