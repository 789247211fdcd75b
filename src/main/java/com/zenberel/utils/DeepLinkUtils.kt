/*
 * True when the data URI starts with an app-links segment or has any order or order-store-to-go
 * segment.
 */
package com.zenberel.utils

import android.content.Intent

fun Intent.isOrderLink() =
    data?.pathSegments?.isNotEmpty() == true && (data?.pathSegments?.get(0) == "app-links" || data?.pathSegments?.any { it == "order" || it == "order-store-to-go" } == true)
