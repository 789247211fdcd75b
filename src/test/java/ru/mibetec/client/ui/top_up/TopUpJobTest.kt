package ru.mibetec.client.ui.top_up

import app.resources.ResourceIds
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.fragment
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment

/** J20: the top-up screen (the intent the profile opens) starts its flow on the amount step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class TopUpJobTest {

    @Test
    fun topUpOpensOnTheAmountStepForASignedInClient() {
        val main = HostApp.start(MainActivity::class.java)
        main.openTab(ResourceIds.navigation_profile)
        signUpInApp("919876543210", "secret1", "Ann")
        HostApp.settle()
        main.startActivity(android.content.Intent(main, TopUpBalanceActivity::class.java))
        val topUp = HostApp.next(TopUpBalanceActivity::class.java)

        // The flow opens on its first step, the amount.
        assertNotNull(HostApp.describe(topUp), topUp.fragment<TopUpAmountFragment>())
    }
}
