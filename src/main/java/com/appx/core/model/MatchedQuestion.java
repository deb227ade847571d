/*
 * Read-only wrapper of one question string with no setter.
 */
package com.appx.core.model;

public class MatchedQuestion {
    private String question;

    public String getQuestion() {
        return question;
    }
}
