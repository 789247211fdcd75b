package app.navigation

/** Per-router navigation state held by Router2. */
internal class RouterState
