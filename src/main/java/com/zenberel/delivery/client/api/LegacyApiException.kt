package com.zenberel.delivery.client.api

/**
 * A failure of the older HttpURLConnection client ([Api]), carrying the error codes it parsed.
 */
class LegacyApiException(val errors: List<Error>) : RuntimeException(errors.joinToString())
