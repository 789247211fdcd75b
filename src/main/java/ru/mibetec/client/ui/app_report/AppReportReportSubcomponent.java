package ru.mibetec.client.ui.app_report;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for the report-entry screen.
 */
public interface AppReportReportSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
