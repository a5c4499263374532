package app.course.quiz;

import e.k.c.y.b;

/**
 * The constructor order differs from the field order: emailId comes before message and currency
 * last. Callers must pass arguments in constructor order.
 */
public class FeedbackRequest {
    @b("app_id")
    public String appId;
    @b("app_version")
    public String appVersion;
    @b("currency")
    public String currency;
    @b("email_id")
    public String emailId;
    @b("message")
    public String message;
    @b("source")
    public String source;

    public FeedbackRequest(String appId, String appVersion, String emailId, String message, String source, String currency) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.emailId = emailId;
        this.message = message;
        this.source = source;
        this.currency = currency;
    }
}
