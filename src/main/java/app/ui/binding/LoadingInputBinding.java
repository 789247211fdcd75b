/*
 * Binds the loading input layout: a ConstraintLayout root holding a FrameLayout container, a
 * progress bar, a message text, a FocusAwareEditText and the CustomTextInputLayout around it.
 * inflate creates the view detached, attaches it when asked, and delegates to bind. bind finds the
 * five children by ID in order and throws, naming the first absent resource, if any one is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

public final class LoadingInputBinding implements ViewBinding {
    public final FrameLayout container;

    public final ProgressBar progress;

    public final TextView message;

    public final FocusAwareEditText editText;

    public final CustomTextInputLayout inputLayout;

    /**
     * Reachable through getRoot, which returns it as ConstraintLayout.
     */
    private final ConstraintLayout root;

    private LoadingInputBinding(@NonNull final ConstraintLayout root,
            @NonNull final FrameLayout container, @NonNull final ProgressBar progress,
            @NonNull final TextView message, @NonNull final FocusAwareEditText editText,
            @NonNull final CustomTextInputLayout inputLayout) {
        this.root = root;
        this.container = container;
        this.progress = progress;
        this.message = message;
        this.editText = editText;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoadingInputBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // If attachToParent is true, parent must not be null, since the view is added by an
        // explicit addView call.
        final View root = inflater.inflate(LayoutIds.loading_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingInputBinding bind(@NonNull final View rootView) {
        int id;
        // Breaking out of this block skips the return and leaves id at the failed ID. This is how
        // the message after the block knows which view was absent.
        missingId: {
            // container is a FrameLayout; a different layout class registered under this ID would
            // not match the declared type.
            id = ResourceIds.loading_input_container;
            final FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null)
                break missingId;

            id = ResourceIds.loading_input_progress;
            final ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null)
                break missingId;

            id = ResourceIds.loading_input_message;
            final TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null)
                break missingId;

            id = ResourceIds.loading_input_edit_text;
            final FocusAwareEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null)
                break missingId;

            // Checked last, so reaching the return means the progress, message and both input
            // views were all found.
            id = ResourceIds.loading_input_layout;
            final CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null)
                break missingId;

            // This cast requires the root to be a ConstraintLayout.
            return new LoadingInputBinding((ConstraintLayout) rootView, container, progress,
                    message, editText, inputLayout);
        }
        // Only reached via a break, so id always names a view that was not found.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
