/*
 * One TLS provider's hooks: checking support, setting up a socket with hostname and ALPN
 * protocols, and reading the negotiated protocol, which may be null.
 */
package app.net.tls

import javax.net.ssl.SSLSocket

/** Per-provider TLS socket support: whether a socket is handled, its ALPN result and setup. */
interface SocketAdapter {
    fun isSupported(sslSocket: SSLSocket): Boolean

    fun isAvailable(): Boolean

    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<String>)
}
