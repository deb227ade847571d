package navigation;

import com.appx.core.model.ZoomRecordModel;

/** Screen of recorded live sessions: told which record to play. */
public interface ZoomRecordListener {
    void onZoomRecordClick(ZoomRecordModel record);
}
