package com.talledor.base.mvvm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.CoroutineContext

/**
 * Контракт m-state паттерна:
 *
 *  state - состояние вью модели.
 *  Данное состояние лежит на горячем потоке.
 *  Также можно получить его без потока.
 *
 *  effect - любое однократное событие.
 *  В отличии от MVI, отсутствует редюсер.
 */
abstract class ViewModel<S : Any, E : Any> : CoroutineScope {

    /** Был ли уже первый аттач */
    private var started = false


    // переменные для отсоединеняемого скоупа
    private var active = false

    /** уровень vm */
    private val scopeContext =
            Dispatchers.Main.immediate +
                    SupervisorJob()
    /**
     * Each attach adds its own child job to this context, so cancelling the vm-level job also ends
     * every attached coroutine.
     */
    override val coroutineContext: CoroutineContext
        get() = scopeContext

    /** уровень view */
    private var scopeJob: Job? = null
    private var attachedContext: CoroutineContext? = null


    /** Поток однократных событий */
    private val effects = MutableSharedFlow<E>()
    /**
     * Lazy, so subclasses can rely on their own fields in createInitialState, which only runs on
     * first use of the flow or state.
     */
    private val _states by lazy {
        MutableStateFlow(createInitialState())
    }

    /** Состояние */
    protected var state: S
        get() = _states.value
        set(value) {
            _states.value = value
        }

    /**
     * A new read-only view on every get; all views share the same underlying flow.
     */
    val effectFlow: SharedFlow<E>
        get() = effects.asSharedFlow()
    val statesFlow: StateFlow<S>
        get() = _states.asStateFlow()

    // это каррент скоуп
    protected fun launchUntilDestroy(block: suspend () -> Unit) {
        // Runs until destroy cancels the vm-level job, whatever attach or detach does.
        launch(coroutineContext) {
            block()
        }
    }
    // связываем с attachedContext
    protected fun launchUntilDetach(block: suspend () -> Unit) {
        // Throws between detach and the next attach; the block is cancelled on the next detach.
        val context = attachedContext
        if(context != null) {
            launch(context) { block() }
        }else throw IllegalStateException("Scope is not currently attached")
    }

    // УЖЕ УМЕР
    fun destroy() {
        onDestroy()
        // onDestroy runs before cancel, so the hook can still launch work that starts before the
        // scope ends.
        cancel()
    }

    fun attach() {
        this.active = true
        // A fresh job on every attach, because the previous one was cancelled at detach and cannot
        // be reused.
        scopeJob = SupervisorJob(coroutineContext[Job])

        val attachedContext =
            this.coroutineContext + requireNotNull(scopeJob)
        this.attachedContext = attachedContext
        // onFirstAttach runs only once per instance; onAttach runs on every attach, after it.
        if(!started) {
            started = true
            onFirstAttach()
        }
        onAttach()
    }

    fun detach() {
        active = false

        // Cancels only the attach-level coroutines; work from cancelOnDestroy keeps running.
        scopeJob?.cancel()

        scopeJob = null

        attachedContext = null
        onDetach()
    }

    abstract fun createInitialState(): S

    // жизненные состояния скоупа

    /** Первый аттач */
    protected open fun onFirstAttach() {}

    /** Каждый аттач */
    protected open fun onAttach() {}

    /** Детач */
    protected open fun onDetach() {}

    /** УМЕР */
    protected open fun onDestroy() {}

    protected fun publishEffect(effect: E) {
        // The shared flow has no replay or buffer, so emit suspends until collectors take the
        // event, and an effect sent while nobody collects is lost.
        launch(coroutineContext) { effects.emit(effect) }
    }

    protected fun publishState(state: S)  {
        // Emitting a value equal to the current one does not notify collectors, because a
        // StateFlow skips equal values.
        launch(coroutineContext) { _states.emit(state) }
    }
}
