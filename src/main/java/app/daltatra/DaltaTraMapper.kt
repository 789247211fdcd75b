/*
 * Converts the Gson-parsed response objects into the domain discount state: mapState delegates to
 * mapPeriod and mapStep and wraps both description templates in ApiTemplate. Any required field
 * left null makes the !! throw NullPointerException while mapping.
 */
package app.daltatra

import app.daltatra.model.DaltaTraPeriod
import app.daltatra.model.DaltaTraState
import app.daltatra.model.DaltaTraStep
import org.joda.time.DateTime
import ru.mibetec.base.model.templates.local.ApiTemplate

internal fun DaltaTraStateDto.mapState(): DaltaTraState = DaltaTraState(
    period = period!!.mapPeriod(),
    steps = steps?.mapIndexed { index, step -> step.mapStep(index) } ?: emptyList(),
    stepsDescription = ApiTemplate(uiComponents!!.daltaTraStepsDescription!!),
    commonDescription = ApiTemplate(uiComponents.daltaTraCommonDescription!!)
)

internal fun DaltaTraPeriodDto.mapPeriod(): DaltaTraPeriod = DaltaTraPeriod(
    start = DateTime.parse(start!!),
    end = DateTime.parse(end!!)
)

/**
 * The index is the step's position in the list, so the first step is 0.
 */
internal fun DaltaTraStepDto.mapStep(idx: Int): DaltaTraStep = DaltaTraStep(
    idx = idx,
    totalDeliveries = this.totalDeliveries!!,
    completedDeliveries = this.completedDeliveries!!,
    totalDiscount = this.totalDiscount!!.toBigDecimal()
)
