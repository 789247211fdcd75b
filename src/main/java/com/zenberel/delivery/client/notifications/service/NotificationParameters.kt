/*
 * Holds one notification's channel, title, message and optional push id, and stamps each instance
 * with a number from a counter shared by all instances.
 */
package com.zenberel.delivery.client.notifications.service

import com.zenberel.delivery.client.notifications.display.AppNotificationChannel

data class NotificationParameters(
        val channel: AppNotificationChannel,
        val title: String,
        val message: String,
        val pushId: String?
) {

    companion object {
        // Sequence numbers cycle through 200..999
        var sequence: Int = 200

        /**
         * Hands out the value before incrementing, so 999 is still returned and only then does the
         * counter wrap to 200.
         */
        private fun advanceSequence() = sequence.also {
            if (++sequence == 1_000) {
                sequence = 200
            }
        }
    }

    val sequenceNumber = advanceSequence()

}
