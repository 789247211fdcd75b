/*
 * Binds the toolbar-form layout: a ToolbarPlus, a title, a caption, a FocusAwareEditText, a
 * CustomTextInputLayout, and an overlay frame, icon and progress bar, all under a ConstraintLayout
 * root. bind casts the given view first, then resolves the eight children by ID in a fixed order
 * and throws NullPointerException naming the first one absent. The root is passed for both
 * rootLayout and the public container field, so the two always match. inflate builds
 * LayoutIds.toolbarForm detached, adds it to the parent if asked, and delegates to bind.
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

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import ru.mibetec.base.ui.views.CustomTextInputLayout;
import ru.mibetec.base.ui.views.ToolbarPlus;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Generated ViewBinding.
 */
public final class ToolbarFormBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final android.widget.FrameLayout overlayFrame;

    public final ConstraintLayout container;

    public final ImageView iconImage;

    public final ProgressBar progressBar;

    public final ToolbarPlus toolbar;

    public final FocusAwareEditText inputField;

    public final CustomTextInputLayout inputLayout;

    public final TextView titleView;

    public final TextView captionView;

    /**
     * Parameter order differs from FormInputBinding's, although most field types match. Several
     * arguments share a type, so a swapped pair would compile and bind the wrong views.
     */
    private ToolbarFormBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout container,
            android.widget.FrameLayout overlayFrame,
            ImageView iconImage,
            ProgressBar progressBar,
            ToolbarPlus toolbar,
            FocusAwareEditText inputField,
            CustomTextInputLayout inputLayout,
            TextView titleView,
            TextView captionView
    ) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.overlayFrame = overlayFrame;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.titleView = titleView;
        this.captionView = captionView;
    }

    public static ToolbarFormBinding bind(View view) {
        // Casting before any lookup makes a root of the wrong type fail with ClassCastException
        // before any missing child is reported.
        ConstraintLayout rootLayout = (ConstraintLayout) view;

        // The overlay views are resolved first, so when both overlay and form views are missing,
        // the message names the overlay frame ID.
        int id = ResourceIds.overlayFrame;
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

        // The form IDs (formToolbar, formInputField, formInputLayout, formTitle) differ from those
        // the other bindings use. overlayFrame, overlayIcon, overlayProgress and captionText are
        // shared with FormInputBinding.
        id = ResourceIds.formToolbar;
        ToolbarPlus toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.formInputField;
        FocusAwareEditText inputField = ViewBindings.findChildViewById(view, id);
        if (inputField == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.formInputLayout;
        // FormInputBinding uses TextInputLayout, but here the view at this ID must be a
        // CustomTextInputLayout or a subclass, or the assignment throws ClassCastException.
        CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
        if (inputLayout == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.formTitle;
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.captionText;
        TextView captionView = ViewBindings.findChildViewById(view, id);
        if (captionView == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        return new ToolbarFormBinding(
                rootLayout,
                rootLayout,
                overlayFrame,
                iconImage,
                progressBar,
                toolbar,
                inputField,
                inputLayout,
                titleView,
                captionView
        );
    }

    public static ToolbarFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the layout root; a null parent with attachToParent true
        // throws at addView.
        View root = inflater.inflate(LayoutIds.toolbarForm, parent, false);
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
