/*
 * Runs one of two queued jobs, chosen by kind. Kind 0 writes a formatted file size into one of the
 * two download buttons of VideoDownloadActivity. Any other kind delivers one ListenerRegistry
 * event to each holder in a set that has not been released, optionally recording a flag on the
 * holder first.
 */
package app.ui.click;

import com.appx.core.activity.VideoDownloadActivity;
import com.appx.core.model.VideoDownloadQuality;

import events.ListenerRegistry;
import format.SizeFormatter;
import app.util.AppUtils;

import java.util.concurrent.CopyOnWriteArraySet;

public final class DownloadUpdateRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final int index;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                VideoDownloadActivity activity = (VideoDownloadActivity) this.first;
                // For kind 0, the int slot carries a byte size rather than an index.
                int size = this.index;
                VideoDownloadQuality quality = (VideoDownloadQuality) this.second;
                String formattedSize = SizeFormatter.formatSize(size);
                // A size that formats to empty or "0K" leaves the existing button text untouched.
                if (!AppUtils.isEmpty2(formattedSize) && !formattedSize.equals("0K")) {
                    if (quality == VideoDownloadQuality.HIGH_QUALITY) {
                        activity.binding.highQualityDownload.setText(String.format("Download Video (%s)", formattedSize));
                    } else {
                        activity.binding.standardQualityDownload.setText(String.format("Download Video (%s)", formattedSize));
                    }
                }
                return;
            }
            default: {
                // Iterating a CopyOnWriteArraySet walks a snapshot, so holders added or removed
                // during delivery do not disturb this loop.
                CopyOnWriteArraySet holders = (CopyOnWriteArraySet) this.first;
                int eventFlag = this.index;
                ListenerRegistry.Event event = (ListenerRegistry.Event) this.second;
                // Deliver the event to every listener that has not been released
                for (ListenerRegistry.Holder holder : (CopyOnWriteArraySet<ListenerRegistry.Holder>) holders) {
                    if (!holder.released) {
                        // -1 means there is no flag to record; any other value is added to the
                        // holder's flags before the event runs.
                        if (eventFlag != -1) {
                            holder.flags.add(eventFlag);
                        }
                        holder.needsIterationFinished = true;
                        event.invoke(holder.listener);
                    }
                }
                return;
            }
        }
    }

    /**
     * The argument order is (first, index, second, kind), with kind last; callers must match this
     * order.
     */
    public DownloadUpdateRunnable(Object first, int index, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.index = index;
        this.second = second;
    }
}
