/*
 * Sign-in payload holding the token type and access token that a successful sign-in returns.
 */
package com.landenix.like4like.model.sign_in;

public class Data {
    private String tokenType;
    private String accessToken;

    public String getTokenType() {
        return tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
