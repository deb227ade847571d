/*
 * Read-only record of a testimonial: the name, the message and an image string.
 */
package com.appx.core.model;

public class TestimonialsDataModel {
    private String name;
    private String message;
    private String image;

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }
}
