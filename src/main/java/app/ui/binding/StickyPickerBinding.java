/*
 * Binds the sticky-picker layout: a FrameLayout root, a ConstraintLayout, a header layout, three
 * StickyRecyclerView pickers with their labels, a picker frame, two dividers, a BottomPanel, a
 * footer label and frame, and a Button. bind resolves sixteen required children by ID and throws
 * NullPointerException with the resource name of the first one missing. It passes the root, cast
 * to FrameLayout, for both rootFrame and rootContainer. inflate builds LayoutIds.stickyPicker
 * detached, optionally adds it to the parent, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView;

import ru.mibetec.base.ui.bottom_panel.BottomPanel;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Generated ViewBinding.
 */
public final class StickyPickerBinding implements ViewBinding {
    /**
     * Returned by getRoot; set from the view given to bind after a FrameLayout cast.
     */
    private final android.widget.FrameLayout rootFrame;

    public final ConstraintLayout contentLayout;

    public final LinearLayout headerLayout;

    public final TextView leftLabel;

    public final TextView centerLabel;

    public final TextView thirdLabel;

    /**
     * The three pickers are separate StickyRecyclerView instances found by their own IDs. bind
     * fails if any one is absent, so a layout with fewer pickers cannot use this binding.
     */
    public final StickyRecyclerView leftPicker;

    public final StickyRecyclerView rightPicker;

    public final StickyRecyclerView thirdPicker;

    public final android.widget.FrameLayout pickerFrame;

    /** The root frame itself. */
    public final android.widget.FrameLayout rootContainer;

    /**
     * Looked up by ResourceIds.headerDivider and typed as plain View, so widget-specific methods
     * need a cast.
     */
    public final View divider;

    public final BottomPanel bottomPanel;

    /**
     * Looked up by ResourceIds.captionText, the same ID FormInputBinding and ToolbarFormBinding
     * use for their caption.
     */
    public final TextView footerLabel;

    public final android.widget.FrameLayout footerFrame;

    public final View footerDivider;

    public final Button button;

    public final TextView rightLabel;

    /**
     * Parameter order follows the field declarations except rightLabel, which is placed last.
     * Several parameters share a type: five TextView, four FrameLayout and three
     * StickyRecyclerView. A swapped pair would compile and bind the wrong views.
     */
    private StickyPickerBinding(
            android.widget.FrameLayout rootFrame,
            ConstraintLayout contentLayout,
            LinearLayout headerLayout,
            TextView leftLabel,
            TextView centerLabel,
            TextView thirdLabel,
            StickyRecyclerView leftPicker,
            StickyRecyclerView rightPicker,
            StickyRecyclerView thirdPicker,
            android.widget.FrameLayout pickerFrame,
            android.widget.FrameLayout rootContainer,
            View divider,
            BottomPanel bottomPanel,
            TextView footerLabel,
            android.widget.FrameLayout footerFrame,
            View footerDivider,
            Button button,
            TextView rightLabel
    ) {
        this.rootFrame = rootFrame;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.leftLabel = leftLabel;
        this.centerLabel = centerLabel;
        this.thirdLabel = thirdLabel;
        this.leftPicker = leftPicker;
        this.rightPicker = rightPicker;
        this.thirdPicker = thirdPicker;
        this.pickerFrame = pickerFrame;
        this.rootContainer = rootContainer;
        this.divider = divider;
        this.bottomPanel = bottomPanel;
        this.footerLabel = footerLabel;
        this.footerFrame = footerFrame;
        this.footerDivider = footerDivider;
        this.button = button;
        this.rightLabel = rightLabel;
    }

    /**
     * Lookups do not follow field order. They go header, header divider, left picker and label,
     * right picker and label, center label, picker frame, button, third picker and label, content
     * layout, bottom panel, footer label, footer frame, footer divider. When several views are
     * absent, the exception names the earliest in this sequence.
     */
    public static StickyPickerBinding bind(View view) {
        int id = ResourceIds.headerLayout;
        LinearLayout headerLayout = ViewBindings.findChildViewById(view, id);
        if (headerLayout == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.headerDivider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.leftPicker;
        StickyRecyclerView leftPicker = ViewBindings.findChildViewById(view, id);
        if (leftPicker == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.leftLabel;
        TextView leftLabel = ViewBindings.findChildViewById(view, id);
        if (leftLabel == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.rightPicker;
        StickyRecyclerView rightPicker = ViewBindings.findChildViewById(view, id);
        if (rightPicker == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.rightLabel;
        TextView rightLabel = ViewBindings.findChildViewById(view, id);
        if (rightLabel == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.centerLabel;
        TextView centerLabel = ViewBindings.findChildViewById(view, id);
        if (centerLabel == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.pickerFrame;
        android.widget.FrameLayout pickerFrame = ViewBindings.findChildViewById(view, id);
        if (pickerFrame == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // The root cast sits midway. A wrong-typed root fails with ClassCastException only if the
        // eight earlier lookups succeed, and before the later ones run.
        android.widget.FrameLayout rootFrame = (android.widget.FrameLayout) view;

        id = ResourceIds.pickerButton;
        Button button = ViewBindings.findChildViewById(view, id);
        if (button == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.thirdPicker;
        StickyRecyclerView thirdPicker = ViewBindings.findChildViewById(view, id);
        if (thirdPicker == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.thirdLabel;
        TextView thirdLabel = ViewBindings.findChildViewById(view, id);
        if (thirdLabel == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.bottomPanel;
        BottomPanel bottomPanel = ViewBindings.findChildViewById(view, id);
        if (bottomPanel == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // This uses the shared captionText ID; if the layout held two views with that ID, only one
        // would be bound.
        id = ResourceIds.captionText;
        TextView footerLabel = ViewBindings.findChildViewById(view, id);
        if (footerLabel == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.footerFrame;
        android.widget.FrameLayout footerFrame = ViewBindings.findChildViewById(view, id);
        if (footerFrame == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.footerDivider;
        View footerDivider = ViewBindings.findChildViewById(view, id);
        if (footerDivider == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // Arguments follow the constructor's parameter order, with rightLabel last.
        return new StickyPickerBinding(
                rootFrame,
                contentLayout,
                headerLayout,
                leftLabel,
                centerLabel,
                thirdLabel,
                leftPicker,
                rightPicker,
                thirdPicker,
                pickerFrame,
                rootFrame,
                divider,
                bottomPanel,
                footerLabel,
                footerFrame,
                footerDivider,
                button,
                rightLabel
        );
    }

    public static StickyPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind gets the layout root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.stickyPicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootFrame;
    }
}
