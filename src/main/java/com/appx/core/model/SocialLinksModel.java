package com.appx.core.model;

public class SocialLinksModel {
    private int position;

    public int getPosition() {
        return position;
    }

    // Value equality, as the social-links diff callback compares contents with equals.
    @Override
    public boolean equals(Object other) {
        return other instanceof SocialLinksModel && ((SocialLinksModel) other).position == position;
    }

    @Override
    public int hashCode() {
        return position;
    }
}
