/*
 * Holds one page of the borrowed-item list. total counts all records, current_page is the page
 * returned and data holds its rows; Gson fills each field by its JSON key.
 */
package com.tx.labourservices.mvp.bean;

import java.util.List;

/**
 * 借用物品; borrow_status: 0未通过 1待归还 2已归还 3借用审核中 4归还审核中
 */
public class BorrowListBean {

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
        private String borrow_content;
        /**
         * A missing key leaves 0, which reads the same as the first status code in the class
         * comment.
         */
        private int borrow_status;
        private String create_time;

        public int getId() {
            return id;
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
