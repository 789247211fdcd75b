/*
 * Binds a LinearLayout root holding an ImageView and a TextView caption. inflate builds the layout
 * from LayoutIds.imageText2, optionally attaches it, and calls bind. bind finds the image by
 * ResourceIds.iconImage and the caption by ResourceIds.iconCaption, and throws
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class ImageTextBinding3 implements ViewBinding {
    private final LinearLayout rootLayout;

    public final TextView captionView;

    public final ImageView iconImage;

    private ImageTextBinding3(
            LinearLayout rootLayout,
            ImageView iconImage,
            TextView captionView
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.captionView = captionView;
    }

    public static ImageTextBinding3 bind(View view) {
        int id = ResourceIds.iconImage;
        ImageView iconImage = ViewBindings.findChildViewById(view, id);
        if (iconImage == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = ResourceIds.iconCaption;
        TextView captionView = ViewBindings.findChildViewById(view, id);
        if (captionView == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // The LinearLayout cast happens only after both children are found, so a missing child is
        // reported before a wrong root type.
        return new ImageTextBinding3(
                (LinearLayout) view,
                iconImage,
                captionView
        );
    }

    public static ImageTextBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the layout root itself; the manual addView below requires a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.imageText2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
