/*
 * Displays one web page with JavaScript enabled. newInstance stores the URL in the fragment's
 * arguments, and onCreateView reads it back and loads it into the layout's WebView.
 */
package app.folder.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.speedycurrent.speedycurrentaffairs2019.R;

/** Shows one web page (argument "url") inside the app (fragment_web_view), following its links in place. */
public final class WebViewFragment extends Fragment {

    public static WebViewFragment newInstance(String url) {
        // Keeping the URL in the arguments bundle rather than in a field lets it survive the
        // fragment being recreated.
        WebViewFragment fragment = new WebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_web_view, container, false);
        WebView webView = root.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getArguments() != null ? getArguments().getString("url") : null;
        // Without arguments or a "url" entry the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
        return root;
    }
}
