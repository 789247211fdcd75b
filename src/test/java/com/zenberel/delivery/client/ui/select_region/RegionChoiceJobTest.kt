package com.zenberel.delivery.client.ui.select_region

import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.model.region.RegionsProvider

/** J04: a fresh start asks for a region; the one the user taps becomes the only current region. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class RegionChoiceJobTest {

    @Test
    fun choosingTheSecondRegionMakesItCurrent() {
        HostApp.start(MainActivity::class.java)
        val screen = HostApp.next(SelectRegionActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.list)!!
        assertEquals(2, list.adapter!!.itemCount)
        list.scrollToPosition(1)
        HostApp.settle(200)
        (0 until list.childCount).map { list.getChildAt(it) }.single { "Delhi" in HostApp.texts(it) }.performClick()
        HostApp.settle(3000)

        assertTrue("set-region" in HostApp.server.calls())
        val regions = RegionsProvider.getInstance()
        assertEquals("Delhi", regions.getCurrentRegion().regionName)
        assertEquals(listOf(false, true), listOf(1L, 2L).map { regions.findRegion(it)!!.current })
    }
}
