package com.torlania.java.models;

/**
 * Plain server reply: a status message ("SUCCESS" when the call worked) and a reason to show the
 * user otherwise.
 */
public class BaseResponse {

    private String message;
    private String reason;

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }
}
