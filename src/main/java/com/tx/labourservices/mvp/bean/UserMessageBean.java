/*
 * Models one page of messages: paging counters plus rows with id, title, body, creation time and a
 * read flag.
 */
package com.tx.labourservices.mvp.bean;

import java.util.List;

/**
 * 消息列表
 */
public class UserMessageBean {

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
        private String title;
        private String message;
        private String create_time;
        private int is_read;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getIs_read() {
            return is_read;
        }

        /**
         * The only setter in these beans, so a screen can mark a row read locally; the call only
         * assigns this object's field.
         */
        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }
    }
}
