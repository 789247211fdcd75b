/*
 * Creates the TopUpBalanceApi implementation through ApiFactory and wraps it in a new
 * TopUpBalanceProvider.
 */
package topup

import ru.mibetec.base.model.network.ApiFactory

class TopUpBalanceModule {

    fun createProvider(apiBuilder: ApiFactory): TopUpBalanceProvider {
        return TopUpBalanceProvider(apiBuilder.createApi(TopUpBalanceApi::class.java))
    }
}
