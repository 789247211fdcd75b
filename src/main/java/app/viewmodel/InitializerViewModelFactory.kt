/*
 * Builds a ViewModel by running every initializer registered for the requested class and returning
 * the last result. It throws IllegalArgumentException when no initializer matches or when the last
 * result is not a ViewModel.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InitializerViewModelFactory(vararg initializers: Initializer) : ViewModelProvider.Factory {
    private val initializers = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Every matching initializer is invoked; the last one's result is used
        val viewModel = initializers
            .filter { it.clazz == modelClass }
            .map { it.initializer.invoke(extras) as? ViewModel }
            .lastOrNull() ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")

        // The cast to T is unchecked, so a mismatched instance fails only where the caller uses
        // it.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
