/*
 * Binds a details layout whose root is a ConstraintLayout and keeps typed references to its seven
 * required children: three text views, a status icon, a date, an amount and a note, plus an info
 * container. inflate creates LayoutIds.details2 and delegates to bind, which looks up every child
 * in order. It builds the object only when all seven are found, and otherwise throws naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class DetailsBinding2 implements ViewBinding {
    /**
     * Root view returned by getRoot. It is the same object that was passed to bind.
     */
    private final ConstraintLayout root;

    public final TextView nameText;
    public final TextView subtitleText;
    public final LinearLayout infoContainer;
    public final ImageView statusIcon;
    public final TextView dateText;
    public final TextView amountText;
    public final TextView noteText;

    private DetailsBinding2(ConstraintLayout root, TextView nameText, TextView subtitleText, LinearLayout infoContainer, ImageView statusIcon, TextView dateText, TextView amountText, TextView noteText) {
        this.root = root;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.infoContainer = infoContainer;
        this.statusIcon = statusIcon;
        this.dateText = dateText;
        this.amountText = amountText;
        this.noteText = noteText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The parent, if any, only shapes layout parameters because inflation never attaches. The code
     * then adds the root itself when attachToParent is true, which requires a non-null parent.
     */
    public static DetailsBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.details2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailsBinding2 bind(View view) {
        // Lookups run in declaration order, and each reassigns id before searching. If nameText is
        // found but the id ResourceIds.detailSubtitleText is absent, the exception reports
        // ResourceIds.detailSubtitleText.
        int id = ResourceIds.nameText;
        TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
        if (nameText != null) {
            id = ResourceIds.detailSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = ResourceIds.infoContainer;
                LinearLayout infoContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (infoContainer != null) {
                    id = ResourceIds.statusIcon;
                    ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (statusIcon != null) {
                        id = ResourceIds.dateText;
                        TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (dateText != null) {
                            id = ResourceIds.amountText;
                            TextView amountText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (amountText != null) {
                                id = ResourceIds.noteText;
                                TextView noteText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (noteText != null) {
                                    // The root cast happens only after every child was found. A
                                    // root that is not a ConstraintLayout then throws
                                    // ClassCastException instead of the missing-view exception.
                                    return new DetailsBinding2((ConstraintLayout) view, nameText, subtitleText, infoContainer, statusIcon, dateText, amountText, noteText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure path for all seven checks. The message is the fixed prefix followed by
        // the resource name of the id that was last tried.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
