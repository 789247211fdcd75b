/*
 * Binds a ConstraintLayout screen holding a ToolbarPlus and a WebView. inflate creates
 * LayoutIds.webViewScreen and calls bind, which returns a binding only when both views are found
 * and throws naming the missing one otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import ru.mibetec.base.ui.views.ToolbarPlus;

public final class WebViewBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ToolbarPlus toolbar;
    public final WebView webView;

    private WebViewBinding(ConstraintLayout root, ToolbarPlus toolbar, WebView webView) {
        this.root = root;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The root is added to the parent only when attachToParent is true, which then needs a
     * non-null parent.
     */
    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.webViewScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebViewBinding bind(View view) {
        // The toolbar is checked before the WebView, so a layout missing both reports the
        // toolbar's id.
        int id = ResourceIds.toolbar;
        ToolbarPlus toolbar = (ToolbarPlus) ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            id = ResourceIds.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
            if (webView != null) {
                return new WebViewBinding((ConstraintLayout) view, toolbar, webView);
            }
        }
        // Uses the id of the failed lookup, toolbar or WebView, to build the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
