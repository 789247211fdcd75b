/*
 * Shows an order on an embedded map as bitmap markers: the courier's earlier points, the numbered
 * delivery addresses and the courier's current position. On its first layout pass the view puts a
 * map wrapper fragment into its container. setOrder then loads earlier points off the main thread
 * for an undelivered order, and every path ends in refreshMarkers, which clears and redraws the
 * map. Markers are drawn only once the fragment exists, onResume has been called and the order has
 * at least one address. setOrderProvider has to come before setOrder for an undelivered order,
 * because the points request goes through that repository.
 */
package com.zenberel.delivery.client.ui.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;
import com.zenberel.delivery.client.ui.maps.MapWrapperFragment;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResIds;

import app.logging.LogFacade;

import java.util.ArrayList;
import java.util.List;

import ru.mibetec.base.utils.DensityHelper;
import ru.mibetec.map.base.BaseMapWrapperFragment;
import ru.mibetec.map.base.MarkerImage;
import ru.mibetec.model.appconfig.client.local.MapEngine;
import ru.mibetec.model.order.local.CourierPoint;
import ru.mibetec.model.order.local.Order;
import ru.mibetec.model.order.local.OrderAddress;
import ru.mibetec.model.order.OrderRepository;
import ru.mibetec.model.region.RegionsProvider;
import ru.mibetec.model.region.RegionRepository;

import schedulers.SchedulerProvider;

public class CourierLocationMapView extends RelativeLayout {

    /**
     * Screen density read in initView; createMarkerBitmap multiplies dp sizes and text offsets by
     * it.
     */
    private float density;
    private BaseMapWrapperFragment mapFragment;

    /**
     * Library-side markers from the last refreshMarkers pass; updateCameraBounds builds its point
     * list from them.
     */
    private final ArrayList<ru.mibetec.map.base.MapMarkerData> markers = new ArrayList<>();

    /**
     * Earlier courier positions from the last successful load; collectMarkerData reads them only
     * while the order is undelivered.
     */
    private List courierPoints;

    /**
     * Nothing here resets this flag, so once the camera is fitted, later redraws leave it
     * unchanged.
     */
    boolean cameraFitted = false;

    private final RegionRepository regionsProvider = RegionsProvider.getInstance();

    private OrderRepository orderProvider;

    /**
     * Padding passed to showMarkers on the first fitting attempt.
     */
    private final int markerSizePx = DensityHelper.dpToPx(56);

    /**
     * Makes onLayout create the map fragment only once.
     */
    private Boolean initialized = false;

    /**
     * refreshMarkers draws nothing while this is false, but onPause leaves the existing markers on
     * the map.
     */
    private boolean resumed = false;

