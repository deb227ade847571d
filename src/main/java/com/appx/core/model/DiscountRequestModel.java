/*
 * Write-only request body: the constructor sets the coupon code, user id, item type and item id as
 * strings, and nothing here reads them back.
 */
package com.appx.core.model;

/**
 * Body of the coupon check request.
 */
public class DiscountRequestModel {
    private String coupon_code;
    private String user_id;
    private String item_type;
    private String item_id;

    public DiscountRequestModel(String coupon_code, String user_id, String item_type, String item_id) {
        this.coupon_code = coupon_code;
        this.user_id = user_id;
        this.item_type = item_type;
        this.item_id = item_id;
    }
}
