/*
 * Keeps an in-memory stack of compose-order states, newest last. Every public method wraps its
 * work in an Rx source subscribed on one single-thread scheduler, so the plain ArrayList is only
 * touched from that thread, one job at a time. Nothing runs until a returned source is subscribed.
 */
package ru.mibetec.model.compose_order.local

import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.Executors

class ZenreRixStateRepositoryImpl: ZenreRixStateRepository {
    companion object {
        private const val MAX_STATES = 20
    }

    private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    private val states = ArrayList<ZenreRixStateRepository.ZenreRixState>()

    override fun tagCurrentStateAndKeep(tag: String?): Maybe<String> {
        return Maybe.create<String> { emitter -> emitLatestState(tag, emitter) }.subscribeOn(scheduler)
    }

    override fun addState(state: ZenreRixStateRepository.ZenreRixState): Single<String> {
        return Single.fromCallable { storeState(state) }.subscribeOn(scheduler)
    }

    override fun findStateByTag(tag: String?): Maybe<ZenreRixStateRepository.ZenreRixState> {
        return Maybe.create<ZenreRixStateRepository.ZenreRixState> { emitter -> emitStateForTag(tag, emitter) }.subscribeOn(scheduler)
    }

    private fun emitLatestState(tag: String?, emitter: MaybeEmitter<String>) {
        // Marks only the top entry as kept; a given tag replaces any tag it already had.
        states.lastOrNull()?.let { latestState ->
            tag?.let {
                latestState.tag = it
            }
            latestState.kept = true
            emitter.onSuccess(latestState.tag!!)
        } ?: emitter.onComplete()
        states.lastOrNull()?.tag?.let { emitter.onSuccess(it) } ?: emitter.onComplete()
    }

    // Найденное состояние и все более поздние удаляются из стека
    private fun emitStateForTag(tag: String?, emitter: MaybeEmitter<ZenreRixStateRepository.ZenreRixState>) {
        if (tag != null) {
            // With duplicate tags the newest match wins; a null or unknown tag completes empty and
            // leaves the stack untouched.
            val index = states.indexOfLast { it.tag == tag }
            if (index >= 0) {
                val state = states[index]
                states.subList(index, states.size).clear()
                emitter.onSuccess(state)
                return
            }
        }
        emitter.onComplete()
    }

    private fun storeState(state: ZenreRixStateRepository.ZenreRixState): String {
        // Eviction only frees one slot, and only among entries not kept. Example: 20 states with
        // the first two kept drop index 2, so the size stays 20; if all are kept, the list grows
        // past 20.
        if (states.size + 1 > MAX_STATES) {
            val index = states.indexOfFirst { !it.kept }
            if (index >= 0) {
                states.removeAt(index)
            }
        }
        // A caller's tag is reused, otherwise a random UUID is written back into the state.
        val tag = state.tag ?: UUID.randomUUID().toString().also { state.tag = it }
        states.add(state)
        return tag
    }
}
