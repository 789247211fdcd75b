/*
 * Hosts the phone number validation fragment in its own activity and returns the outcome to the
 * caller as an activity result. createIntent writes the extras that onCreate reads to build the
 * fragment. Each finishing method sets RESULT_OK or RESULT_CANCELED with its own extras before
 * calling finish.
 */
package com.zenberel.delivery.client.ui.phone_number_validation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.FragmentHostActivity

class PhoneNumberValidationActivity : FragmentHostActivity() {

    override val containerId: Int = ResourceIds.phoneNumberValidation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityPhoneNumberValidation)

        // On recreation the fragment manager restores the existing fragment, so the fragment is
        // added only on first creation to avoid a second copy.
        if (savedInstanceState == null) {
            // The extras are asserted non-null; createIntent always puts both keys, and its
            // shouldPaySubscription value becomes should_add_card.
            val fragment =
                PhoneNumberValidationFragment.newInstance(
                    phoneNumber = intent.extras!!.getString("phone_number", null),
                    shouldAddCard = intent.extras!!.getBoolean("should_add_card", false)
                )
            showFragment(fragment, animation = FragmentAnimation.NONE)
        }
    }

    override fun onBackPressed() {
        val data = Intent()
        // Back and finishWithPaymentError both cancel, so is_payment_error is what lets the caller
        // tell them apart; on this path it is always false.
        data.putExtra("is_payment_error", false)
        setResult(Activity.RESULT_CANCELED, data)
        finish()
    }

    fun finishWithPhoneNumber(phoneNumber: String, isCardAdded: Boolean) {
        val data = Intent()
        data.putExtra("phone_number", phoneNumber)
        data.putExtra("is_card_added", isCardAdded)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    fun finishWithPaymentError(isPaymentError: Boolean) {
        val data = Intent()
        data.putExtra("is_payment_error", isPaymentError)
        setResult(Activity.RESULT_CANCELED, data)
        finish()
    }

    companion object {
        fun createIntent(
            context: Context,
            phoneNumber: String,
            shouldPaySubscription: Boolean
        ): Intent {
            val intent = Intent(context, PhoneNumberValidationActivity::class.java)
            intent.putExtra("phone_number", phoneNumber)
            intent.putExtra("should_add_card", shouldPaySubscription)
            return intent
        }
    }
}
