package ru.mibetec.base.model.network

import app.AppComponentHolder
import app.appconfig.dto.AppConfigDto
import app.appconfig.dto.AppConfigMapper.Companion.toDomainConfig
import app.payment.topup.TopUpBalanceRequest
import app.AppDependencies
import app.BaseComponent
import app.request.LoginPersonRequest
import app.request.RegisterUserRequest
import app.request.VerificationCodeRequest
import com.talledor.base.jsonstorage.MapStorage
import com.google.gson.Gson
import com.zenberel.delivery.client.api.Api
import com.zenberel.delivery.client.api.HttpMethod
import com.zenberel.delivery.client.api.Request
import com.zenberel.delivery.client.ui.registration.captcha.CaptchaProvider
import compose.order.request.ComposeAddressDto
import compose.order.request.ZenreRixRequest
import deliverybackend.DeliveryBackendServer
import device.DeviceId
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import java.net.URL
import nps.NpsSurveyApi
import nps.NpsSurveyResultRequest
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import requests.CancelOrderRequest
import requests.ValidateCancelRequest
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.error.ApiParameterErrorType
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.base.model.session.Session
import ru.mibetec.base.model.session.StoredSession
import ru.mibetec.base.storage.StorageHolder
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.auth.remote.AuthApi
import ru.mibetec.client.model.notification_center.NotificationCenterApi
import ru.mibetec.model.address_suggestion.remote.AddressSuggestionsApi
import ru.mibetec.model.appconfig.server.remote.AppServerConfigApi
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.remote.BankCardApi
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import ru.mibetec.model.order.remote.api.OrdersApi
import ru.mibetec.model.survey.remote.SurveyApi
import state.CaptchaListener
import state.Command
import survey.SurveyResultItem
import survey.SurveyResultRequest
import topup.TopUpBalanceApi

