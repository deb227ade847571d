/*
 * Loads the current-affairs list from the API when the view is created and on each pull to
 * refresh, showing the refresh spinner while a request runs. Entries of type "2" are dropped, and
 * show then replaces the adapter and shows the no-data text when the list is empty. On an error
 * the base callback runs first, and then an empty list is shown.
 */
package app.folder.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.courses.ui.CurrentAffairsAdapter;
import app.network.ApiCallback;
import app.network.ApiClient;

import com.appx.core.model.CaModel;
import com.appx.core.model.CaResponse;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Current-affairs entries other than the monthly ones (type 2), with pull-to-refresh (layout
 * fragment_monthly). A tap opens the entry's link in a WebViewFragment over the host's
 * fragment_container.
 */
public final class CurrentAffairsFragment extends Fragment {
    private RecyclerView list;
    private TextView noDataView;
    private SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_monthly, container, false);
        list = root.findViewById(R.id.monthly_rcv);
        noDataView = root.findViewById(R.id.monthlyNoData);
        refreshLayout = root.findViewById(R.id.monthlyRefresh);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        refreshLayout.setOnRefreshListener(this::load);
        load();
        return root;
    }

    private void load() {
        refreshLayout.setRefreshing(true);
        ApiClient.getInstance().getApi().getCaList("-1").enqueue(new ApiCallback<CaResponse>() {
            @Override
            public void onResult(CaResponse body) {
                List<CaModel> items = new ArrayList<>();
                // A null data field is treated as an empty list.
                if (body.getData() != null) {
                    for (CaModel model : body.getData()) {
                        // Comparing against the literal keeps entries with a null type in the
                        // list.
                        if (!"2".equals(model.getType())) {
                            items.add(model);
                        }
                    }
                }
                show(items);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                show(new ArrayList<>());
            }
        });
    }

    private void show(List<CaModel> items) {
        // A reply can arrive after the view is destroyed. The fields still point at the old views,
        // so nothing is touched in that case.
        if (getView() == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
        // A new adapter on each load replaces the old rows and resets the scroll position.
        list.setAdapter(new CurrentAffairsAdapter(items, this));
        noDataView.setText(R.string.no_data_available);
        noDataView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
