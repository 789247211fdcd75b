/*
 * Binds the expandable item layout: a ConstraintLayout root and nine required descendants,
 * including an ExpandableLayout, two plain Views and the header's text and image views. inflate
 * builds the root detached, optionally adds it to the given parent, and always finishes through
 * bind. bind resolves the children one at a time in a fixed order and stops at the first missing
 * one, reporting its resource name in a NullPointerException. No child is optional, so the layout
 * must declare every ID checked here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout;

public final class ExpandableItemBinding implements ViewBinding {
    public final ImageView icon;

    public final TextView title;

    public final View divider;

    public final TextView subtitle;

    public final ConstraintLayout header;

    public final ImageView arrow;

    public final ExpandableLayout expandable;

    public final View addressLeftLine;

    public final TextView estimatedArrivalTime;

    /**
     * Exposed only through getRoot, whose return type is narrowed from View to ConstraintLayout so
     * callers need no cast.
     */
    private final ConstraintLayout root;

    private ExpandableItemBinding(@NonNull final ConstraintLayout root,
            @NonNull final ImageView icon, @NonNull final TextView title,
            @NonNull final View divider, @NonNull final TextView subtitle,
            @NonNull final ConstraintLayout header, @NonNull final ImageView arrow,
            @NonNull final ExpandableLayout expandable,
            @NonNull final View addressLeftLine,
            @NonNull final TextView estimatedArrivalTime) {
        // Assignment order is irrelevant here. Every field is final and is set exactly once before
        // the constructor returns.
        this.root = root;
        this.addressLeftLine = addressLeftLine;
        this.estimatedArrivalTime = estimatedArrivalTime;
        this.icon = icon;
        this.title = title;
        this.divider = divider;
        this.subtitle = subtitle;
        this.header = header;
        this.arrow = arrow;
        this.expandable = expandable;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExpandableItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The view is inflated detached and added by hand afterwards. That order means parent may
        // be null only when attachToParent is false; otherwise addView throws.
        final View root = inflater.inflate(LayoutIds.expandable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpandableItemBinding bind(@NonNull final View rootView) {
        int id;
        // Every null check breaks out of this labeled block, leaving id holding the ID that
        // failed. The code after the block therefore names only the first missing view, even if
        // later ones are also absent.
        missingId: {
            id = ResourceIds.expandable_icon;
            final ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null)
                break missingId;

            id = ResourceIds.expandable_title;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null)
                break missingId;

            id = ResourceIds.expandable_divider;
            // divider and addressLeftLine are typed as plain View, so any view type carrying these
            // IDs passes; only their presence is checked.
            final View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null)
                break missingId;

            id = ResourceIds.expandable_subtitle;
            final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null)
                break missingId;

            id = ResourceIds.expandable_header;
            final ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null)
                break missingId;

            id = ResourceIds.expandable_arrow;
            final ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null)
                break missingId;

            id = ResourceIds.expandable_layout;
            final ExpandableLayout expandable = ViewBindings.findChildViewById(rootView, id);
            if (expandable == null)
                break missingId;

            id = ResourceIds.expandable_left_line;
            final View addressLeftLine = ViewBindings.findChildViewById(rootView, id);
            if (addressLeftLine == null)
                break missingId;

            // This is the last lookup, so reaching the return means all nine children were found.
            // If only this view is missing, the message names expandable_eta.
            id = ResourceIds.expandable_eta;
            final TextView estimatedArrivalTime = ViewBindings.findChildViewById(rootView, id);
            if (estimatedArrivalTime == null)
                break missingId;

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException even after every child was found.
            return new ExpandableItemBinding((ConstraintLayout) rootView, icon, title, divider,
                    subtitle, header, arrow, expandable, addressLeftLine, estimatedArrivalTime);
        }
        // Only reached through a break, so id is always a lookup that returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
