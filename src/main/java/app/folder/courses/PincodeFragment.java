/*
 * Verifies a pincode: view binding inflates the layout, and the Verify button's click goes to
 * ClickListener with code 18. PincodeViewModel replies through the Listener methods, and both
 * write their text into resultText and make it visible.
 */
package app.folder.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.FragmentPincodeBinding;
import app.ui.click.ClickListener;

import com.appx.core.viewmodel.PincodeViewModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

/** Pincode entry; Verify sends a six-character pincode for checking (ClickListener 18) and shows the answer. */
public final class PincodeFragment extends Fragment implements PincodeViewModel.Listener {
    public FragmentPincodeBinding binding;
    public PincodeViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPincodeBinding.inflate(inflater, container, false);
        // The view model is created here, before the click listener is attached, so any click
        // finds it set.
        viewModel = new ViewModelProvider(this).get(PincodeViewModel.class);
        binding.verifyButton.setOnClickListener(new ClickListener(this, 18));
        return binding.getRoot();
    }

    @Override
    public void onPincodeVerified(String message) {
        // A null message means the pincode was not found, so the not-found string is shown.
        showResult(message != null ? message : getString(R.string.pincode_not_found));
    }

    @Override
    public void onPincodeError() {
        // On a failed request, the server-not-responding text is shown instead of an answer.
        showResult(getString(R.string.server_not_responding));
    }

    private void showResult(String text) {
        binding.resultText.setText(text);
        binding.resultText.setVisibility(View.VISIBLE);
    }
}
