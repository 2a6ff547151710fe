package com.brivarix.shoppingguide.model;

/**
 * One goods item of a list as the API sends it.
 */
public class GoodsBean {

    private String id;
    private String title;
    private String pic;
    private double price;
    private double original_price;
    private int sales;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public int getSales() {
        return sales;
    }
}
