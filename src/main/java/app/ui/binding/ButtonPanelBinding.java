/*
 * Holds typed references to the views of the button-panel layout so callers reach them without
 * repeated ID lookups. inflate builds LayoutIds.buttonPanel without attaching it, adds it to the
 * parent on request, then hands the root to bind. bind finds each of the six required children by
 * resource ID and throws on the first one absent; only then does it cast the root to FrameLayout
 * and call the private constructor. All fields are final and set once, so one binding describes
 * exactly one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Generated ViewBinding.
 */
public final class ButtonPanelBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; it is the view passed to bind, cast to FrameLayout.
     */
    private final android.widget.FrameLayout rootFrame;

    public final LinearLayout buttonBar;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final ImageView iconImage;

    public final TextView titleView;

    public final TextView subtitleView;

    private ButtonPanelBinding(
            android.widget.FrameLayout rootFrame,
            Button primaryButton,
            LinearLayout buttonBar,
            Button secondaryButton,
            ImageView iconImage,
            TextView titleView,
            TextView subtitleView
    ) {
        this.rootFrame = rootFrame;
        this.buttonBar = buttonBar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Works on any already inflated view, not only one built by inflate. Lookups run in a fixed
     * order, so when several children are absent the exception names the earliest one:
     * primaryButton before buttonBar, and so on.
     */
    public static ButtonPanelBinding bind(View view) {
        int id = ResourceIds.primaryButton;
        Button primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            // Turns the numeric ID into its resource name so the message says which view the
            // layout lacks.
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.buttonBar;
        LinearLayout buttonBar = ViewBindings.findChildViewById(view, id);
        if (buttonBar == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.secondaryButton;
        Button secondaryButton = ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.iconImage;
        ImageView iconImage = ViewBindings.findChildViewById(view, id);
        if (iconImage == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.panelTitle;
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.panelSubtitle;
        TextView subtitleView = ViewBindings.findChildViewById(view, id);
        if (subtitleView == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // The cast comes after every lookup. A root of the wrong type that also lacks a child
        // fails with the NullPointerException above; one with all children present fails here with
        // ClassCastException.
        return new ButtonPanelBinding(
                (android.widget.FrameLayout) view,
                primaryButton,
                buttonBar,
                secondaryButton,
                iconImage,
                titleView,
                subtitleView
        );
    }

    public static ButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the new layout root rather than the parent,
        // while the parent can still supply layout parameters; attaching is done by hand below.
        View root = inflater.inflate(LayoutIds.buttonPanel, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout so callers need no cast.
     */
    @Override
    public android.widget.FrameLayout getRoot() {
        return rootFrame;
    }
}
