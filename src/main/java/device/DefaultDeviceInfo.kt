/*
 * Answers every DeviceInfo query from live sources: Build constants, AppDependencies, the
 * resources' display metrics and DeviceId for the persistent id. Construction also stores the
 * object in a static field that getInstance reads for callers without injection.
 */
package device

import android.content.Context
import android.os.Build
import app.AppDependencies

/** [DeviceInfo] read from the running device and the app's build constants. */
class DefaultDeviceInfo(private val context: Context, private val deviceIdSource: DeviceId) : DeviceInfo {

    /**
     * Each new instance replaces the stored one, so getInstance returns the latest; before any is
     * made it throws.
     */
    init {
        instance = this
    }

    /**
     * Read on each call, so size and density follow the current configuration.
     */
    private val displayMetrics get() = context.resources.displayMetrics

    override fun getDeviceId(): String = deviceIdSource.getId()

    override fun getPlatformVersion(): String = Build.VERSION.RELEASE

    override fun getAppVersion(): String = AppDependencies.versionName

    override fun appVersionCode(): Int = AppDependencies.versionCode

    override fun osVersion(): String = Build.VERSION.RELEASE

    override fun sdkVersion(): Int = Build.VERSION.SDK_INT

    override fun deviceModel(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    override fun screenWidth(): Int = displayMetrics.widthPixels

    override fun screenHeight(): Int = displayMetrics.heightPixels

    override fun getDensity(): Int = displayMetrics.densityDpi

    companion object {
        private var instance: DeviceInfo? = null

        /** The device info the app made, for code outside injection (the legacy API client). */
        @JvmStatic
        fun getInstance(): DeviceInfo =
            instance ?: throw IllegalStateException("Inject DeviceInfo at Application.onCreate()")
    }
}
