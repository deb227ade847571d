/*
 * Feed screen built on the refreshable list. reload asks FeedViewModel for the posts and passes
 * this fragment as the FeedListener. showFeeds turns the posts into a FeedAdapter or an empty
 * message. A tapped post opens WebViewActivity with the post's URL.
 */
package app.folder.courses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.courses.ui.FeedAdapter;

import com.appx.core.activity.WebViewActivity;
import com.appx.core.model.FeedDataModel;
import com.appx.core.viewmodel.FeedViewModel;

import java.util.List;

import listeners.FeedListener;

/** Feed posts as cards (FeedAdapter); a pull (ActionHandler type 26) fetches them again. */
public final class RefreshableFeedFragment extends RefreshableListFragment implements FeedListener {
    public FeedViewModel feedViewModel;

    public RefreshableFeedFragment() {
        super(26);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view model must exist before super.onViewCreated, because the base class calls
        // reload() there and reload uses feedViewModel; reversing the two lines would reach a null
        // field.
        feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void reload() {
        feedViewModel.getFeeds(this);
    }

    /** Shows the fetched posts, or "No Feeds". */
    public void showFeeds(List<FeedDataModel> feeds) {
        // A null list and an empty list both end in the same "No Feeds" message.
        if (feeds == null || feeds.isEmpty()) {
            showItems(null, "No Feeds");
            return;
        }
        FeedAdapter adapter = new FeedAdapter(this);
        // The posts are copied into the adapter's own list, so showItems gets an adapter that
        // already holds every row.
        adapter.items.addAll(feeds);
        showItems(adapter, null);
    }

    /** A tapped post opens its page. */
    @Override
    public void onFeedClicked(FeedDataModel feed) {
        Intent intent = new Intent(requireContext(), WebViewActivity.class);
        intent.putExtra("url", feed.getUrl());
        startActivity(intent);
    }
}
