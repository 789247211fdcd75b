/*
 * Declares an AndroidInjector subtype for services, with no members of its own, plus a nested
 * AndroidInjector.Factory subtype.
 */
package app.ui.injection;

import dagger.android.AndroidInjector;

public interface ServiceInjector extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {}
}
