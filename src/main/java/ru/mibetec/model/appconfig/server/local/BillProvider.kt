/*
 * Maps provider labels from the server config to a fixed set of bill providers.
 */
package ru.mibetec.model.appconfig.server.local

enum class BillProvider (val label: String) {
    IPAY88("ipay88"),
    RAZORPAY("razorpay"),
    PAYTM("paytm"),
    PAYU("payu"),
    PAY_TR("pay-tr"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matches either the label or the enum name, ignoring case. For example, "PAY-TR" and
         * "pay_tr" both give PAY_TR, and anything else gives UNKNOWN.
         */
        fun fromLabel(label: String): BillProvider {
            for (operation in values()) {
                if (operation.label.equals(label, ignoreCase = true) || operation.name.equals(label, ignoreCase = true)) {
                    return operation
                }
            }
            return UNKNOWN
        }
    }
}
