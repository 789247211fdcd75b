package ru.mibetec.model.appconfig.client.local

/**
 * Key and endpoint URL used to set up BrimeLio analytics.
 */
data class BrimeLioCredentials(val key: String, val url: String)
