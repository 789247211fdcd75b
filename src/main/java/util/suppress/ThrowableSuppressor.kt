/*
 * Base class with overridable hooks that create a random generator and attach suppressed
 * exceptions, finding Throwable's methods once by reflection in a nested object. The file-level
 * suppressions silence visibility errors so FallbackThreadLocalRandom can be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util.suppress

import java.lang.reflect.Method
import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.Random

abstract class ThrowableSuppressor {

    /**
     * Creates the default random number generator.
     */
    open fun random(): Random = FallbackThreadLocalRandom()

    /**
     * Adds a suppressed exception through reflection.
     */
    open fun addSuppressedReflectively(cause: Throwable, exception: Throwable) {
        // When no addSuppressed method was found, the invocation is skipped.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Throwable methods looked up by reflection.
     */
    private object ThrowableMethods {
        val addSuppressedMethod: Method? = Throwable::class.java.methods.find {
            it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
        }

        val getSuppressedMethod: Method? = Throwable::class.java.methods.find {
            it.name == "getSuppressed"
        }
    }

}
