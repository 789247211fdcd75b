/*
 * Binds a state layout built around a LottieAnimationView. It shows a message, two image views and
 * three buttons on a FrameLayout root. inflate creates LayoutIds.lottieState and hands it to bind.
 * bind verifies all seven children in order and constructs the binding only when none is missing,
 * throwing otherwise with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Instances come only from bind, so each of the seven public fields is non-null whenever a binding
 * exists.
 */
public final class LottieStateBinding implements ViewBinding {
    private final FrameLayout root;

    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView icon;
    public final Button tertiaryButton;
    public final LottieAnimationView animation;
    public final TextView message;
    public final ImageView closeIcon;

    private LottieStateBinding(FrameLayout root, Button primaryButton, Button secondaryButton, ImageView icon, Button tertiaryButton, LottieAnimationView animation, TextView message, ImageView closeIcon) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.tertiaryButton = tertiaryButton;
        this.animation = animation;
        this.message = message;
        this.closeIcon = closeIcon;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The parent only shapes layout parameters during inflation. When attachToParent is true it
     * must be non-null, and the root is added before bind checks the children.
     */
    public static LottieStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.lottieState, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LottieStateBinding bind(View view) {
        // id is updated before each search so the shared failure path can name the view that was
        // not found. For example, with only closeIcon absent, the message reports
        // ResourceIds.closeIcon.
        int id = ResourceIds.primaryButton;
        Button primaryButton = (Button) ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = ResourceIds.secondaryButton;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(view, id);
            if (secondaryButton != null) {
                id = ResourceIds.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (icon != null) {
                    id = ResourceIds.tertiaryButton;
                    Button tertiaryButton = (Button) ViewBindings.findChildViewById(view, id);
                    if (tertiaryButton != null) {
                        id = ResourceIds.animation;
                        // The animation view must be a LottieAnimationView or subclass. Any other
                        // view under this id throws ClassCastException rather than the
                        // missing-view exception.
                        LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                        if (animation != null) {
                            id = ResourceIds.message;
                            TextView message = (TextView) ViewBindings.findChildViewById(view, id);
                            if (message != null) {
                                id = ResourceIds.closeIcon;
                                ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (closeIcon != null) {
                                    // Reached only after all seven lookups succeeded. The root
                                    // cast to FrameLayout is the last check.
                                    return new LottieStateBinding((FrameLayout) view, primaryButton, secondaryButton, icon, tertiaryButton, animation, message, closeIcon);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every null result ends here, and the message is the fixed prefix plus the resource name
        // of id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
