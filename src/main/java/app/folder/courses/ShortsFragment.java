/*
 * Shows short items in a ViewPager2 and asks for more as the user swipes toward the end.
 * onCreateView builds the binding from the fragment_shorts layout. onViewCreated then creates the
 * view model and adapter, registers a page callback and requests the first batch from offset 0.
 * showShorts does one of three things: it appends a batch to a non-empty adapter, fills an empty
 * one, or swaps the pager for a "No Shorts" message when an empty adapter gets an empty or null
 * batch. The callback registered in onViewCreated is unregistered in onDestroy through the same
 * binding, so binding must still be set when onDestroy runs.
 */
package app.folder.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.util.Checks;
import app.courses.ui.ShortsAdapter;
import app.listener.ShortsView;
import app.ui.binding.NoDataBinding;
import app.ui.layout.ShortsBinding;
import app.ui.view.ViewBinder;
import app.util.AppUtils;

import com.appx.core.model.ShortsDataModel;
import com.appx.core.viewmodel.ShortsViewModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.List;

public final class ShortsFragment extends CouponCheckoutFragment implements ShortsView
{

    /**
     * Emptied each time the fragment's view is destroyed.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public ShortsAdapter shortsAdapter;

    public ShortsViewModel shortsViewModel;

    public ShortsBinding binding;

    /**
     * Kept in a field so onDestroy can unregister the same instance that onViewCreated registered.
     */
    public ViewPager2.OnPageChangeCallback viewPagerCallback;

    @Override
    public void showShorts(@Nullable List<ShortsDataModel> shorts) {
        // Once the adapter holds items, each new batch is added after them. A null or empty later
        // batch is ignored, so the pager and its items stay as they were.
        if (shortsAdapter.getItemCount() != 0) {
            if (!AppUtils.isListEmpty(shorts)) {
                ShortsAdapter shortsAdapter = this.shortsAdapter;
                Checks.checkNotNull(shorts);
                shortsAdapter.items.addAll(shorts);
                shortsAdapter.notifyDataSetChanged();
            }
        } else if (!AppUtils.isListEmpty(shorts)) {
            ((ViewPager2) binding.pager).setVisibility(View.VISIBLE);
            ((NoDataBinding) binding.noData).getRoot().setVisibility(View.GONE);
            shortsAdapter.items.clear();
            shortsAdapter.items.addAll(shorts);
            shortsAdapter.notifyDataSetChanged();
        } else {
            ((ViewPager2) binding.pager).setVisibility(View.GONE);
            ((NoDataBinding) binding.noData).getRoot().setVisibility(View.VISIBLE);
            ((TextView) ((NoDataBinding) binding.noData).noDataText).setText("No Shorts");
        }
    }

    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Checks.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_shorts, null, false);
        // id always names the view being looked up, so the exception below reports whichever
        // required view was absent.
        int id = R.id.no_data;
        View noData = ViewBinder.findChildView(root, R.id.no_data);
        if (noData != null) {
            NoDataBinding noDataBinding = NoDataBinding.bind(noData);
            id = R.id.pager;
            ViewPager2 pager = (ViewPager2) ViewBinder.findChildView(root, R.id.pager);
            if (pager != null) {
                ShortsBinding shortsBinding = new ShortsBinding((LinearLayout) root, noDataBinding, pager, 8);
                binding = shortsBinding;
                LinearLayout root2 = binding.getRoot();
                Checks.checkNotNullExpressionValue(root2, "binding.root");
                return root2;
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ViewPager2) binding.pager).unregisterOnPageChangeCallback(viewPagerCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Checks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment through ViewModelProvider(this), so the view model is not shared
        // with the activity or with other fragments.
        shortsViewModel = new ViewModelProvider(this).get(ShortsViewModel.class);
        shortsAdapter = new ShortsAdapter();
        ((ViewPager2) binding.pager).setAdapter(shortsAdapter);
        viewPagerCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int i) {
                // Load the next page when the second-to-last item comes into view
                if (i == shortsAdapter.getItemCount() - 2) {
                    // Asks for the batch starting at itemCount - 1. For example, with 10 items,
                    // selecting page 8 requests offset 9. Selecting that page again before new
                    // items arrive sends the same request again.
                    shortsViewModel.getShorts(shortsAdapter.getItemCount() - 1, ShortsFragment.this);
                }
            }
        };
        ViewPager2 viewPager2 = (ViewPager2) binding.pager;
        ViewPager2.OnPageChangeCallback viewPagerCallback = this.viewPagerCallback;
        viewPager2.registerOnPageChangeCallback(viewPagerCallback);
        // The first request starts at offset 0. This fragment is passed as the ShortsView whose
        // showShorts takes the result.
        shortsViewModel.getShorts(0, this);
    }
}
