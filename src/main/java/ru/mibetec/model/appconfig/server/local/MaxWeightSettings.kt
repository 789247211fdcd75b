package ru.mibetec.model.appconfig.server.local

/** The weight limit of one kind of weight-fee settings. */
interface MaxWeightSettings {
    val maxWeightKg: Int
}
