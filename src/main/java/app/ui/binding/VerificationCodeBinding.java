/*
 * Binds the phone verification code layout: a title, an image in a frame, a progress bar, a
 * Material text input, hint and error texts, and a custom code entry view. The ConstraintLayout
 * root doubles as contentLayout. inflate builds the tree from LayoutIds.verificationCode and calls
 * bind, which casts the root first, then resolves the eight children by id in order, throwing a
 * NullPointerException that names the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.VerificationCodeView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VerificationCodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as the private root and getRoot().
     */
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final FrameLayout frameContainer;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final TextInputLayout codeInputLayout;
    public final TextView hintText;
    public final TextView errorText;
    public final VerificationCodeView codeView;

    private VerificationCodeBinding(
            ConstraintLayout rootView,
            ConstraintLayout contentLayout,
            TextView titleText,
            FrameLayout frameContainer,
            ImageView imageView,
            ProgressBar progressBar,
            TextInputLayout codeInputLayout,
            TextView hintText,
            TextView errorText,
            VerificationCodeView codeView
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.codeInputLayout = codeInputLayout;
        this.hintText = hintText;
        this.errorText = errorText;
        this.codeView = codeView;
    }

    /**
     * Unlike the other bindings here, the root cast comes before any lookup, so a root of the
     * wrong type fails with ClassCastException before a single child is checked.
     */
    public static VerificationCodeBinding bind(@NonNull View rootView) {
        int id;

        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        id = ResourceIds.codeTitleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.codeFrame;
        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
        if (frameContainer == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.codeImage;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw missing(rootView, id);
        }

        // Ids in this layout carry a code prefix, such as codeProgressBar, apart from hintText,
        // errorText and the view found by codeView.
        id = ResourceIds.codeProgressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw missing(rootView, id);
        }

        // The lookup is typed as the Material TextInputLayout, so a plain view under this id would
        // fail on assignment rather than as missing.
        id = ResourceIds.codeInputLayout;
        TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (codeInputLayout == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.hintText;
        TextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            throw missing(rootView, id);
        }

        // hintText and errorText are separate required views; both must exist even if only one is
        // shown at a time.
        id = ResourceIds.errorText;
        TextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText == null) {
            throw missing(rootView, id);
        }

        // The code entry is a custom view type, checked last, so a layout missing it passes every
        // other lookup first.
        id = ResourceIds.codeView;
        VerificationCodeView codeView = ViewBindings.findChildViewById(rootView, id);
        if (codeView == null) {
            throw missing(rootView, id);
        }

        // contentLayout is passed as both the root and the public field.
        return new VerificationCodeBinding(
                contentLayout,
                contentLayout,
                titleText,
                frameContainer,
                imageView,
                progressBar,
                codeInputLayout,
                hintText,
                errorText,
                codeView
        );
    }

    @NonNull
    public static VerificationCodeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent, when given, only shapes the root's layout params unless attachToParent asks
        // addView to attach it.
        View root = inflater.inflate(LayoutIds.verificationCode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View view, int id) {
        // Resolving the name needs the view's resources, so the error text shows the entry name
        // rather than the numeric id.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
