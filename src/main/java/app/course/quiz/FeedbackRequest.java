/*
 * Request body for a feedback submission. Gson writes each field under its SerializedName key, so
 * emailId goes out as email_id and appId as app_id.
 */
package app.course.quiz;

import com.google.gson.annotations.SerializedName;

public class FeedbackRequest {
    @SerializedName("app_id")
    public String appId;
    @SerializedName("app_version")
    public String appVersion;
    @SerializedName("currency")
    public String currency;
    @SerializedName("email_id")
    public String emailId;
    @SerializedName("message")
    public String message;
    @SerializedName("source")
    public String source;

    /**
     * The parameter order differs from the field order: currency comes last, after source, so
     * callers must pass it in that position.
     */
    public FeedbackRequest(String appId, String appVersion, String emailId, String message, String source, String currency) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.emailId = emailId;
        this.message = message;
        this.source = source;
        this.currency = currency;
    }
}
