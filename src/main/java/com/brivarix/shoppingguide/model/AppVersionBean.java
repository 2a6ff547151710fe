package com.brivarix.shoppingguide.model;

/**
 * The latest version of an app (old or pro) as the API sends it: code, name and its notification.
 */
public class AppVersionBean {

    private int version_code;
    private String version_name;
    private String notification;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getNotification() {
        return notification;
    }
}
