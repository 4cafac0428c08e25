/*
 * History answer body whose nested Data carries one page of orders, as asked for by limit and
 * offset, together with the total count across all pages.
 */
package com.landenix.like4like.model.history;

import com.landenix.like4like.model.MyResponse;

import java.util.List;

/**
 * One page of the user's orders, newest first, and how many orders there are in all.
 */
public class ResponseHistory extends MyResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int count;
        private List<Order> orders;

        public int getCount() {
            return count;
        }

        public List<Order> getOrders() {
            return orders;
        }
    }
}
