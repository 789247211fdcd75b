/*
 * Checks how the server's volume-discount DTO is mapped into state and how DaltaTraProvider hides
 * that state once its period has ended. `provider()` wraps a fixed entity in a NetworkResource
 * stub whose cache, save and update calls all return the same snapshot, and pairs it with a Clock
 * fixed at a given instant. Only the chosen time therefore decides whether the provider returns
 * the entity.
 */
package ru.mibetec.model.volume_discount

import app.daltatra.DaltaTraPeriodDto
import app.daltatra.DaltaTraStateDto
import app.daltatra.DaltaTraStepDto
import app.daltatra.DaltaTraUiComponentsDto
import app.daltatra.mapState
import daltatra.DaltaTraEntity
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.templates.remote.ApiTemplateDto
import time.Clock
import java.math.BigDecimal

class DaltaTraProviderTest {

    /**
     * The period end is written with this instant's `toString`, so parsing it back in the second
     * test gives the same instant.
     */
    private val end = DateTime(2026, 12, 31, 0, 0)

    /**
     * There are two steps, whose positions become their indexes.
     */
    private val dto = DaltaTraStateDto(
        period = DaltaTraPeriodDto(start = "2026-12-01T00:00:00.000Z", end = end.toString()),
        steps = listOf(DaltaTraStepDto(3, 5, "2.5"), DaltaTraStepDto(3, 10, "5")),
        uiComponents = DaltaTraUiComponentsDto(ApiTemplateDto("steps", emptyList()), ApiTemplateDto("common", emptyList()))
    )

    private fun provider(now: DateTime, entity: DaltaTraEntity?): DaltaTraProvider {
        // The snapshot's state is fixed: not updating, data version 1, and no successful update
        // time.
        val snapshot = NetworkResource.Snapshot(object : NetworkResource.State {
            override val isUpdating = false
            override val dataVersion = 1
            override val lastSuccessfulUpdate: DateTime? = null
        }, entity)
        val resource = object : NetworkResource<DaltaTraEntity> {
            override fun getCachedData() = entity
            override fun saveToCache() = Observable.just(snapshot)
            override fun loadCache() = Single.just(snapshot)
            override fun update() = Single.just(snapshot)
        }
        return DaltaTraProvider(resource, object : Clock {
            override fun now() = now
        })
    }

    @Test
    fun mapsStepsInServerOrderAndRejectsMissingPeriod() {
        // Indexes 0 and 1 follow the list order; the discount string "2.5" becomes a BigDecimal,
        // and the second number of each step becomes `totalDeliveries`.
        val state = dto.mapState()
        assertEquals(listOf(0, 1), state.steps.map { it.idx })
        assertEquals(BigDecimal("2.5"), state.steps[0].totalDiscount)
        assertEquals(10, state.steps[1].totalDeliveries)
        // Null steps map to an empty list rather than failing.
        assertEquals(0, dto.copy(steps = null).mapState().steps.size)
        // The AssertionError is not caught by the NullPointerException handler below, so a mapping
        // that succeeds fails the test.
        try {
            dto.copy(period = null).mapState()
            throw AssertionError("a state without a period must not map")
        } catch (expected: NullPointerException) {
        }
    }

    @Test
    fun expiredDiscountReadsAsAbsent() {
        val entity = DaltaTraEntity(dto.mapState())
        val atEnd = DateTime(dto.period!!.end)
        // At exactly the end instant, the same entity instance comes back, so the end itself still
        // counts as active.
        assertSame(entity, provider(atEnd, entity).updateDaltaTra().blockingGet().value)
        // One millisecond after the end, the value is null; `observeDaltaTra` below applies the
        // same cutoff.
        assertNull(provider(atEnd.plusMillis(1), entity).updateDaltaTra().blockingGet().value)
        assertNull(provider(atEnd.plusDays(1), entity).observeDaltaTra().blockingFirst().value)
    }
}
