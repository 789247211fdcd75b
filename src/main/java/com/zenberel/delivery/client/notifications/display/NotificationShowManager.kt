/*
 * Posts notifications that open an activity when tapped. showNotification wraps the intent in an
 * immutable PendingIntent keyed by the notification id, builds the notification on the given
 * channel, and posts it under that same id. Sound and vibration defaults on the builder are
 * derived from the channel's own settings.
 */
package com.zenberel.delivery.client.notifications.display

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.app.PendingIntent.getActivity
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder
import androidx.core.app.NotificationCompat.DEFAULT_SOUND
import androidx.core.app.NotificationCompat.DEFAULT_VIBRATE
import app.AppComponentHolder
import resources.ColorIds
import app.resources.DrawableIds

class NotificationShowManager : NotificationDisplay {

    private val notificationManager: NotificationManager by lazy {
        AppComponentHolder.instance.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun showNotification(
        context: Context,
        id: Int,
        title: String,
        subtitle: String,
        activityIntent: Intent,
        channel: AppNotificationChannel,
    ) {
        // The notification id doubles as the request code, so with FLAG_UPDATE_CURRENT a repeated
        // id refreshes the earlier PendingIntent's extras, while different ids keep separate
        // intents.
        val pendingIntent = getActivity(
            context,
            id,
            activityIntent,
            FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE,
        )!!

        val notification = buildNotification(context, title, subtitle, pendingIntent, channel)

        // Posting again with the same id replaces the notification already shown under it.
        notificationManager.notify(id, notification)
    }

    @SuppressLint("NewApi")
    private fun buildNotification(
        context: Context,
        title: String,
        subtitle: String,
        intent: PendingIntent,
        channel: AppNotificationChannel,
    ): Notification {
        val builder = Builder(context, channel.id)
            .setSmallIcon(getSmallIconRes())
            .setContentTitle(title)
            .setContentText(subtitle)
            .setStyle(BigTextStyle().bigText(subtitle))
            .setColor(context.resources.getColor(ColorIds.notification_color))
            .setAutoCancel(true)
            .setContentIntent(intent)

        // Defaults form a bitmask that starts as sound only and is then adjusted.
        var defaults = DEFAULT_SOUND

        // The sound default is cleared when a custom sound is set or sound is disabled; it stays
        // only when sound is enabled with no custom sound.
        if (channel.isSoundEnabled) {
            channel.customSound?.let {
                builder.setSound(it)
                defaults = defaults and DEFAULT_SOUND.inv()
            }
        } else {
            defaults = defaults and DEFAULT_SOUND.inv()
        }

        // The vibration default is added only when vibration is enabled with no custom pattern;
        // SIGNIFICANT, with everything on and nothing custom, ends with DEFAULT_SOUND or
        // DEFAULT_VIBRATE.
        if (channel.isVibrationEnabled) {
            channel.customVibrationPattern?.let {
                builder.setVibrate(it)
            } ?: kotlin.run {
                defaults = defaults or DEFAULT_VIBRATE
            }
        }

        builder.setDefaults(defaults)

        return builder.build()
    }

    @DrawableRes
    private fun getSmallIconRes(): Int = DrawableIds.notification_small_icon
}
