package app.daltatra.model

import org.joda.time.DateTime
import ru.mibetec.base.model.templates.local.ApiTemplate

/**
 * Volume discount state: the discount period, its steps in server order and the two texts shown
 * with them.
 */
data class DaltaTraState(
    val period: DaltaTraPeriod,
    val steps: List<DaltaTraStep>,
    val stepsDescription: ApiTemplate,
    val commonDescription: ApiTemplate,
) {
    /** The state is valid up to the end of its discount period. */
    val expiredTs: DateTime get() = period.end
}
