package com.zenberel.delivery.client.ui.recipient_point_detail.map

/**
 * Положение выехавшей панели
 */
enum class BottomPanelPosition {
    //полностью развернуто
    EXPANDED,

    //в среднем состоянии
    MIDDLE,

    //свернуто
    COLLAPSED
}
