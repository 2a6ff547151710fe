/*
 * Plain holder of a search keyword. Its setters let callers build one by hand, and the search
 * presenters read only its name.
 */
package com.brivarix.shoppingguide.model.db;

/**
 * A search keyword: its action type, name and description.
 */
public class Goods_Search_Hot_New {

    private int act;
    private String name;
    private String describe;

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
