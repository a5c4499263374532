/*
 * Holds source, campaign, promo and product values for purchase analytics events.
 */
package app.pro.banner;

public class PurchaseInfo {

    public String source = "";
    public String campaign = null;
    public String promoCode;
    public String sku;
    public boolean promoApplied = false;
}
