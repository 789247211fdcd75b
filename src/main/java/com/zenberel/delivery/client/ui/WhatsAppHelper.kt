/*
 * Opens a chat for the given phone number in WhatsApp. Two view intents for the same send link are
 * each pinned to one package and offered through a chooser. If neither package can handle the
 * link, or starting fails, the store page is opened instead. If that also fails, only a log entry
 * is written.
 */
package com.zenberel.delivery.client.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.logging.LogFacade

fun Context.openWhatsApp(phone: String) {
    val url = "https://api.whatsapp.com/send?phone=${Uri.encode(phone)}"
    val whatsAppRegularAppIntent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(url)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        `package` = "com.whatsapp"
    }

    val whatsAppBusinessAppIntent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(url)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        `package` = "com.whatsapp.w4b"
    }

    // The first intent is the chooser's target and the second is added as an extra choice through
    // EXTRA_INITIAL_INTENTS.
    val chooserIntent = Intent.createChooser(whatsAppRegularAppIntent, "")
    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(whatsAppBusinessAppIntent))
    try {
        if (whatsAppRegularAppIntent.resolveActivity(packageManager) == null &&
            whatsAppBusinessAppIntent.resolveActivity(packageManager) == null
        ) {
            // Throwing here sends the no-client case into the same catch as a failed start, so
            // both end at the store page.
            throw ActivityNotFoundException("No WhatsApp client installed")
        }
        startActivity(chooserIntent)
    } catch (ex: Exception) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.whatsapp")
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (ex: Exception) {
            LogFacade.error(ex) { "No google play on device" }
        }
    }
}
