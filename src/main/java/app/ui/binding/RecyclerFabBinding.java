/*
 * Gives typed access to the recycler-fab layout: a RecyclerView, a FloatingActionButton and a
 * ToolbarPlus under a ConstraintLayout root. inflate builds LayoutIds.recyclerFab detached, adds
 * it to the parent if asked, and calls bind. bind resolves the three children in the order
 * recyclerView, listFab, toolbar and throws NullPointerException naming the first missing ID. It
 * then casts the root and constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.mibetec.base.ui.views.ToolbarPlus;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Generated ViewBinding.
 */
public final class RecyclerFabBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final FloatingActionButton fab;

    public final ToolbarPlus toolbar;

    private RecyclerFabBinding(
            ConstraintLayout rootLayout,
            RecyclerView recyclerView,
            FloatingActionButton fab,
            ToolbarPlus toolbar
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.fab = fab;
        this.toolbar = toolbar;
    }

    public static RecyclerFabBinding bind(View view) {
        int id = ResourceIds.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // The button is found by ResourceIds.listFab, not ResourceIds.fab, so it binds a different
        // ID than FabContainerBinding's fab.
        id = ResourceIds.listFab;
        FloatingActionButton fab = ViewBindings.findChildViewById(view, id);
        if (fab == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.toolbar;
        ToolbarPlus toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        return new RecyclerFabBinding(
                (ConstraintLayout) view,
                recyclerView,
                fab,
                toolbar
        );
    }

    public static RecyclerFabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the return value the layout root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.recyclerFab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
