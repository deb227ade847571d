/*
 * Loads current-affairs entries from the API, keeps only the monthly ones and lists them in a
 * RecyclerView with pull-to-refresh. onViewCreated caches the activity, resources and views that
 * loadMonthlyCa and its Retrofit callback later use, so it must run before any load. Each outcome
 * shows one of three views (the list, a no-data message or a no-internet message) and hides the
 * other two. Tapping an item goes through openCaItem.
 */
package app.folder.courses;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ExceptionFormatter;
import app.courses.ui.MonthlyCaAdapter;
import app.network.ApiClient;
import app.util.AppUtils;
import app.config.ConfigHelper;

import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.model.CaModel;
import com.appx.core.model.CaResponse;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonthlyCaFragment extends CouponCheckoutFragment implements MonthlyCaAdapter.Listener {
    public static final int NO_TYPE = 0;
    public MonthlyCaAdapter adapter;
    /**
     * Rebuilt on every load, so a refresh replaces the previous results instead of appending to
     * them.
     */
    public ArrayList items;
    public RecyclerView monthlyList;
    public TextView noDataView;
    public TextView noInternetView;
    public SwipeRefreshLayout refreshLayout;
    public Resources resources;
    /**
     * Holds this fragment so the anonymous Callback, where this means the callback, can register
     * it as the adapter's listener.
     */
    public MonthlyCaFragment selfFragment;
    public FragmentActivity activity;

    /**
     * Static, so the callback passes the fragment explicitly. It expects resources and all three
     * views to be assigned already.
     */
    public static void showNoData(MonthlyCaFragment monthlyCaFragment) {
        monthlyCaFragment.noDataView.setText(monthlyCaFragment.resources.getString(R.string.no_data_available));
        monthlyCaFragment.noDataView.setVisibility(View.VISIBLE);
        monthlyCaFragment.noInternetView.setVisibility(View.GONE);
        monthlyCaFragment.monthlyList.setVisibility(View.GONE);
    }

    public final void loadMonthlyCa() {
        // With no active network, the request is skipped and only the no-internet message is
        // shown.
        if (((ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
            this.refreshLayout.setRefreshing( true);
            this.noDataView.setText(this.resources.getString(R.string.please_wait_));
            this.monthlyList.setVisibility(View.GONE);
            this.noInternetView.setVisibility(View.GONE);
            this.noDataView.setVisibility(View.VISIBLE);
            this.items = new ArrayList();
            // The call runs asynchronously; the views stay in the please-wait state until one of
            // the callback methods runs.
            ApiClient.getInstance().getApi().getCaList("-1").enqueue(new Callback<CaResponse>() {
                @Override
                public final void onFailure(Call<CaResponse> call, Throwable th) {
                    refreshLayout.setRefreshing( false);
                    noDataView.setText(resources.getString(R.string.server_not_responding));
                    noDataView.setVisibility(View.VISIBLE);
                    noInternetView.setVisibility(View.GONE);
                    monthlyList.setVisibility(View.GONE);
                }

                @Override
                public final void onResponse(Call<CaResponse> call, Response<CaResponse> response) {
                    // A successful response with null data and one with no type-2 entries both end
                    // in showNoData.
                    if (response.isSuccessful()) {
                        if (response.body().getData() != null) {
                            // only items of type 2 are monthly entries
                            for (CaModel monthlyCa : response.body().getData()) {
                                // getType must hold a decimal integer string; parseInt throws
                                // NumberFormatException otherwise.
                                if (Integer.parseInt(monthlyCa.getType()) == 2) {
                                    items.add(monthlyCa);
                                }
                            }
                            if (!AppUtils.isListEmpty(items)) {
                                adapter = new MonthlyCaAdapter(activity, items, "Monthly", activity);
                                monthlyList.setAdapter(adapter);
                                adapter.refresh();
                                noDataView.setVisibility(View.GONE);
                                noInternetView.setVisibility(View.GONE);
                                monthlyList.setVisibility(View.VISIBLE);
                                adapter.listener = selfFragment;
                            } else {
                                showNoData(MonthlyCaFragment.this);
                            }
                        } else {
                            showNoData(MonthlyCaFragment.this);
                        }
                    } else if (401 == response.code()) {
                        ExceptionFormatter.showToast(activity, R.string.session_timeout, activity, 0);
                        signOutUser();
                        navigateBack();
                    } else {
                        noDataView.setText(resources.getString(R.string.no_response_from_server));
                        noDataView.setVisibility(View.VISIBLE);
                        noInternetView.setVisibility(View.GONE);
                        monthlyList.setVisibility(View.GONE);
                    }
                    // All three response branches reach this line, so the refresh spinner stops
                    // whatever the status.
                    refreshLayout.setRefreshing( false);
                }
            });
        } else {
            this.refreshLayout.setRefreshing(false);
            this.noInternetView.setText(this.resources.getString(R.string.no_internet_));
            this.noDataView.setVisibility(View.GONE);
            this.noInternetView.setVisibility(View.VISIBLE);
            this.monthlyList.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.activity = getActivity();
        this.selfFragment = this;
        this.resources = activity.getResources();
        this.monthlyList = view.findViewById(R.id.monthly_rcv);
        this.monthlyList.setHasFixedSize(true);
        this.noInternetView = view.findViewById(R.id.monthlyNoInternet);
        this.noDataView = view.findViewById(R.id.monthlyNoData);
        this.monthlyList.setLayoutManager(new LinearLayoutManager(this.activity));
        this.refreshLayout = view.findViewById(R.id.monthlyRefresh);
        loadMonthlyCa();
        // The listener is set after the first load; each pull calls loadMonthlyCa again.
        this.refreshLayout.setOnRefreshListener( () -> loadMonthlyCa());
    }

    /**
     * Links ending in ".pdf" open in PdfViewerActivity with the title and a save flag of "1". Any
     * other link is added as a WebViewFragment, including one ending ".PDF", because endsWith is
     * case-sensitive.
     */
    @Override
    public final void openCaItem(CaModel caModel) {
        if (caModel.getPdfLink().endsWith(".pdf")) {
            Intent intent = new Intent(this.activity, PdfViewerActivity.class);
            intent.putExtra("url", caModel.getPdfLink());
            intent.putExtra("title", caModel.getTitle());
            intent.putExtra("save_flag", "1");
            startActivity(intent);
            return;
        }
        ConfigHelper.addFragment(this.activity, com.karumi.dexter.R.id.coordinator, WebViewFragment.newInstance(caModel.getPdfLink()), "WebViewFragment");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_monthly, viewGroup, false);
    }
}
