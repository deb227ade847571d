/*
 * Wraps the list of CaModel items that a response returns.
 */
package com.appx.core.model;

import java.util.List;

public class CaResponse {
    private List<CaModel> data;

    /**
     * Returns the list itself, not a copy, and it may be null.
     */
    public List<CaModel> getData() {
        return data;
    }
}
