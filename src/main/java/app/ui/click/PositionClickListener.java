package app.ui.click;

import android.app.AlertDialog;
import android.view.View;

import app.courses.ui.NotificationAdapter;
import app.courses.ui.TestGridAdapter;

import models.NotificationItem;

/**
 * Tap on a row by position. Kind 3: a notification opens in a dialog with its title and message.
 * Kind 9: a test navigator cell moves the test to that question.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int kind;

    public PositionClickListener(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            NotificationAdapter notifications = (NotificationAdapter) adapter;
            NotificationItem item = (NotificationItem) notifications.items.get(position);
            new AlertDialog.Builder(notifications.activity)
                    .setTitle(item.title)
                    .setMessage(item.message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } else {
            ((TestGridAdapter) adapter).activity.goToQuestion(position);
        }
    }
}