    public CourierLocationMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The bitmap takes the drawable's intrinsic size, while the drawable is drawn into bounds of w
     * by h dp, or into the whole bitmap when a size is 0. Bounds larger than the bitmap are cut
     * off at its edge. With w 32 and density 2 the bounds are 64 px wide; a one-character title
     * then starts at x = 64/2 - 5*1*2 = 22, on baseline y = 23*2 = 46.
     */
    private Bitmap createMarkerBitmap(int resId, int h, int w, String title) {
        Drawable bmpNullable = getResources().getDrawable(resId);

        Bitmap bitmap = Bitmap.createBitmap(bmpNullable.getIntrinsicWidth(), bmpNullable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        int width = w == 0 ? canvas.getWidth() : (int) (w * density);
        int height = h == 0 ? canvas.getHeight() : (int) (h * density);
        bmpNullable.setBounds(0, 0, width, height);
        bmpNullable.draw(canvas);

        if (!TextUtils.isEmpty(title)) {
            Paint paint = new Paint();
            // SRC mode writes the text pixels over the icon instead of blending them, and setAlpha
            // after setColor leaves the black at alpha 100 of 255.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            paint.setTextSize(18 * density);
            paint.setTextScaleX(1f);
            paint.setColor(0xFF000000);
            paint.setAlpha(100);
            paint.setAntiAlias(true);
            canvas.drawText(title, width / 2f - 5 * title.length() * density, 23 * density, paint);
        }

        return bitmap;
    }

    private void updateCameraBounds() {
        // With no markers, both the camera and cameraFitted are left as they are.
        if (markers.size() == 0) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        for (ru.mibetec.map.base.MapMarkerData md : markers) {
            points.add(new LatLng(md.getLatitude(), md.getLongitude()));
        }

        if (!cameraFitted) {
            // Retry without padding if fitting with padding fails
            try {
                mapFragment.showMarkers(points, markerSizePx, false);
                cameraFitted = true;
            } catch (Exception e) {
                // This retry isn't wrapped, so if it also throws, the exception leaves the method
                // and cameraFitted stays false.
                mapFragment.showMarkers(points, 0, false);
                cameraFitted = true;
            }
        }
    }

    /**
     * Converts this package's marker data into the map library's marker and adds it to the map at
     * once. A null icon falls back to marker_default. The label is drawn into the bitmap, the
     * title becomes the marker tag and the subtitle becomes its snippet. The 0.5/0.5 anchor
     * centres the image on the coordinate.
     */
    private ru.mibetec.map.base.MapMarkerData createMarker(com.zenberel.delivery.client.ui.map.MapMarkerData data) {

        LatLng position = data.getPosition();
        int resId = data.getIcon() != null ? data.getIcon() : DrawableIds.marker_default;
        int h = data.getHeight();
        int w = data.getWidth();
        String title = data.getLabel();
        String snippetText = data.getSubtitle();
        String markerTag = data.getTitle();
        Bitmap bmpMarker = createMarkerBitmap(resId, h, w, title);

        MarkerImage markerImage = new MarkerImage(bmpMarker, new PointF(0.5f, 0.5f));
        ru.mibetec.map.base.MapMarkerData markerData = new ru.mibetec.map.base.MapMarkerData(markerImage, position.latitude, position.longitude, markerTag, snippetText);
        this.mapFragment.addMarker(markerData);
        return markerData;
    }

    /**
     * Builds markers in draw order: addresses numbered from 1, then the courier last. Earlier
     * points are inserted once, just before the first unvisited address. For visited A, unvisited
     * B and unvisited C with two earlier points, the result is A(1), P, P, B(2), C(3), courier. If
     * every address is visited, the earlier points are never added.
     */
    private List collectMarkerData() {
        List markerDataList = new ArrayList<>();

        List<OrderAddress> addresses = new ArrayList<>(order.getAddresses());

        List<CourierPoint> pointList = new ArrayList<>();

        if (order.isUndelivered()) {
            if (courierPoints != null && !courierPoints.isEmpty()) {
                pointList.addAll(courierPoints);
            }
        }

        int pointsCount = 0;

        // seq advances only after the null check, so null addresses take no number and the
        // numbering stays unbroken.
        for (int i = 0, seq = 1; i < addresses.size(); i++) {
            OrderAddress address = addresses.get(i);

            if (address == null) {
                continue;
            }

            // Previous courier points go before the first address that is not completed yet
            if (!address.isVisited() && !pointList.isEmpty() && pointsCount == 0) {
                for (int k = 0; k < pointList.size(); k++) {
                    CourierPoint point = pointList.get(k);
                    LatLng pos = new LatLng(point.getLatitude(), point.getLongitude());
                    MapMarkerData mapMarkerData = new MapMarkerData.Builder().setPosition(pos).setIcon(DrawableIds.marker_courier_previous_point).setHeight(24).setWidth(24).setTitle(getContext().getString(StringResIds.previous_point_title)).setSubtitle(getContext().getString(StringResIds.previous_point_subtitle)).build();
                    markerDataList.add(mapMarkerData);
                }
                // Marks the points as placed, so later unvisited addresses don't insert them
                // again.
                pointsCount = 1;
            }

            LatLng pos = new LatLng(address.getLatitude(), address.getLongitude());
            com.zenberel.delivery.client.ui.map.MapMarkerData mapMarkerData = new com.zenberel.delivery.client.ui.map.MapMarkerData.Builder().setPosition(pos).setIcon(address.isVisited() ? DrawableIds.marker_address_completed : DrawableIds.marker_address).setHeight(50).setWidth(32).setLabel(String.valueOf(seq))
                    .setTitle(getContext().getString(StringResIds.address_marker_title)).setSubtitle(address.getAddress()).build();
            markerDataList.add(mapMarkerData);

            seq += 1;
        }

        // The courier marker needs both coordinates present and non-zero. It sets no size, so its
        // bitmap uses the drawable's full intrinsic size.
        if (order.getCourier() != null && order.getCourier().getLatitude() != null && order.getCourier().getLongitude() != null && order.getCourier().getLatitude().doubleValue() != 0.0 && order.getCourier().getLongitude().doubleValue() != 0.0) {
            LatLng pos = new LatLng(order.getCourier().getLatitude(), order.getCourier().getLongitude());
            MapMarkerData mapMarkerData = new MapMarkerData.Builder().setPosition(pos).setIcon(DrawableIds.marker_courier)
                    .setTitle(getContext().getString(StringResIds.courier_marker_title)).setSubtitle(order.getCourier().getName()).build();
            markerDataList.add(mapMarkerData);
        }

        return markerDataList;
    }

    private void initView(Context c) {
        LayoutInflater.from(c).inflate(LayoutIds.courier_location_map_view, this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;
    }

    /**
     * The callback runs on the main thread, as refreshMarkers touches the map.
     */
    private void onPreviousPointsLoaded(List list) {
        // The new list replaces the old one, so each redraw shows only the latest load.
        this.courierPoints = list;
        refreshMarkers();
    }

    private static String previousPointsErrorMessage() {
        return "Failed to update courier previous points";
    }

    /**
     * On failure the error is only logged; refreshMarkers isn't called, so the map keeps whatever
     * it showed before.
     */
    private static void logPreviousPointsError(Throwable error) {
        LogFacade.error(error, null, () -> previousPointsErrorMessage());
    }

    private void loadPreviousPoints() {
        // With no order, or an order that isn't undelivered, no request is made and the map
        // redraws at once.
        if (order == null || !order.isUndelivered()) {
            refreshMarkers();
            return;
        }

        // The request runs on the io scheduler and the result is handled on the main thread.
        orderProvider.getCourierPreviousPoints(order.getOrderId()).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.mainThread()).subscribe((list) -> this.onPreviousPointsLoaded((List) list),
                (error) -> logPreviousPointsError((Throwable) error));
    }

    private void moveCameraToDefault() {
        Double lat = regionsProvider.getCurrentRegion().getMapCenterLat();
        Double lng = regionsProvider.getCurrentRegion().getMapCenterLng();
        Integer zoom = regionsProvider.getCurrentRegion().getInitialZoom();
        // If the region lacks a centre or zoom, the method only asks the regions resource to
        // update and does not move the camera.
        if (lat == null || lng == null || zoom == null) {
            regionsProvider.getRegionsResource().update();
        } else {
            mapFragment.animateCamera(lat, lng, zoom, false);
        }
    }

    private void refreshMarkers() {
        if (mapFragment == null || !resumed || order == null || order.getAddresses() == null || order.getAddresses().size() == 0) {
            return;
        }

        // The map and the marker list are both cleared first, so a redraw doesn't stack markers
        // from the previous pass.
        mapFragment.clearMap();

        markers.clear();

        List<com.zenberel.delivery.client.ui.map.MapMarkerData> markerDataList = collectMarkerData();

        for (com.zenberel.delivery.client.ui.map.MapMarkerData tmp : markerDataList) {
            ru.mibetec.map.base.MapMarkerData data = createMarker(tmp);
            markers.add(data);
        }

        updateCameraBounds();
    }

    public void onResume() {
        resumed = true;
        refreshMarkers();
    }

    public void onPause() {
        resumed = false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (initialized) return;

        initialized = true;

        // findFragment needs this view to sit inside a fragment's view hierarchy; the map fragment
        // becomes a child of that fragment.
        FragmentManager fragmentManager = FragmentManager.findFragment(this).getChildFragmentManager();

        ArrayList<MapEngine> mapEngines = new ArrayList<>();
        mapEngines.add(MapEngine.GOOGLE);
        mapEngines.add(MapEngine.OSM);

        fragmentManager.beginTransaction().replace(ResourceIds.map_container, MapWrapperFragment.Factory.create(mapEngines)).commit();
        // Runs the commit right away, so findFragmentById below returns the new fragment.
        fragmentManager.executePendingTransactions();

        mapFragment = (BaseMapWrapperFragment) fragmentManager.findFragmentById(ResourceIds.map_container);

        // An order set before the first layout could not be drawn then, so its points are loaded
        // again now that mapFragment exists.
        if (order == null) {
            moveCameraToDefault();
        } else {
            loadPreviousPoints();
        }
    }

    public void setOrder(Order order) {
        // Each call starts a new points load and redraw, even when the same order is set again.
        this.order = order;
        loadPreviousPoints();
    }

    public void setOrderProvider(OrderRepository orderProvider) {
        this.orderProvider = orderProvider;
    }

    private Order order;

}
