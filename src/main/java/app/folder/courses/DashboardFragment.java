/*
 * Shows the dashboard tiles in a three-column grid and opens an activity when a tile is tapped.
 * onCreateView builds the RecyclerView in code, and onViewCreated asks DashboardViewModel for the
 * theme and the tiles. The fetch callback then builds a ThemeAdapter with this fragment as its
 * click listener and hands the tiles to the adapter's differ. onTileClick looks up the tile's view
 * type in SCREENS, passes the tile id, and for FreeCourseActivity also passes the exam id and the
 * title of the tile with that id.
 */
package app.folder.courses;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.ThemeAdapter;

import com.appx.core.activity.CourseActivity;
import com.appx.core.activity.FolderCoursesActivity;
import com.appx.core.activity.FreeCourseActivity;
import com.appx.core.activity.StudyMaterialActivity;
import com.appx.core.viewmodel.DashboardViewModel;

import java.util.HashMap;
import java.util.Map;

/** The home dashboard: the tiles of the data in their theme (ThemeAdapter); a tile opens its screen. */
public final class DashboardFragment extends Fragment implements ThemeAdapter.ThemeClickListener {

    /**
     * Maps a tile's view type to the activity it opens and is filled once in the static block; a
     * type missing here makes onTileClick do nothing.
     */
    private static final Map<String, Class<?>> SCREENS = new HashMap<>();

    static {
        SCREENS.put("COURSES", CourseActivity.class);
        SCREENS.put("FOLDER_COURSES", FolderCoursesActivity.class);
        // Both folder types open the same activity, so only the id extra tells them apart.
        SCREENS.put("FOLDER_FREE_COURSES", FolderCoursesActivity.class);
        SCREENS.put("FREE_COURSES", FreeCourseActivity.class);
        SCREENS.put("STUDY_MATERIAL", StudyMaterialActivity.class);
    }

    public RecyclerView tilesList;
    private ThemeAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // There is no XML layout here: the grid itself is the fragment's root view.
        tilesList = new RecyclerView(requireContext());
        tilesList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        return tilesList;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // adapter is assigned only inside this callback, and onTileClick reads adapter's list, so
        // it relies on this callback having run.
        new ViewModelProvider(this).get(DashboardViewModel.class).fetchTiles((theme, tiles) -> {
            adapter = new ThemeAdapter(theme, this);
            tilesList.setAdapter(adapter);
            // The differ keeps this list, and getCurrentList in onTileClick later returns it.
            adapter.differ.submitList(tiles);
        });
    }

    /**
     * Opens the screen of the tile's type with the tile's id (a free-courses tile: the exam's, as "examid" and "examName");
     * a type without a screen here opens nothing.
     */
    @Override
    public void onTileClick(String viewType, String tileId) {
        Class<?> screen = SCREENS.get(viewType);
        if (screen != null) {
            Intent intent = new Intent(requireContext(), screen).putExtra("id", tileId);
            // Scans the current tiles for ids equal to tileId, and only for the free-course screen
            // adds examid and examName; for example, tileId "7" and a tile with id "7" titled T
            // give the extras id=7, examid=7 and examName=T.
            for (com.appx.core.model.Tile tile : adapter.differ.getCurrentList()) {
                if (screen == FreeCourseActivity.class && tileId != null && tileId.equals(tile.getId())) {
                    intent.putExtra("examid", tileId).putExtra("examName", tile.getTitle());
                }
            }
            startActivity(intent);
        }
    }
}
