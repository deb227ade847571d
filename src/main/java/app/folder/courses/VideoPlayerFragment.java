/*
 * Plays a single video. onCreateView builds an ExoPlayer, attaches it to the binding's player view
 * and loads the "url" argument. onDestroyView releases the player, so each view gets a player of
 * its own. isFullScreen and fullScreenButton hold the fullscreen control for the click handler.
 */
package app.folder.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.ui.binding.FragmentVideoPlayerBinding;
import app.ui.click.ClickListener;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

/**
 * Plays one video (argument "url"); the fullscreen button switches fullscreen on and off
 * (ClickListener 24). The host must be a PaymentActivity.
 */
public final class VideoPlayerFragment extends Fragment {
    public FragmentVideoPlayerBinding binding;
    public ImageView fullScreenButton;
    public boolean isFullScreen;
    private ExoPlayer player;

    public static VideoPlayerFragment newInstance(String url) {
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideoPlayerBinding.inflate(inflater, container, false);
        fullScreenButton = binding.fullscreenButton;
        fullScreenButton.setOnClickListener(new ClickListener(this, 24));
        player = new ExoPlayer.Builder(requireContext()).build();
        binding.playerView.setPlayer(player);
        // requireArguments throws when no arguments were set, so the fragment has to be made
        // through newInstance. A missing url falls back to an empty string.
        player.setMediaItem(MediaItem.fromUri(requireArguments().getString("url", "")));
        // prepare() only readies the media; playback starts when play is pressed through the
        // player view.
        player.prepare();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player when the view goes, matching its creation in onCreateView; a
        // recreated view builds a fresh player.
        player.release();
    }
}
