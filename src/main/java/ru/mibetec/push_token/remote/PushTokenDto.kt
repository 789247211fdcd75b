/*
 * Request body for the device info upload. Gson maps each private property to the snake_case key
 * in its SerializedName annotation. The device token, battery capacity and push service are
 * nullable, and every other field must be present.
 */
package ru.mibetec.push_token.remote

import com.google.gson.annotations.SerializedName

data class PushTokenDto(
    @SerializedName("device_token")
    private val deviceToken: String?,
    @SerializedName("device_type")
    private val deviceType: String,
    @SerializedName("device_model")
    private val deviceModel: String,
    @SerializedName("screen_width")
    private val screenWidth: Int,
    @SerializedName("screen_height")
    private val screenHeight: Int,
    @SerializedName("screen_density")
    private val screenDensity: Int,
    @SerializedName("battery_capacity")
    private val batteryCapacity: Int?,
    @SerializedName("unique_device_id")
    private val uniqueDeviceId: String,
    @SerializedName("app_version")
    private val appVersion: String,
    @SerializedName("push_service")
    private val pushService: PushService?,
    ) {

    /**
     * Gson writes the SerializedName value of each constant, so the JSON carries mobile_huawei or
     * mobile_firebase rather than HUAWEI or FIREBASE. The service property holds that same string.
     */
    enum class PushService(val service: String) {
        @SerializedName("mobile_huawei")
        HUAWEI("mobile_huawei"),
        @SerializedName("mobile_firebase")
        FIREBASE("mobile_firebase")
    }
}
