/*
 * Holds the server's answer to an order-creation request as Gson reads it: the created order,
 * plain warning and error lists, per-parameter warnings and errors kept as raw JSON, a
 * created-orders count, a user-created flag and optional payment data. Public getters with private
 * setters leave the values to deserialization, and the per-parameter fields are read only through
 * views that cast them to JsonObject. equals, hashCode and toString give value semantics over all
 * eight fields, and PaymentData does the same for its three URLs.
 */
package compose.order.request

import app.order.OrderDto
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every property starts as null and keys absent from the JSON stay null, so callers must
 * null-check each one.
 */
class ZenreRixResponse {
    @SerializedName("order")
    var order: OrderDto? = null
        private set

    @SerializedName("warnings")
    var warnings: List<String>? = null
        private set

    /**
     * Kept as a raw JsonElement so any JSON shape for this key is accepted; callers read it
     * through parameterWarningsObject.
     */
    @SerializedName("parameter_warnings")
    private var parameterWarnings: JsonElement? = null

    @SerializedName("errors")
    var errors: List<String>? = null
        private set

    @SerializedName("parameter_errors")
    private var parameterErrors: JsonElement? = null

    /**
     * The Kotlin name differs from the wire key "created_orders_count"; only the annotation links
     * them.
     */
    @SerializedName("created_orders_count")
    var createOrdersCount: Int? = null
        private set

    @SerializedName("is_user_created")
    var isUserCreated: Boolean? = null
        private set

    @SerializedName("payment_data")
    var paymentData: PaymentData? = null
        private set

    /**
     * The safe cast gives null when the element is missing, JsonNull, an array or a primitive, so
     * only an object-shaped "parameter_errors" reaches callers.
     */
    val parameterErrorsObject: JsonObject?
        get() = parameterErrors as? JsonObject

    val parameterWarningsObject: JsonObject?
        get() = parameterWarnings as? JsonObject

    /**
     * Compares fields in declaration order, treating null as equal only to null; the first
     * mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ZenreRixResponse) {
            return false
        }
        val thisOrder: Any? = this.order
        val otherOrder: Any? = other.order
        if (thisOrder != null) {
            if (thisOrder != otherOrder) {
                return false
            }
        } else if (otherOrder != null) {
            return false
        }
        val thisWarnings: List<String>? = this.warnings
        val otherWarnings: List<String>? = other.warnings
        if (thisWarnings != null) {
            if (thisWarnings != otherWarnings) {
                return false
            }
        } else if (otherWarnings != null) {
            return false
        }
        val thisParameterWarnings: Any? = this.parameterWarnings
        val otherParameterWarnings: Any? = other.parameterWarnings
        if (thisParameterWarnings != null) {
            if (thisParameterWarnings != otherParameterWarnings) {
                return false
            }
        } else if (otherParameterWarnings != null) {
            return false
        }
        val thisErrors: List<String>? = this.errors
        val otherErrors: List<String>? = other.errors
        if (thisErrors != null) {
            if (thisErrors != otherErrors) {
                return false
            }
        } else if (otherErrors != null) {
            return false
        }
        val thisParameterErrors: Any? = this.parameterErrors
        val otherParameterErrors: Any? = other.parameterErrors
        if (thisParameterErrors != null) {
            if (thisParameterErrors != otherParameterErrors) {
                return false
            }
        } else if (otherParameterErrors != null) {
            return false
        }
        val thisCreateOrdersCount: Int? = this.createOrdersCount
        val otherCreateOrdersCount: Int? = other.createOrdersCount
        if (thisCreateOrdersCount != null) {
            if (thisCreateOrdersCount != otherCreateOrdersCount) {
                return false
            }
        } else if (otherCreateOrdersCount != null) {
            return false
        }
        val thisIsUserCreated: Boolean? = this.isUserCreated
        val otherIsUserCreated: Boolean? = other.isUserCreated
        if (thisIsUserCreated != null) {
            if (thisIsUserCreated != otherIsUserCreated) {
                return false
            }
        } else if (otherIsUserCreated != null) {
            return false
        }
        // The last field decides the result directly: a match, or both null, returns true, and
        // anything else falls through to false.
        val thisPaymentData: PaymentData? = this.paymentData
        val otherPaymentData: PaymentData? = other.paymentData
        if (thisPaymentData != null) {
            if (thisPaymentData == otherPaymentData) {
                return true
            }
        } else if (otherPaymentData == null) {
            return true
        }
        return false
    }

    /**
     * Combines the same eight fields as equals with the multiplier 31, counting each null as 0, so
     * equal responses hash alike; a response with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        val result: Int = ((((this.order?.hashCode() ?: 0) * 31 + (this.warnings?.hashCode() ?: 0)) * 31 + (this.parameterWarnings?.hashCode() ?: 0)) * 31 + (this.errors?.hashCode() ?: 0)) * 31 + (this.parameterErrors?.hashCode() ?: 0)
        val createOrdersCount: Int? = this.createOrdersCount
        // An Int's hash is its own value, so a count of 3 adds exactly 3 before the next
        // multiplication.
        val createOrdersCountId: Int = if (createOrdersCount == null) 0 else createOrdersCount
        val isUserCreated: Boolean? = this.isUserCreated
        val isUserCreatedId: Int = if (isUserCreated == null) 0 else isUserCreated.hashCode()
        val paymentData: PaymentData? = this.paymentData
        val paymentDataId: Int = if (paymentData != null) paymentData.hashCode() else 0
        return (((((result * 31) + createOrdersCountId) * 31) + isUserCreatedId) * 31) + paymentDataId
    }

    /**
     * Includes the private parameter fields, so logged output shows the raw JSON of both.
     */
    override fun toString(): String {
        return "ZenreRixResponse(order=" + this.order + ", warnings=" + this.warnings + ", parameterWarnings=" + this.parameterWarnings + ", errors=" + this.errors + ", parameterErrors=" + this.parameterErrors + ", createOrdersCount=" + this.createOrdersCount + ", isUserCreated=" + this.isUserCreated + ", paymentData=" + this.paymentData + ")"
    }

