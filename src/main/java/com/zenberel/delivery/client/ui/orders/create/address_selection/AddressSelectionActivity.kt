/*
 * Shows the address-selection fragment as a screen launched for a result. A caller fragment starts
 * it through start with the parameters in the intent, and the activity passes them to the fragment
 * on first creation. When the fragment reports a chosen address, the activity returns it to the
 * caller and closes.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenberel.delivery.client.ui.FragmentHostActivity
import app.resources.ResourceIds
import ru.mibetec.model.compose_order.local.AddressSelection
import ru.mibetec.model.compose_order.local.AddressSelectionParameters

class AddressSelectionActivity : FragmentHostActivity(), AddressSelectionResultListener {
    override val containerId: Int = ResourceIds.container_address_selection

    /**
     * Read lazily and asserted non-null, so the first access throws unless the activity was
     * launched with the parameters extra, as start does.
     */
    private val parameters: AddressSelectionParameters by lazy<AddressSelectionParameters> {
        intent.getParcelableExtra(
            "parameters"
        )!!
    }

    companion object {
        /**
         * The lazy read above uses the same literal, so the key and that literal must change
         * together.
         */
        private const val PARAMETERS_KEY = "parameters"

        fun start(
            fragment: Fragment,
            requestCode: Int,
            parameters: AddressSelectionParameters) {
            val activityIntent = Intent(fragment.requireContext(), AddressSelectionActivity::class.java)
            activityIntent.putExtra(PARAMETERS_KEY, parameters)
            fragment.startActivityForResult(activityIntent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second one.
        if (savedInstanceState == null) {
            replaceFragmentWithAppBar(AddressSelectionFragment.newInstance(parameters), false, true, true)
        }
    }

    override fun onAddressSelected(selection: AddressSelection) {
        val intent = Intent()
        // The selection goes back under this key with RESULT_OK, and finish ends the screen right
        // after.
        intent.putExtra("address_selection", selection)
        this.setResult(Activity.RESULT_OK, intent)
        this.finish()
    }
}
