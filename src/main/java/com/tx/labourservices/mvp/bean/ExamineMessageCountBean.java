/*
 * Gson fills the three pending counts by JSON key; an absent key leaves its count at 0.
 */
package com.tx.labourservices.mvp.bean;

/**
 * 待审核数量: 工资, 加班, 借用
 */
public class ExamineMessageCountBean {

    private int pay;
    private int ove;
    private int bor;

    public int getPay() {
        return pay;
    }

    public int getOve() {
        return ove;
    }

    public int getBor() {
        return bor;
    }
}
