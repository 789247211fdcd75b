package ru.mibetec.model.geocoder.error

/**
 * Исключение: адрес слишком короткий.
 */
class AddressTooShortException : Exception()
