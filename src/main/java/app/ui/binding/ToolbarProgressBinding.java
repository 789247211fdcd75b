/*
 * Binds a LinearLayout layout holding a back button, a ToolbarPlus with a title, a ProgressBar and
 * a FrameLayout container. inflate creates the root detached, adds it to parent on request, and
 * calls bind. bind looks the children up in order, taking the root itself as content, and throws,
 * naming the first missing ID, if any lookup fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import ru.mibetec.base.ui.views.ToolbarPlus;

public final class ToolbarProgressBinding implements ViewBinding {
    public final ImageButton backButton;

    /**
     * This is the root itself, not a child, so it is the same object getRoot returns.
     */
    public final LinearLayout content;

    public final ProgressBar progress;

    public final FrameLayout container;

    public final TextView titleText;

    public final ToolbarPlus toolbar;

    /**
     * Private; exposed through getRoot as a LinearLayout.
     */
    private final LinearLayout root;

    private ToolbarProgressBinding(@NonNull final LinearLayout root,
            @NonNull final ImageButton backButton, @NonNull final LinearLayout content,
            @NonNull final ProgressBar progress, @NonNull final FrameLayout container,
            @NonNull final TextView titleText, @NonNull final ToolbarPlus toolbar) {
        this.root = root;
        this.backButton = backButton;
        this.content = content;
        this.progress = progress;
        this.container = container;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarProgressBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // With attachToParent true, parent must be non-null for the addView call below.
        final View root = inflater.inflate(LayoutIds.toolbar_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarProgressBinding bind(@NonNull final View rootView) {
        int id;
        // A null result breaks out with id holding the ID being searched, so the exception reports
        // that view.
        missingId: {
            // back_button, progress and toolbar are shared IDs that other bindings here also look
            // up, so these views are matched by those common constants.
            id = ResourceIds.back_button;
            final ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null)
                break missingId;

            // The root is cast between lookups. A root that is not a LinearLayout throws
            // ClassCastException here, after the back button check and before the progress bar is
            // searched.
            final LinearLayout content = (LinearLayout) rootView;

            id = ResourceIds.progress;
            final ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null)
                break missingId;

            id = ResourceIds.toolbar_progress_container;
            final FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null)
                break missingId;

            id = ResourceIds.toolbar_progress_title;
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null)
                break missingId;

            id = ResourceIds.toolbar;
            final ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null)
                break missingId;

            // The cast is repeated for root, so root and content end up referencing the same view.
            return new ToolbarProgressBinding((LinearLayout) rootView, backButton, content,
                    progress, container, titleText, toolbar);
        }
        // Reached only via a break, so id names the missing view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
