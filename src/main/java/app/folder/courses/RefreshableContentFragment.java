/*
 * Shows a web page under a pull-to-refresh layout. onCreateView wires the WebView and the refresh
 * listener and then loads the page at once. A load ends with the spinner turned off: from
 * onPageFinished when a URL was loaded, or straight away when there is none.
 */
package app.folder.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.callback.ActionHandler;

import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * Web content page (argument "url") under a pull-to-refresh control; a pull (ActionHandler type
 * 22) loads the page again.
 */
public final class RefreshableContentFragment extends Fragment {
    private SwipeRefreshLayout refreshLayout;
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_refreshable_content, container, false);
        // The cast expects the layout's root view to be the SwipeRefreshLayout itself; any other
        // root throws ClassCastException here.
        refreshLayout = (SwipeRefreshLayout) root;
        webView = ViewBindings.findChildViewById(root, R.id.web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                refreshLayout.setRefreshing(false);
            }
        });
        refreshLayout.setOnRefreshListener(new ActionHandler(this, 22));
        // Runs only after webView and refreshLayout are assigned, because reload uses both.
        reload();
        return root;
    }

    /** Loads the "url" argument again. */
    public void reload() {
        String url = getArguments() != null ? getArguments().getString("url") : null;
        if (url != null) {
            webView.loadUrl(url);
        } else {
            // With no URL no page ever finishes, so onPageFinished would never stop the spinner;
            // it is stopped here instead.
            refreshLayout.setRefreshing(false);
        }
    }
}
