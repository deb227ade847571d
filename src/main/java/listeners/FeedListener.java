package listeners;

import com.appx.core.model.FeedDataModel;

/** Host of the feed list: told when a feed card is tapped. */
public interface FeedListener {
    void onFeedClicked(FeedDataModel feed);
}
