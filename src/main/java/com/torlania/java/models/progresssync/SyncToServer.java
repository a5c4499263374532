package com.torlania.java.models.progresssync;

/**
 * Server reply to a progress upload: a status message and the time the server recorded.
 */
public class SyncToServer {

    private String message;
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * The data part of the reply, holding the server's update time.
     */
    public static class Data {

        private String updated_time;

        public String getUpdated_time() {
            return updated_time;
        }
    }
}
