/*
 * Receives the SMS Retriever broadcast and passes the text of a successfully retrieved message to
 * the injected AuthSession. All other intents and statuses are ignored.
 */
package ru.mibetec.client.ui.auth

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import dagger.android.DaggerBroadcastReceiver
import ru.mibetec.client.model.auth.AuthSession
import javax.inject.Inject

class SmsBroadcastReceiver: DaggerBroadcastReceiver() {

    @Inject lateinit var otpRetriever : AuthSession

    override fun onReceive(context: Context, intent: Intent) {
        // DaggerBroadcastReceiver injects the fields in super.onReceive, so this call must come
        // before otpRetriever is used.
        super.onReceive(context, intent)
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras

            // A broadcast with this action is expected to carry extras. If extras is null, the !!
            // throws, and a status that is not a Status makes the cast fail.
            val status = extras!!.get(SmsRetriever.EXTRA_STATUS) as Status

            if (status.statusCode == CommonStatusCodes.SUCCESS) {
                // Get SMS message contents
                val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE)
                // Only a String message is forwarded. With any other status code, including a
                // timeout, nothing is forwarded.
                if (message is String){
                    otpRetriever.onSmsReceived(message)
                }
            }
        }
    }
}
