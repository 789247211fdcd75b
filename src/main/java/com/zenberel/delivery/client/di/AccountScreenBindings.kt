/*
 * Fills a dagger-android injector map with one entry per fragment class. Each entry is a factory
 * whose injector runs a lambda that sets that fragment's members from the constructor's providers.
 * Nothing is resolved when the class is built or when putInto runs: every Provider.get() happens
 * only when a fragment is injected. For most screens it happens later still, inside a presenter or
 * view-model Provider that the fragment calls itself. putInto has to run before the map is used
 * for lookups, and each key is the exact fragment class. The private helpers mask and otpRetriever
 * build fresh objects on every call.
 */
package com.zenberel.delivery.client.di

import android.content.Context
import app.database.room.AttributionProvider
import app.navigation.SystemSettingsNavigation
import app.phone.CountryProvider2 as PhoneMaskSource
import app.phone.PhoneMaskFactory
import app.storage.CustomDefaultsStore
import app.storage.PreferenceStore
import com.talledor.base.jsonstorage.JsonStorage2
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptFragment
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptFragmentInjector
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptPresenterFactory
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider
import com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidationProviderFactory
import com.zenberel.delivery.client.ui.about.AboutFragment
import com.zenberel.delivery.client.ui.about.AboutPresenterFactory
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsFragment
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsPresenterFactory
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileFragment
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileModule
import com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionFragment
import com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionPresenterFactory
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionPresenterProvider
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationFragment
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationFragmentMembersInjector
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationPresenterFactory
import com.zenberel.delivery.client.ui.profile.authorized.AuthorizedProfileFragmentMembersInjector
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment
import com.zenberel.delivery.client.ui.profile.authorized.ProfilePresenterFactory
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragment
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragmentMembersInjector
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfilePresenterFactory
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowFragment
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowPresenterFactory
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.StatisticsState
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordPresenterFactory
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhonePresenterFactory
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationPresenterProvider
import com.zenberel.delivery.client.ui.statistics.StatisticsFragment
import com.zenberel.delivery.client.ui.statistics.StatisticsPresentationModule
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragmentMembersInjector
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragment
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValueFragment
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValueModule
import currency.CurrencyFormatProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import holidays.HolidayIconController
import javax.inject.Provider
import localization.StringProvider
import app.clipboard.ClipboardCopierFactory
import permissions.PermissionProvider
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.translations.TranslationsProvider2
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.experiments.ExperimentsProvider
import ru.mibetec.client.model.white_label.WhiteLabelInteractor
import ru.mibetec.client.ui.auth.AuthModule
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingPresenterFactory
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingWebFragment
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler
import ru.mibetec.client.ui.onboarding.OnboardingShownPreference
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyFragment
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyPresenterFactory
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragmentMembers
import ru.mibetec.client.ui.top_up.amount.TopUpAmountPresenterFactory
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.BankCardRepository
import ru.mibetec.model.migration_popup.MigrationPopupRepository
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.statistics.StatisticsProviderFactory
import ru.mibetec.model.survey.SurveyRepository
import ru.mibetec.push_token.PushTokenManager
import ru.mibetec.ui.migration_popup.MigrationPopupFragment
import ru.mibetec.ui.migration_popup.MigrationPopupFragmentInjector
import ru.mibetec.ui.migration_popup.MigrationPopupPresenterFactory2
import topup.TopUpBalanceModule

/**
 * dagger-android bindings of the account screens (profile, login steps, registration, phone
 * validation, migration popup, onboarding survey, payment methods, top-up, notification settings,
 * statistics, about and the debug menu), built from the application component's providers: each
 * fragment injects itself in onAttach.
 */