    /**
     * Payment links read from "payment_data"; all three are declared as non-null strings.
     */
    class PaymentData(
        @SerializedName("payment_url")
        val paymentUrl: String,

        @SerializedName("redirect_success_url")
        val redirectSuccessUrl: String,

        @SerializedName("redirect_fail_url")
        val redirectFailUrl: String,
    ) {

        /**
         * Compares the three URLs in order; as in the outer equals, the final URL alone decides a
         * true result.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PaymentData) {
                return false
            }
            val thisPaymentUrl: Any? = this.paymentUrl
            val otherPaymentUrl: Any? = other.paymentUrl
            if (thisPaymentUrl != null) {
                if (thisPaymentUrl != otherPaymentUrl) {
                    return false
                }
            } else if (otherPaymentUrl != null) {
                return false
            }
            val thisRedirectSuccessUrl: Any? = this.redirectSuccessUrl
            val otherRedirectSuccessUrl: Any? = other.redirectSuccessUrl
            if (thisRedirectSuccessUrl != null) {
                if (thisRedirectSuccessUrl != otherRedirectSuccessUrl) {
                    return false
                }
            } else if (otherRedirectSuccessUrl != null) {
                return false
            }
            val thisRedirectFailUrl: Any? = this.redirectFailUrl
            val otherRedirectFailUrl: Any? = other.redirectFailUrl
            if (thisRedirectFailUrl != null) {
                if (thisRedirectFailUrl == otherRedirectFailUrl) {
                    return true
                }
            } else if (otherRedirectFailUrl == null) {
                return true
            }
            return false
        }

        /**
         * Calls hashCode on each URL directly, with no null guard, as the properties are declared
         * non-null.
         */
        override fun hashCode(): Int {
            return (this.paymentUrl.hashCode() * 31 + this.redirectSuccessUrl.hashCode()) * 31 + this.redirectFailUrl.hashCode()
        }

        override fun toString(): String {
            return "PaymentData(paymentUrl=" + this.paymentUrl + ", redirectSuccessUrl=" + this.redirectSuccessUrl + ", redirectFailUrl=" + this.redirectFailUrl + ")"
        }
    }
}
