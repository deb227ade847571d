package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.FirebaseLiveDoubtModel;
import com.appx.core.model.RecordedCommentModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Posts recorded-video comments, replies and live doubts to the realtime store. The store is kept
 * in memory for the process (no Firebase here): comments by video key, then by comment key.
 */
public class FirebaseViewModel extends ViewModel {
    static final Map<String, Map<String, Object>> COMMENTS = new LinkedHashMap<>();
    static final Map<String, FirebaseLiveDoubtModel> LIVE_DOUBTS = new LinkedHashMap<>();

    public void sendRecordedComment(RecordedCommentModel comment, String videoKey) {
        synchronized (COMMENTS) {
            COMMENTS.computeIfAbsent(videoKey, k -> new LinkedHashMap<>()).put(UUID.randomUUID().toString(), comment);
        }
    }

    /** Replaces the replies of the comment under parentKey with the given list. */
    public void sendRecordedCommentReply(List<RecordedCommentModel> replies, String videoKey, String parentKey) {
        synchronized (COMMENTS) {
            COMMENTS.computeIfAbsent(videoKey, k -> new LinkedHashMap<>()).put(parentKey + "/replies", new ArrayList<>(replies));
        }
    }

    /** The comments on the video, newest first, each under its key and holding its replies as stored. */
    public List<Map<String, RecordedCommentModel>> getRecordedComments(String videoKey) {
        List<Map<String, RecordedCommentModel>> comments = new ArrayList<>();
        synchronized (COMMENTS) {
            Map<String, Object> video = COMMENTS.getOrDefault(videoKey, new LinkedHashMap<>());
            for (Map.Entry<String, Object> entry : video.entrySet()) {
                if (entry.getValue() instanceof RecordedCommentModel) {
                    RecordedCommentModel comment = (RecordedCommentModel) entry.getValue();
                    if (video.containsKey(entry.getKey() + "/replies")) {
                        comment.getReplies().clear();
                        comment.getReplies().addAll((List<RecordedCommentModel>) video.get(entry.getKey() + "/replies"));
                    }
                    comments.add(0, java.util.Collections.singletonMap(entry.getKey(), comment));
                }
            }
        }
        return comments;
    }

    /** Stores the doubt and returns its new node key. */
    public String setLiveDoubts(FirebaseLiveDoubtModel doubt) {
        String node = UUID.randomUUID().toString();
        synchronized (LIVE_DOUBTS) {
            LIVE_DOUBTS.put(node, doubt);
        }
        return node;
    }
}
