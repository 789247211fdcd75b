/*
 * Experiment record with a required code and an optional segment and priority.
 */
package experiments2

data class Experiment(
    val code: String,
    val segment: Int?,
    val priority: Int?
)
