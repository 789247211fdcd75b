package app.navigation

interface AccountDeleteCall {

    /**
     * Defaults to the runtime class name, so all instances of one class share a key.
     */
    val screenKey: String
        get() = this::class.java.name
}
