/*
 * Sends an ApiException to each registered callback and returns the first result other than
 * NO_ACTION. It returns NO_ACTION if every callback declines or none is registered. The
 * copy-on-write set ignores duplicate registrations and lets callbacks be added or removed during
 * a pass.
 */
package ru.mibetec.base.model.network.global_error_handler

import java.util.concurrent.CopyOnWriteArraySet

import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract.ErrorCallback

class GlobalApiErrorHandler : GlobalApiErrorHandlerContract {
    private val callbacks = CopyOnWriteArraySet<ErrorCallback>()

    override fun removeCallback(callback: ErrorCallback) {
        callbacks.remove(callback)
    }

    override fun addCallback(callback: ErrorCallback) {
        callbacks.add(callback)
    }

    override fun handleErrorResponse(error: ApiException): GlobalApiErrorHandlerContract.Action {
        // The sequence is lazy, so callbacks after the first RETRY are not called.
        val action = callbacks.asSequence()
            .map { it.onApiError(error) }
            .find { it != GlobalApiErrorHandlerContract.Action.NO_ACTION }

        return action ?: GlobalApiErrorHandlerContract.Action.NO_ACTION
    }
}
