package app.folder.courses;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.FragmentPromoBinding;
import app.ui.click.ClickListener;

/**
 * A promo message (argument "message"); its close control hides it and forgets the promo dialog
 * (ClickListener 22).
 */
public final class PromoFragment extends Fragment {
    public FragmentPromoBinding binding;
    /** The promo dialog on screen, or null when none is. */
    public Dialog currentDialog;

    public static PromoFragment newInstance(String message) {
        PromoFragment fragment = new PromoFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPromoBinding.inflate(inflater, container, false);
        binding.messageText.setText(requireArguments().getString("message", ""));
        binding.closeMessage.setOnClickListener(new ClickListener(this, 22));
        return binding.getRoot();
    }
}
