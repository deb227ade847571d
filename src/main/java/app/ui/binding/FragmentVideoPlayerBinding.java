/*
 * Binds the video player screen. inflate() creates fragment_video_player and hands it to bind(),
 * which finds the container, the player view and the fullscreen button in that order. Each lookup
 * runs only once the one before it succeeded, and the first failure raises a NullPointerException
 * naming that view's ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.speedycurrent.speedycurrentaffairs2019.R;

/** fragment_video_player: player_container holding the player (in a RelativeLayout) and the fullscreen button. */
public final class FragmentVideoPlayerBinding implements ViewBinding {
    private final LinearLayout root;
    public final FrameLayout playerContainer;
    /**
     * findChildViewById searches the subtree below the root, so the player is found even though it
     * sits inside player_container.
     */
    public final PlayerView playerView;
    public final ImageView fullscreenButton;

    private FragmentVideoPlayerBinding(LinearLayout root, FrameLayout playerContainer, PlayerView playerView, ImageView fullscreenButton) {
        this.root = root;
        this.playerContainer = playerContainer;
        this.playerView = playerView;
        this.fullscreenButton = fullscreenButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_video_player, parent, attachToParent));
    }

    public static FragmentVideoPlayerBinding bind(View view) {
        // Order matters for the error: if player_view is missing, id is R.id.player_view when the
        // throw runs, and fullscreen_button is never looked up.
        int id = R.id.player_container;
        FrameLayout playerContainer = ViewBindings.findChildViewById(view, id);
        if (playerContainer != null) {
            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(view, id);
            if (playerView != null) {
                id = R.id.fullscreen_button;
                ImageView fullscreenButton = ViewBindings.findChildViewById(view, id);
                if (fullscreenButton != null) {
                    // All three views were found; the root is cast to LinearLayout here.
                    return new FragmentVideoPlayerBinding((LinearLayout) view, playerContainer, playerView, fullscreenButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
