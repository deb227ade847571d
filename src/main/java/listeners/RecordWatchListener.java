package listeners;

/** Told when a recorded video starts playing, to count the watch. */
public interface RecordWatchListener {
    void onRecordWatched(String recordId, int ytFlag);
}
