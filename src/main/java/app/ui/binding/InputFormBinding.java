/*
 * Binds the input form layout, whose ConstraintLayout root holds ten required descendants. These
 * include two CustomTextInputLayouts, a FocusAwareEditText, a BaseEditText, a progress bar, an
 * image and a button. inflate builds the view detached, attaches it if asked, and passes it to
 * bind. bind resolves each child by ID in a set order and throws on the first one that is missing,
 * naming its resource. The root itself is exposed twice: as content and through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import ru.mibetec.base.ui.base.BaseEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

public final class InputFormBinding implements ViewBinding {
    public final ConstraintLayout container;

    public final FocusAwareEditText editText;

    public final CustomTextInputLayout inputLayout;

    public final FrameLayout frame;

    public final ImageView image;

    public final ProgressBar progress;

    public final TextView title;

    public final BaseEditText textField;

    public final CustomTextInputLayout secondInputLayout;

    public final ImageButton button;

    /**
     * Not a child lookup: bind assigns the root view here, so content is the same object getRoot
     * returns.
     */
    public final ConstraintLayout content;

    /**
     * Private; reachable only via getRoot.
     */
    private final ConstraintLayout root;

    private InputFormBinding(@NonNull final ConstraintLayout root,
            @NonNull final ConstraintLayout container, @NonNull final FocusAwareEditText editText,
            @NonNull final CustomTextInputLayout inputLayout,
            @NonNull final FrameLayout frame, @NonNull final ImageView image,
            @NonNull final ProgressBar progress, @NonNull final TextView title,
            @NonNull final BaseEditText textField,
            @NonNull final CustomTextInputLayout secondInputLayout,
            @NonNull final ImageButton button, @NonNull final ConstraintLayout content) {
        this.root = root;
        this.container = container;
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.frame = frame;
        this.image = image;
        this.progress = progress;
        this.title = title;
        this.textField = textField;
        this.secondInputLayout = secondInputLayout;
        this.button = button;
        this.content = content;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The root is inflated unattached and then added manually. parent may therefore be null
        // only if attachToParent is false.
        final View root = inflater.inflate(LayoutIds.input_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputFormBinding bind(@NonNull final View rootView) {
        int id;
        // Each failed check breaks here with id still set to the ID just searched. For example, if
        // only the progress bar is missing, the container, edit text, input layout, frame and
        // image checks pass, and the message names input_form_progress.
        missingId: {
            id = ResourceIds.input_form_container;
            final ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null)
                break missingId;

            id = ResourceIds.input_form_edit_text;
            // editText and textField are different view classes from different IDs, and the lookup
            // result is assigned to each declared type. A layout that puts the wrong class under
            // one of these IDs fails when the result is assigned rather than at the null check.
            final FocusAwareEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null)
                break missingId;

            id = ResourceIds.input_form_input_layout;
            final CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null)
                break missingId;

            id = ResourceIds.input_form_frame;
            final FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null)
                break missingId;

            id = ResourceIds.input_form_image;
            final ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null)
                break missingId;

            id = ResourceIds.input_form_progress;
            final ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null)
                break missingId;

            id = ResourceIds.input_form_title;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null)
                break missingId;

            id = ResourceIds.input_form_text_field;
            final BaseEditText textField = ViewBindings.findChildViewById(rootView, id);
            if (textField == null)
                break missingId;

            // The second CustomTextInputLayout has its own ID, so each input layout field is tied
            // to exactly one view in the layout.
            id = ResourceIds.input_form_second_input_layout;
            final CustomTextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null)
                break missingId;

            id = ResourceIds.input_form_button;
            final ImageButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null)
                break missingId;

            // findChildViewById does not search the root itself, so the root is taken by cast.
            // This fails if the root is not a ConstraintLayout.
            final ConstraintLayout content = (ConstraintLayout) rootView;

            // rootView is cast a second time for the root field, so root and content end up
            // referencing the same view.
            return new InputFormBinding((ConstraintLayout) rootView, container, editText,
                    inputLayout, frame, image, progress, title, textField, secondInputLayout,
                    button, content);
        }
        // Reached only after a break, so id is the lookup that found nothing.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
