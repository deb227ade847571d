/*
 * Shows one image as an onboarding page. Factory.create stores a drawable resource ID in the
 * arguments under "param3", onCreate copies it into imageRes, and onCreateView sets it as the
 * image view's background. Creating the fragment through Factory is what makes the arguments exist
 * before onCreate reads them.
 */
package app.folder.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.Checks;
import app.ui.view.ViewBinder;
import app.ui.binding.OnBoardingBinding;

import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.LinkedHashMap;

public final class OnBoardingFragment extends CouponCheckoutFragment {

    public static final Factory FACTORY = new Factory();

    public int imageRes;
    public OnBoardingBinding binding;
    public LinkedHashMap cache = new LinkedHashMap<>();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, imageRes stays 0, and setBackgroundResource(0) then removes the
        // background.
        if (getArguments() != null) imageRes = requireArguments().getInt("param3");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkParameterNotNull(layoutInflater, "inflater");
        // Inflated against the container without attaching to it; the fragment manager adds the
        // returned view.
        View view = layoutInflater.inflate(R.layout.fragment_on_boarding, viewGroup, false);
        int resId = com.razorpay.R.id.image;
        ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, resId);
        if (imageView != null) {
            // The binding is built only when the image view exists. Otherwise the exception below
            // names the missing ID.
            binding = new OnBoardingBinding((RelativeLayout) view, imageView, 2);
            ((ImageView) binding.image).setBackgroundResource(imageRes);
            Checks.checkNotNull(binding);
            return (RelativeLayout) binding.root;
        }
        String missingId = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptied when the view is destroyed, since the fragment instance can outlive its view.
        cache.clear();
    }

    public static final class Factory {
        public final OnBoardingFragment create(int resourceId) {
            OnBoardingFragment mFragment = new OnBoardingFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("param3", resourceId);
            mFragment.setArguments(bundle);
            return mFragment;
        }
    }
}
