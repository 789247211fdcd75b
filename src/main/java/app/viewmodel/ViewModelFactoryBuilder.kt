/*
 * Records class and initializer pairs in order, then builds an InitializerViewModelFactory from an
 * array copy of them. A later registration for the same class wins at creation time.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class ViewModelFactoryBuilder {

    private val initializers = mutableListOf<Initializer>()

    fun addInitializer(clazz: KClass<*>, initializer: Function1<CreationExtras, Any?>) {
        initializers.add(Initializer(clazz.java, initializer))
    }

    fun build(): ViewModelProvider.Factory {
        return InitializerViewModelFactory(*initializers.toTypedArray())
    }
}
