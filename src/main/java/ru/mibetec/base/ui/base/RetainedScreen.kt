package ru.mibetec.base.ui.base

interface RetainedScreen {
    companion object {
        // Retained objects keyed by the simple class name of the screen
        val registry: HashMap<String, Any?> = HashMap()
    }

    fun unregister() {
        registry.remove(this::class.java.simpleName)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any?> retrieve(): T? {
        // A stored value of another type yields null instead of throwing.
        return registry[this::class.java.simpleName] as? T
    }

    fun store(item: Any?) {
        registry[this::class.java.simpleName] = item
    }

    fun handleBack()
}
