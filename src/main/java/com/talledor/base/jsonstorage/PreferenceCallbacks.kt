package com.talledor.base.jsonstorage

/** Called after a preference is written, with its old and new value. */
typealias Change<T> = (oldValue: T, newValue: T) -> Unit

/** Called with the value each time a preference is read. */
typealias OnGet<T> = (value: T) -> Unit
