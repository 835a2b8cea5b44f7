/*
 * Models one page of borrow and return requests waiting for review: paging counters plus rows with
 * id, requester name, the borrowed content, a status code and a creation time.
 */
package com.tx.labourservices.mvp.bean;

import java.util.List;

/**
 * 物品借用/归还审核
 */
public class WaitingForProcessingBean {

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
        private String real_name;
        private String borrow_content;
        /**
         * Int status code; this class does not define its values.
         */
        private int borrow_status;
        private String create_time;

        public int getId() {
            return id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getBorrow_content() {
            return borrow_content;
        }

        public int getBorrow_status() {
            return borrow_status;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
