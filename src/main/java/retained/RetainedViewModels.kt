/*
 * A single process-wide map keeps view models by ID; getOrCreate creates one only on first use.
 */
package retained

import com.talledor.base.mvvm.ViewModel

/**
 * View models kept across fragment recreation, keyed by the fragment's unique ID.
 */
object RetainedViewModels {
    val viewModels: HashMap<String, ViewModel<*, *>> = HashMap()

    /** The view model kept under [id], or the one [create] makes, kept from now on. */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel<*, *>> getOrCreate(id: String, create: () -> T): T =
        viewModels.getOrPut(id, create) as T

    /**
     * Until this is called, the view model stays in the map.
     */
    fun remove(id: String) {
        viewModels.remove(id)
    }
}
