/*
 * Maps in-app link strings to typed navigation destinations and back. Each MainPath carries the
 * link text it was built from. fromLink strips everything up to app-links and any surrounding
 * slashes, then tries the fixed object links before the parameterized forms, in a set order.
 * OrderDetails and CreateOrder read their id or query parameters back from their own link text, so
 * building and parsing share one format. Blank or unmatched links fall back to Root.
 */
package com.zenberel.delivery.client.ui.main

import com.zenberel.delivery.client.ui.profile.flow.ProfilePath
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import java.net.URLDecoder
import java.net.URLEncoder

sealed class MainPath(val link: String) {
    object Root : MainPath("")
    object Chat : MainPath("chat")
    object Login : MainPath("login")
    object Register : MainPath("register")

    class OrdersList(val pageType: OrderPageType) : MainPath("orders/${pageType.linkSuffix}")
    class Profile(val profilePath: ProfilePath) : MainPath(profilePath.link)
    class OrderDetails(orderId: Long) : MainPath("order/$orderId") {
        /**
         * Parsed back from the link; for example, OrderDetails(42) has the link order/42 and
         * orderId 42.
         */
        val orderId: Long = link.substringAfterLast('/').toLong()
    }

    /**
     * For example, mapOf("a" to "b c") gives the link order_create?a=b+c. Null or empty params
     * give plain order_create.
     */
    class CreateOrder(params: Map<String, String>? = null) : MainPath("order_create${buildQuery(params) ?: ""}") {

        /**
         * Read back from the encoded query, so for ordinary keys and values it matches the
         * constructor map.
         */
        val params: Map<String, String> = parseGetParams(link)

        companion object {

            private fun buildQuery(params: Map<String, String>?): String? {
                if (params.isNullOrEmpty()) return null
                return params.entries.joinToString("&") {
                    "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}"
                }.let {
                    "?$it"
                }
            }
        }
    }

    object CreateBuyoutOrder : MainPath("order-store-to-go")

    companion object {

        fun fromLink(link: String?): MainPath {
            if (link.isNullOrBlank()) return Root
            // For example, x/app-links/orders/active/ becomes orders/active. A link without
            // app-links is kept whole and only trimmed.
            val path = link.substringAfter("app-links").trim('/')
            // Object paths are matched by their exact link before the parameterized ones are tried
            return MainPath::class.sealedSubclasses.find {
                // Only object subclasses have an instance; class subclasses yield null and never
                // match here.
                val obj = it.objectInstance as? MainPath
                obj?.link == path
            }?.objectInstance as? MainPath ?: linkToCreateOrder(path)
            ?: linkToCreateBuyoutOrder(path)
            ?: linkToOrdersList(path)
            ?: linkToOrderDetails(path)
            ?: linkToProfile(path)
            ?: Root
        }

        private fun linkToOrdersList(link: String): OrdersList? =
            if (link.startsWith("orders")) {
                // The second segment picks the page type; for example, orders/active looks up
                // "active". Bare orders has no second segment and looks up an empty suffix.
                val pageType = OrderPageType.findByLinkSuffix(link.split('/').getOrNull(1) ?: "")
                OrdersList(pageType)
            } else {
                null
            }

        private fun linkToProfile(link: String): Profile? =
            if (link.startsWith("profile")) {
                // Any link starting with profile is handed whole to ProfilePath.fromLink.
                Profile(ProfilePath.fromLink(link))
            } else {
                null
            }

        private fun linkToCreateOrder(link: String): CreateOrder? {
            // The query is cut off before comparing. So order and order_create match with or
            // without a query, while order/5 does not and falls through to order details.
            val path = link.substringBefore('?', link)
            val result = path == "order" || path == "order_create"

            return if (result) {
                CreateOrder(parseGetParams(link))
            } else {
                null
            }
        }

        private fun linkToCreateBuyoutOrder(link: String): CreateBuyoutOrder? {
            // This is a substring match, so any link containing this text, even with extra
            // segments or a query, opens the buyout screen.
            return if (link.contains("order-store-to-go")) {
                CreateBuyoutOrder
            } else {
                null
            }
        }

        private fun linkToOrderDetails(link: String): OrderDetails? {
            // Requires the order/ prefix and a numeric last segment; for example, order/17 gives
            // 17 and order/abc gives null.
            val orderId = link.split('/').lastOrNull()?.toLongOrNull()
            return if (link.startsWith("order/") && orderId != null) {
                OrderDetails(orderId)
            } else {
                null
            }
        }

        fun parseGetParams(link: String): Map<String, String> {
            val components = link.substringAfter("?", "").split('&')
            // toMap keeps the last duplicate key; for example, a=1&a=2 gives a to 2.
            return components.mapNotNull {
                try {
                    // A component without = throws on destructuring and is skipped, as is the
                    // single empty component when there is no query. Parts beyond the second are
                    // ignored; for example, a=b=c gives a to b.
                    val (key, value) = it.split('=')
                    URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
                } catch (e: Exception) {
                    null
                }
            }.toMap()
        }
    }
}
