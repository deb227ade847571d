/*
 * Carries one category id and is Serializable, so it can travel in an Intent extra.
 */
package com.appx.core.model;

import java.io.Serializable;

public class AppCategoryDataModel implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
