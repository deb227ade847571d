package app.folder.courses;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.courses.ui.FreeVideosAdapter;

import com.appx.core.activity.WebViewActivity;
import com.appx.core.model.FreeClassModel;
import com.appx.core.viewmodel.FreeVideosViewModel;

import java.util.List;

/** Free videos of an exam (argument "examid"); Vimeo links are resolved through viewModel.fetchVideoLinks. */
public final class FreeVideosFragment extends RefreshableListFragment {
    public FreeVideosViewModel viewModel;
    public String examId;

    public FreeVideosFragment() {
        super(21);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        examId = getArguments() != null ? getArguments().getString("examid") : null;
        viewModel = new ViewModelProvider(this).get(FreeVideosViewModel.class);
    }

    @Override
    public void reload() {
        viewModel.fetchFreeVideos(this, examId);
    }

    /** Shows the videos (FreeVideosAdapter), or "No Videos". */
    public void showVideos(List<FreeClassModel> videos) {
        if (videos == null || videos.isEmpty()) {
            showItems(null, "No Videos");
            return;
        }
        showItems(new FreeVideosAdapter(requireActivity(), this, videos), null);
    }

    /** Plays a resolved Vimeo link in the web view, as the adapter does for Vimeo event links. */
    public void playVideo(String url, String title) {
        if (!isAdded()) {
            return;
        }
        Intent intent = new Intent(requireActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("is_notification", false);
        intent.putExtra("rotate", true);
        startActivity(intent);
    }

    /** The link could not be resolved. */
    public void showVideoError() {
        if (isAdded()) {
            Toast.makeText(requireContext(), "This video can't be played now", Toast.LENGTH_SHORT).show();
        }
    }
}
