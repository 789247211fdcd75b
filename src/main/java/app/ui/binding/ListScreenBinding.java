/*
 * Binds the list screen layout, a ConstraintLayout root with twelve required descendants. These
 * are a header, a RecyclerView, empty-state views, summary texts, a footer, a card, an actions row
 * and a counter. inflate creates the view detached, attaches it only on request, and hands it to
 * bind. bind checks every child in a fixed order and constructs the binding only when all twelve
 * exist. Otherwise it throws, naming the first missing ID. The empty-state icon and text are
 * required like everything else, so a layout without them cannot be bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ListScreenBinding implements ViewBinding {
    public final TextView headerTitle;

    public final RecyclerView list;

    public final ImageView emptyIcon;

    public final TextView emptyText;

    public final TextView subtitle;

    public final ImageView avatar;

    public final TextView price;

    public final LinearLayout footer;

    public final TextView footerText;

    public final ConstraintLayout card;

    public final LinearLayout actions;

    public final TextView counter;

    /**
     * Private and returned by getRoot as a ConstraintLayout.
     */
    private final ConstraintLayout root;

    private ListScreenBinding(@NonNull final ConstraintLayout root,
            @NonNull final TextView headerTitle, @NonNull final RecyclerView list,
            @NonNull final ImageView emptyIcon, @NonNull final TextView emptyText,
            @NonNull final TextView subtitle, @NonNull final ImageView avatar,
            @NonNull final TextView price, @NonNull final LinearLayout footer,
            @NonNull final TextView footerText, @NonNull final ConstraintLayout card,
            @NonNull final LinearLayout actions, @NonNull final TextView counter) {
        this.root = root;
        this.headerTitle = headerTitle;
        this.list = list;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.subtitle = subtitle;
        this.avatar = avatar;
        this.price = price;
        this.footer = footer;
        this.footerText = footerText;
        this.card = card;
        this.actions = actions;
        this.counter = counter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent while attaching later gives the view the parent's layout parameters. A
        // null parent with attachToParent true makes addView throw.
        final View root = inflater.inflate(LayoutIds.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull final View rootView) {
        int id;
        // The labeled block gives a single exit for all twelve checks. Whichever lookup returns
        // null first breaks out with id set to its ID, and later lookups are skipped entirely.
        missingId: {
            id = ResourceIds.list_header_title;
            final TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null)
                break missingId;

            // This uses the bare list ID; BottomSheetBinding uses bottom_sheet_list for its
            // RecyclerView instead.
            id = ResourceIds.list;
            final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null)
                break missingId;

            // The empty-state views are looked up unconditionally, so they must be present even
            // when the list has content.
            id = ResourceIds.list_empty_icon;
            final ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null)
                break missingId;

            id = ResourceIds.list_empty_text;
            final TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null)
                break missingId;

            id = ResourceIds.list_subtitle;
            final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null)
                break missingId;

            id = ResourceIds.list_avatar;
            final ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null)
                break missingId;

            id = ResourceIds.list_price;
            final TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null)
                break missingId;

            // footer and actions are LinearLayouts, while card is a ConstraintLayout. Each is read
            // under the declared type of the variable it is assigned to.
            id = ResourceIds.list_footer;
            final LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null)
                break missingId;

            id = ResourceIds.list_footer_text;
            final TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null)
                break missingId;

            id = ResourceIds.list_card;
            final ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
            if (card == null)
                break missingId;

            id = ResourceIds.list_actions;
            final LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
            if (actions == null)
                break missingId;

            // The last check, so a missing counter alone leads to a message naming list_counter.
            id = ResourceIds.list_counter;
            final TextView counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null)
                break missingId;

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ListScreenBinding((ConstraintLayout) rootView, headerTitle, list, emptyIcon,
                    emptyText, subtitle, avatar, price, footer, footerText, card, actions, counter);
        }
        // Converts the failing ID to a readable resource name for the exception text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
