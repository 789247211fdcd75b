package app.appconfig.dto

import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.model.appconfig.server.local.PaymentOption

// Null when the payment method is unknown or none of the order form types is recognised
fun OrderFormConfig.toLocalConfig(): PaymentOption? {
    val method = PaymentMethod.fromValue(paymentMethod)
    // Unrecognised form type values are dropped silently, not treated as errors.
    val formTypes = orderFormTypes.mapNotNull {
        OrderFormType.fromLabel(it)
    }.toList()
    // An option needs a known method and at least one recognised form type.
    return if (method != null && formTypes.isNotEmpty()) {
        PaymentOption(
            method,
            formTypes
        )
    } else {
        null
    }
}
