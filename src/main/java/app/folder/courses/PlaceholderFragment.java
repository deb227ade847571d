package app.folder.courses;

import androidx.fragment.app.Fragment;

/** An empty page; ClickListener 28 on it only throws. */
public final class PlaceholderFragment extends Fragment {
}
