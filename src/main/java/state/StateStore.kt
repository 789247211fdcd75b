package state

import io.reactivex.subjects.BehaviorSubject

class StateStore : CaptchaListener {
    companion object {
        /**
         * Reading current before any StateStore is constructed throws
         * UninitializedPropertyAccessException, since lateinit has no default.
         */
        private lateinit var instance: StateStore

        @JvmStatic
        val current: CaptchaListener
            get() = instance
    }

    // The most recently created store becomes the shared instance.
    init {
        // Each construction overwrites the shared instance, so current always points at the newest
        // store.
        instance = this
    }

    override val state: BehaviorSubject<Command> = BehaviorSubject.create()
}
