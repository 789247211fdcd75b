/*
 * Base class for analytics events, which describe their parameters by annotating constructor
 * properties. On first read, parameters collects those fields by reflection, converts enums and
 * Joda dates to strings, and adds country. parametersBundle then copies that map into an Android
 * Bundle. Each event also carries a default name, per-system replacement names, target systems and
 * a behavior.
 */
package ru.mibetec.model.analytics.events

import android.os.Bundle
import datetime.DateTimeConverter
import org.joda.time.DateTime
import org.joda.time.LocalDate
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.base.utils.toLowerCaseUs
import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.AnalyticsSubstring
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * systems defaults to Firebase only. alternativeNames gives the name to use for a given system
 * instead of name.
 */
abstract class Event(
    val name: String,
    val alternativeNames: Map<AnalyticsSystemType, String> = emptyMap(),
    val systems: List<AnalyticsSystemType> = listOf(AnalyticsSystemType.FIREBASE),
    val behavior: Behavior = Behavior.REPEATABLE
) {
    /**
     * For the Java events, which pass the default-argument mask as the Kotlin compiler does: a set
     * bit (2 alternativeNames, 4 systems, 8 behavior) takes the default.
     */
    constructor(
        name: String,
        alternativeNames: Map<AnalyticsSystemType, String>?,
        systems: List<AnalyticsSystemType>?,
        behavior: Behavior?,
        mask: Int,
        marker: Any?
    ) : this(
        name,
        if (mask and 2 != 0) emptyMap() else alternativeNames!!,
        if (mask and 4 != 0) listOf(AnalyticsSystemType.FIREBASE) else systems!!,
        if (mask and 8 != 0) Behavior.REPEATABLE else behavior!!
    )

    /**
     * Each lazy map reads this only when it is first built, so set it before either one is read.
     */
    var country: String? = null

    // Collects the annotated fields of the concrete event class as analytics parameters
    open val parameters: Map<String, Any> by lazy {
        val result = hashMapOf<String, Any>()
        // declaredFields holds only the runtime class's own fields, not fields inherited from a
        // parent event class.
        this@Event.javaClass.declaredFields.forEach { field ->
            field.annotations
                .filterIsInstance<AnalyticsParam>()
                .firstOrNull()
                ?.let { param ->
                    field.isAccessible = true
                    // A null field adds no key, so the parameter is left out instead of being sent
                    // empty.
                    field.get(this)?.let { toAnalyticsValue(it)?.let { result[param.value] = it } }
                }

            // Expands a list field into numbered keys, key plus (index + startIndex). For example,
            // prefix "item_" with startIndex 1 and list [a, b] gives item_1 and item_2. The field
            // must hold a non-null List.
            field.annotations
                .filterIsInstance<AnalyticsSubstring>()
                .firstOrNull()
                ?.let { param ->
                    field.isAccessible = true
                    (field.get(this) as List<*>).forEachIndexed { index, value ->
                        toAnalyticsValue(value)?.let { result[param.value + (index + param.startIndex)] = it }
                    }
                }
        }
        // Written after the fields, so it replaces any field that also uses the key "country".
        country?.let { result["country"] = it }
        result
    }
    open val parametersBundle: Bundle by lazy {
        val result = Bundle()
        for ((name, value) in parameters) {
            // Only these six value types are allowed; any other value makes error() throw
            // IllegalStateException.
            when (value) {
                is String -> result.putString(name, value)
                is Int -> result.putInt(name, value)
                is Long -> result.putLong(name, value)
                is Float -> result.putFloat(name, value)
                is Double -> result.putDouble(name, value)
                is Boolean -> result.putBoolean(name, value)
                else -> error("Unknown value type: ${value::class}")
            }
        }

        country?.let { result.putString("country", it) }
        result
    }

    /**
     * Enums become lowercased names, e.g. ANONYMOUS_ORDER gives "anonymous_order". Joda LocalDate
     * and DateTime go through DateTimeConverter, and any other value is returned unchanged.
     */
    private fun toAnalyticsValue(value: Any?): Any? {
        return when (value) {
            is Enum<*> -> {
                value.name.toLowerCaseUs()
            }
            is LocalDate -> {
                DateTimeConverter.formatDate(value)
            }
            is DateTime -> {
                DateTimeConverter.format(value)
            }
            else -> {
                value
            }
        }
    }

    init {
        // A name over 40 characters is only reported to the crash reporter; the event is still
        // built.
        if (name.length > 40) {
            CrashReporter.recordError(Exception("Event name is too long ($name)"))
        }
    }

    enum class Behavior {
        REPEATABLE,
        SINGLE,
        SINGLE_PER_LAUNCH
    }
}
