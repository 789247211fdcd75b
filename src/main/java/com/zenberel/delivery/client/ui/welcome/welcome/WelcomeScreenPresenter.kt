/*
 * Drives the welcome screen. bindView renders texts for the stored or default country, and
 * confirmCountry records the choice and analytics before initialization runs and the main screen
 * opens. The view reference and the subscriptions are set by the attach calls and cleared by
 * detachView, so the view-dependent calls assume a view is attached.
 */
package com.zenberel.delivery.client.ui.welcome.welcome

import app.resources.StringResIds
import io.reactivex.disposables.CompositeDisposable
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.ClientFirstVisit
import ru.mibetec.model.analytics.events.CountrySelectedEvent
import ru.mibetec.model.analytics.events.CountrySelectionScreenOpenedEvent
import ru.mibetec.model.analytics.properties.UserPropertyFactory
import ru.mibetec.model.appconfig.AppConfigRepository
import com.zenberel.delivery.client.model.initialization.Initializer
import schedulers.SchedulerProvider
import ui.CountryFlags

class WelcomeScreenPresenter(
    private val countryProvider: CountryProvider2,
    private val startupInitializationProvider: Initializer,
    private val appConfigProvider: AppConfigRepository,
) : WelcomePresenter {

    // Ссылка на экземпляр вью
    private var view: WelcomeView? = null

    /**
     * Cleared, not disposed, in detachView, so later attaches can add subscriptions again.
     */
    private val disposables = CompositeDisposable()

    private fun initializeAppData() {

        // The initializer runs first, then the config update on the background scheduler. Each
        // step's errors are turned into completion, so the main screen opens even when both steps
        // fail.
        disposables.add(
            startupInitializationProvider
                .initialize()
                .doOnSubscribe { view!!.setLoading(true) }
                .onErrorComplete()
                .andThen(
                    appConfigProvider
                        .getServerResource()
                        .update()
                        .subscribeOn(SchedulerProvider.background())
                        .ignoreElement()
                        .onErrorComplete()
                )
                .subscribe(this::onInitializationDone)
        )
    }

    private fun onInitializationDone() {
        view!!.openMainScreen()
    }

    /**
     * Runs from every onStart; it renders texts only and does not start initialization.
     */
    fun bindView(view: WelcomeView) {
        this.view = view

        // Получить текущий регион из настроек или регион по умолчанию
        val country =
            countryProvider.selectedCountry
                ?: countryProvider.defaultCountry()

        // The fallback country is only displayed here; nothing is stored until confirmCountry.
        view.setTitleText(StringResIds.welcome_title, country)
        view.setHintWithIcon(StringResIds.welcome_hint, CountryFlags.getFlagResId(country), country)
        view.setSubtitleText(StringResIds.welcome_button, country)

        // Залогировать событие о том, что был показан экран выбора страны
        Analytics.track(CountrySelectionScreenOpenedEvent(suggestedCountry = countryProvider.currentCountry.countryCode))
    }

    override fun confirmCountry() {
        val defaultCountry = countryProvider.defaultCountry()
        val defaultCountryCode = defaultCountry.countryCode
        val selectedCountry = countryProvider.selectedCountry
        // The code is captured before the default is stored, so analytics reports the user's pick
        // or the default.
        val countryCode = selectedCountry?.countryCode ?: defaultCountryCode
        if (countryProvider.selectedCountry == null) {
            countryProvider.selectedCountry = countryProvider.defaultCountry()
        }
        // True only when the user picked a country unequal to the default. For example, with
        // default RU and picked KZ it is true; with no pick the default was just stored, so it is
        // false.
        val needToAttachPresenter = (countryProvider.selectedCountry != countryProvider.defaultCountry())
        countryProvider.isCountrySelectionConfirmed = true

        Analytics.setUserProperty(UserPropertyFactory.CountryProperty(countryProvider.selectedCountry))
        Analytics.track(CountrySelectedEvent(suggested = defaultCountryCode, selected = countryCode))

        // Залогировать событие "Само первое посещение"
        Analytics.track(ClientFirstVisit())

        // attachPresenter rebuilds dependencies and reaches initializeAppData through attachView;
        // otherwise initialization starts here.
        if (needToAttachPresenter){
            view!!.attachPresenter()
        } else {
            initializeAppData()
        }
    }

    override fun openCountrySelection() {
        view!!.openCountrySelection()
    }

    /**
     * Отвязать вью от презентера
     */
    override fun detachView() {
        view = null
        disposables.clear()
    }

    /**
     * Only stores the country; the view is not redrawn here.
     */
    override fun saveCountry(country: Country) {
        countryProvider.selectedCountry = country
    }

    /**
     * Привязать вью к презентеру при старте экрана
     */
    override fun attachViewUnchecked(view: Any?) {
        // The argument must be a WelcomeView; the cast throws otherwise.
        bindView(view as WelcomeView)
    }

    /**
     * Привязать вью к презентеру и запустить инициализацию данных
     */
    override fun attachView(view: WelcomeView) {
        // Unlike bindView, nothing is rendered; loading starts at once.
        this.view = view
        initializeAppData()
    }
}
