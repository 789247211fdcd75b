/*
 * Adapts SSL sockets from the Conscrypt provider. It checks whether a socket belongs to Conscrypt,
 * reads the negotiated application protocol, and configures the socket by enabling session tickets
 * and setting the ALPN protocol names. The companion factory lets LazySocketAdapter build an
 * instance only when Conscrypt is available and a Conscrypt socket is seen.
 */
package app.net.tls

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import okhttp3.internal.platform.ConscryptPlatform as ConscryptAvailability
import platform.PlatformProtocols

class ConscryptSocketAdapter : SocketAdapter {

    override fun isSupported(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    override fun isAvailable() = ConscryptAvailability.isSupported

    /**
     * Sockets from other providers get null, so Conscrypt is never queried for them.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        if (isSupported(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }

    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<String>) {
        if (isSupported(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, PlatformProtocols.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    companion object {
        val factory: LazySocketAdapter.Factory = object : LazySocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                ConscryptAvailability.isSupported && Conscrypt.isConscrypt(sslSocket)

            override fun createAdapter(sslSocket: SSLSocket) = ConscryptSocketAdapter()
        }
    }
}
