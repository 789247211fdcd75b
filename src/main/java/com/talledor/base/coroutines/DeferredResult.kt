package com.talledor.base.coroutines

/**
 * Carries either data or error; the type allows both or neither.
 */
data class DeferredResult(val data: Any?, val error: Exception?)
