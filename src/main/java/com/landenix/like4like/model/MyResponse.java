/*
 * Base of every answer body that Gson fills; subclasses add their payload while the code and
 * message stay here.
 */
package com.landenix.like4like.model;

/**
 * The server's answer: code 200 when the request succeeded, else another code and a message.
 */
public class MyResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
