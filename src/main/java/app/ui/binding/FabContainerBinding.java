/*
 * Gives typed access to the four required children of the fab-container layout: a
 * FloatingActionButton, two LinearLayouts and a FragmentContainerView. inflate builds
 * LayoutIds.fabContainer without attaching it, adds it to the parent on request, and calls bind.
 * bind looks up each child by ID in a fixed order, throws on the first one missing, and wraps the
 * root cast to RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Generated ViewBinding.
 */
public final class FabContainerBinding implements ViewBinding {
    private final RelativeLayout rootLayout;

    /**
     * This binding only holds the reference; it adds no fragment to this container.
     */
    public final FragmentContainerView fragmentContainer;

    public final LinearLayout footerLayout;

    public final LinearLayout actionBar;

    public final FloatingActionButton fab;

    private FabContainerBinding(
            RelativeLayout rootLayout,
            FloatingActionButton fab,
            LinearLayout actionBar,
            FragmentContainerView fragmentContainer,
            LinearLayout footerLayout
    ) {
        this.rootLayout = rootLayout;
        this.fab = fab;
        this.actionBar = actionBar;
        this.fragmentContainer = fragmentContainer;
        this.footerLayout = footerLayout;
    }

    /**
     * Lookup order is fab, actionBar, fragmentContainer, footerLayout; with two children absent,
     * the message names whichever comes first. That the view is a RelativeLayout is checked only
     * by the cast after all lookups.
     */
    public static FabContainerBinding bind(View view) {
        int id = ResourceIds.fab;
        FloatingActionButton fab = ViewBindings.findChildViewById(view, id);
        if (fab == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.actionBar;
        LinearLayout actionBar = ViewBindings.findChildViewById(view, id);
        if (actionBar == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.fragmentContainer;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, id);
        if (fragmentContainer == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.footerLayout;
        LinearLayout footerLayout = ViewBindings.findChildViewById(view, id);
        if (footerLayout == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        return new FabContainerBinding(
                (RelativeLayout) view,
                fab,
                actionBar,
                fragmentContainer,
                footerLayout
        );
    }

    public static FabContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value the layout root instead of the parent. parent
        // may be null only when attachToParent is false.
        View root = inflater.inflate(LayoutIds.fabContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
