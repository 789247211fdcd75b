package ru.mibetec.base.model.network.global_error_handler

import ru.mibetec.base.model.network.error.ApiException

/**
 * Registered callbacks get one place to react to every failed API response.
 */
interface GlobalApiErrorHandlerContract {

    /**
     * Предоставляет возможность обработать ошибку в одном месте
     * @return возвращает [Action], который надо выполнить для запроса, вызвавшего error
     */
    fun interface ErrorCallback {

        /**
         * Предоставляет возможность обработать ошибку в одном месте
         * @return возвращает [Action], который надо выполнить для запроса, вызвавшего error.
         * Возвращаемые значения сравниваются с ==
         */
        fun onApiError(error: ApiException): Action
    }

    fun removeCallback(callback: ErrorCallback)

    fun addCallback(callback: ErrorCallback)

    /**
     * Вызвать обработку ошибок. Обходит все [ErrorCallback]-и, пока какой-то не вернет [Action.RETRY]
     * @return возвращает [Action], который надо выполнить для запроса, вызвавшего error
     */
    fun handleErrorResponse(error: ApiException): Action

    /**
     * Only NO_ACTION is treated as "not handled"; any new constant would also stop the callback
     * loop.
     */
    enum class Action {
        /** Никакого действия не требуется */
        NO_ACTION,
        /** Запрос можно продолжить / перезапустить */
        RETRY
    }
}
