/*
 * Turns the "course" argument into courseModel, then returns a single button as the whole view,
 * whose click is handled by RazorpayClickListener built with this fragment.
 */
package com.appx.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.folder.courses.RazorpayClickListener;

import com.appx.core.model.CourseModel;
import com.google.gson.Gson;

/** A live class of a course not yet bought (arg "course", CourseModel JSON): a buy button. */
public class FragmentLiveClassYoutubeUnpaid extends Fragment {
    public CourseModel courseModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when the fragment has no arguments; Gson
        // returns null for a null string, which leaves courseModel null.
        courseModel = new Gson().fromJson(requireArguments().getString("course"), CourseModel.class);
        Button buy = new Button(requireContext());
        buy.setText("Buy Course");
        buy.setOnClickListener(new RazorpayClickListener(this));
        return buy;
    }
}
