package com.brivarix.shoppingguide.ui.widget.tablayout;

import java.io.Serializable;

/**
 * One tab of a CustomTabLayout: the title it shows and a value its page is loaded by. Serializable
 * so it can travel in fragment arguments.
 */
public class TabItem implements Serializable {

    private String title;
    private String value;

    public TabItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
