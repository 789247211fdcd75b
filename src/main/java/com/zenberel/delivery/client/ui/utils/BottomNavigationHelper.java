/*
 * Turns off shifting mode on a Material bottom navigation bar by clearing a private flag on its
 * menu view through reflection, then makes each item non-shifting and re-applies its checked
 * state.
 */
package com.zenberel.delivery.client.ui.utils;

import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarItemView;

import java.lang.reflect.Field;

public abstract class BottomNavigationHelper {

    public static void disableShiftingMode(BottomNavigationView navigationView) {
        // The bar's first child must be a BottomNavigationMenuView, or this cast throws
        // ClassCastException.
        ViewGroup menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);

        try {
            // getDeclaredField searches only the runtime class itself, and if the field is missing
            // the item loop is skipped.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                NavigationBarItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShifting(false);
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) { } catch (IllegalAccessException e) { }
    }
}
