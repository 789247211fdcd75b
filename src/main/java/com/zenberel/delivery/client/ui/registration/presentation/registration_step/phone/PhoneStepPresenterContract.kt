package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone

import io.reactivex.Completable
import io.reactivex.Single

/**
 * What the phone step asks of the registration flow.
 */
interface PhoneStepPresenterContract {

    /** The phone already verified in this flow, or null. */
    val currentPhone: String?

    /** The phone as typed so far. */
    fun observePhone(): Single<String>

    /** Keeps the phone as typed. */
    fun savePhone(phone: String?): Completable

    /** Goes on to the code confirmation for the already verified phone. */
    fun proceed()

    /** The typed phone was verified and a code was sent: keeps it and goes on to the confirmation. */
    fun finishStep()
}
