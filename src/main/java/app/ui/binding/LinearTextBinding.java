/*
 * Binds a LinearLayout root and the one TextView found by ResourceIds.rowText, exposed as
 * sendMoneyToView. inflate builds LayoutIds.linearText, attaches it on request, and passes it to
 * bind, which throws NullPointerException with the resource name if the text view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Generated ViewBinding.
 */
public final class LinearTextBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final TextView sendMoneyToView;

    private LinearTextBinding(
            LinearLayout rootLayout,
            TextView captionView
    ) {
        this.rootLayout = rootLayout;
        this.sendMoneyToView = captionView;
    }

    public static LinearTextBinding bind(View view) {
        int id = ResourceIds.rowText;
        TextView captionView = ViewBindings.findChildViewById(view, id);
        if (captionView == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // A root that is not a LinearLayout fails here with ClassCastException, after the child
        // check has passed.
        return new LinearTextBinding(
                (LinearLayout) view,
                captionView
        );
    }

    public static LinearTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root; attaching needs a non-null
        // parent.
        View root = inflater.inflate(LayoutIds.linearText, parent, false);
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
