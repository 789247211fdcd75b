package ru.mibetec.client.ui.app_report;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for the photo screen of the report flow.
 */
public interface AppReportPhotoSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
