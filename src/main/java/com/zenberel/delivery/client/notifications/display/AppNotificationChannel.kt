/*
 * Defines the app's Android notification channels as enum entries and registers or removes them
 * with the system NotificationManager. Each entry holds its id, its title and description
 * resources, and its sound, vibration and light settings, and createChannel turns these into a
 * NotificationChannel. Companion helpers create every entry flagged for start-up and delete any
 * system channel whose id no entry claims. Every call returns early below Android O.
 */
package com.zenberel.delivery.client.notifications.display

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context.NOTIFICATION_SERVICE
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import app.AppComponentHolder
import app.resources.StringResIds

/**
 * Defaults give default importance, vibration and sound on, no custom pattern or sound, no light,
 * and creation at start-up; entries override only what differs.
 */
enum class AppNotificationChannel(
    val id: String,
    @StringRes val title: Int,
    @StringRes val description: Int,
    val importance: Int = NotificationManagerCompat.IMPORTANCE_DEFAULT,
    val isVibrationEnabled: Boolean = true,
    val customVibrationPattern: LongArray? = null,
    val isSoundEnabled: Boolean = true,
    val customSound: Uri? = null,
    @ColorInt val lightColor: Int = Color.TRANSPARENT,
    val isCreatedOnStart: Boolean = true,
) {
    SIGNIFICANT(
        id = GENERAL_CHANNEL,
        title = StringResIds.notification_channel_general_title,
        description = StringResIds.notification_channel_general_description,
        importance = NotificationManagerCompat.IMPORTANCE_HIGH,
    ),

    /**
     * The three support entries set isCreatedOnStart to false, so createDefaultChannels skips
     * them, yet deleteOldChannels still keeps any system channel that carries their ids.
     */
    SUPPORT_CHAT_REPLIES(
        id = INTERCOM_CHAT_REPLIES_CHANNEL,
        title = StringResIds.notification_channel_support_chat_replies_title,
        description = StringResIds.notification_channel_support_chat_replies_description,
        isCreatedOnStart = false,
    ),

    SUPPORT_NEW_CHATS(
        id = INTERCOM_NEW_CHATS_CHANNEL,
        title = StringResIds.notification_channel_support_new_chats_title,
        description = StringResIds.notification_channel_support_new_chats_description,
        isCreatedOnStart = false,
    ),

    SUPPORT_ACTIONS(
        id = INTERCOM_ACTIONS_CHANNEL,
        title = StringResIds.notification_channel_support_actions_title,
        description = StringResIds.notification_channel_support_actions_description,
        isCreatedOnStart = false,
    ),
    ;

    fun createChannel() {
        // NotificationChannel needs API 26, so on older systems this does nothing.
        if (!isApiSupported()) return

        val context = AppComponentHolder.instance.applicationContext

        // The resources are resolved with the application context at call time; the labeled this
        // reads the enum's description, not the channel's own property.
        val channel = NotificationChannel(id, context.getString(title), importance).apply {
            this.description = context.getString(this@AppNotificationChannel.description)
        }

        // Only customSound changes the channel's sound; with none set, the channel keeps the
        // system default.
        customSound?.let {
            channel.setSound(
                it,
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build(),
            )
        }

        // Vibration is switched on only when enabled, and a custom pattern, if there is one,
        // replaces the default pattern.
        if (isVibrationEnabled) {
            channel.enableVibration(true)

            customVibrationPattern?.let {
                channel.vibrationPattern = it
            }
        }

        // TRANSPARENT stands for no light, so a light color is set only for other values.
        if (lightColor != Color.TRANSPARENT) {
            channel.setLightColor(lightColor)
        }

        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Removes this entry's channel from the system by its id; does nothing below API 26.
     */
    fun deleteChannel() {
        if (!isApiSupported()) return

        notificationManager.deleteNotificationChannel(id)
    }

    /**
     * The lint suppression covers the API 26 calls, which isApiSupported guards at runtime.
     */
    @SuppressLint("NewApi")
    companion object {

        /**
         * Resolved once on first use, so AppComponentHolder must be initialized before any channel
         * call gets past the API check.
         */
        private val notificationManager: NotificationManager by lazy {
            AppComponentHolder
                .instance
                .applicationContext
                .getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        }

        @JvmStatic
        fun createDefaultChannels() {
            createChannelsOnStart()
        }

        @JvmStatic
        fun deleteOldChannels() {
            deleteStaleChannels()
        }

        @JvmStatic
        fun isChannelApiSupported(): Boolean {
            return isApiSupported()
        }

        private fun createChannelsOnStart() {
            if (!isApiSupported()) return

            // With the entries here, only SIGNIFICANT has isCreatedOnStart set, so exactly one
            // channel is created.
            values().filter { it.isCreatedOnStart }.forEach { it.createChannel() }
        }

        // Removes every system channel whose id is not one of this enum's ids
        private fun deleteStaleChannels() {
            if (!isApiSupported()) return

            // For each system channel, find returns null only when no entry shares its id, and the
            // elvis branch then deletes it; a channel with id "old" goes, while "GENERAL" stays.
            notificationManager.notificationChannels
                .forEach { notificationChannel ->
                    values().find { it.id == notificationChannel.id }
                        ?: notificationManager.deleteNotificationChannel(notificationChannel.id)
                }
        }

        private fun isApiSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        /**
         * Makes the general channel id public while the top-level constant stays private.
         */
        const val GENERAL = GENERAL_CHANNEL
    }
}

// Outside the companion: enum entries cannot read the companion while it is uninitialized.
private const val GENERAL_CHANNEL = "GENERAL"

//intercom channels
private const val INTERCOM_CHAT_REPLIES_CHANNEL = "intercom_chat_replies_channel"
private const val INTERCOM_NEW_CHATS_CHANNEL = "intercom_new_chats_channel"
private const val INTERCOM_ACTIONS_CHANNEL = "intercom_actions_channel"
