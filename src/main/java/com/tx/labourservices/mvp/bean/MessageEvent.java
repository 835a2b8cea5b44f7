/*
 * Mutable event payload: the sender sets type and flag before posting. An unset type stays null,
 * and the flag defaults to false.
 */
package com.tx.labourservices.mvp.bean;

/**
 * EventBus 事件: type 为 "my" 或 "ex", homeRadioButton 表示对应标签是否显示红点
 */
public class MessageEvent {

    private String type;
    private boolean homeRadioButton;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isHomeRadioButton() {
        return homeRadioButton;
    }

    public void setHomeRadioButton(boolean homeRadioButton) {
        this.homeRadioButton = homeRadioButton;
    }
}
