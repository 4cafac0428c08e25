/*
 * Balance answer body; OrderViewModel reads it to update the shown balance and the order screen's
 * free-order flag.
 */
package com.landenix.like4like.model;

/**
 * The signed-in user's heart balance, and whether their next order is free.
 */
public class ResponseHeart extends MyResponse {
    private int heart;
    private boolean freeOrder;

    public int getHeart() {
        return heart;
    }

    public boolean isFreeOrder() {
        return freeOrder;
    }
}
