/*
 * Binds a LinearLayout root with a RecyclerView and a ToolbarPlus. inflate builds
 * LayoutIds.recyclerToolbar detached, attaches it on request and calls bind. bind finds
 * recyclerView, then toolbar, by ID, throws NullPointerException naming the first one absent, and
 * only then casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mibetec.base.ui.views.ToolbarPlus;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Generated ViewBinding.
 */
public final class RecyclerToolbarBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final ToolbarPlus toolbar;

    private RecyclerToolbarBinding(
            LinearLayout rootLayout,
            RecyclerView recyclerView,
            ToolbarPlus toolbar
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static RecyclerToolbarBinding bind(View view) {
        int id = ResourceIds.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // Uses ResourceIds.toolbar, the same ID RecyclerFabBinding binds, whereas
        // ToolbarFormBinding looks up ResourceIds.formToolbar.
        id = ResourceIds.toolbar;
        ToolbarPlus toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        return new RecyclerToolbarBinding(
                (LinearLayout) view,
                recyclerView,
                toolbar
        );
    }

    public static RecyclerToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root rather than parent, so bind receives the
        // layout root; addView below needs a non-null parent.
        View root = inflater.inflate(LayoutIds.recyclerToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
