/*
 * Supplies app-wide services: logging, the App component holder, intent factories for order and
 * recipient-point details, and device identity. The logger is chosen by build type. DeviceInfo is
 * built on top of DeviceId, which itself needs the context and JsonStorage2.
 */
package com.zenberel.delivery.client.di

import android.content.Context
import com.zenberel.delivery.client.App
import com.talledor.base.jsonstorage.JsonStorage2
import app.logging.AndroidLogAntilog
import app.logging.RxFileAntilog
import md.DetailOrderIntentFactory
import md.OrderDetailIntentFactory
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import app.AppComponentHolder
import app.AppDependencies
import device.DefaultDeviceInfo
import device.DeviceId
import device.DeviceInfo
import io.github.aakira.napier.Antilog
import yd.DefaultRecipientPointIntentFactory
import yd.DetailRecipientPointIntentFactory
import java.io.File

object CoreModule {
    fun provideLogger(
        antilog: RxFileAntilog
    ): Antilog {
        // Debug builds get an AndroidLogAntilog tagged "Client" that is constructed with the file
        // antilog. Release builds log through the file antilog alone.
        return when (AppDependencies.isDebugBuild()) {
            true -> AndroidLogAntilog("Client", antilog)
            false -> antilog
        }
    }

    fun provideApp(): AppComponentHolder {
        // Returns the App singleton itself, typed as AppComponentHolder.
        return App.getInstance()
    }

    fun provideDetailOrderIntentFactory(firebaseConfigProvider: FirebaseConfigProviderContract): DetailOrderIntentFactory {
        return OrderDetailIntentFactory(firebaseConfigProvider)
    }

    fun provideRecipientPointIntentFactory(): DetailRecipientPointIntentFactory {
        return DefaultRecipientPointIntentFactory()
    }

    fun provideDeviceId(context: Context, storage: JsonStorage2): DeviceId {
        return DeviceId(context, storage)
    }

    fun provideLogFile(context: Context): RxFileAntilog {
        // Targets a "logs" folder inside the app's private files directory, with file name
        // log.txt.
        return RxFileAntilog("_", File(context.filesDir, "logs").toString(), "log.txt")
    }

    fun provideDeviceInfoProvider(context: Context, deviceId: DeviceId): DeviceInfo {
        return DefaultDeviceInfo(context, deviceId)
    }
}
