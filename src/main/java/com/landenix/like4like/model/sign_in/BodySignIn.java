/*
 * Sign-in request body that Gson sends as JSON fields email and password; it has no getters and
 * exists only to be sent.
 */
package com.landenix.like4like.model.sign_in;

/**
 * Sign-in request; email holds the user name or the email.
 */
public class BodySignIn {
    private final String email;
    private final String password;

    public BodySignIn(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
