package com.brivarix.shoppingguide.model.db;

/**
 * A goods classify of the Today tab: its id and name.
 */
public class Today_Classify {

    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
