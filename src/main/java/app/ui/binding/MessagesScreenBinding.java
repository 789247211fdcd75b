/*
 * Binds the nineteen required children of the messages screen layout to typed public fields, with
 * a ConstraintLayout as root. inflate turns LayoutIds.messagesScreen into a view tree and passes
 * the root to bind. bind looks up every id beneath the root in turn, stops at the first one
 * missing with a NullPointerException naming it, casts the root, and builds the immutable holder.
 * Callers then reach views such as messagesView, bottomPanel or fragmentContainer directly, and
 * getRoot returns the tree's top view for attaching or setting as content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.zenberel.delivery.client.ui.orders.detailv2.views.MessagesViewV2;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mibetec.base.ui.base.BaseConstraintLayout;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.base.ui.views.ShadowView;

public final class MessagesScreenBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ImageButton backButton;
    public final FrameLayout fragmentFrame;
    public final BaseConstraintLayout headerLayout;
    public final BottomPanel bottomPanel;
    public final ImageView iconImage;
    /**
     * Unlike the root, this ConstraintLayout is a child found by its own id, so it is a separate
     * view from getRoot().
     */
    public final ConstraintLayout contentLayout;
    public final ImageButton closeButton;
    public final ImageView logoImage;
    /**
     * spacer and spacer2 share the type Space and differ only in the ids that bind maps to them.
     */
    public final Space spacer;
    public final TextView titleText;
    public final FragmentContainerView fragmentContainer;
    public final Button actionButton;
    public final FrameLayout messagesFrame;
    public final MessagesViewV2 messagesView;
    public final ImageView emptyIcon;
    public final ImageButton menuButton;
    public final ShadowView shadowView;
    public final Space spacer2;
    public final View divider;

    private MessagesScreenBinding(
            ConstraintLayout rootView,
            ImageButton backButton,
            FrameLayout fragmentFrame,
            BaseConstraintLayout headerLayout,
            BottomPanel bottomPanel,
            ImageView iconImage,
            ConstraintLayout contentLayout,
            ImageButton closeButton,
            ImageView logoImage,
            Space spacer,
            TextView titleText,
            FragmentContainerView fragmentContainer,
            Button actionButton,
            FrameLayout messagesFrame,
            MessagesViewV2 messagesView,
            ImageView emptyIcon,
            ImageButton menuButton,
            ShadowView shadowView,
            Space spacer2,
            View divider
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.fragmentFrame = fragmentFrame;
        this.headerLayout = headerLayout;
        this.bottomPanel = bottomPanel;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.logoImage = logoImage;
        this.spacer = spacer;
        this.titleText = titleText;
        this.fragmentContainer = fragmentContainer;
        this.actionButton = actionButton;
        this.messagesFrame = messagesFrame;
        this.messagesView = messagesView;
        this.emptyIcon = emptyIcon;
        this.menuButton = menuButton;
        this.shadowView = shadowView;
        this.spacer2 = spacer2;
        this.divider = divider;
    }

    /**
     * Nineteen lookups run in field order; the first null stops the method, so later ids go
     * unchecked. Each result is assigned to a typed local through the library's generic return, so
     * a view found with the right id but a different class fails with ClassCastException at that
     * assignment rather than with the missing-view error.
     */
    public static MessagesScreenBinding bind(@NonNull View rootView) {
        int id;

        // The id is stored in a single local before each lookup so that missing() reports exactly
        // the id that failed.
        id = ResourceIds.messagesBackButton;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.fragmentFrame;
        FrameLayout fragmentFrame = ViewBindings.findChildViewById(rootView, id);
        if (fragmentFrame == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.headerLayout;
        BaseConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
            throw missing(rootView, id);
        }

        // The bottom panel is found by a screen-specific id, messagesBottomPanel, rather than a
        // shared one.
        id = ResourceIds.messagesBottomPanel;
        BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
        if (bottomPanel == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.messagesIcon;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.messagesContent;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.closeButton;
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.logoImage;
        ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
        if (logoImage == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.spacer;
        Space spacer = ViewBindings.findChildViewById(rootView, id);
        if (spacer == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.messagesTitleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missing(rootView, id);
        }

        // This container is also required, so a layout variant without it makes bind fail before
        // any fragment can be placed in it.
        id = ResourceIds.messagesFragmentContainer;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.actionButton;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.messagesFrame;
        FrameLayout messagesFrame = ViewBindings.findChildViewById(rootView, id);
        if (messagesFrame == null) {
            throw missing(rootView, id);
        }

        // The messages list is a custom view type, so the layout must declare that class under
        // this id for the assignment to succeed.
        id = ResourceIds.messagesView;
        MessagesViewV2 messagesView = ViewBindings.findChildViewById(rootView, id);
        if (messagesView == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.emptyIcon;
        ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
        if (emptyIcon == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.menuButton;
        ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
        if (menuButton == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.shadowView;
        ShadowView shadowView = ViewBindings.findChildViewById(rootView, id);
        if (shadowView == null) {
            throw missing(rootView, id);
        }

        // spacer2 comes from the id endSpacer, while spacer above comes from spacer.
        id = ResourceIds.endSpacer;
        Space spacer2 = ViewBindings.findChildViewById(rootView, id);
        if (spacer2 == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw missing(rootView, id);
        }

        // The root is cast only after all nineteen lookups succeed, so a root of the wrong type
        // surfaces as a ClassCastException only on an otherwise complete layout.
        return new MessagesScreenBinding(
                (ConstraintLayout) rootView,
                backButton,
                fragmentFrame,
                headerLayout,
                bottomPanel,
                iconImage,
                contentLayout,
                closeButton,
                logoImage,
                spacer,
                titleText,
                fragmentContainer,
                actionButton,
                messagesFrame,
                messagesView,
                emptyIcon,
                menuButton,
                shadowView,
                spacer2,
                divider
        );
    }

    @NonNull
    public static MessagesScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout parameters here; attaching, if requested, happens
        // through addView, which dereferences parent.
        View root = inflater.inflate(LayoutIds.messagesScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View view, int id) {
        // The thrown message names the resource, for example in package:id/entry form, instead of
        // the bare integer id.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
