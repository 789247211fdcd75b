/*
 * Holds one marker's position, icon, size and texts. Only the nested Builder creates it, and
 * nothing changes it afterwards. CourierLocationMapView reads it to draw the marker bitmap and
 * create the map library's marker.
 */
package com.zenberel.delivery.client.ui.map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public class MapMarkerData {
    /**
     * The sizes are multiplied by screen density in createMarkerBitmap, and 0 there means the
     * drawable's intrinsic size.
     */
    private final int heightPx;
    private final int widthPx;
    private final String label;
    private final String subtitle;
    private final String title;
    private final LatLng position;

    /**
     * Null when no icon was set; createMarker then uses marker_default.
     */
    private final Integer iconRes;

    @Nullable
    public Integer getIcon() {
        return iconRes;
    }

    public int getWidth() {
        return widthPx;
    }

    public int getHeight() {
        return heightPx;
    }

    /**
     * The text drawn onto the bitmap, such as an address number; null or empty draws no text.
     */
    @Nullable
    public String getLabel() {
        return label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Becomes the map marker's tag rather than drawn text.
     */
    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Private, so the Builder is the only way to create an instance.
     */
    private MapMarkerData(
            LatLng position,
            Integer iconRes,
            int heightPx, int widthPx,
            String label,
            String subtitle,
            String title
    ) {
        this.position = position;
        this.iconRes = iconRes;
        this.heightPx = heightPx;
        this.widthPx = widthPx;
        this.label = label;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Each setter returns the same builder for chaining. Unset fields stay at 0 or null, and build
     * checks nothing, so a missing position fails only later, when createMarker reads its
     * latitude. Calling build again gives a new object with the same values.
     */
    public static class Builder {
        private int heightPx;
        private int widthPx;
        private String label;
        private String subtitle;
        private String title;
        private LatLng position;

        private Integer iconRes;

        @NonNull
        public Builder setIcon(Integer iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        @NonNull
        public Builder setHeight(int heightPx) {
            this.heightPx = heightPx;
            return this;
        }

        @NonNull
        public Builder setWidth(int widthPx) {
            this.widthPx = widthPx;
            return this;
        }

        @NonNull
        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        @NonNull
        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @NonNull
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        @NonNull
        public Builder setPosition(LatLng position) {
            this.position = position;
            return this;
        }

        @NonNull
        public MapMarkerData build() {
            return new MapMarkerData(position, iconRes, heightPx, widthPx, label, subtitle, title);
        }
    }
}
