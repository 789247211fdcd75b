package com.zenberel.delivery.client.ui.statistics

import app.resources.ResourceIds
import app.resources.StringResIds
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.fragment
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.statistics.StatisticsViewState.ContentState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J26: the statistics item of the profile opens the statistics screen, which loads the person's statistics. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class StatisticsJobTest {

    @Test
    fun profileStatisticsShowsTheEmptyStatisticsOfANewPerson() {
        val main = HostApp.start(MainActivity::class.java)
        signUpInApp("919876543210", "secret1", "Ann")
        main.openTab(ResourceIds.navigation_profile)
        main.tapText(main.getString(StringResIds.PROFILE_STATISTICS))
        val statistics = HostApp.next(StatisticsActivity::class.java)

        val state = checkNotNull(statistics.fragment<StatisticsFragment>()).viewModel.statesFlow.value.contentState
        assertTrue(state.toString(), state is ContentState.Empty)
        assertTrue("order-stats" in HostApp.server.calls())
    }
}
