/*
 * Builds order requests the way the order form fills them, and drives that form in Robolectric
 * tests. orderRequest makes the request body, and placeOrder sends it straight to the backend
 * through the app's ZenreRixApi. The activity helpers instead tap through the real screens.
 * pickAddress needs a form that is already showing its address fields, so openFormWithTwoAddresses
 * opens the form and fills both fields before submitAndConfirm is called. appApi reads the client
 * from the running App, so it works only once the application object exists.
 */
package com.zenberel.delivery.client

import android.view.View
import app.order.OrderDto
import app.resources.ResourceIds
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationFragment
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity
import compose.order.request.ComposeAddressDto
import compose.order.request.ZenreRixRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.compose_order.remote.ZenreRixApi

/** An order as the order form sends it: documents of [weight] kg by the standard form, paid in cash, through [addresses]. */
fun orderRequest(vararg addresses: String, weight: Int = 2) = ZenreRixRequest(null, null, null, null, null, "standard", null, null,
    null, null, null, "Documents", "cash", null, null, addresses.map {
        // Each address becomes a point whose only text is the address string; the one non-null
        // flag is false. One point is made per vararg, so with no addresses the list is empty.
        ComposeAddressDto(null, it, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null)
    }, null, null, null, null, null, weight, 8L, null, null, null, null)

/** Places an order through [addresses] with the app's ZenreRixApi over this factory; the order as created. */
fun ApiFactory.placeOrder(vararg addresses: String): OrderDto = placeOrder(orderRequest(*addresses))

/** Places [request] with the app's ZenreRixApi over this factory; the order as created. */
fun ApiFactory.placeOrder(request: ZenreRixRequest): OrderDto =
    createApi(ZenreRixApi::class.java).createOrder(request).blockingGet().order!!

/** The running app's own API client (App's field, injected from its component). */
val appApi: ApiFactory get() = (RuntimeEnvironment.getApplication() as App).apiClient

/** On the order form: taps address field [index], types [query] on the address screen, picks [row] and confirms; the
 * screen's result goes back to the form as Android hands it back. */
fun ZenreRixActivity.pickAddress(index: Int, query: String, row: String) {
    // The index counts only address fragments, in the order the fragments helper lists them. An
    // index past the last address fragment throws instead of tapping another field.
    fragments(supportFragmentManager).filterIsInstance<ZenreRixAddressFragment>()[index]
        .requireView().findViewById<View>(R.id.addressEditText)!!.tap()
    // The address screen is the activity that the tap started, and every later step works on it.
    val screen = HostApp.next(AddressSelectionActivity::class.java)
    screen.findViewById<View>(R.id.addressEditText)!!.typeKeys(query)
    // The row can be tapped only once the results for the typed query are shown, so the app is
    // given time to settle before the tap.
    HostApp.settle(1500)
    screen.tapText(row)
    screen.findViewById<View>(R.id.confirmButton)!!.tap()
    // Robolectric does not pass a finished activity's result back on its own. This call hands the
    // form the screen's starting intent, its result code and its result data, as onActivityResult
    // would receive them.
    shadowOf(this).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    // The form needs time to process the chosen address before the next field is tapped or the
    // form is submitted.
    HostApp.settle(2000)
}

/** Opens the order form from the new-order tab and picks its two addresses on the address screen. */
fun MainActivity.openFormWithTwoAddresses(): ZenreRixActivity {
    // The new-order tab starts the form activity, which HostApp.next then returns.
    openTab(ResourceIds.navigation_new_order)
    return HostApp.next(ZenreRixActivity::class.java).apply {
        HostApp.settle(2000)
        // The fields are filled in index order, pickup first (0) and then destination (1), using
        // query text that brings up the named row.
        pickAddress(0, "Gateway", "Gateway of India")
        pickAddress(1, "Juhu", "Juhu Beach")
    }
}

/** On the order form: taps the bottom button, then the confirmation screen's submit. */
fun ZenreRixActivity.submitAndConfirm() {
    // The settle that follows lets the confirmation fragment appear, because its button is looked
    // up only after that.
    viewOf<ZenreRixRootFragment, View>(R.id.secondaryButton).tap()
    HostApp.settle(2000)
    viewOf<ZenreRixConfirmationFragment, View>(R.id.retryButton).tap()
}
