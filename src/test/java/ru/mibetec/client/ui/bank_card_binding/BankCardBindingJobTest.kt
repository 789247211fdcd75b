package ru.mibetec.client.ui.bank_card_binding

import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.login_ui.AccountBackend
import com.zenberel.delivery.client.login_ui.proxyOf
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.model.network.DeliveryBackendApiTest
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingPresenter
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingView as WebView
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.model.bank_card.BankCardProvider
import ru.mibetec.model.bank_card.BankCardRepository
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardsNetworkResource
import ru.mibetec.model.bank_card.remote.BankCardApi
import time.Clock

/** J19: a person binds a bank card through the 3-DS page of the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeliveryBackendApiTest.TestApp::class)
class BankCardBindingJobTest {

    private val backend = AccountBackend()
    private val results = mutableListOf<BankCardBindingAction>()
    private var page: Pair<String, String>? = null

    private inline fun <reified V> view(): V = proxyOf(V::class.java) { _, _ -> null }

    private class Page(override val screenKey: String) : Screen

    private val screens = object : BankCardBindingRepository {
        override fun createBinding(bindingUrl: String, successUrl: String, failUrl: String): Screen {
            page = bindingUrl to successUrl
            return Page("binding")
        }
        override fun getCardBindingState(): Screen = Page("explanation")
    }

    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigRepository::class.java)) { _, m, _ ->
        if (m.name == "getClientLocal") AppClientConfig(emptyMap()) else throw UnsupportedOperationException(m.name)
    } as AppConfigRepository

    @After
    fun stop() = backend.close()

    /** What the card page does in a browser: the card is entered and the page goes on to where the server sends it. */
    private fun enterCard(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.inputStream.close()
        return connection.url.toString()
    }

    @Test
    fun aCardEnteredOnTheBindingPageIsAddedAndTheFlowEndsWithBack() {
        backend.register("919876543210", "secret1")
        backend.auth.loginWithEmail("919876543210", "secret1").blockingGet()
        val api = backend.api.createApi(BankCardApi::class.java)
        val cards = BankCardProvider(api, config, BankCardsNetworkResource(api, backend.database, object : Clock {}), backend.auth)

        val flow = BankCardBindingFlowPresenter(backend.router, { results += it }, screens, backend.strings,
            BankCardBindingFlowType.PROFILE, cards).also { it.attachView(view<BankCardBindingView>()) }
        flow.onCleared()
        val (bindingUrl, successUrl) = page!!

        BankCardBindingPresenter(flow, backend.strings, bindingUrl, successUrl, "$successUrl/fail").run {
            attachView(view<WebView>())
            onUrlLoaded(enterCard(bindingUrl))
        }

        assertEquals(listOf(BankCardBindingAction.BackAction), results)
        assertEquals(listOf("Forward:Page", "Forward:Page", "Back"), backend.commands)
        assertEquals(1, api.queryBankCards().blockingGet().bankCards?.size)
    }

    @Test
    fun closingTheExplanationEndsTheFlowWithCloseAndNoCard() {
        backend.register("919876543210", "secret1")
        backend.auth.loginWithEmail("919876543210", "secret1").blockingGet()
        val api = backend.api.createApi(BankCardApi::class.java)
        val cards = BankCardProvider(api, config, BankCardsNetworkResource(api, backend.database, object : Clock {}), backend.auth)
        val flow = BankCardBindingFlowPresenter(backend.router, { results += it }, screens, backend.strings,
            BankCardBindingFlowType.PROFILE, cards).also { it.attachView(view<BankCardBindingView>()) }

        flow.onRetry()

        assertEquals(listOf(BankCardBindingAction.CloseAction), results)
        assertEquals(0, api.queryBankCards().blockingGet().bankCards?.size)
    }

    @Test
    fun aRefusedBindingRequestShowsTheMostSpecificErrorAndLeavesTheFlow() {
        val errors = mutableListOf<String>()
        val refusing = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BankCardRepository::class.java)) { _, m, _ ->
            when (m.name) {
                "getCards" -> emptyList<BankCard>()
                "requestBankCardBinding" -> Single.error<Any>(ApiException(
                    setOf(ApiErrorType.REQUESTS_LIMIT_EXCEEDED, ApiErrorType.CARD_ALREADY_EXISTS), null, "request-bank-card-binding"))
                else -> throw UnsupportedOperationException(m.name)
            }
        } as BankCardRepository
        val view = proxyOf(BankCardBindingView::class.java) { name, args ->
            if (name == "showError") errors += args[0] as String
            null
        }

        BankCardBindingFlowPresenter(backend.router, { results += it }, screens, backend.strings,
            BankCardBindingFlowType.FORM_CARD_BINDING, refusing).attachView(view)

        assertEquals(listOf("#${BankCardBindingStrings.stringCardNumber}"), errors)
        assertEquals(listOf("Forward:Page", "Back"), backend.commands)
    }
}
