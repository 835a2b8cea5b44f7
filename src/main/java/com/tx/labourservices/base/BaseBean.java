package com.tx.labourservices.base;

import java.io.Serializable;

/**
 * 后台统一应答: {code, message, data}, code 为 1 表示成功.
 */
public class BaseBean<T> implements Serializable {

    public int code;
    public String message;
    public T data;
}
