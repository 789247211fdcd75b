/*
 * The code confirmation step reads the kept code, request time and phone through this contract,
 * stores updates back, and moves the flow on when done.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import io.reactivex.Single

/**
 * What the code confirmation step asks of the registration flow.
 */
interface PhoneConfirmationStepPresenterContract {

    /** The code typed so far, kept while the user moves between the steps. */
    val code: String?

    /** When the last code was requested, in milliseconds. */
    val codeRequestTime: Long

    /**
     * Stores the value that code later returns.
     */
    fun updateCode(code: String)

    fun saveCodeRequestTime(time: Long)

    /** The phone the code was sent to. */
    fun observePhoneNumber(): Single<String>

    /** The code was accepted: goes on to the password step. */
    fun finishRegistrationStep()
}
