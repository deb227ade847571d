/*
 * Forwards a tap on a feed card to the feed listener, passing the post this listener was created
 * with.
 */
package app.ui.click;

import android.view.View;

import com.appx.core.model.FeedDataModel;

import listeners.FeedListener;

/** Feed card tap (kind 9): hands the post to the feed's listener. */
public final class ModelClickListener implements View.OnClickListener {
    public final FeedListener listener;
    public final FeedDataModel model;
    public final int kind;

    public ModelClickListener(FeedListener listener, FeedDataModel model, int kind) {
        this.listener = listener;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The tapped view is ignored; the post comes from the constructor.
        listener.onFeedClicked(model);
    }
}
