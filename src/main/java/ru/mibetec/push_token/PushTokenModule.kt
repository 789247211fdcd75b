/*
 * Wires the push token feature together by hand. A Retrofit PushTokenApi is built from the given
 * factory, and a list of token sources is built: Firebase first, then Huawei.
 * createPushTokenProvider takes that API and list along with device info, auth, app config and
 * storage, and returns a PushTokenProvider behind the PushTokenManager type. Callers therefore
 * create the API and the sources before the provider.
 */
package ru.mibetec.push_token

import android.content.Context
import com.talledor.base.jsonstorage.JsonStorage2
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.push_token.remote.PushTokenApi
import ru.mibetec.push_token.source.FirebasePushTokenSource
import ru.mibetec.push_token.source.HuaweiPushTokenSource
import ru.mibetec.push_token.source.PushTokenSource
import device.DeviceInfo

class PushTokenModule {
    fun createPushTokenApi(apiBuilder: ApiFactory): PushTokenApi =
        apiBuilder.createApi(PushTokenApi::class.java)

    fun createPushTokenProvider(
        sources: List<PushTokenSource>,
        api: PushTokenApi,
        systemInfo: DeviceInfo,
        authProvider: AuthProviderContract,
        appconfigProvider: AppConfigRepository,
        storage: JsonStorage2
    ): PushTokenManager = PushTokenProvider(
        sources = sources,
        api = api,
        systemInfo = systemInfo,
        authProvider = authProvider,
        appConfigProvider = appconfigProvider,
        storage = storage.getSection("push_token")
    )

    fun createPushTokenSources(context: Context): List<PushTokenSource> = listOf(
        FirebasePushTokenSource(),
        HuaweiPushTokenSource(context)
    )
}
