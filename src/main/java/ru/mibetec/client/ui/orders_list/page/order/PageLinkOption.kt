package ru.mibetec.client.ui.orders_list.page.order

import android.net.Uri

/**
 * One donation link offered on an orders page: the label shown on its button and the link opened
 * when it is chosen.
 */
data class PageLinkOption(
    val name: String,
    val uri: Uri
)
