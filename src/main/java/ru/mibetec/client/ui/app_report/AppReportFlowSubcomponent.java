/*
 * Dagger Android injector for the report flow, with a nested factory Builder.
 */
package ru.mibetec.client.ui.app_report;

import dagger.android.AndroidInjector;

public interface AppReportFlowSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
