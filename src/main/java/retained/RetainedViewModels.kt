package retained

import com.talledor.base.mvvm.ViewModel

/**
 * View models kept across fragment recreation, keyed by the fragment's unique ID.
 */
object RetainedViewModels {
    val viewModels: HashMap<String, ViewModel> = HashMap()

    fun remove(id: String) {
        viewModels.remove(id)
    }
}
