/*
 * Pairs navigation with the callbacks the report steps raise: four methods return Cicerone
 * FragmentScreen objects, and nested interfaces group cancel, back, report-sent, photo-change and
 * retry-cancel events.
 */
package ru.mibetec.client.ui.app_report;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

/**
 * Routes between the steps of the report flow; each method returns the screen the caller opens.
 */
public interface AppReportFlowNavigation {
    FragmentScreen reportRouter();

    FragmentScreen feedbackRouter();

    FragmentScreen photoRouter();

    /**
     * Takes the same four values, in the same order, that ReportEventListener.onReportSent
     * reports.
     */
    FragmentScreen routeToReport(long orderId, String orderUrl, String categoryTitle, String subcategoryTitle);

    public interface ReportStepListener {
        void onCancel();

        void onBack();
    }

    public interface ReportEventListener {
        void onReportSent(long orderId, String orderUrl, String categoryTitle, String subcategoryTitle);

        void onCancel();
    }

    public interface PhotoEventListener {
        void onPhotoAdded();

        void onPhotoRemoved();
    }

    public interface RetryListener {
        void onCancel();
    }
}
