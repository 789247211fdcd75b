/*
 * Declares an AndroidInjector subtype for activities, with no members of its own, plus a nested
 * AndroidInjector.Factory subtype.
 */
package app.ui.injection;

import dagger.android.AndroidInjector;

public interface ActivityInjector extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {}
}
