/*
 * Binds a small layout with two images and a caption under a ConstraintLayout root. inflate
 * creates LayoutIds.imagePair and calls bind. bind checks the three children in order and either
 * returns a binding with all of them set or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ImagePairBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final TextView caption;

    private ImagePairBinding(ConstraintLayout root, ImageView primaryImage, ImageView secondaryImage, TextView caption) {
        this.root = root;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.caption = caption;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * addView runs only when attachToParent is true, and it then needs a non-null parent.
     * Inflation itself never attaches.
     */
    public static ImagePairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.imagePair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImagePairBinding bind(View view) {
        // Search order is primary image, secondary image, caption. Because id is reassigned before
        // each step, a missing caption with both images present reports ResourceIds.caption.
        int id = ResourceIds.primaryImage;
        ImageView primaryImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (primaryImage != null) {
            id = ResourceIds.secondaryImage;
            ImageView secondaryImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (secondaryImage != null) {
                id = ResourceIds.caption;
                TextView caption = (TextView) ViewBindings.findChildViewById(view, id);
                if (caption != null) {
                    // The root is cast only once all children are found. A root of another type
                    // therefore throws ClassCastException at this line.
                    return new ImagePairBinding((ConstraintLayout) view, primaryImage, secondaryImage, caption);
                }
            }
        }
        // The resource name of the last searched id completes the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
