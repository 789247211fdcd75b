/*
 * Binds a FrameLayout root and the one TextView found by ResourceIds.frameText. inflate builds
 * LayoutIds.singleText detached, adds it to the parent when asked, and calls bind, which throws
 * NullPointerException naming the ID if the text view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Generated ViewBinding.
 */
public final class SingleTextBinding implements ViewBinding {
    private final android.widget.FrameLayout rootFrame;

    public final TextView textView;

    private SingleTextBinding(
            android.widget.FrameLayout rootFrame,
            TextView textView
    ) {
        this.rootFrame = rootFrame;
        this.textView = textView;
    }

    public static SingleTextBinding bind(View view) {
        int id = ResourceIds.frameText;
        TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // Throws ClassCastException here if the root is not a FrameLayout.
        return new SingleTextBinding(
                (android.widget.FrameLayout) view,
                textView
        );
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(LayoutIds.singleText, parent, false);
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
