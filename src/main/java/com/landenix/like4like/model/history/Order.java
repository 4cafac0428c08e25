/*
 * One entry of the history list, filled by Gson from JSON; HistoryAdapter joins quantity, type and
 * instagramId into a row title and shows createdAt as received beneath it.
 */
package com.landenix.like4like.model.history;

/**
 * A past order: what was ordered (type), for which instagram id, how many, and when.
 */
public class Order {
    private String type;
    private String instagramId;
    private int quantity;
    private String createdAt;

    public String getType() {
        return type;
    }

    public String getInstagramId() {
        return instagramId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
