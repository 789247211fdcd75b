/*
 * Binds a row layout holding a switch and its label to typed fields under a ConstraintLayout root.
 * inflate builds the view from LayoutIds.switchRow and delegates to bind, which resolves the
 * SwitchCompat and the TextView by id and fails with a NullPointerException naming the first id
 * not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final SwitchCompat toggleSwitch;
    public final TextView labelText;

    private SwitchRowBinding(
            ConstraintLayout rootView,
            SwitchCompat toggleSwitch,
            TextView labelText
    ) {
        this.rootView = rootView;
        this.toggleSwitch = toggleSwitch;
        this.labelText = labelText;
    }

    /**
     * The switch is looked up before the label, which uses the ResourceIds.labelText id also read
     * by two other bindings in this package.
     */
    public static SwitchRowBinding bind(@NonNull View rootView) {
        int id;

        id = ResourceIds.toggleSwitch;
        SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
        if (toggleSwitch == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.labelText;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            throw missing(rootView, id);
        }

        // The root cast runs only after both lookups pass.
        return new SwitchRowBinding((ConstraintLayout) rootView, toggleSwitch, labelText);
    }

    @NonNull
    public static SwitchRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.switchRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View view, int id) {
        // Built by the caller but thrown there, so every lookup site ends its branch with throw.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
