package com.zenberel.delivery.client

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import com.google.android.material.textfield.TextInputLayout
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.ZenreRixInsuranceFragmentV2
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ZenreRixMatterFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ZenreRixPromoCodeFragment
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationFragment
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.model.order.remote.api.OrdersApi
import ru.mibetec.ui.tariff_details.details.SyveViaFragment

/** Drags the wheel [rows] of its rows up; it settles on a row. */
private fun View.dragUp(rows: Int) = dragUp(rows * (this as ViewGroup).getChildAt(0).height.toFloat())

/**
 * The order form with the address screen, from the app's start: a signed-in client
 * picks two addresses on the address screen, names the matter, sees the stand-in's price, confirms and
 * gets the order; once it is delivered the orders page counts it in the volume discount. The next form refuses
 * points without an address, then takes both from the saved addresses the address screen offers, and its matter from
 * the offered one, and gives the second order. Point 1's time is picked on the time picker's wheels and goes out with
 * the order; its buyout and the insurance show in the point block, on the confirmation and on the details. The second form,
 * loaded from the saved one, restores the chosen insurance template, and the second order is insured at its amount.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class OrderFormJobTest {

    @Test
    fun clientOrdersTwoPickedAddressesAtTheStandInsPrice() {
        signUpInApp("919876543210", "secret1", "Ann")
        val form = HostApp.start(MainActivity::class.java).openFormWithTwoAddresses()
        val spinner = form.viewOf<ZenreRixRootFragment, View>(R.id.loadingView)
        assertFalse("visibility ${spinner.visibility}", spinner.isShown)
        // Insurance is the last block of its group, so it keeps its bottom padding; the empty promo code field shows its hint.
        assertTrue(form.viewOf<ZenreRixInsuranceFragmentV2, View>(R.id.bottomPadding).isShown)
        // Its view made again while the block is kept (detached and attached) lists the templates again.
        val templates = HostApp.texts(form.viewOf<ZenreRixInsuranceFragmentV2, View>(R.id.itemList))
        assertTrue(templates.toString(), "Up to 5000" in templates)
        val insurance = form.fragment<ZenreRixInsuranceFragmentV2>()!!
        insurance.parentFragmentManager.beginTransaction().detach(insurance).commitNow()
        insurance.parentFragmentManager.beginTransaction().attach(insurance).commitNow()
        HostApp.settle()
        assertEquals(templates, HostApp.texts(form.viewOf<ZenreRixInsuranceFragmentV2, View>(R.id.itemList)))
        assertEquals(form.getString(R.string.promo_code_hint), form.viewOf<ZenreRixPromoCodeFragment, TextInputLayout>(R.id.inputLayout).hint?.toString())
        form.viewOf<ZenreRixMatterFragment, View>(R.id.inputText).typeKeys("Documents")
        HostApp.settle(2000)
        // The tariff's details icon opens the tariff sheet; the price row opens the price lines, a tap beside them closes them.
        form.viewOf<ZenreRixFormTypeFragment, View>(R.id.disclosureIconView).tap()
        val sheet = checkNotNull(form.fragment<SyveViaFragment>()) { HostApp.describe(form) }
        assertTrue(sheet.requireDialog().isShowing)
        sheet.requireDialog().onBackPressed()
        HostApp.settle()
        form.viewOf<ZenreRixRootFragment, View>(R.id.orderPriceContainer).tap()
        val panel = form.viewOf<ZenreRixRootFragment, View>(R.id.bottomPanel)
        assertTrue(panel.isShown)
        form.viewOf<ZenreRixRootFragment, View>(R.id.frameContainer).tap()
        assertFalse(panel.isShown)
        // Point 1's time: the picker opens with confirm enabled (the point has no time error); the date wheel turned one
        // day on, the start wheel two rows, the end wheel three; confirm keeps the interval the button shows, its day in the
        // field, and Cancel on the picker opened again leaves it.
        val point1 = fragments(form.supportFragmentManager).filterIsInstance<ZenreRixAddressFragment>()[0].requireView()
        val time = point1.findViewById<View>(R.id.dateTimeContainer)!!
        time.tap()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(HostApp.texts(picker).toString(), picker.findViewById<View>(R.id.button)!!.isEnabled)
        picker.findViewById<View>(R.id.dateRecyclerView)!!.dragUp(1)
        picker.findViewById<View>(R.id.startTimeRecyclerView)!!.dragUp(2)
        picker.findViewById<View>(R.id.endTimeRecyclerView)!!.dragUp(3)
        val confirm = picker.findViewById<TextView>(R.id.button)!!
        val picked = Regex("\\d\\d:\\d\\d").findAll(confirm.text).map { it.value }.toList()
        val day = Regex("\\d+ \\S+(?= \\d\\d:)").find(confirm.text)!!.value
        confirm.tap()
        val timeShown = HostApp.texts(time)
        assertTrue("$day ${picked[0]} in $timeShown", timeShown.any { "$day ${picked[0]}" in it })
        time.tap()
        tapTextInDialog(form.getString(R.string.time_picker_cancel))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(timeShown, HostApp.texts(time))
        // A buyout of 100 on point 1 by its courier-instructions sheet shows in the point block; the insurance is the preselected template.
        point1.findViewById<View>(R.id.courierInstructionsHeader)!!.tap()
        val instructions = ShadowDialog.getLatestDialog().window!!.decorView
        instructions.findViewById<View>(R.id.buyoutCheckBox)!!.tap()
        instructions.findViewById<View>(R.id.moneyAmountEditText)!!.typeKeys("100")
        instructions.findViewById<View>(R.id.submitButton)!!.tap()
        assertTrue(HostApp.texts(point1).toString(), HostApp.texts(point1).any { it.endsWith(": Rp 100") })
        val shown = HostApp.texts(form.window.decorView)
        // The confirmation shows the insurance, and the details the buyout and the insurance.
        form.viewOf<ZenreRixRootFragment, View>(R.id.secondaryButton).tap()
        HostApp.settle(2000)
        assertTrue(HostApp.describe(form), "Insurance label: Rp 5.000" in HostApp.texts(form.window.decorView))
        form.viewOf<ZenreRixConfirmationFragment, View>(R.id.retryButton).tap()
        val details = HostApp.next(DetailOrderActivity::class.java)
        HostApp.settle(2000)
        assertTrue(HostApp.describe(details), HostApp.texts(details.window.decorView).containsAll(listOf("Rp 100", "Rp 5.000")))
        val id = details.intent.getLongExtra("orderId", 0)

        val api = (RuntimeEnvironment.getApplication() as App).apiClient.createApi(OrdersApi::class.java)
        val order = api.getOrder(id).blockingGet().orders.single()
        assertEquals(listOf("Gateway of India, Apollo Bandar, Colaba, Mumbai", "Juhu Beach, Juhu, Mumbai"),
            order.addresses.map { it.addressString })
        assertEquals("Documents", order.matter)
        assertEquals("$picked in $timeShown", picked, order.addresses[0].let { listOf(it.clientStartDateTime, it.clientFinishDateTime) }.map { it?.substring(11, 16) })
        assertEquals(day.substringBefore(' ').toInt(), order.addresses[0].clientStartDateTime!!.substring(8, 10).toInt())
        assertTrue("${order.payment} in $shown", shown.any { it.filter(Char::isDigit) == order.payment!!.filter(Char::isDigit) })

        // Delivered, the order counts towards the volume discount the orders page shows beside its tiles.
        HostApp.server.finishOrder(id)
        val main = HostApp.start(MainActivity::class.java)
        HostApp.settle(2000)
        val page = HostApp.describe(main)
        assertTrue(page, "9 deliveries more to the next discount" in page && "Create order button text" in page)

        main.openTab(ResourceIds.navigation_new_order)
        val next = HostApp.next(ZenreRixActivity::class.java)
        HostApp.settle(2000)
        // The next form is loaded from the saved one, and its spinner is hidden once it is prepared.
        val nextSpinner = next.viewOf<ZenreRixRootFragment, View>(R.id.loadingView)
        assertFalse("visibility ${nextSpinner.visibility}", nextSpinner.isShown)
        assertTrue(HostApp.describe(next), HostApp.texts(next.window.decorView).none { "Juhu" in it || "Gateway" in it })
        next.viewOf<ZenreRixRootFragment, View>(R.id.secondaryButton).tap()
        HostApp.settle(2000)
        assertNull(HostApp.describe(next), next.fragment<ZenreRixConfirmationFragment>())

        // The address screen closes by its close button, in map mode too.
        fragments(next.supportFragmentManager).filterIsInstance<ZenreRixAddressFragment>()[0].requireView().findViewById<View>(R.id.addressEditText)!!.tap()
        val closed = HostApp.next(AddressSelectionActivity::class.java)
        closed.findViewById<View>(R.id.submitButton)!!.tap()
        assertEquals(BottomPanel.Position.MIDDLE, closed.findViewById<BottomPanel>(R.id.bottomPanel)!!.position)
        closed.findViewById<View>(R.id.closeButton)!!.tap()
        assertTrue(closed.isFinishing)
        // No query typed: the address screen offers the saved addresses.
        next.pickAddress(0, "", "Gateway of India, Apollo Bandar, Colaba, Mumbai")
        next.pickAddress(1, "", "Juhu Beach, Juhu, Mumbai")
        next.tapText("Documents")
        next.submitAndConfirm()
        val second = api.getOrder(HostApp.next(DetailOrderActivity::class.java).intent.getLongExtra("orderId", 0)).blockingGet().orders.single()
        assertEquals(listOf("Gateway of India, Apollo Bandar, Colaba, Mumbai", "Juhu Beach, Juhu, Mumbai"), second.addresses.map { it.addressString })
        assertEquals("Documents", second.matter)
        assertEquals(2, HostApp.server.calls().count { it == "create-order" })
        // The second form's template, the preselected "Up to 5000", is insured at the stand-in at its amount.
        assertEquals("up_to_5000" to "5000.00", second.insuranceTemplateCode to second.insurance)
    }

    /** Cash: the payment block lists the points, and the one tapped there is where the order is paid (point 1 by default). */
    @Test
    fun cashIsPaidAtThePointTappedInThePaymentBlock() {
        signUpInApp("919876543211", "secret1", "Ann")
        val form = HostApp.start(MainActivity::class.java).openFormWithTwoAddresses()
        form.viewOf<ZenreRixMatterFragment, View>(R.id.inputText).typeKeys("Documents")
        HostApp.settle(2000)
        val rows = form.viewOf<ZenreRixPaymentFragment, RecyclerView>(R.id.list)
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { "Juhu Beach, Juhu, Mumbai" in HostApp.texts(it) }.tap()
        form.submitAndConfirm()
        val id = HostApp.next(DetailOrderActivity::class.java).intent.getLongExtra("orderId", 0)
        val api = (RuntimeEnvironment.getApplication() as App).apiClient.createApi(OrdersApi::class.java)
        assertEquals(listOf(false, true), api.getOrder(id).blockingGet().orders.single().addresses.map { it.isOrderPaymentHere })
    }
}
