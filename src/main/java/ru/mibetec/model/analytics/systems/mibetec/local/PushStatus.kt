package ru.mibetec.model.analytics.systems.mibetec.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Идентификатор и статус пуша
 */
@Entity
data class PushStatus(
    @PrimaryKey val id: String,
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
