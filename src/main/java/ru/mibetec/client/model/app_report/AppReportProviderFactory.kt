/*
 * Builds an AppReportContract: it gets an AppReportApi implementation from ApiFactory and wraps
 * it, together with the device info, in AppReportProvider.
 */
package ru.mibetec.client.model.app_report

import device.DeviceInfo
import ru.mibetec.base.model.network.ApiFactory

class AppReportProviderFactory {

    fun createAppReportProvider(apiBuilder: ApiFactory, systemInfo: DeviceInfo): AppReportContract {
        val api = apiBuilder.createApi(AppReportApi::class.java)
        return AppReportProvider(api, systemInfo)
    }
}
