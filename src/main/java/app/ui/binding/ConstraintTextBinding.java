/*
 * Wraps the constraint-text layout. inflate builds it from LayoutIds.constraintText and passes the
 * root to bind, which requires one TextView found by ResourceIds.labelText and stores it with the
 * root cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Generated ViewBinding.
 */
public final class ConstraintTextBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final TextView captionView;

    private ConstraintTextBinding(
            ConstraintLayout rootLayout,
            TextView captionView
    ) {
        this.rootLayout = rootLayout;
        this.captionView = captionView;
    }

    /**
     * Throws NullPointerException naming the ID if the label is absent. If the label is present
     * but the root is not a ConstraintLayout, it throws ClassCastException.
     */
    public static ConstraintTextBinding bind(View view) {
        int id = ResourceIds.labelText;
        TextView captionView = ViewBindings.findChildViewById(view, id);
        if (captionView == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        return new ConstraintTextBinding(
                (ConstraintLayout) view,
                captionView
        );
    }

    public static ConstraintTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the result is the new root itself; attaching happens below and
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds.constraintText, parent, false);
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
