/*
 * Shows an osmdroid map inside a fragment and turns the base map API (markers, camera moves,
 * padding, the my-location overlay) into osmdroid calls. Calls that touch the map go through
 * runWhenReady, which queues them in pendingActions until the first layout has been applied and
 * isReady turns true; the setter then drains the queue in order. Each camera call records itself
 * in pendingAction so that a size change replays the latest framing, and camera idle replaces it
 * with a recentre on the current middle. Padding is applied by enlarging the map view past its
 * container so that the map's centre matches the centre of the padded area.
 */
package ru.mibetec.map.osm

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.util.LinkedList
import kotlin.math.abs
import kotlin.math.log2
import kotlin.math.max
import org.osmdroid.config.Configuration
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapController
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.mylocation.SimpleLocationOverlay
import ru.mibetec.base.utils.DensityHelper.dpToPx
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.map.base.BaseMapWrapperFragment
import ru.mibetec.map.base.MapMarkerData
import ru.mibetec.map.osm.databinding.OsmMapWrapperFragmentBinding

/**
 * OSM implementation of [BaseMapWrapperFragment].
 */
class OsmMapWrapperFragment : BaseMapWrapperFragment() {

    /**
     * Created in onViewCreated and cleared in onDestroyView; queued camera actions dereference it
     * with !!, so they must run while the view exists.
     */
    private var mapController: MapController? = null
    private var markerOverlay: SimpleLocationOverlay? = null
    /**
     * False until the first layout plus one main-thread turn, and reset when the view is
     * destroyed, so calls made after that are queued again.
     */
    var isReady = false
        /**
         * Each time the flag becomes true, every queued action runs in the order it was added,
         * and the queue is emptied.
         */
        private set(value) {
            field = value
            // Run the queued actions once the map is ready
            if (isReady) {
                for (action in pendingActions) {
                    action.invoke()
                }
                // The list is cleared only after the loop, so each action runs once. An action
                // requested during the loop sees isReady already true and runs immediately instead
                // of joining the list.
                pendingActions.clear()
            }
        }

