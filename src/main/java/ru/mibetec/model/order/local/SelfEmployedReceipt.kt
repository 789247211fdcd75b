package ru.mibetec.model.order.local

/** A receipt a self-employed courier issued for the order, opened by its link. */
data class SelfEmployedReceipt(val url: String)
