/*
 * Holds a single message count as an int, which stays 0 when never set.
 */
package com.tx.labourservices.mvp.bean;

public class MessageCountBean {

    private int message_num;

    public int getMessage_num() {
        return message_num;
    }

    public void setMessage_num(int message_num) {
        this.message_num = message_num;
    }
}
