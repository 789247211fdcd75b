package com.zenberel.delivery.client

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import compose.order.request.ComposeAddressDto
import compose.order.request.ZenreRixRequest
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.recipient_point_detail.DetailRecipientPointActivity
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowFragment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.map.base.BaseMapWrapperFragment
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import ru.mibetec.model.order.RecipientPointRepository
import yd.DefaultRecipientPointIntentFactory

/**
 * J15: a recipient point opens, from the app's own intent (a push or the points list), on its map
 * with its details; an unknown point opens on the error screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class RecipientPointDetailJobTest {

    private fun point(address: String) = ComposeAddressDto(null, address, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, false, null, null, null)

    private fun all(manager: FragmentManager): List<Any> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun open(app: App, pointId: Long): List<Any> {
        val screen = Robolectric.buildActivity(DetailRecipientPointActivity::class.java,
            DefaultRecipientPointIntentFactory().createIntent(app, pointId, null)).setup().get()
        HostApp.settle(2000)
        println(HostApp.describe(screen))
        return all((screen as FragmentActivity).supportFragmentManager)
    }

    @Test
    fun pointOpensOnItsMapAndAnUnknownPointOnTheErrorScreen() {
        HostApp.start(MainActivity::class.java)
        val app = RuntimeEnvironment.getApplication() as App
        val phone = "919876543210"
        app.authProvider.requestSmsCode(phone, AuthProviderContract.SmsRequestSource.SIGNUP).blockingAwait()
        app.authProvider.registerUser(phone, HostApp.server.lastSmsCode(phone), "secret1", "Ann").blockingGet()
        app.apiClient.createApi(ZenreRixApi::class.java).createOrder(ZenreRixRequest(null, null, null, null, null, "standard",
            null, null, null, null, null, "Documents", "cash", null, null,
            listOf(point("Gateway of India, Mumbai"), point("Juhu Beach, Mumbai")),
            null, null, null, null, null, 2, 8L, null, null, null, null)).blockingGet()
        val points = app.recipientPointsRepository.getRecipientPointsFromBegining(true).blockingGet()
        val pointId = (points as RecipientPointRepository.Result.Success).data.first().id.value

        val map = open(app, pointId).filterIsInstance<DetailRecipientPointMapFlowFragment>().single()
        assertNotNull(map.childFragmentManager.fragments.filterIsInstance<BaseMapWrapperFragment>().singleOrNull())
        assertNotNull(open(app, pointId + 1000).filterIsInstance<DetailRecipientPointErrorFragment>().singleOrNull())
    }
}
