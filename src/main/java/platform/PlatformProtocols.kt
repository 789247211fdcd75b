package platform

/** ALPN protocol names for a TLS handshake. */
object PlatformProtocols {
    /** HTTP/1.0 has no ALPN id, so it is left out of the list sent to the server. */
    fun alpnProtocolNames(protocols: List<String>): List<String> = protocols.filter { it != "http/1.0" }
}
