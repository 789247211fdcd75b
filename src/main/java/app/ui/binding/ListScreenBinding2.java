/*
 * Binds a list screen with a toolbar, a header, a content area, an empty-state block with its
 * text, a full loader, a RecyclerView, a retry button and a page loader, nine required children
 * under a ConstraintLayout root. inflate creates LayoutIds.listScreen and calls bind. bind
 * searches the children one by one and returns only when every one of them is present. This means
 * code that switches between loading, empty and list states can touch any field without null
 * checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import ru.mibetec.base.ui.views.ToolbarPlus;

public final class ListScreenBinding2 implements ViewBinding {
    /**
     * Outer ConstraintLayout returned by getRoot. It is distinct from content, which is a
     * ConstraintLayout found beneath it.
     */
    private final ConstraintLayout root;

    public final TextView headerText;
    public final ConstraintLayout content;
    public final RelativeLayout emptyState;
    public final TextView emptyText;
    public final ProgressBar loader;
    public final RecyclerView list;
    public final Button retryButton;
    public final ProgressBar pageLoader;
    public final ToolbarPlus toolbar;

    private ListScreenBinding2(ConstraintLayout root, TextView headerText, ConstraintLayout content, RelativeLayout emptyState, TextView emptyText, ProgressBar loader, RecyclerView list, Button retryButton, ProgressBar pageLoader, ToolbarPlus toolbar) {
        this.root = root;
        this.headerText = headerText;
        this.content = content;
        this.emptyState = emptyState;
        this.emptyText = emptyText;
        this.loader = loader;
        this.list = list;
        this.retryButton = retryButton;
        this.pageLoader = pageLoader;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflation never attaches. The root is added manually when attachToParent is true, which then
     * requires a non-null parent.
     */
    public static ListScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.listScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListScreenBinding2 bind(View view) {
        // Lookup order follows the constructor's parameter order. Each step reassigns id first, so
        // if only the loader is missing, the message names ResourceIds.loader.
        int id = ResourceIds.headerText;
        TextView headerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (headerText != null) {
            id = ResourceIds.content;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (content != null) {
                id = ResourceIds.emptyState;
                RelativeLayout emptyState = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (emptyState != null) {
                    id = ResourceIds.emptyText;
                    TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (emptyText != null) {
                        id = ResourceIds.loader;
                        ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (loader != null) {
                            // The list field comes from ResourceIds.itemList rather than an id
                            // named list, so renaming that id in the layout breaks this lookup.
                            id = ResourceIds.itemList;
                            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (list != null) {
                                id = ResourceIds.retryButton;
                                Button retryButton = (Button) ViewBindings.findChildViewById(view, id);
                                if (retryButton != null) {
                                    id = ResourceIds.pageLoader;
                                    ProgressBar pageLoader = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                    if (pageLoader != null) {
                                        // The toolbar is checked last. A layout missing both the
                                        // toolbar and an earlier view reports the earlier one.
                                        id = ResourceIds.toolbar;
                                        ToolbarPlus toolbar = (ToolbarPlus) ViewBindings.findChildViewById(view, id);
                                        if (toolbar != null) {
                                            // Built only after all nine lookups passed. The root
                                            // cast to ConstraintLayout happens here and throws
                                            // ClassCastException for another root type.
                                            return new ListScreenBinding2((ConstraintLayout) view, headerText, content, emptyState, emptyText, loader, list, retryButton, pageLoader, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Single failure exit for the nine checks. It converts the last tried id into its resource
        // name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
