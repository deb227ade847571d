package com.appx.core.model;

/** A featured offer of a course: the same coupon fields as DiscountModel. */
public class FeaturedDiscountDataModel extends DiscountModel {
}
