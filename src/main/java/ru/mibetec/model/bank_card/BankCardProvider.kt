/*
 * Wraps bank-card operations: card lists come from a shared network resource, while unbind, update
 * and binding requests go straight to the card API. After a binding, replaceCards can poll, when
 * the app config allows it, until a loaded list holds a card id missing from the list passed in.
 * The resource is refreshed whenever the auth session status emits a null value.
 */
package ru.mibetec.model.bank_card

import app.bankcard.UnbindBankCardRequest
import app.bankcard.UpdateBankCardRequest
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardBinding
import ru.mibetec.model.bank_card.local.BankCardsNetworkResource
import ru.mibetec.model.bank_card.remote.BankCardApi

class BankCardProvider(
    private val api: BankCardApi,
    private val appConfigProvider: AppConfigRepository,
    private val bankCardNetworkResource: BankCardsNetworkResource,
    authProvider: AuthProviderContract
) : BankCardRepository {

    init {
        authProvider.sessionStatus.subscribe {
            // Only a null session value triggers a refresh; emissions that carry a value leave the
            // resource alone.
            if (it.value == null) {
                bankCardNetworkResource.refresh()
            }
        }
    }

    companion object {
        private const val UNBIND_API_TAG = "unbind-bank-card"
        private const val UPDATE_API_TAG = "update-bank-card"
    }

    override fun getCards(): List<BankCard> {
        return bankCardNetworkResource.getCachedData().orEmpty()
    }

    /**
     * Reports whether a fresh load brings a card id that is not in cards: passed ids [1, 2] and
     * loaded [1, 2, 3] gives true, while loaded [1] gives false. A load that fails or takes over 3
     * seconds falls back to cards itself, which always gives false, so load errors never fail this
     * Single.
     */
    override fun saveCards(cards: List<BankCard>): Single<Boolean> {
        return loadCards()
            .timeout(3, TimeUnit.SECONDS)
            .onErrorReturn { cards }
            .map { newCardList ->
                newCardList.any { newCard -> cards.none { it.id == newCard.id } }
            }
    }

    /**
     * Missing data in the resource's result becomes an empty list.
     */
    override fun loadCards(): Single<List<BankCard>> {
        return bankCardNetworkResource.update()
            .map { it.data.orEmpty() }
    }

    /**
     * Any response that is not successful becomes an ApiException with UNKNOWN_ERROR and the
     * unbind tag.
     */
    override fun deleteCard(id: Int): Completable {
        return api.unbindBankCard(UnbindBankCardRequest(id))
            .flatMapCompletable { response ->
                if (response.isSuccessful) Completable.complete()
                else Completable.error(
                    ApiException(
                        setOf(ApiErrorType.UNKNOWN_ERROR),
                        null,
                        UNBIND_API_TAG
                    )
                )
            }
    }

    /**
     * Unlike loadCards, this may answer from the cache without a network call.
     */
    override fun clearCards(): Single<List<BankCard>> {
        return bankCardNetworkResource.loadCache()
            .map { it.data.orEmpty() }
    }

    override fun replaceCards(cards: List<BankCard>): Completable {
        // With polling off, the Completable finishes at once without loading anything.
        return if (appConfigProvider.clientLocal.isCardPollingEnabled) {
            //Запрос каждые N секунд до тех пор пока не будет выброшена ошибка или
            // еще не появится новая карта
            Completable.create { emitter ->
                val appConfig = appConfigProvider.clientLocal.getCardPolling()

                // The first tick comes after delay and later ones every interval, on the
                // computation scheduler. Each tick runs a full saveCards check, which can wait up
                // to its 3-second timeout.
                val disposable = Observable
                    .interval(
                        appConfig.delay.millis,
                        appConfig.interval.millis,
                        TimeUnit.MILLISECONDS,
                        Schedulers.computation()
                    )
                    //загружаем обновленнный ресурс
                    .flatMapSingle { saveCards(cards) }
                    //пропускаем дальше только результат, в котором появилась новая карта
                    .filter { changed -> changed }
                    .subscribe(
                        {
                            // Completes on the first tick that sees a new card id.
                            emitter.onComplete()
                        }, {
                            emitter.tryOnError(it)
                        }, {
                            emitter.onComplete()
                        }
                    )

                // Disposing the returned Completable also disposes the interval. Otherwise polling
                // runs until a new card appears or an error reaches onError.
                emitter.setDisposable(disposable)
            }
        } else Completable.complete()
    }

    /**
     * Sends the card id with the cvv value, and a response that is not successful becomes an
     * ApiException with the update tag.
     */
    override fun updateCardLabel(id: Int, cvv: String): Completable {
        return api.updateBankCard(UpdateBankCardRequest(id, cvv))
            .flatMapCompletable {
                if (it.isSuccessful)
                    Completable.complete()
                else Completable.error(
                    ApiException(
                        setOf(ApiErrorType.UNKNOWN_ERROR), null, UPDATE_API_TAG
                    )
                )
            }
    }

    override fun observeCards(): Observable<List<BankCard>> {
        // Maps each emission of the resource to a plain list, with missing data turned into an
        // empty list.
        return bankCardNetworkResource.saveToCache().map { it.data.orEmpty() }
    }

    override fun requestBankCardBinding(): Single<BankCardBinding> {
        return api.requestBankCardBinding()
            .map { BankCardBinding(it) }
    }
}
