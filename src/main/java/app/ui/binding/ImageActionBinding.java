/*
 * Wraps the image action layout: a ConstraintLayout root with seven required descendants,
 * including two separate ImageButtons for closing and for the item action. inflate creates the
 * view detached, attaches it only on request, and delegates to bind. bind looks the children up in
 * declaration order and builds the binding only when every one is present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ImageActionBinding implements ViewBinding {
    public final ImageView icon;

    public final ImageButton closeButton;

    public final TextView titleText;

    public final TextView messageText;

    public final TextView label;

    public final TextView text;

    public final ImageButton itemActionButton;

    /**
     * Kept private and returned by getRoot typed as ConstraintLayout.
     */
    private final ConstraintLayout root;

    private ImageActionBinding(@NonNull final ConstraintLayout root, @NonNull final ImageView icon,
            @NonNull final ImageButton closeButton, @NonNull final TextView titleText,
            @NonNull final TextView messageText,
            @NonNull final TextView label,
            @NonNull final TextView text,
            @NonNull final ImageButton itemActionButton) {
        this.root = root;
        this.label = label;
        this.text = text;
        this.itemActionButton = itemActionButton;
        this.icon = icon;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageActionBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent is passed so the inflated root receives layout parameters, but attachment is
        // decided by the flag below. A true flag with a null parent makes addView throw.
        final View root = inflater.inflate(LayoutIds.image_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageActionBinding bind(@NonNull final View rootView) {
        int id;
        // The block label works like an early exit. Each missing child jumps past the return with
        // id set to that child's ID, so the exception after the block knows which one failed.
        missingId: {
            id = ResourceIds.image_action_icon;
            final ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null)
                break missingId;

            // closeButton and itemActionButton are both ImageButtons but come from different IDs,
            // so swapping the IDs in the layout would silently swap the fields.
            id = ResourceIds.image_action_close_button;
            final ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null)
                break missingId;

            id = ResourceIds.image_action_title;
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null)
                break missingId;

            id = ResourceIds.image_action_message;
            final TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null)
                break missingId;

            id = ResourceIds.image_action_label;
            final TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null)
                break missingId;

            id = ResourceIds.image_action_text;
            final TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null)
                break missingId;

            // This is the final check. Past it, all seven lookups have succeeded.
            id = ResourceIds.image_action_button;
            final ImageButton itemActionButton = ViewBindings.findChildViewById(rootView, id);
            if (itemActionButton == null)
                break missingId;

            // rootView must be a ConstraintLayout for this cast to succeed.
            return new ImageActionBinding((ConstraintLayout) rootView, icon, closeButton,
                    titleText, messageText, label, text, itemActionButton);
        }
        // Resolves the failing ID to its full resource name before building the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
