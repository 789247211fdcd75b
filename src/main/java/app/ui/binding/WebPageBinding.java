/*
 * Binds a web page layout with a LinearLayout root holding a back button, a ToolbarPlus with a
 * title and a WebView. inflate creates the view detached, optionally adds it to parent, and always
 * ends in bind. bind resolves the four children in order and throws a NullPointerException naming
 * the first absent resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import ru.mibetec.base.ui.views.ToolbarPlus;

public final class WebPageBinding implements ViewBinding {
    public final ImageButton backButton;

    public final TextView titleText;

    public final ToolbarPlus toolbar;

    public final WebView webView;

    /**
     * Returned by getRoot typed as LinearLayout.
     */
    private final LinearLayout root;

    private WebPageBinding(@NonNull final LinearLayout root, @NonNull final ImageButton backButton,
            @NonNull final TextView titleText, @NonNull final ToolbarPlus toolbar,
            @NonNull final WebView webView) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because the view is added with
        // addView afterwards.
        final View root = inflater.inflate(LayoutIds.web_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPageBinding bind(@NonNull final View rootView) {
        int id;
        // Each null check exits the labeled block with id set to the ID that failed, which the
        // message below reports.
        missingId: {
            // Uses the same back_button and toolbar IDs as ToolbarProgressBinding, so both layouts
            // must declare them.
            id = ResourceIds.back_button;
            final ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null)
                break missingId;

            id = ResourceIds.web_page_title;
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null)
                break missingId;

            id = ResourceIds.toolbar;
            final ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null)
                break missingId;

            // The WebView is checked last; if only it is missing, the message names web_view.
            id = ResourceIds.web_view;
            final WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null)
                break missingId;

            // rootView must be a LinearLayout, or this cast throws.
            return new WebPageBinding((LinearLayout) rootView, backButton, titleText, toolbar,
                    webView);
        }
        // Maps the numeric ID to its resource name for the exception.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
