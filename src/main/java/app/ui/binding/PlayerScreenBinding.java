/*
 * Holds the views of a player screen: content and overlay layouts, nested control, fullscreen and
 * gesture bindings, a lock image and its text, a title, a toolbar StateHolder and a
 * YTubePlayerView.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appx.core.youtube.YTubePlayerView;

import toolbar.StateHolder;

public final class PlayerScreenBinding {
    public final LinearLayout contentLayout;
    public final LiveChatBinding controls;
    public final FullscreenBinding fullscreen;
    public final SeekBarBinding gestures;
    public final LinearLayout orientationChangeLayout;
    public final ImageView lockUnlockImage;
    public final TextView lockedText;
    public final LinearLayout overlay;
    public final TextView title;
    public final StateHolder toolbar;
    public final YTubePlayerView player;

    /**
     * Stores the views and nested bindings from linearLayout2 onward in their fields, in parameter
     * order. None of them is checked for null.
     */
    public PlayerScreenBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LiveChatBinding liveChatBinding, FullscreenBinding fullscreenBinding, SeekBarBinding seekBarBinding, LinearLayout linearLayout3, ImageView imageView, TextView textView, LinearLayout linearLayout4, TextView textView2, StateHolder stateHolder, YTubePlayerView yTubePlayerView) {
        this.contentLayout = linearLayout2;
        this.controls = liveChatBinding;
        this.fullscreen = fullscreenBinding;
        this.gestures = seekBarBinding;
        this.orientationChangeLayout = linearLayout3;
        this.lockUnlockImage = imageView;
        this.lockedText = textView;
        this.overlay = linearLayout4;
        this.title = textView2;
        this.toolbar = stateHolder;
        this.player = yTubePlayerView;
    }
}
