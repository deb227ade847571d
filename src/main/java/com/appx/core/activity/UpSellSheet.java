/*
 * Keeps no state beyond the caller's picks map and the inflated binding. show clears the picks,
 * fills the given dialog and registers a new UpSellSheet as the adapter's listener. Each toggle
 * then edits that same map, so the calling screen reads the selection straight from it. The total
 * starts at the course price and is recomputed by AppUtils.totalPrice after every toggle.
 */
package com.appx.core.activity;

import android.app.Dialog;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.UpSellAdapter;
import app.ui.binding.CourseUpsellDialogBinding;
import app.util.AppUtils;

import com.appx.core.model.CourseModel;
import com.appx.core.model.CourseUpSellModel;

import java.util.Map;

/**
 * The add-on sheet of the course screens: the course's add-ons as ticks, each tick kept in the screen's
 * picks (id to price) and the total re-priced; the continue button runs the screen's continue listener.
 */
final class UpSellSheet implements UpSellAdapter.Listener {
    /**
     * Owned by the calling screen; this class only adds and removes entries.
     */
    private final Map<String, String> picks;
    private final CourseUpsellDialogBinding binding;

    private UpSellSheet(Map<String, String> picks, CourseUpsellDialogBinding binding) {
        this.picks = picks;
        this.binding = binding;
    }

    static void show(Dialog dialog, Map<String, String> picks, CourseModel course, View.OnClickListener proceed) {
        // Clearing first stops ticks from an earlier showing from counting in the new total.
        picks.clear();
        CourseUpsellDialogBinding binding = CourseUpsellDialogBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.rootView);
        RecyclerView list = (RecyclerView) binding.upSellRecycler;
        list.setLayoutManager(new LinearLayoutManager(dialog.getContext()));
        UpSellAdapter adapter = new UpSellAdapter(new UpSellSheet(picks, binding), course, new ArrayMap<>());
        list.setAdapter(adapter);
        adapter.differ.submitList(course.getUpSellModelList());
        ((TextView) binding.finalPrice).setText("Total Price : \u20b9 " + course.getPrice());
        ((View) binding.proceedButton).setOnClickListener(proceed);
        dialog.show();
    }

    @Override
    public void onUpSellItemToggled(CourseUpSellModel item, boolean checked, CourseModel course) {
        if (checked) {
            // Keyed by id, so the same add-on never appears twice. The stored value is its
            // discount price string.
            picks.put(item.getId(), item.getDiscountPrice());
        } else {
            picks.remove(item.getId());
        }
        ((TextView) binding.finalPrice).setText("Total Price : \u20b9 " + AppUtils.totalPrice(course, picks));
    }
}
