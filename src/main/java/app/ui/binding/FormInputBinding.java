/*
 * Binds the form-input layout: a title, a FocusAwareEditText, a TextInputLayout, a caption, and an
 * overlay frame, icon and progress bar. bind first casts the given view to ConstraintLayout, then
 * resolves seven children by ID in order, throwing NullPointerException with the resource name of
 * the first one absent. The root is stored twice, as rootLayout behind getRoot and as the public
 * container field, so both always refer to the same view. inflate builds LayoutIds.formInput
 * detached, optionally adds it to the parent, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Generated ViewBinding.
 */
public final class FormInputBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final android.widget.FrameLayout overlayFrame;

    public final ConstraintLayout container;

    public final TextView titleView;

    public final FocusAwareEditText inputField;

    public final TextInputLayout inputLayout;

    public final TextView captionView;

    public final ProgressBar progressBar;

    /**
     * Looked up by ResourceIds.overlayIcon, and progressBar by ResourceIds.overlayProgress; search
     * by those IDs, not the field names, when editing the layout.
     */
    public final ImageView iconImage;

    private FormInputBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout container,
            TextView titleView,
            FocusAwareEditText inputField,
            TextInputLayout inputLayout,
            android.widget.FrameLayout overlayFrame,
            ImageView iconImage,
            ProgressBar progressBar,
            TextView captionView
    ) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.titleView = titleView;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.overlayFrame = overlayFrame;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.captionView = captionView;
    }

    public static FormInputBinding bind(View view) {
        // Casting before any lookup means a root of the wrong type fails with ClassCastException
        // even when children are also missing.
        ConstraintLayout rootLayout = (ConstraintLayout) view;

        int id = ResourceIds.titleText;
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.inputField;
        FocusAwareEditText inputField = ViewBindings.findChildViewById(view, id);
        if (inputField == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.inputLayout;
        // The edit field and this layout are each looked up from the root, so bind does not check
        // that the field sits inside the layout.
        TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
        if (inputLayout == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.overlayFrame;
        android.widget.FrameLayout overlayFrame = ViewBindings.findChildViewById(view, id);
        if (overlayFrame == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.overlayIcon;
        ImageView iconImage = ViewBindings.findChildViewById(view, id);
        if (iconImage == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.overlayProgress;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.captionText;
        TextView captionView = ViewBindings.findChildViewById(view, id);
        if (captionView == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        return new FormInputBinding(
                rootLayout,
                rootLayout,
                titleView,
                inputField,
                inputLayout,
                overlayFrame,
                iconImage,
                progressBar,
                captionView
        );
    }

    public static FormInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(LayoutIds.formInput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
