/*
 * Closed set of entry kinds in the detail-order flow: a numbered step, loading, finished or
 * cancelled.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow

sealed class DetailOrderFlowItem {

    class Step(
        val index: Int,
    ) : DetailOrderFlowItem()

    object Loading : DetailOrderFlowItem()

    object Finished : DetailOrderFlowItem()

    object Cancelled : DetailOrderFlowItem()
}
