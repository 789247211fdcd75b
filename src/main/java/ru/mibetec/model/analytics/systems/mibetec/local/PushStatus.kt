package ru.mibetec.model.analytics.systems.mibetec.local

import com.google.gson.annotations.SerializedName

/**
 * Идентификатор и статус пуша
 */
data class PushStatus(
    val id: String,
    val status: Status
) {

    /**
     * Статус
     */
    enum class Status(val statusName: String) {
        /// доставлен
        @SerializedName("delivered")
        DELIVERED("delivered"),
        /// прочитан
        @SerializedName("read")
        READ("read")
    }
}
