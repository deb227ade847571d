package app.folder.courses;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.courses.ui.LiveClassAdapter;
import app.ui.click.ClickListener;

import com.appx.core.model.NavigationLiveClassDataModel;
import com.appx.core.viewmodel.LiveClassViewModel;

import java.util.List;

/**
 * Live classes from page 0, narrowed by classFilter (argument "classFilter"), each with a Join button
 * (LiveClassAdapter). Pull-to-refresh is ActionHandler type 18, which fetches the same way; a tap on
 * the no-data text retries (ClickListener 26).
 */
public final class LiveClassesFragment extends RefreshableListFragment {
    public LiveClassViewModel liveClassViewModel;
    public String classFilter;

    public LiveClassesFragment() {
        super(18);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classFilter = getArguments() != null ? getArguments().getString("classFilter") : null;
        liveClassViewModel = new ViewModelProvider(this).get(LiveClassViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        noDataText.setOnClickListener(new ClickListener(this, 26));
    }

    @Override
    public void reload() {
        liveClassViewModel.fetchDanceLiveClasses(this, 0, classFilter);
    }

    /** Shows the classes, or "No Live Classes" (tap to retry) when there are none. */
    public void showClasses(List<NavigationLiveClassDataModel> classes) {
        boolean empty = classes == null || classes.isEmpty();
        showItems(empty ? null : new LiveClassAdapter(requireActivity(), classes), "No Live Classes");
    }
}
