/*
 * Gson-mapped SLA settings holding one flag that says whether named SMS are disabled.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SlaDto(
    @SerializedName("are_named_sms_disabled")
    val areNamedSmsDisabled: Boolean
)
