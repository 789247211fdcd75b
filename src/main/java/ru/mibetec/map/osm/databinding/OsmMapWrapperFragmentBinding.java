/*
 * Binds the OSM map wrapper layout, whose FrameLayout root is exposed both as the root and as
 * container. The layout and the map view's id come from OsmMapLayouts.mapLayoutId and
 * OsmMapIds.mapViewId, not fixed R constants, while the attribution text uses R.id.attribution.
 * bind requires both children and throws a NullPointerException naming the first one missing.
 */
package ru.mibetec.map.osm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;

import ru.mibetec.map.osm.OsmMapIds;
import ru.mibetec.map.osm.OsmMapLayouts;
import ru.mibetec.map.osm.OsmMapView;

/**
 * Binding of the OSM map layout: the root FrameLayout is the container, holding the map view and
 * the attribution text.
 */
public final class OsmMapWrapperFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout container;
    public final OsmMapView map;
    public final TextView attribution;

    private OsmMapWrapperFragmentBinding(FrameLayout rootView, OsmMapView map, TextView attribution) {
        this.rootView = rootView;
        // container and rootView are the same object, so adding views to container changes the
        // root itself.
        this.container = rootView;
        this.map = map;
        this.attribution = attribution;
    }

    @NonNull
    public static OsmMapWrapperFragmentBinding bind(@NonNull View rootView) {
        // The map is checked first, so when both views are missing the map's id is the one
        // reported.
        int id = OsmMapIds.mapViewId;
        OsmMapView map = ViewBindings.findChildViewById(rootView, id);
        if (map == null) {
            throw missing(rootView, id);
        }
        id = R.id.attribution;
        TextView attribution = ViewBindings.findChildViewById(rootView, id);
        if (attribution == null) {
            throw missing(rootView, id);
        }
        return new OsmMapWrapperFragmentBinding((FrameLayout) rootView, map, attribution);
    }

    @NonNull
    public static OsmMapWrapperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OsmMapWrapperFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated without attaching; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(OsmMapLayouts.mapLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
