package app.viewmodel

/**
 * Encapsulation of extra information given to [ViewModelProvider.Factory] in order to create a
 * new instance of a [ViewModel].
 */
abstract class CreationExtras {
    /**
     * Kept internal so subclasses can copy one another's entries directly.
     */
    internal val extrasMap: MutableMap<ExtrasKey, Any?> = mutableMapOf()

    /**
     * Key for a value stored inside [CreationExtras]
     */
    interface ExtrasKey

    /**
     * Retrieve the value of the given key from this [CreationExtras], or `null` if
     * there is no value assigned to the key.
     */
    abstract fun get(key: ExtrasKey): Any?

    /**
     * Implementation of [CreationExtras] that doesn't contain any values.
     */
    object EmptyCreationExtras : CreationExtras() {
        // Always returns null, and nothing shown ever writes to this object's map.
        override fun get(key: ExtrasKey): Any? {
            return null
        }
    }
}
