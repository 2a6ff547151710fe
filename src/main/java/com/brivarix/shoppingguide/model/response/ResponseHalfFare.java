package com.brivarix.shoppingguide.model.response;

import com.brivarix.shoppingguide.model.HalfFareDataBean;

import java.util.List;

/**
 * Answer of the every-day rush route: status 0 is ok, data the goods.
 */
public class ResponseHalfFare {

    private int status;
    private String msg;
    private List<HalfFareDataBean> data;

    public int getStatus() {
        return status;
    }

    public List<HalfFareDataBean> getData() {
        return data;
    }
}
