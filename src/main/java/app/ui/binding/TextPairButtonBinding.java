/*
 * Binds a layout with a title, a subtitle, a button and an image under a ConstraintLayout root.
 * Two entry points create LayoutIds.textPairButton: the one-argument inflate delegates to
 * inflateAttached with no parent, and inflateAttached calls bind. bind checks all four children in
 * order and throws at the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class TextPairButtonBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView titleText;
    public final TextView subtitleText;
    public final Button button;
    public final ImageView image;

    private TextPairButtonBinding(ConstraintLayout root, TextView titleText, TextView subtitleText, Button button, ImageView image) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.button = button;
        this.image = image;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and false, so the root gets no layout parameters from a parent and
     * addView is never reached.
     */
    public static TextPairButtonBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }
    /**
     * Called from inflate with null and false, or directly with a parent. attachToParent true
     * requires a non-null parent, and the root is added before bind validates it.
     */
    public static TextPairButtonBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.textPairButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextPairButtonBinding bind(View view) {
        // Order is title, subtitle, button, image. Because id is reassigned before each lookup, a
        // layout lacking only the image reports ResourceIds.image.
        int id = ResourceIds.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ResourceIds.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = ResourceIds.button;
                Button button = (Button) ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    id = ResourceIds.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (image != null) {
                        return new TextPairButtonBinding((ConstraintLayout) view, titleText, subtitleText, button, image);
                    }
                }
            }
        }
        // Shared exit for a failed lookup. getResourceName turns the last searched id into its
        // resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
