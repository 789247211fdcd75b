/*
 * Holds typed references to the views of the bottom sheet layout, whose root is a BottomPanel.
 * inflate creates the layout without attaching it, optionally adds it to a parent, then passes the
 * root to bind. bind looks up each required child by resource ID in a fixed order and either
 * builds the binding or throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import ru.mibetec.base.ui.base.BaseConstraintLayout;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

public final class BottomSheetBinding implements ViewBinding {
    public final ImageButton closeButton;

    public final BaseConstraintLayout body;

    public final NestedScrollView scroll;

    public final TextView titleText;

    public final TextView priceText;

    public final TextView descriptionText;

    public final RecyclerView list;

    /**
     * Private so it can only be read through getRoot. It holds the same object as panel.
     */
    private final BottomPanel root;

    /**
     * bind does not look this up by ID; it casts the root itself into this field.
     */
    public final BottomPanel panel;

    private BottomSheetBinding(@NonNull final BottomPanel root,
            @NonNull final ImageButton closeButton, @NonNull final BaseConstraintLayout body,
            @NonNull final NestedScrollView scroll, @NonNull final TextView titleText,
            @NonNull final TextView priceText, @NonNull final TextView descriptionText,
            @NonNull final RecyclerView list, @NonNull final BottomPanel panel) {
        this.root = root;
        this.closeButton = closeButton;
        this.body = body;
        this.scroll = scroll;
        this.titleText = titleText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.list = list;
        this.panel = panel;
    }

    @Override
    @NonNull
    public BottomPanel getRoot() {
        return root;
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout parameters without adding
        // the view; the add is done separately below. When attachToParent is true, parent must be
        // non-null, or addView throws.
        final View root = inflater.inflate(LayoutIds.bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetBinding bind(@NonNull final View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to the ID just tried. For
        // example, if the title is absent, the close button, body and scroll checks pass, and the
        // break leaves id at bottom_sheet_title for the message below.
        missingId: {
            id = ResourceIds.bottom_sheet_close_button;
            // findChildViewById searches the root's descendants but not the root itself, which is
            // why the root is cast rather than looked up.
            final ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null)
                break missingId;

            id = ResourceIds.bottom_sheet_body;
            final BaseConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null)
                break missingId;

            id = ResourceIds.bottom_sheet_scroll;
            final NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null)
                break missingId;

            id = ResourceIds.bottom_sheet_title;
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null)
                break missingId;

            id = ResourceIds.bottom_sheet_price;
            final TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null)
                break missingId;

            id = ResourceIds.bottom_sheet_description;
            final TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null)
                break missingId;

            id = ResourceIds.bottom_sheet_list;
            final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null)
                break missingId;

            // rootView must be a BottomPanel, or a ClassCastException is thrown here before any
            // binding exists.
            final BottomPanel panel = (BottomPanel) rootView;

            return new BottomSheetBinding((BottomPanel) rootView, closeButton, body, scroll,
                    titleText, priceText, descriptionText, list, panel);
        }
        // getResourceName turns the numeric ID into its readable package:type/entry name for the
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
