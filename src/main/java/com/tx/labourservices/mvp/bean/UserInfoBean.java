/*
 * Holds the logged-in user's record, including user_token. It is Serializable, so it can be put
 * into an Intent or Bundle; LoginActivity keeps it in App.userInfoBean and copies the token to
 * App.userToken.
 */
package com.tx.labourservices.mvp.bean;

import java.io.Serializable;

/**
 * 登录用户信息; user_role: 0实习 1初级 2熟练 3小组长 4班组长
 */
public class UserInfoBean implements Serializable {

    private int id;
    private String mobile;
    private String real_name;
    private String path;
    private int user_role;
    /**
     * An int flag, kept separate from user_role.
     */
    private int is_squad;
    private String create_time;
    private String user_token;

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getPath() {
        return path;
    }

    public int getUser_role() {
        return user_role;
    }

    public int getIs_squad() {
        return is_squad;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUser_token() {
        return user_token;
    }
}
