/*
 * Holds a coupon's code, message and discount terms as strings. An instance is built in one of two
 * ways: empty through the protected constructor, which subclasses can use, or by copying the five
 * fields of a FeaturedDiscountDataModel, which itself extends this class.
 */
package com.appx.core.model;

/**
 * A coupon's discount: a flat price or a percentage, capped by maxDiscount ("0" or "-1": no cap).
 */
public class DiscountModel {
    private String couponCode;
    private String couponMessage;
    private String flatPrice;
    private String percentOff;
    private String maxDiscount;

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponMessage() {
        return couponMessage;
    }

    public String getFlatPrice() {
        return flatPrice;
    }

    public String getPercentOff() {
        return percentOff;
    }

    public String getMaxDiscount() {
        return maxDiscount;
    }

    protected DiscountModel() {
    }

    /**
     * Copies each field through its getter, so the new object refers to the featured offer's
     * strings; a null argument throws NullPointerException.
     */
    public DiscountModel(FeaturedDiscountDataModel featured) {
        this.couponCode = featured.getCouponCode();
        this.couponMessage = featured.getCouponMessage();
        this.flatPrice = featured.getFlatPrice();
        this.percentOff = featured.getPercentOff();
        this.maxDiscount = featured.getMaxDiscount();
    }
}
