package com.zenberel.delivery.client

import android.view.View
import androidx.fragment.app.Fragment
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

/** The layouts of the order form's address block, the map screens and the bank card flow, inflated in the started app. */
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

    /** The map fragment a screen's layout creates in the screen's own fragment manager, where lazyMapWrapper looks it up. */
    private fun mapOf(main: MainActivity, layout: Int, id: Int): Fragment? {
        val screen = Fragment(layout)
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        HostApp.settle(300)
        return screen.childFragmentManager.findFragmentById(id)
    }

    /** J10, J15, J19: address selection and the recipient point detail hold their maps; the bank card flow holds the container of its steps. */
    @Test
    fun mapScreensHoldTheirMapsAndTheCardFlowItsContainer() {
        val main = HostApp.start(MainActivity::class.java)
        assertTrue(mapOf(main, R.layout.fragment_address_selection, R.id.mapFragment) is BaseMapWrapperFragment)
        assertTrue(mapOf(main, R.layout.fragment_recipient_point_detail_map, R.id.map) is BaseMapWrapperFragment)
        assertNotNull(FragmentBankCardBindingFlowBinding.inflate(main.layoutInflater).root.findViewById<View>(BankCardBindingIds.progressId))
    }
}
