package com.brivarix.shoppingguide.model;

import java.io.Serializable;

/**
 * One rush round as the API sends it: its id, the shown time (e.g. "10:00"), the round time and
 * its status.
 */
public class RushBuyRoundBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String round_show;
    private String round_time;
    private int status;

    public String getId() {
        return id;
    }

    public String getRound_show() {
        return round_show;
    }

    public String getRound_time() {
        return round_time;
    }

    public int getStatus() {
        return status;
    }
}
