/*
 * Arrives wrapped in BaseBean by getUserExperience, so the list sits at data.data in the reply;
 * each row pairs a position code with its creation time.
 */
package com.tx.labourservices.mvp.bean;

import java.util.List;

/**
 * 晋升经历, position 与 user_role 同义
 */
public class HomePageExperience {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int position;
        private String create_time;

        public int getPosition() {
            return position;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
