/*
 * Listening starts explicitly, texts enter through onSmsReceived, and caught codes are both kept
 * and streamed.
 */
package ru.mibetec.client.model.auth

import io.reactivex.Observable

/** Catches the SMS code the server sends to confirm the phone. */
interface AuthSession {
    /** The last code caught, or null. */
    var otpCode: String?

    /** Each code as it arrives. */
    val codeStream: Observable<String>

    fun startListening()

    fun onSmsReceived(sms: String)
}
