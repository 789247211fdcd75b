/*
 * Holds direct references to the views of one inflated bottom-panel screen layout, so callers
 * reach its children without repeated lookups. The layout comes either from inflate, which creates
 * LayoutIds.bottomPanelScreen and hands it to bind, or from an existing view passed straight to
 * bind. Only bind calls the private constructor. It checks each child in a fixed order and throws
 * at the first one that is absent, so a returned binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

public final class BottomPanelScreenBinding3 implements ViewBinding {
    /**
     * Returned by getRoot. bind passes the same FrameLayout here and as frame, so root and frame
     * are one view.
     */
    private final FrameLayout root;

    public final BottomPanel bottomPanel;
    public final ConstraintLayout container;
    public final Button actionButton;
    public final FragmentContainerView fragmentContainer;
    public final FrameLayout frame;
    public final TextView titleText;
    public final View divider;

    private BottomPanelScreenBinding3(FrameLayout root, BottomPanel bottomPanel, ConstraintLayout container, Button actionButton, FragmentContainerView fragmentContainer, FrameLayout frame, TextView titleText, View divider) {
        this.root = root;
        this.bottomPanel = bottomPanel;
        this.container = container;
        this.actionButton = actionButton;
        this.fragmentContainer = fragmentContainer;
        this.frame = frame;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false, so a non-null parent only supplies layout parameters. When
     * attachToParent is true, parent must be non-null because addView is then called on it;
     * attaching happens before bind, so a missing child still leaves the view added.
     */
    public static BottomPanelScreenBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.bottomPanelScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomPanelScreenBinding3 bind(View view) {
        // id always holds the id being searched, so when a check fails it names the first missing
        // view. For example, with the container absent, the exception message ends with the
        // resource name of ResourceIds.container.
        int id = ResourceIds.bottomPanel;
        BottomPanel bottomPanel = (BottomPanel) ViewBindings.findChildViewById(view, id);
        if (bottomPanel != null) {
            id = ResourceIds.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (container != null) {
                id = ResourceIds.actionButton;
                Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
                if (actionButton != null) {
                    id = ResourceIds.fragmentContainer;
                    FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
                    if (fragmentContainer != null) {
                        // The root itself is cast rather than searched. A root of another type
                        // fails here with a ClassCastException, not the missing-view exception.
                        FrameLayout frame = (FrameLayout) view;
                        id = ResourceIds.panelTitleText;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            id = ResourceIds.divider;
                            View divider = ViewBindings.findChildViewById(view, id);
                            if (divider != null) {
                                return new BottomPanelScreenBinding3(frame, bottomPanel, container, actionButton, fragmentContainer, frame, titleText, divider);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the last tried id into
        // its package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
