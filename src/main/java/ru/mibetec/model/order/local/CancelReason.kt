package ru.mibetec.model.order.local

/** A reason the user may give for cancelling an order; the code is what the server is sent. */
data class CancelReason(val code: String, val title: String)
