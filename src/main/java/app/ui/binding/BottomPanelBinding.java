/*
 * Gives callers typed access to the views of one bottom-panel layout without their own lookups.
 * inflate builds the tree from LayoutIds.bottomPanel, may add it to a parent, and hands the root
 * to bind. bind resolves each required child by id, throws from the first id it cannot find, and
 * passes the views to the private constructor. No other state is kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mibetec.base.ui.bottom_panel.BottomPanel;

public final class BottomPanelBinding implements ViewBinding {
    /**
     * Holds the same object as contentFrame, because bind passes one cast root into both
     * constructor slots.
     */
    private final FrameLayout rootView;

    public final BottomPanel bottomPanel;
    public final Button confirmButton;
    public final ImageView iconView;
    public final FrameLayout contentFrame;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View dividerView;

    private BottomPanelBinding(
            FrameLayout rootView,
            BottomPanel bottomPanel,
            Button confirmButton,
            ImageView iconView,
            FrameLayout contentFrame,
            TextView titleText,
            TextView subtitleText,
            View dividerView
    ) {
        this.rootView = rootView;
        this.bottomPanel = bottomPanel;
        this.confirmButton = confirmButton;
        this.iconView = iconView;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    /**
     * Lookups run in a fixed order, each checked before the next, so only the first absent id is
     * reported: a layout lacking both confirmButton and dividerView fails on confirmButton.
     */
    public static BottomPanelBinding bind(@NonNull View rootView) {
        int id;

        id = ResourceIds.overlayBottomPanel;
        BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
        if (bottomPanel == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.confirmButton;
        Button confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.iconView;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            throw missing(rootView, id);
        }

        // The root itself serves as the content frame, by cast rather than lookup. A root that is
        // not a FrameLayout throws ClassCastException here, after three lookups have passed and
        // before the title, subtitle and divider are checked.
        FrameLayout contentFrame = (FrameLayout) rootView;

        id = ResourceIds.panelTitleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.panelSubtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.dividerView;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView == null) {
            throw missing(rootView, id);
        }

        // contentFrame fills both the root slot and the public field.
        return new BottomPanelBinding(
                contentFrame,
                bottomPanel,
                confirmButton,
                iconView,
                contentFrame,
                titleText,
                subtitleText,
                dividerView
        );
    }

    @NonNull
    public static BottomPanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attach set to false lets the inflater size the root for that parent
        // without adding it; addView then does the attach, so attachToParent true needs a real
        // parent.
        View root = inflater.inflate(LayoutIds.bottomPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View view, int id) {
        // getResourceName gives the full package:type/entry name for the message, and throws
        // Resources.NotFoundException for an id the resources do not know.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
