/*
 * A log export contract; the encoded text arrives through an RxJava Single.
 */
package app.logging

import io.reactivex.Single

/** Builds the app's log file for a report and hands it back Base64-encoded. */
interface LogExporter {
    fun buildLog(): Single<String>
}
