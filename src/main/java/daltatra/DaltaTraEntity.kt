package daltatra

import app.daltatra.model.DaltaTraState

/** The stored volume discount state, as the volume discount resource hands it out. */
data class DaltaTraEntity(
    val daltaTra: DaltaTraState,
)
