/*
 * Shows one URL in a WebView under a title, both taken from the fragment arguments, and can block
 * long presses so page text cannot be selected through them. onCreate copies the arguments into
 * fields that onCreateView and getTitle read later.
 */
package app.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.DrawableIds;

import com.zenberel.delivery.client.ui.BaseFragment;

public class WebViewFragment extends BaseFragment {

    private String url, title;
    private boolean blockCopy;

    public static WebViewFragment newInstance(String url, String title, boolean blockCopy) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("FRAGMENT_ARGUMENT_URL", url);
        bundle.putString("FRAGMENT_ARGUMENT_TITLE", title);
        bundle.putBoolean("FRAGMENT_BLOCK_COPY", blockCopy);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // All three values are read only when the URL key is present; otherwise url and title stay
        // null and blockCopy stays false.
        if (arguments != null && arguments.containsKey("FRAGMENT_ARGUMENT_URL")) {
            this.url = arguments.getString("FRAGMENT_ARGUMENT_URL", "");
            this.title = arguments.getString("FRAGMENT_ARGUMENT_TITLE", "");
            this.blockCopy = arguments.getBoolean("FRAGMENT_BLOCK_COPY", false);
        }
        // Declares that this fragment takes part in the options menu.
        setHasOptionsMenu(true);
    }

    /**
     * Returning true marks each long click as consumed, so the WebView's default long-press
     * handling does not run.
     */
    private static boolean blockLongClick(View view) {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View v = layoutInflater.inflate(LayoutIds.fragment_web_view, viewGroup, false);

        WebView webView = (WebView) v.findViewById(ResourceIds.web_view);
        webView.loadUrl(this.url);
        // Applied only when blockCopy was set; otherwise long presses keep their default behavior.
        if (this.blockCopy) {
            webView.setOnLongClickListener(view -> blockLongClick(view));
            webView.setLongClickable(false);
        }
        webView.setWebChromeClient(new WebChromeClient());
        return v;
    }

    @Override
    public String getTitle() {
        // May be null when the fragment was created without the URL argument.
        return this.title;
    }

    @Override
    protected String getScreenName() {
        return "web_view_screen";
    }

    @Override
    public Integer getToolbarIconRes() {
        return DrawableIds.drawable_toolbar_icon;
    }
}
