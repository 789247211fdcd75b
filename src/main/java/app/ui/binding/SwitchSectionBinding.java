/*
 * Binds a sectioned switch layout: three dividers, a label, a switch, a value text and a footer,
 * all required, under a ConstraintLayout root that also serves as contentLayout. inflate builds
 * the view from LayoutIds.switchSection and calls bind, which checks each id in order and throws a
 * NullPointerException naming the first one absent before constructing the holder.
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

public final class SwitchSectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;
    /**
     * Refers to the same object as the private root, since bind passes the cast root into both
     * slots.
     */
    public final ConstraintLayout contentLayout;
    public final TextView labelText;
    public final SwitchCompat toggleSwitch;
    public final TextView valueText;
    public final ConstraintLayout footerLayout;

    private SwitchSectionBinding(
            ConstraintLayout rootView,
            View dividerTop,
            View dividerMiddle,
            View dividerBottom,
            ConstraintLayout contentLayout,
            TextView labelText,
            SwitchCompat toggleSwitch,
            TextView valueText,
            ConstraintLayout footerLayout
    ) {
        this.rootView = rootView;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.toggleSwitch = toggleSwitch;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
    }

    /**
     * The three dividers are checked first, so a layout missing a divider fails before the root's
     * type is even examined.
     */
    public static SwitchSectionBinding bind(@NonNull View rootView) {
        int id;

        id = ResourceIds.dividerTop;
        View dividerTop = ViewBindings.findChildViewById(rootView, id);
        if (dividerTop == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.dividerMiddle;
        View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
        if (dividerMiddle == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.dividerBottom;
        View dividerBottom = ViewBindings.findChildViewById(rootView, id);
        if (dividerBottom == null) {
            throw missing(rootView, id);
        }

        // Taken from the root by cast instead of a lookup. A root of another type throws
        // ClassCastException here, after the divider lookups and before the label, switch, value
        // and footer are checked.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        // The label uses the id sectionLabelText, while the next text field below is read from
        // ResourceIds.labelText.
        id = ResourceIds.sectionLabelText;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.toggleSwitch;
        SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
        if (toggleSwitch == null) {
            throw missing(rootView, id);
        }

        // valueText is the view with the ResourceIds.labelText id, the same constant
        // SwitchRowBinding uses for its labelText field.
        id = ResourceIds.labelText;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.footerLayout;
        ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
        if (footerLayout == null) {
            throw missing(rootView, id);
        }

        // contentLayout fills both the root slot and the public field.
        return new SwitchSectionBinding(
                contentLayout,
                dividerTop,
                dividerMiddle,
                dividerBottom,
                contentLayout,
                labelText,
                toggleSwitch,
                valueText,
                footerLayout
        );
    }

    @NonNull
    public static SwitchSectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent true needs a non-null parent, since addView is called on it after
        // inflation.
        View root = inflater.inflate(LayoutIds.switchSection, parent, false);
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
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
