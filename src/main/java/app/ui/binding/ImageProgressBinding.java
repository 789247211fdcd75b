/*
 * Binds a small ConstraintLayout layout made of an image, a message text and a ProgressBar.
 * inflate creates the view detached, optionally attaches it, then calls bind, which finds the
 * three children by ID in order. It throws, naming the first missing resource, if any child is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ImageProgressBinding implements ViewBinding {
    public final ImageView icon;

    public final TextView message;

    public final ProgressBar progress;

    /**
     * Returned through getRoot, typed as ConstraintLayout.
     */
    private final ConstraintLayout root;

    private ImageProgressBinding(@NonNull final ConstraintLayout root, @NonNull final ImageView icon,
            @NonNull final TextView message, @NonNull final ProgressBar progress) {
        this.root = root;
        this.icon = icon;
        this.message = message;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageProgressBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the view is added by an
        // explicit addView call.
        final View root = inflater.inflate(LayoutIds.image_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageProgressBinding bind(@NonNull final View rootView) {
        int id;
        // Any lookup that returns null exits this block with id holding the failed ID, and the
        // message below reports it.
        missingId: {
            id = ResourceIds.image_progress_icon;
            final ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null)
                break missingId;

            id = ResourceIds.image_progress_message;
            final TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null)
                break missingId;

            // Uses the shared progress ID rather than one with an image_progress prefix.
            // ToolbarProgressBinding looks up the same constant.
            id = ResourceIds.progress;
            final ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null)
                break missingId;

            // The cast fails with ClassCastException if the root is not a ConstraintLayout.
            return new ImageProgressBinding((ConstraintLayout) rootView, icon, message, progress);
        }
        // getResourceName maps the numeric ID back to its package:type/entry name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
