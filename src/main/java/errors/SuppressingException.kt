package errors

import util.suppress.ThrowableSuppressor

abstract class SuppressingException : ThrowableSuppressor() {
    override fun addSuppressedReflectively(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed exists only from API 19, so older runtimes fall back to the
        // reflective path in the superclass.
        if (SdkVersion.isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressedReflectively(cause, exception)
        }
    }

    private object SdkVersion {
        /**
         * The Android SDK version read via reflection, or `null` if it cannot be read
         * or is not a positive number.
         */
        val sdkInt: Int? =
                try {
                    val buildVersionClass = Class.forName("android.os.Build\$VERSION")
                    val sdkIntField = buildVersionClass.getField("SDK_INT")
                    val sdkIntValue = sdkIntField[null]
                    (sdkIntValue as? Int)
                } catch (ignored: Throwable) {
                    // Any failure, including a missing Build class off-device, yields null rather
                    // than throwing during object initialisation.
                    null
                }?.takeIf { value -> value > 0 } // Don't consider zero versions.

        /**
         * An unreadable or non-positive SDK_INT counts as new enough, so outside Android the
         * direct addSuppressed call is used.
         */
        fun isSdkAtLeast(version: Int): Boolean = sdkInt == null || sdkInt >= version
    }
}
