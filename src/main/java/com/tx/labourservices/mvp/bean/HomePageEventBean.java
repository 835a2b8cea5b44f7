/*
 * Matches the whole event-list reply rather than sitting inside BaseBean, because getEventList
 * returns it directly, so callers read code and message here themselves. Each DataBean is one
 * event and keeps its creation time as a string.
 */
package com.tx.labourservices.mvp.bean;

import java.util.List;

/**
 * 首页事件列表
 */
public class HomePageEventBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String content;
        private String create_time;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
