/*
 * Supplies the app-report flow with its screens. Each method builds a new screen or screen factory
 * object and the class keeps no state. Only the submit route carries data, and it passes all four
 * arguments through unchanged.
 */
package app.factory

import ru.mibetec.client.ui.app_report.AppReportFlowNavigation
import ru.mibetec.client.ui.app_report.fail.AppReportFailFragmentFactory
import ru.mibetec.client.ui.app_report.report.AppReportScreenFactory
import ru.mibetec.client.ui.app_report.submit.AppReportSubmitScreen
import ru.mibetec.client.ui.app_report.success.AppReportSuccessScreen

/**
 * Фабрика для фичи создания отзывов о работе приложения
 */
class AppReportFactory : AppReportFlowNavigation {
    override fun routeToReport(
        topicId: Long,
        description: String,
        screenshotBase64: String?,
        logBase64: String?
    ): AppReportSubmitScreen {
        // Both Base64 payloads are nullable and forwarded as given, so a report with no screenshot
        // or log reaches the submit screen with null in that slot.
        return AppReportSubmitScreen(topicId, description, screenshotBase64, logBase64)
    }

    override fun reportRouter(): AppReportScreenFactory {
        return AppReportScreenFactory()
    }

    override fun feedbackRouter(): AppReportSuccessScreen {
        return AppReportSuccessScreen()
    }

    override fun photoRouter(): AppReportFailFragmentFactory {
        return AppReportFailFragmentFactory()
    }
}
