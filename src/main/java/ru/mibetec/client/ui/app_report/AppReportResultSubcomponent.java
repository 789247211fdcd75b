package ru.mibetec.client.ui.app_report;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for the result screen of the report flow.
 */
public interface AppReportResultSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
