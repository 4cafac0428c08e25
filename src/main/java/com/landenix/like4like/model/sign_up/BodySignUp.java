/*
 * Sign-up request body that Gson sends as JSON: user name, password, confirmation and email
 * exactly as given, with no checks made here.
 */
package com.landenix.like4like.model.sign_up;

public class BodySignUp {
    private final String userName;
    private final String password;
    private final String confirmPassword;
    private final String email;

    public BodySignUp(String userName, String password, String confirmPassword, String email) {
        this.userName = userName;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.email = email;
    }
}
