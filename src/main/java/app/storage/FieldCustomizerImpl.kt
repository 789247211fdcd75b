/*
 * Resolves reads through per-property overrides stored under each Kotlin property's name. A stored
 * value wins. Otherwise, an unbound property is read off the default object when that object has
 * the property's receiver type, and any other default is returned unchanged. The get extension
 * passes a bound property's current value as the default, so without an override it returns that
 * value.
 */
package app.storage

import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1

/**
 * [CustomDefaultsStore] keeping the custom values in [fieldStorage] under the property name.
 */
class FieldCustomizerImpl(private val fieldStorage: PreferenceStore) : CustomDefaultsStore {

    /**
     * The custom value when one is stored. Otherwise an unbound property is read from the object
     * passed as [defaultValue] (the override screen passes the config provider); any other
     * default is returned as is.
     */
    override fun getCustomOrDefault(key: KProperty<*>, defaultValue: Any?): Any? {
        if (hasCustom(key)) {
            // javaObjectType boxes primitives, so a Boolean property asks the store for
            // java.lang.Boolean.
            return fieldStorage.get(key.name, (key.returnType.classifier as KClass<*>).javaObjectType)
        }
        if (key is KProperty1<*, *> && defaultValue != null &&
            (key.parameters.firstOrNull()?.type?.classifier as? KClass<*>)?.isInstance(defaultValue) == true
        ) {
            @Suppress("UNCHECKED_CAST")
            return (key as KProperty1<Any, Any?>).get(defaultValue)
        }
        return defaultValue
    }

    /** Drops the custom value of [key], so the built-in one is used again. */
    override fun setCustom(key: KProperty<*>) {
        fieldStorage.remove(key.name)
    }

    /**
     * Keys are bare property names, so equally named properties of different classes share one
     * entry.
     */
    override fun hasCustom(key: KProperty<*>): Boolean = fieldStorage.contains(key.name)
}

/** The custom value of a bound property, or its own value when none is stored. */
@Suppress("UNCHECKED_CAST")
fun <T> CustomDefaultsStore.get(property: KProperty0<T>): T =
    getCustomOrDefault(property, property.get()) as T
