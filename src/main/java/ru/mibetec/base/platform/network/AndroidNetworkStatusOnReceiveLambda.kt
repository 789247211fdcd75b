/*
 * Builds a message saying whether an internet connection is available, from the flag given at
 * construction.
 */
package ru.mibetec.base.platform.network

internal class AndroidNetworkStatusOnReceiveLambda(private val isOnline: Boolean) : () -> String {
    override fun invoke(): String = with(isOnline) {
        "Internet connections is now " + if (isOnline) "available" else "not available"
    }
}
