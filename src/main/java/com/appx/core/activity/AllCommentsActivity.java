/*
 * Builds its layout in code through Binding and loads the stored comment entries for firebaseKey
 * from FirebaseViewModel into commentsList and the adapter. Sending is handed to a click listener.
 * Each list row is one entry, a map of comments. Tapping Reply puts the entry being answered into
 * replyToComment and its current replies into replies, two pieces of shared state on the activity
 * that other code can read.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.UserSession;

import collection.CollectionUtils;

import com.appx.core.model.RecordedCommentModel;
import com.appx.core.viewmodel.FirebaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Comments of a recorded video (extra "firebaseKey"): list fetched back from the store, input, send button. */
public class AllCommentsActivity extends AppCompatActivity {
    public Binding binding;
    public boolean canComment = true;
    public UserSession loginManager;
    public FirebaseViewModel firebaseViewModel;
    public AllCommentsActivity videoRecordViewModel;
    public String firebaseKey;
    /**
     * Each element is one stored entry mapping keys to comments; it is filled once in onCreate.
     */
    public ArrayList<Map<String, RecordedCommentModel>> commentsList = new ArrayList<>();
    /**
     * On each Reply tap this is set to a new list holding the answered comment's replies, so
     * adding to it does not change that comment's own list.
     */
    public ArrayList<RecordedCommentModel> replies = new ArrayList<>();
    /**
     * Null until a Reply is tapped; then it holds the entry being answered, swapped for the
     * store's own entry when one holds the same comment.
     */
    public Map<String, RecordedCommentModel> replyToComment;
    public CommentsAdapter commentsAdapter = new CommentsAdapter();

    /**
     * Views built in code with no XML: a vertical column holding the comment list, the input and
     * the send button.
     */
    public static final class Binding {
        public final LinearLayout root;
        public final View commentInput;
        public final Button sendButton;
        public final RecyclerView commentsRecycler;

        Binding(AppCompatActivity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            commentsRecycler = new RecyclerView(activity);
            commentsRecycler.setLayoutManager(new LinearLayoutManager(activity));
            commentInput = new EditText(activity);
            sendButton = new Button(activity);
            sendButton.setText("Send");
            // Width -1 means MATCH_PARENT; height 0 with weight 1 lets the list take all the
            // height left after the input and button.
            root.addView(commentsRecycler, new LinearLayout.LayoutParams(-1, 0, 1f));
            root.addView(commentInput);
            root.addView(sendButton);
        }
    }

    /** Shows each comment entry's text and replies, newest first; its "Reply" answers it with the next comment sent. */
    public final class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Map<String, RecordedCommentModel>> items = new ArrayList<>();

        /**
         * Copies the given comments into its own list, so later changes to the caller's list do
         * not show until this is called again.
         */
        public void updateComments(List<Map<String, RecordedCommentModel>> comments) {
            items.clear();
            items.addAll(comments);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            // The text sits at child index 0 and the Reply button at index 1; onBindViewHolder
            // finds both by these positions.
            row.addView(new TextView(parent.getContext()), new LinearLayout.LayoutParams(0, -2, 1f));
            Button reply = new Button(parent.getContext());
            reply.setText("Reply");
            row.addView(reply);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            StringBuilder text = new StringBuilder();
            // One entry may hold several comments, and each one is appended followed by its
            // replies indented. For example, Ann saying "Hi" with Bob's reply "Yo" shows "Ann: Hi"
            // and then "  Bob: Yo".
            for (RecordedCommentModel comment : items.get(position).values()) {
                text.append(comment.getName()).append(": ").append(comment.getComment());
                for (RecordedCommentModel reply : comment.getReplies()) {
                    text.append("\n  ").append(reply.getName()).append(": ").append(reply.getComment());
                }
            }
            LinearLayout row = (LinearLayout) holder.itemView;
            ((TextView) row.getChildAt(0)).setText(text);
            // The listener is set again on every bind and reads the holder's position when
            // clicked, not the position it was bound at, which can be out of date after the list
            // changes.
            row.getChildAt(1).setOnClickListener(v -> {
                replyToComment = items.get(holder.getAdapterPosition());
                // a comment posted on this screen is shown under no key: the store's entry for it carries its key
                for (Map<String, RecordedCommentModel> stored : firebaseViewModel.getRecordedComments(firebaseKey)) {
                    // An entry matches when it contains, by equals, the value
                    // CollectionUtils.first takes from the tapped entry. The stored entries are
                    // fetched again on each tap, the last match wins, and with no match the tapped
                    // entry stays.
                    if (stored.containsValue(CollectionUtils.first(replyToComment.values()))) {
                        replyToComment = stored;
                    }
                }
                // This reads the answered comment after any swap, so it comes from the store's
                // entry when one matched.
                replies = new ArrayList<>(CollectionUtils.first(replyToComment.values()).getReplies());
                // Focus moves to the input so the reply can be typed straight away.
                binding.commentInput.requestFocus();
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginManager = new UserSession(this);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        videoRecordViewModel = this;
        firebaseKey = getIntent().getStringExtra("firebaseKey");
        binding = new Binding(this);
        // the comments posted before, fetched back from the store
        commentsList.addAll(firebaseViewModel.getRecordedComments(firebaseKey));
        commentsAdapter.updateComments(commentsList);
        binding.commentsRecycler.setAdapter(commentsAdapter);
        setContentView(binding.root);
        binding.sendButton.setOnClickListener(new com.amplifyframework.devmenu.ScreenClickListener(this, 3));
    }

    /** A user blocked from commenting carries the COMMENT_BLOCKED flag in the app preferences. */
    public boolean isUserBlocked() {
        // The flag defaults to false, so a user with no stored flag can comment.
        return AppUtils.getAppPreferences(this).getBoolean("COMMENT_BLOCKED", false);
    }
}
