package models;

/** A notification shown in the notification list; date is epoch milliseconds as text. */
public class NotificationItem {
    public String title;
    public String message;
    public String date;

    public NotificationItem(String title, String message, String date) {
        this.title = title;
        this.message = message;
        this.date = date;
    }
}
