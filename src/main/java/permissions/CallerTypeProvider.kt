/*
 * LocationPermissionProvider implements this; callers pass a CallerType so requests are tracked
 * per screen, while its grant check covers the whole app.
 */
package permissions

import com.zenberel.delivery.client.ui.permission_dialog.location.CallerType

/**
 * Location permission as the address screens see it: whether it is granted for a caller, a request
 * on behalf of a caller, and whether the device can give a location at all.
 */
interface CallerTypeProvider {

    fun isGranted(callerType: CallerType): Boolean

    fun request(callerType: CallerType)

    fun isLocationAvailable(): Boolean
}
