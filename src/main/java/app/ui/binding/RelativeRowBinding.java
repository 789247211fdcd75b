/*
 * Binds a row layout rooted in a RelativeLayout with two required children, a LinearLayout and a
 * TextView. inflate builds the row from LayoutIds.relativeRow and calls bind, which finds both
 * children by id, throws on the first missing one, and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeRowBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final LinearLayout listLayout;
    public final TextView valueText;

    private RelativeRowBinding(
            RelativeLayout rootView,
            LinearLayout listLayout,
            TextView valueText
    ) {
        this.rootView = rootView;
        this.listLayout = listLayout;
        this.valueText = valueText;
    }

    /**
     * listLayout is checked before valueText, so a row missing both reports listLayout. The root
     * cast comes last and throws ClassCastException for a non-RelativeLayout root.
     */
    public static RelativeRowBinding bind(@NonNull View rootView) {
        int id;

        id = ResourceIds.listLayout;
        LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
        if (listLayout == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.valueText;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
            throw missing(rootView, id);
        }

        return new RelativeRowBinding((RelativeLayout) rootView, listLayout, valueText);
    }

    @NonNull
    public static RelativeRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToParent true the row is added as the parent's last child by addView.
        View root = inflater.inflate(LayoutIds.relativeRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
