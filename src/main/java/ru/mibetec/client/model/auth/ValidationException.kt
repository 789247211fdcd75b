/*
 * RuntimeException holding failed API parameter errors; toString prints just that set.
 */
package ru.mibetec.client.model.auth

import apierror.ApiParameterError

class ValidationException(val errorTypes: Set<ApiParameterError>): RuntimeException() {

    override fun toString(): String {
        return errorTypes.toString()
    }
}
