/*
 * Carries a nullable value alongside a nullable exception; neither is required.
 */
package com.talledor.base.coroutines

data class DeferredResult<T>(val data: T?, val error: Exception?)
