package com.zenberel.delivery.client

import android.view.View
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout
import databinding.ComposeOrderAddressFragmentBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingIds
import ru.mibetec.client.ui.bank_card_binding.databinding.FragmentBankCardBindingFlowBinding
import ru.mibetec.map.base.BaseMapWrapperFragment

/** The layouts of the order form's address block, address selection and the bank card flow, inflated in the started app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class ScreenLayoutsTest {

    /** J09: both expandable containers of an address block find their tagged children; the arrow opens the extension. */
    @Test
    fun addressBlockContainersExpandFromTheirArrow() {
        val main = HostApp.start(MainActivity::class.java)
        val block = ComposeOrderAddressFragmentBinding.inflate(main.layoutInflater)
        for (container in listOf(block.pointContainer, block.additionalDetailsContainer)) {
            container.findViewWithTag<View>("expandArrow").performClick()
            HostApp.settle(500)
            assertTrue(container.findViewWithTag<ExpandableLayout>("extension").isExpanded)
        }
    }

    /** J10, J19: address selection holds the map its fragment looks up; the bank card flow holds the container of its steps. */
    @Test
    fun addressSelectionHasItsMapAndTheCardFlowItsContainer() {
        val main = HostApp.start(MainActivity::class.java)
        main.setContentView(R.layout.fragment_address_selection)
        HostApp.settle(500)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.mapFragment) is BaseMapWrapperFragment)
        assertNotNull(FragmentBankCardBindingFlowBinding.inflate(main.layoutInflater).root.findViewById<View>(BankCardBindingIds.progressId))
    }
}
