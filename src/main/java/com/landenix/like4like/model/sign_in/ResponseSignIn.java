/*
 * Sign-in answer body; on success, its data carries the issued token.
 */
package com.landenix.like4like.model.sign_in;

import com.landenix.like4like.model.MyResponse;

public class ResponseSignIn extends MyResponse {
    private Data data;

    public Data getData() {
        return data;
    }
}
