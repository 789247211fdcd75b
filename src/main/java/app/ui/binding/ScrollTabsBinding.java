/*
 * Binds a HorizontalScrollView layout that wraps a single LinearLayout container, so the row can
 * scroll sideways. inflate creates the view detached, optionally attaches it, then calls bind.
 * bind needs only one child lookup, so it checks that one directly instead of using a labeled
 * block.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ScrollTabsBinding implements ViewBinding {
    public final LinearLayout container;

    /**
     * Same object as root: bind passes the cast rootView for both.
     */
    public final HorizontalScrollView scroll;

    /**
     * Returned by getRoot typed as HorizontalScrollView.
     */
    private final HorizontalScrollView root;

    private ScrollTabsBinding(@NonNull final HorizontalScrollView root,
            @NonNull final LinearLayout container, @NonNull final HorizontalScrollView scroll) {
        this.root = root;
        this.container = container;
        this.scroll = scroll;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ScrollTabsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent may be null only if attachToParent is false, because attachment is done with
        // addView below.
        final View root = inflater.inflate(LayoutIds.scroll_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollTabsBinding bind(@NonNull final View rootView) {
        // The only lookup. If it returns null, the exception names scroll_tabs_container.
        final int id = ResourceIds.scroll_tabs_container;
        final LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        // rootView must be a HorizontalScrollView. It is cast twice, and both casts yield the same
        // reference for root and scroll.
        return new ScrollTabsBinding((HorizontalScrollView) rootView, container, (HorizontalScrollView) rootView);
    }
}
