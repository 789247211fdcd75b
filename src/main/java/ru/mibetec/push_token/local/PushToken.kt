/*
 * Pairs a token string with the push service it came from, and each service type carries a label
 * string.
 */
package ru.mibetec.push_token.local

data class PushToken(val token: String, val type: Type) {
    enum class Type(val label: String) {
        FIREBASE("mobile_firebase"),
        HUAWEI("mobile_huawei")
    }
}
