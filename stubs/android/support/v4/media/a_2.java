package android.support.v4.media;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for R8-outlined helpers that the shrinker placed under this name (no library class):
 * inflating an item view, joining strings, clearing a preference, setting a list's layout manager and
 * a price text.
 */
public final class a_2 {
    private a_2() {
    }

    /** Inflates layout from parent's context into root; message is the Kotlin null-check text. */
    public static View b(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot, String message) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
        if (view == null) {
            throw new NullPointerException(message);
        }
        return view;
    }

    public static String f(String first, String second) {
        return first + second;
    }

    /** Removes the key from the preferences. */
    public static void k(SharedPreferences preferences, String key) {
        preferences.edit().remove(key).apply();
    }

    public static StringBuilder q(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth);
    }

    /** Gives the list a linear layout manager with the orientation and direction. */
    public static void j(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout));
    }

    /** Shows label followed by the amount. */
    public static void l(String label, int amount, TextView textView) {
        textView.setText(label + amount);
    }
}
