/*
 * Holds a concept's id and name as read-only strings.
 */
package com.appx.core.model;

public class AllConceptModel {
    private String conceptid;
    private String conceptname;

    public String getConceptid() {
        return conceptid;
    }

    public String getConceptname() {
        return conceptname;
    }
}
