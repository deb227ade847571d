/*
 * Shows a refreshable list of blog entries and opens a chosen entry in an in-app web view.
 * onViewCreated runs the base setup, gets a CurrentAffairsViewModel, asks it for blogs with this
 * fragment as listener, then sets the header text and the pull-to-refresh handler. showBlogs
 * switches between the list and the empty-state view. onCreateView must have set binding before
 * either method runs, because every access goes through a null check that stops with an error.
 */
package app.folder.courses;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ActionHandler;
import app.courses.ui.BlogAdapter;
import app.util.Checks;
import app.listener.BlogListener;
import app.ui.view.ViewBinder;
import app.ui.binding.NoDataBinding;
import app.ui.binding.PopUpDialogBinding;
import app.util.AppUtils;

import com.appx.core.activity.WebViewActivity;
import com.appx.core.model.NewBlogsDataModel;
import com.appx.core.viewmodel.CurrentAffairsViewModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.LinkedHashMap;
import java.util.List;

public final class BlogsFragment
        extends CouponCheckoutFragment
        implements BlogListener, BlogAdapter.BlogAdapterListener {
    /**
     * Built in onCreateView. Its image, closeButton and content slots hold the refresh layout, the
     * list and the empty-state binding, so each use casts the slot to that type.
     */
    public PopUpDialogBinding binding;
    public CurrentAffairsViewModel currentAffairsViewModel;

    /**
     * Replaced by a new adapter on each showBlogs call that gets a non-empty list.
     */
    public BlogAdapter adapter;

    public LinkedHashMap cache = new LinkedHashMap<>();

    @Override
    public final void openBlog(NewBlogsDataModel newBlogsDataModelItem) {
        // Uses the context the base class stores in onAttach, so this must run while the fragment
        // is attached. The item's content URL goes in under "url", and "goBack" is set to true.
        Intent mIntent = new Intent(context, WebViewActivity.class);
        mIntent.putExtra("url", newBlogsDataModelItem.getContentUrl());
        mIntent.putExtra("goBack", true);
        startActivity(mIntent);
    }

    @Override
    public final void showBlogs(List<NewBlogsDataModel> list) {
        PopUpDialogBinding binding1;
        binding1 = binding;
        // Every read of binding is checked this way. If throwUninitialized ever returned, the
        // following throw null would still stop with a NullPointerException.
        if (binding1 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        ((SwipeRefreshLayout) binding1.image).setRefreshing(false);
        // The refresh spinner is stopped before this branch, so it ends on both the empty and the
        // non-empty path.
        if (!AppUtils.isListEmpty(list)) {
            binding1 = binding;
            if (binding1 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            ((NoDataBinding) binding1.content).getRoot().setVisibility(View.GONE);
            binding1 = binding;
            if (binding1 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            ((RecyclerView) binding1.closeButton).setVisibility(View.VISIBLE);
            // A fresh adapter, layout manager and adapter assignment are set up on every non-empty
            // result, so a repeated call replaces the earlier adapter instead of updating it. The
            // fragment is passed in as the BlogAdapterListener, whose openBlog it implements.
            adapter = new BlogAdapter(this);
            binding1 = binding;
            if (binding1 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            ((RecyclerView) binding1.closeButton).setLayoutManager(new LinearLayoutManager(context));
            binding1 = binding;
            if (binding1 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            RecyclerView recyclerView = (RecyclerView) binding1.closeButton;
            BlogAdapter adapter2 = adapter;
            if (adapter2 == null) {
                Checks.throwUninitialized("adapter");
                throw null;
            }
            recyclerView.setAdapter(adapter2);
            adapter2 = adapter;
            if (adapter2 == null) {
                Checks.throwUninitialized("adapter");
                throw null;
            }
            // The list reaches the adapter's differ only after the adapter is attached to the
            // RecyclerView.
            adapter2.differ.submitList(list);
        } else {
            // A list that AppUtils.isListEmpty reports as empty hides the RecyclerView and shows
            // the no-data view with the text "No Blogs".
            binding1 = binding;
            if (binding1 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            ((RecyclerView) binding1.closeButton).setVisibility(View.GONE);
            binding1 = binding;
            if (binding1 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            ((NoDataBinding) binding1.content).getRoot().setVisibility(View.VISIBLE);
            binding1 = binding;
            if (binding1 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            ((TextView) ((NoDataBinding) binding1.content).noDataText).setText("No Blogs");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkParameterNotNull(layoutInflater, "inflater");
        // Inflated without a parent. The LinearLayout root is returned as the fragment's view.
        View view = layoutInflater.inflate(R.layout.fragment_new_blog, null, false);
        // resId always holds the ID of the most recent lookup, so when a lookup returns null the
        // exception below names that view. For example, if R.id.header is missing, the message
        // ends with the resource name of header.
        int resId = R.id.daily_rcv;
        RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view, resId);
        if (recyclerView != null) {
            resId = R.id.header;
            TextView textView = (TextView) ViewBinder.findChildViewById(view, resId);
            if (textView != null) {
                resId = R.id.no_data;
                View noDataView = ViewBinder.findChildViewById(view, resId);
                if (noDataView != null) {
                    NoDataBinding binding1 = NoDataBinding.bind(noDataView);
                    resId = R.id.refresh;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBinder.findChildViewById(view, resId);
                    if (swipeRefreshLayout != null) {
                        LinearLayout linearLayout = (LinearLayout) view;
                        // Reached only when all four child views were found.
                        binding = new PopUpDialogBinding(linearLayout, recyclerView, textView, binding1, swipeRefreshLayout);
                        Checks.checkExpressionNotNull(linearLayout, "binding.root");
                        return linearLayout;
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Checks.checkParameterNotNull(view, "view");
        // The base onViewCreated runs first, so its view models, preferences and host are ready
        // before the blog request is made.
        super.onViewCreated(view, bundle);
        CurrentAffairsViewModel viewModel = new ViewModelProvider(this).get(CurrentAffairsViewModel.class);
        currentAffairsViewModel = viewModel;
        if (viewModel == null) {
            Checks.throwUninitialized("currentAffairsViewModel");
            throw null;
        }
        // The fragment is passed as the BlogListener and implements its showBlogs.
        currentAffairsViewModel.getNewBlogs(this);
        PopUpDialogBinding binding1 = binding;
        if (binding1 == null)
            Checks.throwUninitialized("binding");
        else {
            binding1.imageText.setText("Blogs");
            binding1 = binding;
            if (binding1 == null)
                Checks.throwUninitialized("binding");
            else {
                ((SwipeRefreshLayout) binding1.image).setOnRefreshListener(new ActionHandler(this, 28));
                return;
            }
            throw null;
        }
        throw null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptied when the view is destroyed, since the fragment instance can outlive its view.
        cache.clear();
    }
}
