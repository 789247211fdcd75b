/*
 * Runs TopUpEmailPresenter against an AccountBackend. The test registers and logs in an account,
 * then submits an invalid and then a valid e-mail. It checks the view error, the coordinator's
 * close, and that the e-mail is stored both in the server profile and in the cached user from
 * peekUser.
 */
package ru.mibetec.client.ui.top_up

import com.zenberel.delivery.client.login_ui.AccountBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.model.network.DeliveryBackendApiTest
import ru.mibetec.client.ui.top_up.email.TopUpEmailPresenter
import ru.mibetec.client.ui.top_up.email.TopUpEmailView

/** Before a top-up a person without an e-mail gives one; it is saved on the account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeliveryBackendApiTest.TestApp::class)
class TopUpEmailTest {

    private val backend = AccountBackend()
    private val calls = mutableListOf<String>()

    private val view = object : TopUpEmailView {
        override fun showFab() {}
        override fun hideFab() { calls += "hideFab" }
        override fun setTitle(text: String) {}
        override fun setSubTitle(text: String) {}
        override fun showInputError(text: String) { calls += "inputError:$text" }
        override fun clearInputError() {}
        override fun enableFab() {}
    }

    private val coordinator = object : TopUpBalanceFlowInteractor.NavigationListener {
        override fun onBack() { calls += "back" }
        override fun onClose() { calls += "close" }
    }

    @After
    fun stop() = backend.close()

    @Test
    fun emailIsSavedOnTheAccountAndTheFlowGoesOnOnlyForAValidOne() {
        backend.register("919876543210", "secret1")
        // blockingGet makes sure the login has finished before the presenter reads the user.
        backend.auth.loginWithEmail("919876543210", "secret1").blockingGet()
        val presenter = TopUpEmailPresenter(coordinator, backend.strings, backend.auth).also { it.attachView(view) }

        presenter.onSubmitClicked("ann@")
        // The address without a domain gives only the input error; the whole log must equal that
        // one entry, so no hideFab and no navigation happen.
        assertEquals(listOf("inputError:#${TopUpStringIds.retryLabel}"), calls)

        presenter.onSubmitClicked("ann@example.com")
        // The valid address ends the flow with close rather than back.
        assertEquals("close", calls.last())
        assertEquals("ann@example.com", backend.authApi.getProfile().blockingGet().user.email)
        assertEquals("ann@example.com", backend.auth.peekUser()?.email)
    }
}
