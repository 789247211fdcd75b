/*
 * Creates an ApiFactoryImpl from the session, captcha listener, global error handler, country and
 * device id. It returns the factory through the ApiFactory interface, so callers depend only on
 * that interface.
 */
package ru.mibetec.base.model.network

import device.DeviceId
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.model.session.Session
import state.CaptchaListener

class ApiFactoryProvider {

    fun createApiFactory(
      sessionProvider: Session,
      captchaManager: CaptchaListener,
      globalErrorHandler: GlobalApiErrorHandlerContract,
      country: Country,
      deviceId: DeviceId
    ): ApiFactory {
        return ApiFactoryImpl(sessionProvider, captchaManager, globalErrorHandler, country, deviceId)
    }
}
