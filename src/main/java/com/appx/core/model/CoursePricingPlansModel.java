/*
 * Holds a course pricing plan's id and price, both as strings, and is Serializable.
 */
package com.appx.core.model;

import java.io.Serializable;

public class CoursePricingPlansModel implements Serializable {
    private String id;
    private String price;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }
}
