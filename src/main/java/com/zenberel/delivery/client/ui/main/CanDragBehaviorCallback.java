/*
 * Allows dragging the app bar only while the given activity's second bottom panel reports
 * COLLAPSED; any other panel position blocks the drag.
 */
package com.zenberel.delivery.client.ui.main;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

import ru.mibetec.base.ui.bottom_panel.BottomPanel;

class CanDragBehaviorCallback extends AppBarLayout.Behavior.DragCallback {
    final MainActivity activity;

    CanDragBehaviorCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return activity.secondBottomPanel.getPosition() == BottomPanel.Position.COLLAPSED;
    }
}
