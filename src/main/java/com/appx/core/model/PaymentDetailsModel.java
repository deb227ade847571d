package com.appx.core.model;

/**
 * What the payment sheet shows besides the price: the kicker percentage and the image.
 */
public class PaymentDetailsModel {
    private String kicker;
    private String image;

    public PaymentDetailsModel(String kicker, String image) {
        this.kicker = kicker;
        this.image = image;
    }

    public String getKicker() {
        return kicker;
    }

    public String getImage() {
        return image;
    }
}
