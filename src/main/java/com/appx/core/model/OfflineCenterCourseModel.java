/*
 * Read-only course record of id, name, a paid flag, test series and book ids, a nested BookModel
 * and a price.
 */
package com.appx.core.model;

public class OfflineCenterCourseModel {
    private String id;
    private String courseName;
    /**
     * isPaid is an int, unlike the other fields, so an unfilled value reads as 0 rather than null.
     */
    private int isPaid;
    private String testSeriesId;
    private String bookId;
    private BookModel book;
    private String price;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getBookId() {
        return bookId;
    }

    public BookModel getBook() {
        return book;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public String toString() {
        // Leaves price out and calls BookModel's toString through concatenation, which prints null
        // when book is null.
        return "OfflineCenterCourseModel{id=" + id + ", courseName=" + courseName + ", isPaid=" + isPaid + ", testSeriesId=" + testSeriesId + ", bookId=" + bookId + ", book=" + book + "}";
    }
}
