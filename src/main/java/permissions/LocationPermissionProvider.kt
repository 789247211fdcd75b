/*
 * Tracks the location permission for three calling screens. A request marks its caller as asked in
 * persistent storage and is then emitted on requests, where a subscriber on screen does the actual
 * prompt. Grant checks ask the system each time and ignore the caller. isPermanentlyDenied
 * combines a grant check with the stored flag, and isLocationAvailable separately reports whether
 * the GPS or network provider is switched on.
 */
package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.booleanPreference
import com.zenberel.delivery.client.ui.permission_dialog.location.CallerType
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The location permission. Requests are only published here (see [requests]); the screen on top
 * asks the system, or opens the location permission dialog once the user has already refused.
 * Which callers have asked before is kept in the "location_permission_model" storage section.
 */
class LocationPermissionProvider(
    private val context: Context,
    storage: JsonStorage2
) : CallerTypeProvider {

    private val section = storage.getSection("location_permission_model")

    /**
     * One stored flag per caller, false until that caller first requests; nothing here sets a flag
     * back to false.
     */
    private var askedFromOrderForm by section.booleanPreference("askedFromOrderForm", false)

    private var askedFromChooseOnMap by section.booleanPreference("askedFromChooseOnMap", false)

    private var askedFromAddressPicker by section.booleanPreference("askedFromAddressPicker", false)

    /**
     * A PublishSubject replays nothing, so a request made while no one subscribes to requests is
     * lost, though its caller stays marked as asked.
     */
    private val requestSubject = PublishSubject.create<CallerType>()

    /** Callers that asked for the permission, in order. */
    val requests: Observable<CallerType> = requestSubject

    /** Fine or coarse location is granted. */
    fun isPermissionGranted(): Boolean =
        isGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
            isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

    /** The caller asked before and the permission is still not granted. */
    fun isPermanentlyDenied(callerType: CallerType): Boolean =
        wasAsked(callerType) && !isPermissionGranted()

    /**
     * From here on, isPermanentlyDenied for this caller is true whenever the permission is not
     * granted.
     */
    fun requestPermission(callerType: CallerType) {
        markAsked(callerType)
        requestSubject.onNext(callerType)
    }

    /**
     * The caller is ignored, because location permission is granted to the app as a whole.
     */
    override fun isGranted(callerType: CallerType): Boolean = isPermissionGranted()

    override fun request(callerType: CallerType) = requestPermission(callerType)

    override fun isLocationAvailable(): Boolean {
        // A missing location service counts as no location.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Exhaustive over CallerType, so a new caller needs its own flag here and in markAsked.
     */
    private fun wasAsked(callerType: CallerType): Boolean = when (callerType) {
        CallerType.ORDER_FORM -> askedFromOrderForm
        CallerType.CHOOSE_ON_MAP_FRAGMENT -> askedFromChooseOnMap
        CallerType.FUSED_ADDRESS_PICKER -> askedFromAddressPicker
    }

    private fun markAsked(callerType: CallerType) {
        when (callerType) {
            CallerType.ORDER_FORM -> askedFromOrderForm = true
            CallerType.CHOOSE_ON_MAP_FRAGMENT -> askedFromChooseOnMap = true
            CallerType.FUSED_ADDRESS_PICKER -> askedFromAddressPicker = true
        }
    }
}
