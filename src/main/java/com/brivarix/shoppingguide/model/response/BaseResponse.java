package com.brivarix.shoppingguide.model.response;

/**
 * An API answer: status 0 with its data, or another status with a message.
 */
public class BaseResponse<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
