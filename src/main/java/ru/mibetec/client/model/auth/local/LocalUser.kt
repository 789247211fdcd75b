package ru.mibetec.client.model.auth.local

/** The signed-in user as the auth contract hands it out. */
typealias LocalUser = User
