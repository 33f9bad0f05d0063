/*
 * Generic API reply envelope with a success flag, a message and a payload of type T, all
 * read-only.
 */
package com.fenrofen.clothhallapp.model;

//接口返回: 成功标志、消息、数据
public class BaseResponse<T> {
    private boolean success;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
