/*
 * Picks a map implementation, Google or OSM, hosts it as a child fragment and forwards every map
 * call to it. create stores the enabled engines in the arguments, and onAttach injects the config
 * repository and injector first. The first use of wrapper, from onViewCreated or any forwarded
 * call, finds the child registered under the tag or builds one in createWrapper. onViewCreated
 * puts it into the container only on a fresh start. Map calls therefore need the fragment
 * attached, because createWrapper reads the repository and calls requireContext.
 */
package com.zenberel.delivery.client.ui.maps

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.ResourceIds
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.model.LatLng
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import databinding.FragmentMapWrapperBinding
import injection.FragmentInjector
import javax.inject.Inject
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.map.base.BaseMapWrapperFragment
import ru.mibetec.map.base.MapMarkerData
import ru.mibetec.map.google.GoogleMapWrapperFragment
import ru.mibetec.map.osm.OsmMapWrapperFragment
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.client.local.MapEngine

class MapWrapperFragment : BaseMapWrapperFragment(), HasAndroidInjector {

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var provider: AppConfigRepository

    /**
     * Looking up the tag first matters after recreation: the fragment manager restores the earlier
     * child and onViewCreated skips the replace, so a newly built fragment here would receive
     * calls but never be shown.
     */
    private val wrapper by lazy {
        (childFragmentManager.findFragmentByTag(WRAPPER_FRAGMENT_MAP_KEY) as? BaseMapWrapperFragment)
            ?: createWrapper()
    }

    private val binding by viewBinding(FragmentMapWrapperBinding::inflate)

    private fun createWrapper(): BaseMapWrapperFragment {
        val engines = arguments?.getSerializable("engines") as? List<MapEngine?>
        // Prefer the configured engine if it is enabled, otherwise the first enabled one.
        val engine = engines?.let {
            if (it.contains(provider.clientLocal.mapEngine)) provider.clientLocal.mapEngine else it[0]
        } ?: provider.clientLocal.mapEngine
        val isGoogleServicesAvailable =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS
        // The result of this check is not used.
        Build.SUPPORTED_ABIS.contains("armeabi")
        return if (engine == MapEngine.GOOGLE && isGoogleServicesAvailable) {
            GoogleMapWrapperFragment()
        } else {
            OsmMapWrapperFragment()
        }
    }

    /**
     * Dagger looks for the nearest HasAndroidInjector when injecting child fragments, so the
     * Google and OSM children get their injection from this dispatcher.
     */
    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun addMarker(marker: MapMarkerData) {
        wrapper.addMarker(marker)
    }

    override fun showMarkers(markers: List<LatLng>, padding: Int, animate: Boolean) {
        wrapper.showMarkers(markers, padding, animate)
    }

    override fun animateCamera(latitude: Double, longitude: Double, zoomLevel: Float, animate: Boolean) {
        wrapper.animateCamera(latitude, longitude, zoomLevel, animate)
    }

    override fun clearMap() {
        wrapper.clearMap()
    }

    override fun setZoomLevel(zoomLevel: Float) {
        wrapper.setZoomLevel(zoomLevel)
    }

    override fun setOnCameraIdleListener(listener: (LatLng) -> Unit) {
        wrapper.setOnCameraIdleListener(listener)
    }

    override fun setOnCameraMovedListener(listener: (LatLng) -> Unit) {
        wrapper.setOnCameraMovedListener(listener)
    }

    override fun setMapPadding(bottomPadding: Int, topPadding: Int) {
        wrapper.setMapPadding(bottomPadding, topPadding)
    }

    override fun setMyLocationEnabled(value: Boolean) {
        wrapper.setMyLocationEnabled(value)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so provider and injector are set before the rest of
        // the lifecycle and before any forwarded call builds the wrapper.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On restore the child is already back in the container under the same tag, so the replace
        // is done only on a fresh start.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(ResourceIds.fragmentContainer, wrapper, WRAPPER_FRAGMENT_MAP_KEY)
                .commit()
        }
    }

    companion object Factory {
        private const val WRAPPER_FRAGMENT_MAP_KEY = "wrapper"

        /**
         * The list is an ArrayList so it can go into the Bundle as Serializable; createWrapper
         * reads it back under the same key.
         */
        fun create(enabledEngines: ArrayList<MapEngine>): MapWrapperFragment {
            return MapWrapperFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("engines", enabledEngines)
                }
            }
        }
    }

}
