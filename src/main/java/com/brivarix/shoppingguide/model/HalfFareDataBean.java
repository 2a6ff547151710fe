package com.brivarix.shoppingguide.model;

/**
 * One goods item of the every-day rush list. start_time is "yyyy-MM-dd HH:mm:ss" (GMT+8),
 * server_time is in seconds; countTime, the seconds left, is set by the app.
 */
public class HalfFareDataBean {

    private String id;
    private String title;
    private String pic;
    private String price;
    private String start_time;
    private long server_time;
    private long countTime;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getStart_time() {
        return start_time;
    }

    public long getServer_time() {
        return server_time;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }
}
