/*
 * Holds the enum values that order-form analytics events carry. When used as event parameters they
 * are reported as lowercased names, e.g. COURIER_IS_ON_HIS_WAY becomes "courier_is_on_his_way".
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.base.model.order.OrderFormType

class OrderFormEvents {
    enum class AddressSelectionType {
        RECENT,
        BOOK,
        GEO,
        MAP,
        MANUAL
    }

    enum class FormContext {
        CREATE,
        EDIT,
        CLONE
    }

    enum class FormType {
        ASAP,
        SCHEDULED,
        HYPERLOCAL,
        SAMEDAY;

        companion object {
            /**
             * Maps the app's order form type to the reported type. A null type counts as ASAP, and
             * STANDARD is reported as SCHEDULED. There is no else branch, so adding an
             * OrderFormType constant breaks compilation until it is mapped here.
             */
            fun fromOrderFormType(orderFormType: OrderFormType?): FormType {
                return when (orderFormType) {
                    null -> ASAP
                    OrderFormType.ASAP -> ASAP
                    OrderFormType.STANDARD -> SCHEDULED
                    OrderFormType.SAME_DAY -> SAMEDAY
                    OrderFormType.HYPERLOCAL -> HYPERLOCAL
                }
            }
        }
    }

    enum class OrderStatus {
        REACTIVATED,
        CANCELED,
        NEW,
        AVAILABLE,
        ACTIVE,
        COURIER_IS_ON_HIS_WAY,
        COMPLETED,
        DELAYED,
        PLANNED,
        NOT_CREATED,
        DRAFT
    }

    enum class PaymentType {
        CASH,
        BANK_CARD,
        BALANCE,
        PAYMENT_SYSTEM
    }

    enum class PromocodeInputType {
        TYPED,
        PASTED,
        PREFILLED
    }

    enum class SyveViaOpenAction {
        TAP,
        LONG_TAP
    }
}
