/*
 * Wires two different click actions into one View.OnClickListener, chosen by the kind set by
 * whichever constructor built it. Kind 0 handles a test title in FolderCoursesContentsActivity: it
 * either requests the test attempt through the activity's VideoQuizViewModel or shows an error
 * toast, then always dismisses the dialog. Kind 1 handles a tapped recorded video in
 * RecordedVideoAdapter: locked items only get a purchase toast, and unlocked ones go through an
 * ordered chain of playback routes where the first route whose data is present wins.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.appx.core.activity.FolderCoursesContentsActivity;
import com.appx.core.activity.WebViewPlayerActivity;
import com.appx.core.model.AllRecordModel;
import com.appx.core.model.QualityModel;
import com.appx.core.model.TestTitleModel;
import com.appx.core.viewmodel.VideoQuizViewModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import adapter.RecordedVideoAdapter;
import app.util.Checks;
import databinding.RecordItemBinding;
import listeners.RecordWatchListener;
import app.logging.AppLog;
import text.Strings;
import app.util.AppUtils;

import java.util.List;

public final class ContentClickHandler implements View.OnClickListener {
    /**
     * Fixed by the constructor: 0 from the test-title constructor and 1 from the recorded-video
     * constructor; onClick treats every value other than 0 as the video path.
     */
    public final int kind;

    /**
     * The four slots are untyped and are cast back in onClick: for kind 0 they hold the test
     * title, the activity, the attempt flag and the dialog; for kind 1 they hold the adapter, the
     * item binding, the locked flag and the record.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TestTitleModel testTitle = (TestTitleModel) this.first;
                FolderCoursesContentsActivity activity = (FolderCoursesContentsActivity) this.second;
                boolean flag = this.flag;
                Dialog dialog = (Dialog) this.extra;
                // Fails fast on a null test title before getShowResult is read.
                Checks.checkNotNull(testTitle);
                // Only the exact string "1" permits showing the result; any other value, including
                // null, falls to the error toast.
                if ("1".equals(testTitle.getShowResult())) {
                    VideoQuizViewModel viewModel = activity.videoQuizViewModel;
                    if (viewModel != null) {
                        viewModel.getTestAttempt(activity, testTitle, flag);
                    } else {
                        // A view model that was never assigned is reported here as an
                        // uninitialized property, so no attempt is requested.
                        Checks.throwUninitializedProperty("videoQuizViewModel");
                        throw null;
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.show_result_error), 0).show();
                }
                // Runs after either branch, so the dialog closes whether or not the result could
                // be shown.
                dialog.dismiss();
                return;
            }
            default: {
                boolean locked = this.flag;
                RecordedVideoAdapter adapter = (RecordedVideoAdapter) this.first;
                RecordItemBinding binding = (RecordItemBinding) this.second;
                AllRecordModel record = (AllRecordModel) this.extra;
                if (!locked) {
                    Context context = ((LinearLayout) binding.root).getContext();
                    // The selection is stored before the screenshot check, so it still changes
                    // when playback is refused below.
                    adapter.selectedRecord = record;
                    if (adapter.listener.isScreenshotEnabled()) {
                        Toast.makeText(context, AppUtils.getResourceString(R.string.please_disable_screenshot), 0).show();
                        return;
                    } else {
                        List<QualityModel> qualities = record.getDownload_links();
                        // The routes are tried in order: DRM, embed URL, media id, quality list,
                        // then the ytFlag cases. For example, a record with recording type "3" but
                        // an empty download-links list skips DRM and is tried next by its embed
                        // URL.
                        if ((!AppUtils.isEmpty2(record.getRecordingType())) && Checks.areEqual(record.getRecordingType(), "3") && (!AppUtils.isListEmpty(qualities))) {
                            AppLog.log("Playing DRM");
                            adapter.playQualities(qualities, record);
                            return;
                        } else if (!AppUtils.isEmpty2(record.getEmbedUrl())) {
                            AppLog.log("Playing Webview");
                            RecordWatchListener watchListener = adapter.watchListener;
                            if (watchListener != null) {
                                // The watch callback is optional, and the webview route still
                                // proceeds when no listener is set.
                                watchListener.onRecordWatched(record.getId(), record.getYtFlag());
                            }
                            // The Intent below carries no extras; the record, with its image URL
                            // filled in, is handed to the listener just before the player starts.
                            record.setImageUrl(adapter.getImageUrl(record));
                            adapter.listener.onRecordSelected(record);
                            adapter.activity.startActivity(new Intent(adapter.activity, WebViewPlayerActivity.class));
                            return;
                        } else if (!AppUtils.isEmpty2(record.getMediaId())) {
                            AppLog.log("Playing Media ID");
                            RecordedVideoAdapter.Listener listener = adapter.listener;
                            String mediaId = record.getMediaId();
                            listener.playMediaId(mediaId, adapter);
                            return;
                        } else if (!AppUtils.isListEmpty(qualities)) {
                            AppLog.log("Playing Qualities");
                            adapter.playQualities(qualities, record);
                            return;
                        } else {
                            // ytFlag 2 only takes the Vimeo route when the file link contains
                            // "vimeo.com" and canPlayVimeo agrees. Otherwise it falls through, for
                            // example a ytFlag-2 record with any other link is played directly.
                            if (record.getYtFlag() == 2) {
                                String fileLink = record.getFileLink();
                                if (Strings.contains(fileLink, "vimeo.com", false) && adapter.canPlayVimeo(record)) {
                                    AppLog.log("Playing Vimeo");
                                    adapter.playVimeo(record);
                                    return;
                                }
                            }
                            if (record.getYtFlag() == 1) {
                                AppLog.log("Playing Popup");
                                adapter.showPopupPlayer(record);
                                return;
                            } else {
                                AppLog.log("Playing direct");
                                // Last resort: both download links are passed, along with true.
                                adapter.playDirect(record, record.getDownloadLink(), record.getDownloadLink2(), true);
                                return;
                            }
                        }
                    }
                } else {
                    Toast.makeText(adapter.context, "Purchase the course to play this video", 0).show();
                    return;
                }
            }
        }
    }

    public ContentClickHandler(TestTitleModel first, FolderCoursesContentsActivity second, boolean flag, Dialog extra) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.extra = extra;
    }

    public ContentClickHandler(boolean flag, RecordedVideoAdapter first, RecordItemBinding second, AllRecordModel extra) {
        this.kind = 1;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.extra = extra;
    }
}
