/*
 * Holds the server's calculation of an order: the computed order, its payment details, generic
 * errors, per-parameter errors and per-address errors. Instances are built from a successful
 * response or from an API exception. In both cases warnings and errors are parsed into the same
 * lists, so they cannot be told apart afterwards. Callers look up errors by address index or by
 * order parameter, and ask whether the result is valid apart from chosen parameter errors. The
 * "with" methods add client-side errors by returning a modified copy instead of changing the
 * instance.
 */
package ru.mibetec.model.compose_order.local

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import compose.order.request.ZenreRixResponse
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.compose_order.remote.AddressParameter
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.order.local.Order
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Результат расчёта заказа сервером: заказ, платёжная информация и ошибки.
 *
 * @param order заказ, параметры и цена которого высчитаны сервером.
 * @param paymentDetails платёжная информация по рассчитанному заказу.
 * @param genericErrors общие ошибки и предупреждения.
 * @param parameterErrors ошибки валидации параметров заказа.
 * @param addressParameterErrors ошибки параметров адресов по индексу адреса.
 * @param isUserCreated указывает, создан ли пользователь.
 * @param isFirstOrder указывает, является ли заказ первым заказом пользователя.
 * @param paymentData данные для оплаты заказа.
 */
data class ZenreRixCalculation(
        val order: Order?,
        val paymentDetails: ZenreRixPaymentDetails?,
        val genericErrors: List<ZenreRixGenericError>,
        val parameterErrors: List<ZenreRixParameterError>,
        val addressParameterErrors: Map<Int, List<ComposeAddressParameterError>>,
        val isUserCreated: Boolean,
        val isFirstOrder: Boolean,
        val paymentData: PaymentData? = null
) {

    /**
     * Gson fills this from the "payment_url", "redirect_success_url" and "redirect_fail_url" keys;
     * fromResponse copies the three values from the response's payment data and leaves the field
     * null when there is none.
     */
    data class PaymentData(
        @SerializedName("payment_url") val paymentUrl: String,
        @SerializedName("redirect_success_url") val redirectSuccessUrl: String,
        @SerializedName("redirect_fail_url") val redirectFailUrl: String)

    /**
     * A missing index gives an empty list, so callers need no null check. Indices are positions in
     * the server's "points" array.
     */
    fun getAddressErrors(addressIndex: Int): List<ComposeAddressParameterError> =
            addressParameterErrors[addressIndex].orEmpty()

    /**
     * Only the address's index is used, so it must match that address's position in the "points"
     * array.
     */
    fun getErrorsForAddress(address: ComposeAddressData): List<ComposeAddressParameterError> =
            getAddressErrors(address.index)

    /**
     * Warnings are parsed before errors, so when both carry the same parameter, the entry from
     * warnings is the one returned.
     */
    fun findParameterError(parameter: OrderParameter): ZenreRixParameterError? =
            parameterErrors.firstOrNull { it.parameter == parameter }

    /**
     * @return true, если заказ рассчитан и нет ошибок, кроме игнорируемых ошибок параметров.
     * Единственная общая ошибка INVALID_PARAMETERS не учитывается, если других ошибок параметров не осталось.
     */
    fun isValidIgnoring(
            ignoredParameterErrors: List<ZenreRixParameterError>
    ): Boolean {
        // Filtering uses equals, so an ignored error must equal the stored one, not merely share
        // its parameter.
        val filteredParamErrors = parameterErrors
                // Игнорировать явно указанные параметры
                .filterNot { ignoredParameterErrors.contains(it) }

        // Example: generic errors [INVALID_PARAMETERS], parameter errors [X], ignored [X]. The
        // filtered parameter list is empty, so the generic error is dropped too. With a second
        // generic error present, both are kept.
        val filteredErrors = if (genericErrors.size == 1
                && genericErrors.any { it.code == ZenreRixGenericError.Code.INVALID_PARAMETERS }
                && filteredParamErrors.isEmpty()) {
            emptyList()
        } else {
            genericErrors
        }

        // Address errors are not affected by the ignore list; one non-empty list makes the result
        // invalid. A null order, as from fromApiException or empty(), is never valid.
        return order != null
                && filteredErrors.isEmpty()
                && filteredParamErrors.isEmpty()
                && addressParameterErrors.all { it.value.isEmpty() }
    }

    fun withAddedAddressParameterError(
            addressIndex: Int,
            parameter: AddressParameter,
            parameterError: ParameterError
    ): ZenreRixCalculation {
        val map = addressParameterErrors.toMutableMap()
        val addressErrors = map[addressIndex].orEmpty().toMutableList()
        // The lookup takes the first entry with this parameter; its codes plus the new one form
        // the merged entry.
        val parametersError = addressErrors.find { it.parameter == parameter }

        if (parametersError != null) {
            // Every entry for the parameter is removed and one merged entry is appended at the
            // end. Example: [A:"x"] plus error E gives [A:"x","e"].
            addressErrors.removeAll { it.parameter == parameter }
            val codes = parametersError.codes.toMutableList()
            // Locale.US keeps the lowercase code independent of the device language, for example
            // Turkish dotless i.
            codes.add(parameterError.toString().lowercase(Locale.US))
            addressErrors.add(parametersError.copy(codes = codes.toList()))
        } else {
            // With no existing entry, a new one is keyed by the parameter's label with a single
            // code.
            addressErrors.add(ComposeAddressParameterError(
                    parameter.label,
                    listOf(parameterError.toString().lowercase(Locale.US))))
        }

        map[addressIndex] = addressErrors
        // Only the address errors change; the original instance and its map stay as they were.
        return copy(addressParameterErrors = map)
    }

    /**
     * This mirrors withAddedAddressParameterError for order-level parameters: merge codes into the
     * existing entry or append a new one.
     */
    fun withAddedParameterError(
            parameter: OrderParameter,
            parameterError: ParameterError
    ): ZenreRixCalculation {
        val parametersErrors = parameterErrors.toMutableList()
        val parameterErrorsToChange = parametersErrors.firstOrNull { it.parameter == parameter }
        if (parameterErrorsToChange != null) {
            parametersErrors.removeAll { it.parameter == parameter }
            val codes = parameterErrorsToChange.codes.toMutableList()
            codes.add(parameterError.toString().lowercase(Locale.US))
            parametersErrors.add(parameterErrorsToChange.copy(codes = codes.toList()))
        } else {
            parametersErrors.add(ZenreRixParameterError(parameter.label,
                    listOf(parameterError.toString().lowercase(Locale.US))))
        }
        // The merged entry ends up last, so list order can change after this call.
        return copy(parameterErrors = parametersErrors)
    }

    companion object {
        /**
         * Only apiErrors and parameterErrors are read from the exception. When parameterErrors is
         * not a JsonObject, both parameter and address errors come out empty. No warnings are
         * passed, and the null order makes the result invalid.
         */
        fun fromApiException(
                exception: ApiException,
                isAddressParameterErrorsAllowed: Boolean
        ): ZenreRixCalculation =
                ZenreRixCalculation(
                        order = null,
                        paymentDetails = null,
                        genericErrors = exception.apiErrors.map { ZenreRixGenericError(it.rawCode) },
                        parameterErrors = parseParameterErrors(null, exception.parameterErrors as? JsonObject),
                        addressParameterErrors = parseAddressParameterErrors(
                                null,
                                exception.parameterErrors as? JsonObject,
                                isAddressParameterErrorsAllowed
                        ),
                        isUserCreated = false,
                        isFirstOrder = false
                )

        fun fromResponse(
                response: ZenreRixResponse,
                isAddressParameterErrorsAllowed: Boolean = false
        ): ZenreRixCalculation {

            // A null server order leaves both the order and the payment details null.
            val order = response.order?.let { Order(it, null) }
            val paymentDetails = order?.let { ZenreRixPaymentDetails(it) }

            // isFirstOrder is true only when createOrdersCount is present and at most 1: null
            // gives false, 0 or 1 give true, 2 gives false.
            return ZenreRixCalculation(
                    order = order,
                    paymentDetails = paymentDetails,
                    genericErrors = mergeGenericErrors(
                            warnings = response.warnings,
                            errors = response.errors),
                    parameterErrors = parseParameterErrors(
                            warnings = response.parameterWarningsObject,
                            errors = response.parameterErrorsObject),
                    addressParameterErrors = parseAddressParameterErrors(
                            warnings = response.parameterWarningsObject,
                            errors = response.parameterErrorsObject,
                            isAddressParameterErrorsAllowed = isAddressParameterErrorsAllowed
                    ),
                    isUserCreated = response.isUserCreated ?: false,
                    isFirstOrder = response.createOrdersCount?.let { it <= 1 } == true,
                    paymentData = response.paymentData?.let { PaymentData(it.paymentUrl, it.redirectSuccessUrl, it.redirectFailUrl) }
            )
        }

        /**
         * Either list may be null and is then skipped. Warnings come before errors in the result.
         */
        private fun mergeGenericErrors(
                warnings: List<String>?,
                errors: List<String>?
        ): List<ZenreRixGenericError> =
                listOfNotNull(warnings, errors)
                        .flatten()
                        .map { ZenreRixGenericError(it) }


        /**
         * Each top-level key of warnings and then errors becomes one parameter error. Without both
         * objects the result is an empty list.
         */
        private fun parseParameterErrors(
                warnings: JsonObject?,
                errors: JsonObject?
        ): List<ZenreRixParameterError> =
                listOfNotNull(warnings?.entrySet(), errors?.entrySet())
                        .flatten()
                        // Ошибки точек ("points", "start_point") к параметрам заказа не относятся
                        .filterNot { it.key == "points" || it.key == "start_point" }
                        .map { ZenreRixParameterError(it) }


        // Ошибки интервала доставки первой точки при разрешении переносятся на вторую точку
        private fun parseAddressParameterErrors(
                warnings: JsonObject?,
                errors: JsonObject?,
                isAddressParameterErrorsAllowed: Boolean
        ): Map<Int, List<ComposeAddressParameterError>> {
            // Entries from warnings precede those from errors.
            val entrySet = listOfNotNull(
                    warnings?.entrySet(),
                    errors?.entrySet())
                    .flatten()
            // When both objects contain "points", only the array from warnings is read.
            val addressEntries = entrySet.firstOrNull { it.key == "points" }
            // Every array element gets an entry under its position. An element that is not a JSON
            // object gets an empty list, which keeps indices aligned.
            val addressParameterErrors = hashMapOf<Int, List<ComposeAddressParameterError>>()
            (addressEntries?.value as? JsonArray)
                    ?.forEachIndexed { index, jsonElement ->
                        val addressErrors = (jsonElement as? JsonObject)
                                ?.entrySet()
                                ?.map { ComposeAddressParameterError(it) }
                                .orEmpty()
                        addressParameterErrors[index] = addressErrors
                    }
            // Example: point 0 has [interval start, phone] and point 1 has []. Afterwards point 0
            // has [phone] and point 1 has [interval start]. Index 1 is created if the array had a
            // single point.
            if (isAddressParameterErrorsAllowed) {
                val startAddressErrors = addressParameterErrors[0]
                if (startAddressErrors != null) {
                    val startParameterIntervalErrors = startAddressErrors.filter {
                        it.parameter == AddressParameter.DELIVERY_INTERVAL_START ||
                                it.parameter == AddressParameter.DELIVERY_INTERVAL_END
                    }
                    // Without interval errors on point 0, both entries are left untouched.
                    if (startParameterIntervalErrors.isNotEmpty()) {
                        addressParameterErrors[0] = startAddressErrors.filter {
                            it.parameter != AddressParameter.DELIVERY_INTERVAL_START &&
                                    it.parameter != AddressParameter.DELIVERY_INTERVAL_END
                        }
                        val finalAddressErrors = addressParameterErrors[1].orEmpty()
                        addressParameterErrors[1] = finalAddressErrors + startParameterIntervalErrors
                    }
                }
            }
            // The HashMap is returned behind the read-only Map type.
            return addressParameterErrors
        }

        /**
         * A result with no errors, but also no order, so isValidIgnoring returns false for it.
         */
        fun empty() = ZenreRixCalculation(
                order = null,
                paymentDetails = null,
                genericErrors = emptyList(),
                parameterErrors = emptyList(),
                addressParameterErrors = emptyMap(),
                isUserCreated = false,
                isFirstOrder = false
        )
    }
}
