/*
 * Binds the twenty required children of a toolbar screen layout, rooted in a ConstraintLayout, to
 * typed public fields. inflate creates the tree from LayoutIds.toolbarScreen and passes its root
 * to bind. bind resolves each id beneath the root in a fixed sequence, throws a
 * NullPointerException naming the first id that is absent, then casts the root and fills the
 * immutable holder. Scrolling content, toolbar, bottom panel, buttons, progress indicators and a
 * fragment container all become direct fields, and getRoot returns the top view to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mibetec.base.ui.base.BaseLinearLayout;
import ru.mibetec.base.ui.base.BaseScrollView;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.base.ui.views.ToolbarPlus;

public final class ToolbarScreenBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final BaseLinearLayout contentLayout;
    public final BaseScrollView scrollView;
    public final RelativeLayout relativeContainer;
    /**
     * progressBar, loadingBar and spinner are all ProgressBar fields; only the ids bind maps to
     * them tell them apart.
     */
    public final ProgressBar progressBar;
    public final ImageButton backButton;
    public final ProgressBar loadingBar;
    public final TextView titleText;
    public final ConstraintLayout infoLayout;
    public final TextView subtitleText;
    public final BottomPanel bottomPanel;
    public final LinearLayout buttonRow;
    public final FrameLayout frameContainer;
    public final ImageView iconImage;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ProgressBar spinner;
    public final ImageView closeIcon;
    /**
     * Bound from the id ResourceIds.labelText rather than an id of its own name.
     */
    public final TextView emptyText;
    public final ToolbarPlus toolbar;
    public final FragmentContainerView fragmentContainer;

    private ToolbarScreenBinding2(
            ConstraintLayout rootView,
            BaseLinearLayout contentLayout,
            BaseScrollView scrollView,
            RelativeLayout relativeContainer,
            ProgressBar progressBar,
            ImageButton backButton,
            ProgressBar loadingBar,
            TextView titleText,
            ConstraintLayout infoLayout,
            TextView subtitleText,
            BottomPanel bottomPanel,
            LinearLayout buttonRow,
            FrameLayout frameContainer,
            ImageView iconImage,
            Button primaryButton,
            Button secondaryButton,
            ProgressBar spinner,
            ImageView closeIcon,
            TextView emptyText,
            ToolbarPlus toolbar,
            FragmentContainerView fragmentContainer
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.relativeContainer = relativeContainer;
        this.progressBar = progressBar;
        this.backButton = backButton;
        this.loadingBar = loadingBar;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.subtitleText = subtitleText;
        this.bottomPanel = bottomPanel;
        this.buttonRow = buttonRow;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.spinner = spinner;
        this.closeIcon = closeIcon;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Twenty lookups run in field order, and each must succeed before the next starts; a layout
     * missing both toolbar and spinner reports spinner, the earlier one. The generic lookup result
     * is cast on assignment to each typed local, so a view with a matching id but an incompatible
     * class fails with ClassCastException instead.
     */
    public static ToolbarScreenBinding2 bind(@NonNull View rootView) {
        int id;

        // contentLayout here is a BaseLinearLayout child found by id, unlike the bindings in this
        // package that take the root as their content layout.
        id = ResourceIds.contentLayout;
        BaseLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.scrollView;
        BaseScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.relativeContainer;
        RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
        if (relativeContainer == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.backButton;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.loadingBar;
        ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
        if (loadingBar == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.infoLayout;
        ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
        if (infoLayout == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw missing(rootView, id);
        }

        // This screen's bottom panel uses ResourceIds.bottomPanel, while the other screens bind
        // theirs through messagesBottomPanel and overlayBottomPanel.
        id = ResourceIds.bottomPanel;
        BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
        if (bottomPanel == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.buttonRow;
        LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
        if (buttonRow == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.frameContainer;
        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
        if (frameContainer == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.iconImage;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.primaryButton;
        Button primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.secondaryButton;
        Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.spinner;
        ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
        if (spinner == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.closeIcon;
        ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
        if (closeIcon == null) {
            throw missing(rootView, id);
        }

        // This lookup shares the ResourceIds.labelText id with the switch row bindings; only the
        // TextView type is required here.
        id = ResourceIds.labelText;
        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.toolbar;
        ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missing(rootView, id);
        }

        // The fragment container is required, so a layout variant without it makes bind fail
        // before any fragment transaction could target it.
        id = ResourceIds.fragmentContainer;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null) {
            throw missing(rootView, id);
        }

        // The root is cast only once all twenty lookups have passed; a root of another type then
        // throws ClassCastException.
        return new ToolbarScreenBinding2(
                (ConstraintLayout) rootView,
                contentLayout,
                scrollView,
                relativeContainer,
                progressBar,
                backButton,
                loadingBar,
                titleText,
                infoLayout,
                subtitleText,
                bottomPanel,
                buttonRow,
                frameContainer,
                iconImage,
                primaryButton,
                secondaryButton,
                spinner,
                closeIcon,
                emptyText,
                toolbar,
                fragmentContainer
        );
    }

    @NonNull
    public static ToolbarScreenBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent without attaching gives the root layout params for that parent;
        // addView then attaches it only when asked.
        View root = inflater.inflate(LayoutIds.toolbarScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View view, int id) {
        // A failure to resolve the id's name throws Resources.NotFoundException from here instead
        // of the intended message.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
