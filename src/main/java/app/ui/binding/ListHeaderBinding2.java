/*
 * Binds a header-and-list layout: a back button, a title, a RecyclerView and a footer text, all
 * under a ConstraintLayout root. inflate creates LayoutIds.listHeader and passes it to bind. bind
 * returns a binding only when all four children exist, and otherwise throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ListHeaderBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final ImageButton backButton;
    public final TextView title;
    public final RecyclerView list;
    public final TextView footer;

    private ListHeaderBinding2(ConstraintLayout root, ImageButton backButton, TextView title, RecyclerView list, TextView footer) {
        this.root = root;
        this.backButton = backButton;
        this.title = title;
        this.list = list;
        this.footer = footer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, the parent must be non-null. Otherwise it is only used to
     * derive layout parameters for the inflated root.
     */
    public static ListHeaderBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.listHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListHeaderBinding2 bind(View view) {
        // Children are searched in field order. id tracks the current search so the failure
        // message names the first one that returned null.
        int id = ResourceIds.backButton;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = ResourceIds.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = ResourceIds.list;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (list != null) {
                    // The footer field is filled from the view with id ResourceIds.valueText. To
                    // change which view becomes footer, look for that id in the layout, not for
                    // one named footer.
                    id = ResourceIds.valueText;
                    TextView footer = (TextView) ViewBindings.findChildViewById(view, id);
                    if (footer != null) {
                        return new ListHeaderBinding2((ConstraintLayout) view, backButton, title, list, footer);
                    }
                }
            }
        }
        // Reached on any missing child. The message ends with the resource name of the id held at
        // that moment.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