/** The app's API classes, built by ApiFactoryImpl, against the backend stand-in in stubs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeliveryBackendApiTest.TestApp::class)
class DeliveryBackendApiTest {

    /** Gives StorageHolder (which ApiConsts reads the base-URL override from) an in-memory storage. */
    class TestApp : AppComponentHolder() {
        private val storage = MapStorage()
        override fun baseComponent() = object : BaseComponent {
            override fun inject(storageHolder: StorageHolder) {
                storageHolder.cachedStorage = storage
            }
        }
    }

    private val server = DeliveryBackendServer(0).start()
    private val session = object : Session {
        override val country = Country.IN
        override var session: String? = null
    }
    private val captcha = object : CaptchaListener {
        override val state = BehaviorSubject.createDefault<Command>(Command.Begin)
    }

    @After
    fun stop() {
        server.close()
        AppDependencies.testBuild = false
    }

    private fun factory(): ApiFactory {
        AppDependencies.testBuild = true
        AppDependencies.apiVersion = "1.0"
        ApiConsts.baseApiUrlOverride = server.baseUrl
        val context = RuntimeEnvironment.getApplication()
        return ApiFactoryImpl(session, captcha, GlobalApiErrorHandler(), Country.IN, DeviceId(context, MapStorage()))
    }

    private fun point(address: String) = ComposeAddressDto(null, address, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, false, null, null, null)

    private fun order(weight: Int, from: String = "Gateway of India, Mumbai") = ZenreRixRequest(null, null, null, null, null, "standard", null, null, null, null, null,
        "Documents", "cash", null, null, listOf(point(from), point("Juhu Beach, Mumbai")),
        null, null, null, null, null, weight, 8L, null, null, null, null)

    @Test
    fun registeredUserLogsInOnlyWithItsPasswordAndCreatesListsAndCancelsAnOrder() {
        val factory = factory()
        val auth = factory.createApi(AuthApi::class.java)
        val phone = "919876543210"
        auth.requestVerificationCode(VerificationCodeRequest(phone, "signup")).blockingGet()
        val code = server.lastSmsCode(phone)
        assertTrue(auth.registerPerson(RegisterUserRequest(phone, code, "secret1", "Ann")).blockingGet().isUserCreated())
        auth.logout().blockingGet()

        val wrong = assertThrows(ApiException::class.java) { auth.loginPerson(LoginPersonRequest(phone, "secret2")).blockingGet() }
        assertTrue(wrong.apiErrors.any { it.type == ApiErrorType.INVALID_CREDENTIALS })
        assertEquals("Ann", auth.loginPerson(LoginPersonRequest(phone, "secret1")).blockingGet().user?.name)
        assertEquals(phone, auth.getProfile().blockingGet().user.phone)

        val compose = factory.createApi(ZenreRixApi::class.java)
        val light = compose.calculateOrder(order(2)).blockingGet().order!!.payment!!.toBigDecimal()
        val created = compose.createOrder(order(12)).blockingGet().order!!
        assertTrue(created.payment!!.toBigDecimal() > light)

        val orders = factory.createApi(OrdersApi::class.java)
        assertEquals(listOf(created.id), orders.getActiveOrders(0, 20).blockingGet().orders.map { it.id })
        assertTrue(orders.validateOrderCancel(ValidateCancelRequest(created.id!!, null)).blockingGet().isCancellationAllowed!!)
        assertTrue(orders.cancelOrder(CancelOrderRequest(created.id!!, "plans_changed")).blockingGet().isSuccessful)
        assertTrue(orders.getActiveOrders(0, 20).blockingGet().orders.isEmpty())
        assertEquals("canceled", orders.getCompletedOrders(0, 20, "").blockingGet().orders.single().status)
    }

    @Test
    fun invalidPhoneMissingFieldAndNoSessionAreTheAppsErrors() {
        val auth = factory().createApi(AuthApi::class.java)
        val phone = assertThrows(ApiException::class.java) { auth.loginPerson(LoginPersonRequest("12", "secret1")).blockingGet() }
        assertEquals(ApiParameterErrorType.INVALID_PHONE, phone.getFirstParameterCode())
        val name = assertThrows(ApiException::class.java) {
            auth.registerPerson(RegisterUserRequest("919876543210", "0000", "secret1", "")).blockingGet()
        }
        assertEquals(ApiParameterErrorType.REQUIRED, name.getFirstParameterCode())
        val notLoggedIn = assertThrows(ApiException::class.java) { auth.getProfile().blockingGet() }
        assertTrue(notLoggedIn.apiErrors.any { it.type == ApiErrorType.NOT_LOGGED_IN })
    }

    private fun signUp(factory: ApiFactory, phone: String): AuthApi {
        val auth = factory.createApi(AuthApi::class.java)
        auth.requestVerificationCode(VerificationCodeRequest(phone, "signup")).blockingGet()
        auth.registerPerson(RegisterUserRequest(phone, server.lastSmsCode(phone), "secret1", "Ann")).blockingGet()
        return auth
    }

    /** Opens a page the stand-in serves, following its redirect, as the app's web view would. */
    private fun open(url: String) = URL(url).readText()

    @Test
    fun aCourierTakesAnOrderToCompletedWhenItCanBeRatedOnceAndTheNpsSurveyIsDue() {
        val factory = factory()
        signUp(factory, "919876543211")
        val created = factory.createApi(ZenreRixApi::class.java).createOrder(order(2)).blockingGet().order!!
        val orders = factory.createApi(OrdersApi::class.java)
        val config = factory.createApi(AppServerConfigApi::class.java)
        fun npsDue() = Gson().fromJson(config.queryConfig().blockingGet(), AppConfigDto::class.java)
            .toDomainConfig(Country.IN).npsSurvey!!.isTimeToShowNpsSurvey

        assertEquals("active", server.advanceOrder(created.id!!))
        val active = orders.getActiveOrders(0, 20).blockingGet()
        assertEquals(active.orders.single().courierId, active.couriers.single().id)
        assertFalse(npsDue())
        server.finishOrder(created.id!!)
        val finished = orders.getCompletedOrders(0, 20, "").blockingGet().orders.single()
        assertEquals("completed", finished.status)
        assertTrue(finished.isRateable)
        assertTrue(npsDue())

        StoredSession(MapStorage(), Country.IN).session = session.session
        fun rate() = Api.execute(Request(HttpMethod.POST, "${server.baseUrl}/api/client/1.0/rate-order", Country.IN,
            session.session, "dev-1", null).apply {
            addBody(Request.StringBody("{\"order_id\":${created.id},\"rating\":5,\"rating_ground_types\":[\"fast\"]}"))
        })
        assertTrue(rate().isSuccessful)
        assertFalse(rate().isSuccessful)
        assertEquals(5, orders.getCompletedOrders(0, 20, "").blockingGet().orders.single().rating)

        factory.createApi(NpsSurveyApi::class.java).submitNpsSurveyResult(NpsSurveyResultRequest(created.id, 9, null)).blockingGet()
        assertFalse(npsDue())
    }

    @Test
    fun aSignedOutClientGetsTheSurveyOnceAndSolvesACaptchaAfterThreeCodes() {
        val factory = factory()
        val survey = factory.createApi(SurveyApi::class.java)
        val question = survey.queryUnfinishedSurvey().blockingGet().questions!!.single()
        survey.submitSurveyResult(SurveyResultRequest(listOf(SurveyResultItem(question.id!!, question.possibleAnswers!!.first().id!!)))).blockingGet()
        assertTrue(survey.queryUnfinishedSurvey().blockingGet().questions!!.isEmpty())

        captcha.state.filter { it is Command.Invoke }.firstElement().subscribe {
            Thread {
                val page = open(CaptchaProvider(factory).requestCaptchaUrl().blockingGet())
                open(server.baseUrl + Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1])
                captcha.state.onNext(Command.End)
            }.start()
        }
        val auth = factory.createApi(AuthApi::class.java)
        repeat(4) { auth.requestVerificationCode(VerificationCodeRequest("919876543212", "signup")).blockingGet() }
        assertEquals(listOf("send-verification-sms", "captcha-url", "send-verification-sms"), server.calls().takeLast(3))
    }

    @Test
    fun cardsUnreadCategoriesBalanceAndSuggestionsComeInTheFormsTheAppReads() {
        val factory = factory()
        val auth = signUp(factory, "919876543213")
        val cards = factory.createApi(BankCardApi::class.java)
        open(cards.requestBankCardBinding().blockingGet().bindingUrl)
        assertTrue(BankCard(cards.queryBankCards().blockingGet().bankCards!!.single()).expirationDate!!.isAfter(DateTime.now()))

        val gateway = "Gateway of India, Apollo Bandar, Colaba, Mumbai"
        factory.createApi(ZenreRixApi::class.java).createOrder(order(2, gateway)).blockingGet()
        val unread = User(auth.getProfile().blockingGet().user).unreadNotificationsCategoryIds
        assertEquals(listOf(1), unread)
        assertTrue(factory.createApi(NotificationCenterApi::class.java).getNotificationCategories().blockingGet()
            .categories.contains(unread.single().toString()))
        val suggestions = factory.createApi(AddressSuggestionsApi::class.java).querySuggestions("gateway", 1, null).blockingGet()
        assertEquals(listOf(gateway), suggestions.suggestions!!.map { it.formattedAddress })

        val topUp = factory.createApi(TopUpBalanceApi::class.java)
        assertThrows(ApiException::class.java) { topUp.topUpBalance(TopUpBalanceRequest("razorpay", BigDecimal(50))).blockingGet() }
        open(topUp.topUpBalance(TopUpBalanceRequest("razorpay", BigDecimal(500))).blockingGet().method!!.paymentUrl)
        assertEquals("500.00", auth.getProfile().blockingGet().user.balance)
    }
}
