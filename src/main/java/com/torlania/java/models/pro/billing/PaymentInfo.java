package com.torlania.java.models.pro.billing;

/**
 * One store purchase sent to the server for checking: the app package, the product and the
 * purchase token.
 */
public class PaymentInfo {
    public String packageName;
    public String sku;
    public String purchaseToken;

    public PaymentInfo(String packageName, String sku, String purchaseToken) {
        this.packageName = packageName;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }
}
