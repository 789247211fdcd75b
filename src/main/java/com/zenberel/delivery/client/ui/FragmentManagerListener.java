/*
 * Back-stack listener that BaseActivity registers in onCreate. Every back-stack change refreshes
 * the activity's toolbar icon and title, while the start and commit callbacks only defer to the
 * interface defaults.
 */
package com.zenberel.delivery.client.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerListener implements FragmentManager.OnBackStackChangedListener {
    public final BaseActivity activity;

    public FragmentManagerListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChangeStarted(Fragment fragment, boolean pop) {
        FragmentManager.OnBackStackChangedListener.super.onBackStackChangeStarted(fragment, pop);
    }

    @Override
    public void onBackStackChangeCommitted(Fragment fragment, boolean pop) {
        FragmentManager.OnBackStackChangedListener.super.onBackStackChangeCommitted(fragment, pop);
    }

    @Override
    public final void onBackStackChanged() {
        // refreshToolbar gives this listener access to the activity's private
        // updateToolbarFromFragment.
        BaseActivity.refreshToolbar(activity);
    }
}
