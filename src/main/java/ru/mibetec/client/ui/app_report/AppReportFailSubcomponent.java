/*
 * Dagger Android injector for one report screen, with a nested factory Builder.
 */
package ru.mibetec.client.ui.app_report;

import dagger.android.AndroidInjector;

public interface AppReportFailSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
