package app.ui.injection;

import dagger.android.AndroidInjector;

/**
 * Injector for views; Builder creates one per view instance.
 */
public interface ViewInjector extends AndroidInjector {
    /**
     * Factory type used to create a ViewInjector for one view.
     */
    interface Builder extends AndroidInjector.Factory {}
}
