/*
 * Works out which payment types each order form type allows, using either the server config or a
 * legacy path built from the signed-in user's payment methods and the client config. A client
 * flag, isSsotForPaymentMethodsEnabled, picks the source in each public method. When the flag is
 * off, getAvailablePaymentTypes still computes the server-config result, compares it with the
 * legacy one and reports any per-form-type difference to analytics, then returns the legacy map.
 * Auth state and the repository's config are read at call time, so results follow their current
 * values.
 */
package ru.mibetec.model.paymentmethod

import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.local.LocalUser
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.PaymentMethodCalculationEvent
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.model.appconfig.client.local.NonCashPaymentConfig
import ru.mibetec.model.appconfig.server.local.AppServerConfig
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider

class PaymentMethodProvider(
    private val appConfigProvider: AppConfigRepository,
    private val authProviderContract: AuthProviderContract
) {
    /**
     * Возвращает мапу, содержащую способы оплаты, доступные для каждого типа заказа.
     */
    fun getAvailablePaymentTypes(appClientConfig: AppClientConfig, appServerConfig: AppServerConfig): Map<OrderFormType, List<PaymentType>> {
        // The server-config map is built before the flag is checked because the legacy branch
        // needs it for the comparison.
        val modernPaymentTypes = calculateAvailablePaymentTypesModern(appServerConfig)
        if (appClientConfig.isSsotForPaymentMethodsEnabled()) {
            return modernPaymentTypes
        }

        val paymentOptions = appClientConfig.paymentOptions
        val paymentSystemExcludedFormTypes = appClientConfig.paymentSystemExcludedFormTypes
        val orderPaymentProvider = appServerConfig.orderPaymentProvider
        val isBankCardRequiredForClientBuyout = appServerConfig.isBankCardRequiredForClientBuyout
        val legacyPaymentTypes = calculateAvailablePaymentTypesLegacy(paymentOptions, paymentSystemExcludedFormTypes, orderPaymentProvider)
        // The comparison only reports; it never alters the legacy map that is returned.
        logPaymentMethodInconsistency(legacyPaymentTypes, modernPaymentTypes, paymentOptions, isBankCardRequiredForClientBuyout, paymentSystemExcludedFormTypes)
        return legacyPaymentTypes
    }

    fun getPaymentMethods(): List<PaymentMethod> {
        return if (appConfigProvider.clientLocal.isSsotForPaymentMethodsEnabled()) {
            appConfigProvider.serverLocal.availablePaymentOptions.map { it.method }
        } else {
            // With no signed-in user this yields an empty list.
            authProviderContract.peekUser()?.paymentMethods ?: emptyList()
        }
    }

    fun isBankCardEnabled(): Boolean {
        return if (appConfigProvider.clientLocal.isSsotForPaymentMethodsEnabled()) {
            // When the flag is off, the client-side setting decides, so the two configs can
            // disagree without either being wrong for its own mode.
            appConfigProvider.serverLocal.hasBankCardPaymentOption()
        } else {
            appConfigProvider.clientLocal.paymentOptions.isBankCardEnabled
        }
    }

    /**
     * The user defaults to the one cached at call time; the only caller here passes no user.
     */
    private fun calculateAvailablePaymentTypesLegacy(
        paymentOptions: NonCashPaymentConfig,
        paymentSystemExcludedFormTypes: List<OrderFormType>,
        orderPaymentProvider: OrderPaymentProvider?,
        user: LocalUser? = authProviderContract.peekUser()
    ): Map<OrderFormType, List<PaymentType>> {
        return buildMap {
            // With no user the list is empty, so every form type goes straight to the cash
            // fallback below.
            val paymentMethods = user?.paymentMethods ?: emptyList()
            OrderFormType.entries.forEach { orderFormType ->
                val paymentTypes = mutableListOf<PaymentType>()
                paymentMethods.forEach { paymentMethod ->
                    when (paymentMethod) {
                        PaymentMethod.CASH -> {
                            //Все типы заказов поддерживают наличную оплату (в случае, если она доступна в принципе)
                            paymentTypes += PaymentType.CASH
                        }
                        PaymentMethod.BANK_CARD -> {
                            //Карта доступна, если она включена и пользователь авторизован либо разрешена анонимная оплата картой
                            if (paymentOptions.isBankCardEnabled && (authProviderContract.isAuthorized() || paymentOptions.isAnonymousBankCardEnabled)) {
                                paymentTypes += PaymentType.fromPaymentMethod(paymentMethod)
                            }
                        }
                        PaymentMethod.LEGAL_ENTITY -> {
                            //Для физлица оплата по счёту доступна только при включённой настройке
                            if (user!!.isPerson && !paymentOptions.isLegalEntityPaymentEnabled) {
                                // This return@forEach ends only the current lambda of the inner
                                // loop: it skips this method and goes on to the next one, and the
                                // form-type loop carries on.
                                return@forEach
                            }
                            paymentTypes += PaymentType.fromPaymentMethod(paymentMethod)
                        }
                        PaymentMethod.PAYMENT_SYSTEM -> {
                            //Способ недоступен для исключённых типов заказа и при отсутствии провайдера оплаты
                            if (orderFormType in paymentSystemExcludedFormTypes || orderPaymentProvider == null) {
                                return@forEach
                            }
                            paymentTypes += PaymentType.fromPaymentMethod(PaymentMethod.PAYMENT_SYSTEM)
                        }
                        else -> return@forEach
                    }
                }
                //В качетсве запаса оставляем оплату наличными, если ни один способ не определился
                if (paymentTypes.isEmpty()) {
                    paymentTypes += PaymentType.CASH
                    if (paymentOptions.nonCashPaymentOptions.isNotEmpty()) {
                        paymentTypes += paymentOptions.nonCashPaymentOptions
                            .map { PaymentType.fromPaymentMethod(it) }
                            .filterNot {
                                // This is the same bank-card gate as the BANK_CARD branch. With
                                // the card enabled, anonymous card payment off and no
                                // authorization, BANK_CARD is dropped and CASH and the other
                                // options stay.
                                it == PaymentType.BANK_CARD &&
                                    (!paymentOptions.isBankCardEnabled || (!authProviderContract.isAuthorized() && !paymentOptions.isAnonymousBankCardEnabled))
                            }
                    }
                }
                put(orderFormType, paymentTypes)
            }
        }
    }

    /**
     * Each form type keeps, in server order, the options whose types include it. A form type with
     * no match maps to an empty list, not a missing key, and no cash fallback is added.
     */
    private fun calculateAvailablePaymentTypesModern(appServerConfig: AppServerConfig): Map<OrderFormType, List<PaymentType>> {
        val paymentTypesMap = mutableMapOf<OrderFormType, List<PaymentType>>()
        OrderFormType.entries.forEach { orderFormType ->
            paymentTypesMap[orderFormType] = appServerConfig.availablePaymentOptions
                .asSequence()
                .filter { it.types.contains(orderFormType) }
                .map { PaymentType.fromPaymentMethod(it.method) }
                .toList()
        }
        return paymentTypesMap
    }

    private fun logPaymentMethodInconsistency(
        legacyPaymentTypes: Map<OrderFormType, List<PaymentType>>,
        modernPaymentTypes: Map<OrderFormType, List<PaymentType>>,
        paymentOptions: NonCashPaymentConfig,
        isBankCardRequiredForClientBuyout: Boolean,
        paymentSystemExcludedFormTypes: List<OrderFormType>
    ) {
        OrderFormType.entries.forEach { orderFormType ->
            val modern = (modernPaymentTypes[orderFormType] ?: emptyList()).toSet()
            val legacy = (legacyPaymentTypes[orderFormType] ?: emptyList()).toSet()
            if (modern != legacy) {
                val params = buildMap<String, Any> {
                    // The indexes follow set iteration order, so the keys run from 0 up to the
                    // set's size minus one.
                    modern.forEachIndexed { index, paymentType ->
                        put("modern_payment_type_$index", paymentType.label)
                    }
                    legacy.forEachIndexed { index, paymentType ->
                        put("legacy_payment_type_$index", paymentType.label)
                    }
                    put(
                        "payment_types_attached_in_modern",
                        (modern - legacy).joinToString(",") { it.label },
                    )
                    put(
                        "payment_types_detached_in_modern",
                        (legacy - modern).joinToString(",") { it.label },
                    )
                    put(
                        "order_form_type",
                        orderFormType.label,
                    )
                    put(
                        "uid",
                        (authProviderContract.peekUser()?.userId ?: "undefined").toString(),
                    )
                    put(
                        "is_bank_card_enabled",
                        paymentOptions.isBankCardEnabled,
                    )
                    put(
                        "is_anonymous_bank_card_enabled",
                        paymentOptions.isAnonymousBankCardEnabled,
                    )
                    put(
                        "is_bank_card_required_for_client_buyout",
                        isBankCardRequiredForClientBuyout,
                    )
                    put(
                        "payment_system_excluded_form_types",
                        paymentSystemExcludedFormTypes.joinToString(",") { it.label },
                    )
                    put(
                        "payment_system_excluded_form_types",
                        paymentOptions.nonCashPaymentOptions.joinToString(",") { it.value },
                    )
                }
                // One event is sent for each form type that differs, so a single call can send
                // several.
                Analytics.track(PaymentMethodCalculationEvent(params))
            }
        }
    }
}