    // Last camera action, repeated when the map size changes
    private var pendingAction: (() -> Unit)? = null
    /**
     * Pixel padding from setMapPadding, read by updateMapLayout and by showMarkers when it builds
     * the usable rectangle.
     */
    private var topPadding = 0
    private var bottomPadding = 0
    /**
     * Defers work to a later main-thread turn, after the current layout pass.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val pendingActions = LinkedList<() -> Unit>()

    private val binding by viewBinding(OsmMapWrapperFragmentBinding::inflate)

    private var overlayVisible = true

    /**
     * Runs the action at once when the map is ready; otherwise appends it to pendingActions for
     * the isReady setter to run.
     */
    private fun runWhenReady(action: () -> Unit) {
        if (isReady) {
            action.invoke()
        } else {
            pendingActions.add(action)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): FrameLayout {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads the osmdroid configuration from a private "osm" preferences file and sets the
        // package name as its user agent before onViewCreated builds the map.
        val preferences = requireContext().getSharedPreferences("osm", Context.MODE_PRIVATE)
        Configuration.getInstance().load(context, preferences)
        Configuration.getInstance().userAgentValue = requireContext().packageName
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing readiness makes calls that arrive while no view exists wait for the next first
        // layout.
        isReady = false
        mapController = null
        markerOverlay = null
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MAPNIK is osmdroid's standard OpenStreetMap tile source.
        binding.map.setTileSource(TileSourceFactory.MAPNIK)
        mapController = MapController(binding.map)

        binding.map.addMapListener(object : MapListener {
            override fun onScroll(event: ScrollEvent): Boolean = onMapTouched()

            override fun onZoom(event: ZoomEvent): Boolean = onMapTouched()
        })

        // The built-in buttons are hidden, so zoom comes only from pinch gestures.
        binding.map.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        binding.map.setMultiTouchControls(true)

        markerOverlay = SimpleLocationOverlay(requireContext())
        // Added here only when my-location was enabled before the view existed;
        // setMyLocationEnabled keeps it in sync afterwards.
        if (isMyLocationEnabled) binding.map.overlays.add(markerOverlay)

        // Posted so that the last camera action reruns after the new size is laid out, which keeps
        // the same framing after a resize.
        binding.map.addOnSizeChangedListener { _, _ -> mainHandler.post { pendingAction?.invoke() } }
        binding.map.addOnFirstLayoutListener { v, left, top, right, bottom ->
            onFirstLayout(v, left, top, right, bottom)
        }
        binding.map.addOnCameraIdleListener {
            // Once the camera settles, the replay becomes a recentre on where it stopped, so a
            // later resize keeps the user's panning instead of restoring an older framing.
            pendingAction = { centerOnLocation(mapCenter.latitude, mapCenter.longitude, false) }
            onCameraIdleListener(mapCenter)
        }

        // LinkMovementMethod makes the anchor in the attribution text tappable.
        binding.attribution.movementMethod = LinkMovementMethod.getInstance()
        binding.attribution.text = Html.fromHtml("© <a href=\"https://www.openstreetmap.org/copyright\">OpenStreetMap</a> contributors")
    }

    /**
     * Forwards scroll and zoom events to onCameraMovedListener only while isTouching() is true, so
     * camera moves started by code are not reported.
     */
    private fun onMapTouched(): Boolean {
        if (binding.map.isTouching()) {
            onCameraMovedListener(mapCenter)
        }

        return false
    }

    /**
     * The layout is adjusted first and readiness is posted, so queued actions see the map with its
     * final size and projection.
     */
    private fun onFirstLayout(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        updateMapLayout()

        // Mark the map ready after the new layout has been applied
        mainHandler.post { markReady() }
    }

    private fun markReady() {
        // The posted call can arrive after the view is gone; in that case readiness stays false.
        if (view != null) {
            isReady = true
        }
    }

    /**
     * Returns early when there is no view, or when the container has no height yet; in the second
     * case onFirstLayout applies the padding later.
     */
    private fun updateMapLayout() {
        if (view == null) return
        if (binding.container.height == 0) return

        val paddingTop = topPadding
        val paddingBottom = bottomPadding

        // This is the offset in pixels, using integer division, of the padded area's centre from
        // the container's centre. Example: with height 1000, top 200 and bottom 0, the offset is
        // 400 + 200 - 500 = 100.
        val center = (binding.container.height - paddingTop - paddingBottom) / 2 +
                paddingTop -
                binding.container.height / 2

        // A positive offset grows the map downward by twice the offset, and a negative one grows
        // it upward. With an offset of 100 the map becomes 1200 tall, and its centre at 600 is the
        // middle of rows 200 to 1000.
        val (topMargin, bottomMargin) = if (center < 0) {
            -center * 2 to 0
        } else {
            0 to center * 2
        }

        val params = (binding.map.layoutParams as FrameLayout.LayoutParams).apply {
            // Negative margins let the enlarged map extend beyond the container.
            this.topMargin = -topMargin
            this.bottomMargin = -bottomMargin
            this.height = binding.container.height + topMargin + bottomMargin
        }

        binding.map.layoutParams = params

        (binding.attribution.layoutParams as FrameLayout.LayoutParams).apply {
            this.bottomMargin = paddingBottom + dpToPx(4)
            binding.attribution.requestLayout()
        }
    }

    override fun addMarker(marker: MapMarkerData) {
        // Queued until the map is ready, because it needs the map view and a context for the icon.
        runWhenReady {
            // Add new marker
            val osmMarker = Marker(binding.map)
            osmMarker.position = GeoPoint(marker.latitude, marker.longitude)
            osmMarker.setAnchor(marker.markerImage.anchor.x, marker.markerImage.anchor.y)
            osmMarker.icon = BitmapDrawable(requireContext().resources, marker.markerImage.bitmap)

            osmMarker.title = marker.title
            osmMarker.snippet = marker.subtitle

            binding.map.overlays.add(osmMarker)

            // Returning true marks the click as handled by this listener.
            osmMarker.setOnMarkerClickListener { _, _ ->
                onMarkerClickedListener(marker)

                true
            }
        }
    }

    override fun showMarkers(markers: List<LatLng>, padding: Int, animate: Boolean) {
        // animated keeps the caller's value for the replay stored in pendingAction. animate is
        // fixed now, so a call made before the map is ready is applied without animation when the
        // queue drains.
        val animated = animate
        // Set animated false if map invisible
        val animate = if (isReady) animated else false

        runWhenReady {
            pendingAction = { showMarkers(markers, padding, animated) }

            // LatLngBounds.Builder.build throws when no point was included, so markers must not be
            // empty.
            val latLngBounds = LatLngBounds.Builder().apply {
                markers.forEach { include(it) }
            }.build()

            val deltaLatitude = abs(latLngBounds.northeast.latitude - latLngBounds.southwest.latitude)
            val deltaLongitude = abs(latLngBounds.northeast.longitude - latLngBounds.southwest.longitude)

            // Points nearly coincide: center on them with a fixed zoom
            if (deltaLatitude < 0.00001 && deltaLongitude < 0.0001) {
                animateCamera(latLngBounds.center.latitude, latLngBounds.center.longitude, 14f, animated)
                return@runWhenReady
            }

            val sidePadding = dpToPx(48)

            val rect = Rect(
                    sidePadding,
                    topPadding,
                    binding.map.width - sidePadding,
                    binding.map.height - topPadding - bottomPadding)

            // The north, east, south and west limits of the usable rectangle, read from the
            // projection at the midpoints of its edges.
            val boundingBox = BoundingBox(
                    binding.map.projection.fromPixels(rect.centerX(), rect.top).latitude,
                    binding.map.projection.fromPixels(rect.right, rect.centerY()).longitude,
                    binding.map.projection.fromPixels(rect.centerX(), rect.bottom).latitude,
                    binding.map.projection.fromPixels(rect.left, rect.centerY()).longitude
            )

            var zoomLevel = binding.map.projection.zoomLevel
            // The ratio of marker span to usable span on the tighter axis; a value above 1 means
            // the markers do not fit.
            val proportion = max(deltaLatitude / boundingBox.latitudeSpan, deltaLongitude / boundingBox.longitudeSpanWithDateLine)

            // Each doubling of the ratio is one zoom level: a ratio of 4 lowers the zoom by 2, and
            // 0.25 raises it by 2.
            if (proportion > 1) {
                zoomLevel -= log2(proportion)
            } else if (proportion < 1) {
                zoomLevel += log2(1 / proportion)
            }

            // Never zooms out past level 8, even when the markers then do not all fit.
            zoomLevel = zoomLevel.coerceAtLeast(8.0)

            if (animate) {
                mapController!!.animateTo(latLngBounds.center.toGeoPoint(), zoomLevel, null)
            } else {
                // Without animation, the zoom is set first and the centre afterwards.
                mapController!!.zoomTo(zoomLevel)
                mapController!!.setCenter(latLngBounds.center.toGeoPoint())
            }
        }
    }

    /**
     * As in showMarkers, animation is decided at call time, while the replay keeps the caller's
     * original flag.
     */
    override fun animateCamera(latitude: Double, longitude: Double, zoom: Float, animate: Boolean) {
        val lat = latitude
        val lon = longitude
        val animated = animate
        // Set animated false if map invisible
        val animate = if (isReady) animated else false

        runWhenReady {
            pendingAction = { animateCamera(lat, lon, zoom, animated) }

            if (animate) {
                mapController!!.animateTo(GeoPoint(lat, lon), zoom.toDouble(), null)
            } else {
                mapController!!.zoomTo(zoom.toDouble())
                mapController!!.setCenter(GeoPoint(lat, lon))
            }
        }
    }

    override fun clearMap() {
        runWhenReady {
            binding.map.overlays.removeAll { it != markerOverlay }
            binding.map.overlays.clear()
        }
    }

    override fun setZoomLevel(zoomLevel: Float) {
        binding.attribution.translationY = zoomLevel
    }

    /**
     * Values in pixels. Calls made before layout take effect at the first layout through
     * onFirstLayout.
     */
    override fun setMapPadding(topPadding: Int, bottomPadding: Int) {
        this.topPadding = topPadding
        this.bottomPadding = bottomPadding

        updateMapLayout()
    }

    override fun setMyLocationEnabled(isEnabled: Boolean) {
        overlayVisible = isEnabled
        // Removing before adding keeps a single copy of the overlay and moves it to the end of the
        // overlay list.
        if (view != null) {
            if (isEnabled) {
                binding.map.overlays.remove(markerOverlay)
                binding.map.overlays.add(markerOverlay)
            } else {
                binding.map.overlays.remove(markerOverlay)
            }
        }
    }

    /**
     * Moves only the centre and keeps the current zoom.
     */
    fun centerOnLocation(lat: Double, lon: Double, animated: Boolean) {
        // Set animated false if map invisible
        val animate = if (isReady) animated else false

        runWhenReady {
            pendingAction = { centerOnLocation(lat, lon, animated) }

            if (animate) {
                mapController!!.animateTo(GeoPoint(lat, lon))
            } else {
                mapController!!.setCenter(GeoPoint(lat, lon))
            }
        }
    }

    /**
     * Reads through the binding, so the view must exist.
     */
    val mapCenter: LatLng
        get() = binding.map.mapCenter.toLatLng()

    /**
     * Returns the last setMyLocationEnabled value, even before the view is created.
     */
    val isMyLocationEnabled: Boolean
        get() = overlayVisible
}
