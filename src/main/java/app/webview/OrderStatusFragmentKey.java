/*
 * Fragment that shows a page in a WebView and takes the URL and toolbar title from its arguments.
 * Once the view exists, it passes the URL to authProvider.checkEmailExists and observes the result
 * on the main thread. It then loads the emitted string, or logs the failure and shows an error
 * snackbar. The WebView's pause, resume and destroy follow the fragment's lifecycle. resources and
 * authProvider are package-private so WebViewFragmentInjector can set them, and both must be set
 * before onViewCreated runs.
 */
package app.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.logging.LogFacade;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResIds;

import com.zenberel.delivery.client.ui.BaseFragment;

import localization.StringProvider;

import ru.mibetec.base.ui.snackbar.SnackbarPlus;
import ru.mibetec.client.model.auth.AuthProviderContract;

import schedulers.SchedulerProvider;

public class OrderStatusFragmentKey extends BaseFragment {
    private String url;
    private String title;
    StringProvider resources;
    AuthProviderContract authProvider;
    private WebView webView;

    /**
     * These argument keys must match the ones read in onCreate. Storing url and title in the
     * Bundle lets them survive fragment recreation.
     */
    public static OrderStatusFragmentKey newInstance(String url, String title) {
        OrderStatusFragmentKey fragment = new OrderStatusFragmentKey();
        Bundle args = new Bundle();
        args.putString("FRAGMENT_ARGUMENT_URL", url);
        args.putString("FRAGMENT_ARGUMENT_TITLE", title);
        fragment.setArguments(args);
        return fragment;
    }

    private static String buildLoadingMessage(String url) {
        return "Loading url: " + url;
    }

    private void loadUrlInWebView(String url) {
        LogFacade.debug(null, () -> buildLoadingMessage(url));
        // The emission can arrive after the view has been destroyed, so loading is skipped when no
        // view exists.
        if (getView() == null) {
            return;
        }
        webView.loadUrl(url);
    }

    private static String buildAuthFailureMessage() {
        return "Failed to enrich url with auth token";
    }

    private void showAuthError(Throwable t) {
        LogFacade.error(t, null, () -> buildAuthFailureMessage());
        // Logging happens first, so the failure is recorded even when no view remains to host the
        // snackbar.
        if (getView() == null) {
            return;
        }
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, resources.getString(StringResIds.authTokenError)).show();
    }

    @Override
    protected String getScreenName() {
        return "web_view_screen";
    }

    @Override
    public Integer getNavigationIcon() {
        return DrawableIds.navigationIcon;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without a URL argument, url and title both stay null. If a key is present but its value
        // is null, the empty-string default is used.
        if (args != null && args.containsKey("FRAGMENT_ARGUMENT_URL")) {
            this.url = args.getString("FRAGMENT_ARGUMENT_URL", "");
            this.title = args.getString("FRAGMENT_ARGUMENT_TITLE", "");
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(LayoutIds.fragmentWebView, container, false);
        webView = view.findViewById(ResourceIds.webView);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        // Pages are fetched without the HTTP cache, and JavaScript, DOM storage and automatic
        // image loading are turned on for the loaded page.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is null if onCreateView never ran, which is why each lifecycle callback checks
        // it.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The URL goes to checkEmailExists, and only the value it emits is loaded, not the raw
        // argument.
        authProvider.checkEmailExists(this.url)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(
                        this::loadUrlInWebView,
                        this::showAuthError
                );
    }
}
