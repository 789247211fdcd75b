/*
 * Checks how analytics events turn their properties into the parameter map and Android Bundle that
 * analytics systems receive, and which defaults events declared in Java end up with. The first
 * test builds events directly and reads `parameters` and `parametersBundle`. The second reads
 * `systems`, `alternativeNames` and `behavior` from events that set only part of their own
 * settings. Robolectric supplies the Android Bundle implementation that the bundle checks read
 * from.
 */
package ru.mibetec.model.analytics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.model.analytics.events.ActiveMapTappedEvent
import ru.mibetec.model.analytics.events.CancelPopupAcceptEvent
import ru.mibetec.model.analytics.events.ClientFirstVisit
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.events.OnClickCreateOrderEvent
import ru.mibetec.model.analytics.events.OnboardingFinalScreenClosed
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.analytics.events.RegistrationPhoneScreenSuccess
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventParametersTest {

    @Test
    fun annotatedPropertiesBecomeParameters() {
        // Nulls are left out.
        assertEquals(mapOf("form_type" to "asap", "reason_code" to "too_long"),
            CancelPopupAcceptEvent(formType = "asap", orderSource = null, reasonCode = "too_long").parameters)

        // Enums are sent by their lowercased name, and the country is added.
        val event = ActiveMapTappedEvent("42", "app", OrderFormEvents.FormType.SAMEDAY)
        // The country is assigned after construction and before any parameters are read; it is
        // checked only through the bundle below, not through the map.
        event.country = "ru"
        assertEquals("sameday", event.parameters["form_type"])
        val bundle = event.parametersBundle
        assertEquals("42", bundle.getString("order_id"))
        assertEquals("ru", bundle.getString("country"))

        // Lists expand into numbered keys and keep their types in the bundle.
        val order = OnClickCreateOrderEvent("asap", listOf("A", "B"), listOf(7L, 8L))
        // Two list entries give suffixes 1 and 2, so numbering starts at 1. Keys here use dashes
        // while the events above use underscores, so each event's declaration sets its key
        // spelling, not a shared rule.
        assertEquals(
            mapOf("form-type" to "asap", "point-1" to "A", "point-2" to "B", "point-id-1" to 7L, "point-id-2" to 8L),
            order.parameters
        )
        // Bundle.getLong returns 0 when the key is missing or holds another type, so reading 8
        // proves the value was stored as a Long rather than a String or Int.
        assertEquals(8L, order.parametersBundle.getLong("point-id-2"))
    }

    @Test
    fun javaEventsTakeTheDefaultsTheirMaskAsksFor() {
        // Mask 14: name only, so Firebase alone, no other names, repeatable.
        val plain = RegistrationPhoneScreenSuccess(3)
        // `systems` is a list, so equality also checks order; ClientFirstVisit below must list
        // BRIMELIO before FIREBASE.
        assertEquals(listOf(AnalyticsSystemType.FIREBASE), plain.systems)
        assertTrue(plain.alternativeNames.isEmpty())
        assertEquals(Event.Behavior.REPEATABLE, plain.behavior)
        // The value must be the Int 3, because map equality compares boxed values and a Long 3
        // would not match.
        assertEquals(mapOf<String, Any>("error_count" to 3), plain.parameters)

        // Mask 2: systems and behavior are given.
        val firstVisit = ClientFirstVisit()
        assertEquals(listOf(AnalyticsSystemType.BRIMELIO, AnalyticsSystemType.FIREBASE), firstVisit.systems)
        assertEquals(Event.Behavior.SINGLE, firstVisit.behavior)

        // Mask 8: the BrimeLio name is given, behavior is the default.
        val closed = OnboardingFinalScreenClosed()
        assertEquals("client_onboarding_finalScreen_closed", closed.alternativeNames[AnalyticsSystemType.BRIMELIO])
        assertEquals(Event.Behavior.REPEATABLE, closed.behavior)
    }
}
