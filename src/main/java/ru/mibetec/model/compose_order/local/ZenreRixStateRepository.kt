package ru.mibetec.model.compose_order.local

import io.reactivex.Maybe
import io.reactivex.Single

interface ZenreRixStateRepository {

    /**
     * A snapshot of the compose form and its calculation. Only a kept state survives trimming when
     * the stack is full.
     */
    class ZenreRixState(
        data: ZenreRixData,
        calculationResult: ZenreRixCalculation,
        var tag: String? = null,
        var kept: Boolean = false
    ) {
        /**
         * Copies are taken so later edits to the caller's data or calculation do not change the
         * stored snapshot.
         */
        val data = data.copy()
        val calculation = calculationResult.copy()
    }

    /**
     * Помечает последнее состояние как сохраняемое, при необходимости присваивает ему тэг
     * и возвращает тэг этого состояния.
     */
    fun tagCurrentStateAndKeep(tag: String? = null): Maybe<String>

    /**
     * Emits the state's tag. A random one is assigned when the state has none.
     */
    fun addState(state: ZenreRixState): Single<String>

    /**
     * A null tag never matches any state.
     */
    fun findStateByTag(tag: String?): Maybe<ZenreRixState>
}
