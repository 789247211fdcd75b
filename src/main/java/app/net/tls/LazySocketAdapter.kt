/*
 * Defers creating the real adapter until a socket matching the factory arrives. It then caches
 * that delegate and forwards protocol queries and configuration to it, and does nothing for
 * sockets no delegate covers.
 */
package app.net.tls

import javax.net.ssl.SSLSocket

/**
 * Lazily gets an instance of the actual adapter.
 */
class LazySocketAdapter(private val factory: Factory) : SocketAdapter {

    private var delegate: SocketAdapter? = null

    /**
     * Synchronized so that concurrent callers create at most one delegate. Once the delegate is
     * set, it is returned for any socket without asking the factory again.
     */
    @Synchronized private fun lazyDelegate(socket: SSLSocket): SocketAdapter? {
        if (delegate == null && factory.matchesSocket(socket)) {
            delegate = factory.createAdapter(socket)
        }

        return delegate
    }

    override fun isSupported(sslSocket: SSLSocket) = factory.matchesSocket(sslSocket)

    override fun isAvailable() = true

    override fun getSelectedProtocol(sslSocket: SSLSocket) = lazyDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<String>) {
        lazyDelegate(sslSocket)?.configureSocket(sslSocket, hostname, protocols)
    }

    interface Factory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean
        fun createAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
