/*
 * Subclasses supply the component, and the companion exposes the stored instance both as the
 * Application and through its applicationContext.
 */
package app

import android.app.Application
import android.content.Context

/**
 * The application object, kept where code that is not injected can reach it.
 */
abstract class AppComponentHolder : Application() {

    /**
     * Runs when the Application is constructed, before onCreate, so instance is set before any
     * component starts.
     */
    init {
        instance = this
    }

    /** The application component, for objects that are not created by injection. */
    abstract fun baseComponent(): BaseComponent

    companion object {

        lateinit var instance: AppComponentHolder
            private set

        @JvmStatic
        fun application(): Application = instance

        @JvmStatic
        fun getContext(): Context = instance.applicationContext
    }
}
