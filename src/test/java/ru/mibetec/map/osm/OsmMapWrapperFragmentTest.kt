/*
 * Hosts OsmMapWrapperFragment in a plain AppCompatActivity, adds a marker, idles the main looper
 * and counts Marker overlays in the fragment's map view. It then detaches and reattaches the
 * fragment to rebuild its view, and repeats the add and the count.
 */
package ru.mibetec.map.osm

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.map.base.MapMarkerData
import ru.mibetec.map.base.MarkerImage
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OsmMapWrapperFragmentTest {

    /**
     * The AppCompat theme is set before setup, since AppCompatActivity rejects a non-AppCompat
     * theme when it creates its views.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }
        .setup().get()

    private val marker = MapMarkerData(
        MarkerImage(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), PointF(0.5f, 1f)), 19.0, 72.8, "Pickup", null
    )

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    /**
     * Counts overlays of type Marker only. The !! fails if the map view is missing.
     */
    private fun OsmMapWrapperFragment.markers() = requireView().findViewById<OsmMapView>(OsmMapIds.mapViewId)!!.overlays.count { it is Marker }

    /** A marker added before the map's first layout shows once, and again once when the view comes back from the back stack. */
    @Test
    fun aMarkerAddedBeforeTheMapIsReadyShowsOnceInEachView() {
        val map = OsmMapWrapperFragment()
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction().add(android.R.id.content, map).commitNow()
        map.addMarker(marker)
        settle()
        assertEquals(1, map.markers())

        // Detach destroys the fragment's view and attach builds a new one, so the second count
        // reads a fresh map view.
        fragments.beginTransaction().detach(map).commitNow()
        fragments.beginTransaction().attach(map).commitNow()
        map.addMarker(marker)
        settle()
        assertEquals(1, map.markers())
    }
}
