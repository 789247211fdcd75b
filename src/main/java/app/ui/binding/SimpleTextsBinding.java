/*
 * Binds a LinearLayout holding a label and a value text. inflate creates LayoutIds.simpleTexts and
 * passes it to bind, which returns a binding only when both texts are found.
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

public final class SimpleTextsBinding implements ViewBinding {
    private final LinearLayout root;

    public final TextView label;
    public final TextView value;

    private SimpleTextsBinding(LinearLayout root, TextView label, TextView value) {
        this.root = root;
        this.label = label;
        this.value = value;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     * Otherwise the root stays detached.
     */
    public static SimpleTextsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.simpleTexts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SimpleTextsBinding bind(View view) {
        // The label is searched first, then the value under ResourceIds.valueText. If both are
        // missing, the exception names the label's id.
        int id = ResourceIds.label;
        TextView label = (TextView) ViewBindings.findChildViewById(view, id);
        if (label != null) {
            id = ResourceIds.valueText;
            TextView value = (TextView) ViewBindings.findChildViewById(view, id);
            if (value != null) {
                return new SimpleTextsBinding((LinearLayout) view, label, value);
            }
        }
        // The message ends with the resource name of whichever id was being searched when a lookup
        // returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
