package com.appx.core.model;

import java.io.Serializable;

/**
 * A book or study material sold with a course (CourseModel's bookModel and studyMaterial).
 */
public class BookModel implements Serializable {
    private String title;
    private String price;
    private String discountPrice;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getImage() {
        return image;
    }
}
