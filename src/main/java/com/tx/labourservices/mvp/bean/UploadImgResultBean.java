/*
 * Wraps an upload reply: code and message describe the outcome, and data holds the stored file's
 * id and path. data is a single object, not a list, and every field has only a getter.
 */
package com.tx.labourservices.mvp.bean;

/**
 * 图片上传结果, data.id 为文件 id
 */
public class UploadImgResultBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String path;

        public int getId() {
            return id;
        }

        public String getPath() {
            return path;
        }
    }
}
