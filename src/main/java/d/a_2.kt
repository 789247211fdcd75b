package d

import android.content.Context
import android.content.Intent

abstract class a_2<I, O> {
    /**
     * Creates an intent that will be used to start an activity for result.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts a result code and its intent to an output value.
     *
     * @param resultCode result code of the finished activity
     * @param intent     result intent of the finished activity
     * @return parsed output value
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Optional method that can provide a result immediately, without starting an activity.
     *
     * @param context context used to create the [createIntent]
     * @param input   input used to create the [createIntent]
     * @return [a_3] wrapper with the result, or `null` otherwise
     */
    open fun getSynchronousResult(context: Context, input: I): a_3<O>? = null

    /**
     * Wrapper for a synchronous result from [getSynchronousResult].
     */
    class a_3<T>(private val a: T) {
        /**
         * The wrapper lets a synchronous result itself be null, while a null wrapper still means
         * the activity must be launched.
         */
        fun a(): T = a
    }
}
