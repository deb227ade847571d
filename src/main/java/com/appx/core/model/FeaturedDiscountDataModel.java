package com.appx.core.model;

public class FeaturedDiscountDataModel {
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
}
