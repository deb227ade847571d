/*
 * Builds the live-class screen in code on one vertical root: title and YouTube player at the top,
 * then the poll toggle and poll list, the chat list with its comment box and Send button, then
 * lists of live classes, notes and recordings. The player loads the intent's video id once it
 * reports ready, and it observes the activity's lifecycle. Chat is fetched on start and again
 * after each send reply; the other three lists are each fetched once. Recording taps come back
 * through onZoomRecordClick.
 */
package com.appx.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.LiveVideoListAdapter;
import app.courses.ui.NavigationLiveClassAdapter;
import app.courses.ui.ZoomRecordAdapter;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.ui.binding.PlayerScreenBinding;
import base.BaseListAdapter;

import com.appx.core.model.ZoomRecordModel;
import com.appx.core.youtube.YTubePlayerView;
import com.google.gson.JsonObject;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import navigation.ZoomRecordListener;
import polls.PollBinding;

/**
 * The live-class screen (extras "videoId", "title"): the class plays in the YouTube player under its title, beside its
 * chat (messages, a comment box and Send); the poll panel under the player folds open and shut; below, the other live classes (NavigationLiveClassAdapter), the classes'
 * notes (LiveVideoListAdapter) and the recordings of past classes (ZoomRecordAdapter, Watch plays one).
 */
public class LivePlayer1Activity extends AppCompatActivity implements ZoomRecordListener {
    public Binding binding;
    public PlayerScreenBinding screen;
    public RecyclerView liveClassList;
    public RecyclerView notesList;
    public RecyclerView recordList;
    public RecyclerView chatList;
    public EditText commentBox;
    /**
     * Read from the intent in onCreate; it is used for loading the player, fetching the chat and
     * sending comments.
     */
    private String videoId;

    /**
     * Holds the poll binding typed only as Object, so code reading pollLayout has to cast it back
     * to PollBinding.
     */
    public static final class LiveLayout {
        public final Object pollLayout;

        LiveLayout(PollBinding pollLayout) {
            this.pollLayout = pollLayout;
        }
    }

    public static final class Binding {
        public final LinearLayout root;
        public final LiveLayout liveLayout;
        public final ImageView pollToggleIcon;

        Binding(AppCompatActivity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            pollToggleIcon = new ImageView(activity);
            RecyclerView pollRecycler = new RecyclerView(activity);
            pollRecycler.setLayoutManager(new LinearLayoutManager(activity));
            // The poll list starts hidden and is handed to PollBinding together with the toggle
            // icon.
            pollRecycler.setVisibility(View.GONE);
            root.addView(pollToggleIcon);
            root.addView(pollRecycler);
            liveLayout = new LiveLayout(new PollBinding(pollRecycler, pollToggleIcon));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        YTubePlayerView player = new YTubePlayerView(this, null);
        // Indexes 0 and 1 put the title and player above the poll views that Binding has already
        // added.
        binding.root.addView(title, 0);
        binding.root.addView(player, 1);
        // Only the root, which is passed twice, the title and the player are given to
        // PlayerScreenBinding; every other slot is null.
        screen = new PlayerScreenBinding(binding.root, binding.root, null, null, null, null, null, null, null, title, null, player);
        setContentView(binding.root);
        binding.pollToggleIcon.setOnClickListener(new com.amplifyframework.devmenu.ScreenClickListener(this, 19));
        videoId = getIntent().getStringExtra("videoId");
        // Without a videoId, the player is shown but never observes the lifecycle and never loads
        // anything.
        if (videoId != null) {
            // The player is a lifecycle observer, so it follows the activity's lifecycle events.
            getLifecycle().addObserver(player.player);
            player.player.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    // loadVideo starts at second 0; it is called from onReady because the player
                    // accepts videos only once it is ready.
                    youTubePlayer.loadVideo(videoId, 0f);
                }
            });
        }
        // The order of list() calls, with the comment box and Send added between them, sets the
        // on-screen order below the polls.
        chatList = list();
        commentBox = new EditText(this);
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> sendComment());
        binding.root.addView(commentBox);
        binding.root.addView(send);
        loadChat();
        liveClassList = list();
        notesList = list();
        recordList = list();
        // getLiveClasses gets 0 and null as they stand; each of the three requests passes an empty
        // list as ApiCallback.handing's second argument.
        ApiClient.getInstance().getApi().getLiveClasses(0, null)
                .enqueue(ApiCallback.handing(classes -> liveClassList.setAdapter(new NavigationLiveClassAdapter(this, classes)), java.util.Collections.emptyList()));
        ApiClient.getInstance().getApi().getLiveVideos()
                .enqueue(ApiCallback.handing(videos -> notesList.setAdapter(new LiveVideoListAdapter(this, videos)), java.util.Collections.emptyList()));
        ApiClient.getInstance().getApi().getZoomRecords()
                .enqueue(ApiCallback.handing(records -> recordList.setAdapter(new ZoomRecordAdapter(this, records)), java.util.Collections.emptyList()));
    }

    /**
     * Each list is added with height 0 and weight 1, so the four lists made this way split the
     * leftover height equally.
     */
    private RecyclerView list() {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        binding.root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return list;
    }

    private void loadChat() {
        // Each load replaces the chat adapter with a new one; a row shows only the "message" field
        // of its JSON object, read as a string.
        ApiClient.getInstance().getApi().getLiveChat(videoId).enqueue(ApiCallback.handing(messages ->
                chatList.setAdapter(new BaseListAdapter<JsonObject>(messages) {
                    @Override
                    protected void bind(RowHolder holder, JsonObject message, int position) {
                        holder.title.setText(message.get("message").getAsString());
                    }
                }), java.util.Collections.emptyList()));
    }

    /** Send posts the typed comment to the class's chat, then shows the chat again with it. */
    private void sendComment() {
        // A blank or space-only comment is not sent; the box is cleared as soon as the request is
        // queued, before any reply.
        String message = commentBox.getText().toString().trim();
        if (message.isEmpty()) {
            return;
        }
        commentBox.setText("");
        // After the send reply, loadChat fetches the whole chat again instead of adding the
        // comment locally.
        ApiClient.getInstance().getApi().sendLiveChat(videoId, message).enqueue(ApiCallback.handing(answer -> loadChat(), null));
    }

    /** Watch on a recording plays it. */
    @Override
    public void onZoomRecordClick(ZoomRecordModel record) {
        // The recording's URL and title go to StreamingActivity as the "url" and "title" extras.
        startActivity(new Intent(this, StreamingActivity.class).putExtra("url", record.getUrl()).putExtra("title", record.getTitle()));
    }
}