class AccountScreenBindings(
    private val injector: Provider<DispatchingAndroidInjector<Any>>,
    private val context: Provider<Context>,
    private val storage: Provider<JsonStorage2>,
    private val apiFactory: Provider<ApiFactory>,
    private val auth: Provider<AuthProviderContract>,
    private val appConfig: Provider<AppConfigRepository>,
    private val firebaseConfig: Provider<FirebaseConfigProviderContract>,
    private val customDefaults: Provider<CustomDefaultsStore>,
    private val fieldStorage: Provider<PreferenceStore>,
    private val strings: Provider<StringProvider>,
    private val currency: Provider<CurrencyFormatProvider>,
    private val bankCards: Provider<BankCardRepository>,
    private val dateFormatter: Provider<DateFormatter2>,
    private val paymentMethods: Provider<PaymentMethodProvider>,
    private val regions: Provider<RegionRepository>,
    private val phoneMask: Provider<PhoneMaskSource>,
    private val countryHolder: Provider<CountryProvider2>,
    private val country: Provider<Country>,
    private val surveys: Provider<SurveyRepository>,
    private val whiteLabel: Provider<WhiteLabelInteractor>,
    private val migrationPopups: Provider<MigrationPopupRepository>,
    private val translations: Provider<TranslationsProvider2>,
    private val permissions: Provider<PermissionProvider>,
    private val holidays: Provider<HolidayIconController>,
    private val onboardingShown: Provider<OnboardingShownPreference>,
    private val chat: Provider<ChatDeepLinkHandler>,
    private val pushTokens: Provider<PushTokenManager>,
    private val experiments: Provider<ExperimentsProvider>,
    private val autoUpdate: Provider<AutoUpdateProvider>,
    private val userDatabase: Provider<AttributionProvider>,
) {

    // Adds 22 entries with put, so a class already in the map is replaced rather than duplicated,
    // and calling putInto twice leaves the same keys. The order of the bind calls does not matter.
    fun putInto(map: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        // Profile tab: the signed-out and the signed-in root.
        map.bind<UnauthorizedProfileFragment> { f ->
            UnauthorizedProfileFragmentMembersInjector.injectPresenter(f, UnauthorizedProfilePresenterFactory()
                .createPresenter(appConfig.get(), regions.get(), country.get(), strings.get()))
        }
        // Unlike most screens below, the two profile roots get their presenter built at once
        // during injection and stored through the members injector. All ten providers for the
        // signed-in root are therefore resolved in onAttach.
        map.bind<ProfileFragment> { f ->
            AuthorizedProfileFragmentMembersInjector.injectPresenter(f, ProfilePresenterFactory().createPresenter(
                appConfig.get(), regions.get(), mask(), auth.get(), country.get(), strings.get(), context.get(),
                currency.get(), whiteLabel.get(), paymentMethods.get()))
        }
        // The restore step and the account deletion's first step.
        map.bind<SmsCodePromptFragment> { f ->
            f.androidInjector = injector.get()
            // The mask is injected now and resolved again inside the presenter Provider by a
            // second mask() call. Fragment and presenter therefore each get the result of a
            // separate PhoneMaskFactory.
            SmsCodePromptFragmentInjector.injectMembers(f, mask())
            // Assigning a Provider instead of a presenter defers construction until the fragment
            // calls get. Each get builds a new presenter with fresh provider lookups and passes
            // the fragment in so the presenter can reach it.
            f.presenterProvider = Provider {
                SmsCodePromptPresenterFactory().createPresenter(strings.get(), f, appConfig.get(), auth.get(), mask())
            }
        }
        // Registration flow and its steps; each step reports to the flow's presenter.
        map.bind<RegistrationFlowFragment> { f ->
            f.androidInjector = injector.get()
            // The registration screen factory, the auth storage and the OTP retriever are built
            // anew for every presenter this Provider makes. Whether the values behind the
            // constructor's providers repeat depends on those providers.
            f.presenterProvider = Provider {
                RegistrationFlowPresenterFactory().createPresenter(f, ScreenFactoryModule().provideRegistrationScreen(),
                    auth.get(), AuthModule().provideAuthStorage(storage.get()), appConfig.get(), firebaseConfig.get(),
                    surveys.get(), otpRetriever(), strings.get())
            }
        }
        map.bind<PhoneFragment> { f ->
            f.androidInjector = injector.get()
            f.phoneFormatUtils = mask()
            f.presenterProvider = Provider {
                PhonePresenterFactory().createPresenter(f, strings.get(), auth.get(), mask(), appConfig.get())
            }
        }
        map.bind<PhoneConfirmationFragment> { f ->
            f.androidInjector = injector.get()
            f.strings = strings.get()
            f.presenterProvider = Provider {
                // The confirmation presenter gets its own otpRetriever() and mask() results, built
                // only when the Provider runs, not at injection.
                PhoneConfirmationPresenterProvider().createPresenter(f, strings.get(), auth.get(), otpRetriever(),
                    mask(), appConfig.get())
            }
        }
        map.bind<PasswordFragment> { f ->
            f.androidInjector = injector.get()
            f.strings = strings.get()
            f.presenterProvider = Provider {
                PasswordPresenterFactory().createPresenter(f, strings.get(), auth.get(), appConfig.get(),
                    firebaseConfig.get(), surveys.get())
            }
        }
        map.bind<NameFragment> { f ->
            f.androidInjector = injector.get()
            f.presenterProvider = Provider {
                // NameFragment's presenter comes from StatisticsState's createPresenter, with the
                // fragment passed first as in the other registration steps.
                StatisticsState().createPresenter(f, strings.get(), auth.get(), mask(), appConfig.get(), surveys.get())
            }
        }
        map.bind<PhoneNumberValidationFragment> { f ->
            PhoneNumberValidationFragmentMembersInjector.injectStrings(f, strings.get())
            // This presenter is built eagerly, like the profile roots. otpRetriever() runs twice
            // here, once for the presenter and once for the validation provider it is given, so
            // the two hold separate retriever objects.
            PhoneNumberValidationFragmentMembersInjector.injectPresenter(f, PhoneNumberValidationPresenterFactory()
                .createPresenter(strings.get(), mask(), otpRetriever(), appConfig.get(), bankCards.get(),
                    PhoneNumberValidationProviderFactory().createProvider(apiFactory.get(), otpRetriever()), f, auth.get()))
        }
        // The presenter is built eagerly with the fragment as its last argument, so it already
        // exists when injection returns.
        map.bind<MigrationPopupFragment> { f ->
            MigrationPopupFragmentInjector.injectPresenter(f,
                MigrationPopupPresenterFactory2().createPresenter(migrationPopups.get(), strings.get(), f))
        }
        map.bind<OnboardingSurveyFragment> { f ->
            f.androidInjector = injector.get()
            f.presenterProvider = Provider {
                OnboardingSurveyPresenterFactory().provideOnboardingSurveyPresenter(f, strings.get(), auth.get(), surveys.get())
            }
        }
        // Payment methods and top-up.
        map.bind<PaymentMethodsProfileFragment> { f ->
            val m = PaymentMethodsProfileModule()
            // Fragments given androidInjector hold the one DispatchingAndroidInjector from the
            // constructor, through which fragments they host can be injected from this same map.
            f.androidInjector = injector.get()
            // m is created once per injection and captured by the lambda. Every presenter this
            // Provider builds shares that one PaymentMethodsProfileModule while getting a new item
            // mapper from it each time.
            f.presenterProvider = Provider {
                m.providePresenter(f, strings.get(), bankCards.get(), auth.get(), m.provideItemMapper(strings.get(),
                    appConfig.get(), auth.get(), dateFormatter.get(), currency.get()), paymentMethods.get())
            }
        }
        map.bind<BankCardBindingWebFragment> { f ->
            f.androidInjector = injector.get()
            f.presenterProvider = Provider { BankCardBindingPresenterFactory().createPresenter(f, strings.get()) }
        }
        map.bind<TopUpAmountFragment> { f ->
            f.androidInjector = injector.get()
            // The currency format utils are taken once at injection. The presenter later calls
            // currency.get() again and builds a fresh top-up provider from apiFactory each time
            // the Provider runs.
            TopUpAmountFragmentMembers.injectCurrencyFormatUtils(f, currency.get().getCurrencyFormatUtils())
            f.presenterProvider = Provider {
                TopUpAmountPresenterFactory().createPresenter(f, strings.get(),
                    TopUpBalanceModule().createProvider(apiFactory.get()), appConfig.get(), currency.get())
            }
        }
        // Notification settings and the permission panels.
        map.bind<ClientNotificationSettingsFragment> { f ->
            f.presenterProvider = Provider {
                // This screen receives no fragment reference and no androidInjector; its presenter
                // depends only on the four providers.
                ClientNotificationSettingsPresenterFactory().createPresenter(whiteLabel.get(), appConfig.get(),
                    strings.get(), currency.get())
            }
        }
        map.bind<NotificationPermissionFragment> { f ->
            val m = NotificationPermissionPresenterProvider()
            // m lives for this injection and is shared by every presenter the Provider builds.
            // resolveRouter(f) runs inside the lambda, so the router is looked up only when a
            // presenter is requested, not during injection.
            f.androidInjector = injector.get()
            // A new SystemSettingsNavigation is created per injection; it does not come from any
            // constructor provider.
            f.systemSettingsNavigation = SystemSettingsNavigation()
            f.presenterProvider = Provider { m.providePresenter(f, strings.get(), m.resolveRouter(f), permissions.get()) }
        }
        map.bind<LocationPermissionFragment> { f ->
            val m = LocationPermissionPresenterFactory()
            f.androidInjector = injector.get()
            f.systemSettingsNavigation = SystemSettingsNavigation()
            // This has the same shape as the notification panel but without a PermissionProvider,
            // and resolveRouter again runs at presenter creation.
            f.presenterProvider = Provider { m.createPresenter(f, strings.get(), m.resolveRouter(f)) }
        }
        map.bind<StatisticsFragment> { f ->
            f.viewModelProvider = Provider {
                // StatisticsFragment receives a view-model Provider rather than a presenter. Each
                // get builds a new statistics provider from apiFactory and a new view model around
                // it.
                StatisticsPresentationModule().createViewModel(f,
                    StatisticsProviderFactory().createStatisticsProvider(apiFactory.get()), currency.get(),
                    dateFormatter.get(), countryHolder.get(), strings.get())
            }
        }
        // About and the debug menu.
        map.bind<AboutFragment> { f ->
            f.presenterProvider = Provider {
                // About's presenter is built lazily and, unlike most screens here, without the
                // fragment passed to it.
                AboutPresenterFactory().createPresenter(countryHolder.get(), appConfig.get(), translations.get(),
                    regions.get(), migrationPopups.get(), strings.get())
            }
        }
        map.bind<TestUtilsListFragment> { f ->
            TestUtilsListFragmentMembersInjector.injectAppConfig(f, appConfig.get())
            // Every member of the debug list is filled eagerly. All seventeen providers used in
            // this block are therefore resolved when the fragment is injected, whether or not the
            // screen touches them.
            TestUtilsListFragmentMembersInjector.injectAuthProvider(f, auth.get())
            TestUtilsListFragmentMembersInjector.injectAutoUpdateProvider(f, autoUpdate.get())
            TestUtilsListFragmentMembersInjector.injectChatProvider(f, chat.get())
            // A new clipboard copier is built from the context on every injection and handed to
            // injectTrackingService.
            TestUtilsListFragmentMembersInjector.injectTrackingService(f, ClipboardCopierFactory().createCopier(context.get()))
            TestUtilsListFragmentMembersInjector.injectCountryProvider(f, countryHolder.get())
            TestUtilsListFragmentMembersInjector.injectExperimentsProvider(f, experiments.get())
            TestUtilsListFragmentMembersInjector.injectRemoteConfig(f, firebaseConfig.get())
            TestUtilsListFragmentMembersInjector.injectPaymentProvider(f, holidays.get())
            TestUtilsListFragmentMembersInjector.injectOnboardingFlow(f, onboardingShown.get())
            TestUtilsListFragmentMembersInjector.injectPushTokenProvider(f, pushTokens.get())
            TestUtilsListFragmentMembersInjector.injectRegion(f, regions.get())
            TestUtilsListFragmentMembersInjector.injectJsonStorage(f, storage.get())
            TestUtilsListFragmentMembersInjector.injectSharedStorage(f, strings.get())
            TestUtilsListFragmentMembersInjector.injectSurvey(f, surveys.get())
            TestUtilsListFragmentMembersInjector.injectTranslations(f, translations.get())
            TestUtilsListFragmentMembersInjector.injectLocationService(f, userDatabase.get())
        }
        map.bind<OverrideConfigFragment> { f ->
            f.firebaseConfigProvider = firebaseConfig.get()
            f.fieldCustomizer = customDefaults.get()
        }
        map.bind<OverrideValueFragment> { f ->
            val m = OverrideValueModule()
            f.androidInjector = injector.get()
            // The router is resolved inside the Provider, once per presenter, from the fragment
            // passed in.
            f.presenterProvider = Provider {
                m.createPresenter(f, fieldStorage.get(), m.resolveRouter(f))
            }
        }
    }

    // Creates a new PhoneMaskFactory on every call and resolves a mask from a fresh
    // phoneMask.get(). Callers that need the mask in two places call this twice.
    private fun mask() = PhoneMaskFactory().resolveMask(phoneMask.get())

    // Creates a new AuthModule and a new OTP retriever per call, from the current context, app
    // config and auth values. Nothing is cached between calls.
    private fun otpRetriever() = AuthModule().provideOtpRetriever(context.get(), appConfig.get(), auth.get())

    // Because T is reified, T::class.java becomes the map key. That is the exact runtime class the
    // dispatching injector looks up, so a subclass of a bound fragment needs its own entry. inject
    // is crossinline because it is called from inside nested lambdas: Provider.get returns a new
    // Factory, its create returns a new AndroidInjector, and that injector's inject runs the
    // lambda with the fragment.
    private inline fun <reified T : Any> MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>.bind(
        crossinline inject: (T) -> Unit
    ) {
        put(T::class.java, Provider { AndroidInjector.Factory<T> { AndroidInjector<T> { inject(it) } } })
    }
}
