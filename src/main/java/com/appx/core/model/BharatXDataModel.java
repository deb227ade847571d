/*
 * Holds one redirectUrl string, readable only through its getter.
 */
package com.appx.core.model;

public class BharatXDataModel {
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
