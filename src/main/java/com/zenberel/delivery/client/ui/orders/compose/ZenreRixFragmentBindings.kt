/*
 * Fills dagger-android's injector map for the order-form fragments from the providers passed to
 * the constructor, and resolves nothing when the class is built. putInto keys one injector factory
 * per fragment class. Each injector, run on a fragment, sets view-side helpers at once and stores
 * a presenterProvider. That provider is only a recipe: every get() builds a fresh presenter
 * through new factory objects and fresh Provider.get() calls, with the block's form resolved from
 * the fragment at that moment. Presenter factories and the root module are created per injection,
 * so separate injections share only the providers.
 */
package com.zenberel.delivery.client.ui.orders.compose

import android.content.Context
import app.navigation.SystemSettingsNavigation
import app.phone.CountryProvider2 as PhoneMaskSource
import app.phone.PhoneMaskFactory
import app.renralio.RenraLioModelFactory
import com.talledor.base.jsonstorage.JsonStorage2
import com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalProviderFactory
import com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidationProviderFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ZenreRixAddAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ZenreRixAddAddressPresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressPresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary.ZenreRixBuyoutSummaryFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary.ZenreRixBuyoutSummaryPresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.ZenreRixCargoDimensionsFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.ZenreRixCargoDimensionsPresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ClientPhonePresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ZenreRixClientPhoneFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.CompletedAddressFormProvider
import com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.ZenreRixCompletedAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.FixedInsuranceFormProvider
import com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.ZenreRixFixedInsuranceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypePresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ZenreRixFormTypeUnavailableFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ZenreRixFormTypeUnavailablePresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ZenreRixInsuranceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ZenreRixInsurancePresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.InsurancePresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.ZenreRixInsuranceFragmentV2
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ZenreRixMatterFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ZenreRixMatterPresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentPresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ZenreRixPaymentAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ZenreRixPaymentAddressPresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ZenreRixPromoCodeFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ZenreRixPromoCodeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ZenreRixRearrangeAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ZenreRixRearrangeAddressPresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ZenreRixRouteOptimizationFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ZenreRixRouteOptimizationPresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight.ZenreRixSameDayWeightFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight.ZenreRixSameDayWeightPresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.space.ZenreRixSpaceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.space.ZenreRixSpacePresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ZenreRixSubtitleFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ZenreRixSubtitlePresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ZenreRixSwitchFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ZenreRixSwitchPresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.ZenreRixTitleFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.ZenreRixTitlePresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ZenreRixTransportAndWeightBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ZenreRixTransportAndWeightFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ZenreRixWeightFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ZenreRixWeightPresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationFactory
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationFragment
import currency.CurrencyFormatProvider
import dagger.android.AndroidInjector
import javax.inject.Provider
import localization.StringProvider
import md.DetailOrderIntentFactory
import permissions.LocationPermissionProvider
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.auth.AuthModule
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.BankCardRepository
import ru.mibetec.model.compose_order.ZenreRixProvider2
import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider
import ru.mibetec.model.geocoder.GeocoderProvider2
import ru.mibetec.model.location.LocationModule
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.region.RegionsProviderModule
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyRepository
import ru.mibetec.model.tariff_details.SyveViaRepository
import templates.ApiTemplateFormatter
import time.Clock
import ru.mibetec.ui.volume_discount.DaltaTraStorageFactory

/**
 * dagger-android bindings of the order form's fragments (the root, every block, the confirmation),
 * built from the application component's providers: each fragment injects itself in onAttach.
 */
class ZenreRixFragmentBindings(
    private val context: Provider<Context>,
    private val storage: Provider<JsonStorage2>,
    private val apiFactory: Provider<ApiFactory>,
    private val zenreRix: Provider<ZenreRixProvider2>,
    private val auth: Provider<AuthProviderContract>,
    private val analytics: Provider<MibetecAnalytics>,
    private val errorHandler: Provider<GlobalApiErrorHandlerContract>,
    private val strings: Provider<StringProvider>,
    private val currency: Provider<CurrencyFormatProvider>,
    private val orders: Provider<OrderRepository>,
    private val appConfig: Provider<AppConfigRepository>,
    private val firebaseConfig: Provider<FirebaseConfigProviderContract>,
    private val syveVia: Provider<SyveViaRepository>,
    private val zenreRixInfo: Provider<ZenreRixInfoProvider>,
    private val bankCards: Provider<BankCardRepository>,
    private val dateFormatter: Provider<DateFormatter2>,
    private val paymentMethods: Provider<PaymentMethodProvider>,
    private val regions: Provider<RegionRepository>,
    private val phoneMask: Provider<PhoneMaskSource>,
    private val locationPermission: Provider<LocationPermissionProvider>,
    private val geocoder: Provider<GeocoderProvider2>,
    private val clock: Provider<Clock>,
    private val countryHolder: Provider<CountryProvider2>,
    private val country: Provider<Country>,
    private val surveys: Provider<SurveyRepository>,
    private val detailOrderIntents: Provider<DetailOrderIntentFactory>,
) {

    // Entries are keyed by T::class.java and added with Map.put, so calling this again, or binding
    // a class already in the map, replaces that class's entry instead of adding a second one.
    fun putInto(map: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        // The root's module and form reference holder are made once per injection; the holder is
        // stored on the fragment and captured by the presenter recipe, so the fragment and every
        // presenter built from it hold the same holder object.
        map.bind<ZenreRixRootFragment> { f ->
            val module = ZenreRixRootModule()
            // zenreRix.get() is called here and again in each presenter build; whether those calls
            // return one instance depends on how the provider is scoped.
            val holder = module.createFormReferenceHolder(f, zenreRix.get())
            f.formSharedReferenceHolder = holder
            // Only a recipe is stored: the arguments below are fetched when
            // presenterProvider.get() is called, and every get() builds a new presenter through
            // fresh RenraLioModelFactory and DaltaTraStorageFactory calls.
            f.presenterProvider = Provider {
                // storage.get() feeds two things, the RenraLio model and the DaltaTra storage,
                // through a separate call each.
                module.createPresenter(f, zenreRix.get(), RenraLioModelFactory().create(storage.get()), auth.get(),
                    analytics.get(), holder, errorHandler.get(), strings.get(), currency.get(), orders.get(),
                    DaltaTraStorageFactory().createStorage(storage.get()))
            }
        }
        // The title, subtitle and space blocks pass the fragment and its resolved form;
        // resolveForm sits inside the Provider, so the form is looked up from the fragment each
        // time a presenter is built, not during injection.
        map.bind<ZenreRixTitleFragment> { f ->
            val m = ZenreRixTitlePresenterFactory()
            f.presenterProvider = Provider { m.createPresenter(f, m.resolveForm(f)) }
        }
        map.bind<ZenreRixSubtitleFragment> { f ->
            val m = ZenreRixSubtitlePresenterFactory()
            f.presenterProvider = Provider { m.createPresenter(f, m.resolveForm(f)) }
        }
        map.bind<ZenreRixSpaceFragment> { f ->
            val m = ZenreRixSpacePresenterFactory()
            f.presenterProvider = Provider { m.createPresenter(f, m.resolveForm(f)) }
        }
        map.bind<ZenreRixAddAddressFragment> { f ->
            val m = ZenreRixAddAddressPresenterFactory()
            // This factory takes no fragment, only the form and strings; the same two-argument
            // shape is used for cargo dimensions, client phone, payment address, rearrange
            // address, same-day weight, transport and weight, and weight.
            f.presenterProvider = Provider { m.createPresenter(m.resolveForm(f), strings.get()) }
        }
        map.bind<ZenreRixCargoDimensionsFragment> { f ->
            val m = ZenreRixCargoDimensionsPresenterFactory()
            f.presenterProvider = Provider { m.createPresenter(m.resolveForm(f), strings.get()) }
        }
        map.bind<ZenreRixClientPhoneFragment> { f ->
            val m = ClientPhonePresenterFactory()
            // The phone mask is resolved during injection, before presenterProvider is set;
            // phoneMask is app.phone.CountryProvider2 imported as PhoneMaskSource, not the
            // ru.mibetec CountryProvider2 behind countryHolder.
            f.phoneFormatUtils = PhoneMaskFactory().resolveMask(phoneMask.get())
            f.presenterProvider = Provider { m.createPresenter(m.resolveForm(f), strings.get()) }
        }
        map.bind<ZenreRixCompletedAddressFragment> { f ->
            val m = CompletedAddressFormProvider()
            // Completed address uses CompletedAddressFormProvider as its factory and passes the
            // fragment before the form, as the title block does.
            f.presenterProvider = Provider { m.createPresenter(f, m.resolveForm(f), strings.get()) }
        }
        map.bind<ZenreRixFixedInsuranceFragment> { f ->
            val m = FixedInsuranceFormProvider()
            // Fixed insurance and buyout summary take the currency provider as well as strings,
            // with the same three arguments, although the buyout factory's method is named
            // providePresenter.
            f.presenterProvider = Provider { m.createPresenter(m.resolveForm(f), strings.get(), currency.get()) }
        }
        map.bind<ZenreRixBuyoutSummaryFragment> { f ->
            val m = ZenreRixBuyoutSummaryPresenterFactory()
            f.presenterProvider = Provider { m.providePresenter(m.resolveForm(f), strings.get(), currency.get()) }
        }
        map.bind<ZenreRixFormTypeFragment> { f ->
            val m = ZenreRixFormTypePresenterFactory()
            // The form-type presenter also reads SyveVia, app config and currency, through a
            // factory method named create.
            f.presenterProvider = Provider {
                m.create(m.resolveForm(f), strings.get(), syveVia.get(), appConfig.get(), currency.get())
            }
        }
        map.bind<ZenreRixFormTypeUnavailableFragment> { f ->
            val m = ZenreRixFormTypeUnavailablePresenterFactory()
            // The unavailable form-type block passes the fragment too, unlike the form-type block
            // above, whose factory takes no fragment.
            f.presenterProvider = Provider { m.createPresenter(f, m.resolveForm(f), strings.get()) }
        }
        map.bind<ZenreRixInsuranceFragment> { f ->
            val m = ZenreRixInsurancePresenterFactory()
            // The fragment's currency formatter is read from currency.get() once at injection, and
            // each presenter build calls currency.get() again.
            f.currencyFormatter = currency.get().getCurrencyFormatUtils()
            f.presenterProvider = Provider { m.providePresenter(f, m.resolveForm(f), strings.get(), currency.get()) }
        }
        // The V2 insurance fragment is a separate class with its own factory and its own key, so
        // both insurance blocks can be injected side by side.
        map.bind<ZenreRixInsuranceFragmentV2> { f ->
            val m = InsurancePresenterFactory()
            f.presenterProvider = Provider { m.createPresenter(f, m.resolveForm(f), strings.get(), currency.get()) }
        }
        map.bind<ZenreRixMatterFragment> { f ->
            val m = ZenreRixMatterPresenterFactory()
            // The matter presenter takes ZenreRixInfo between the form and strings, through a
            // method named create.
            f.presenterProvider = Provider { m.create(m.resolveForm(f), zenreRixInfo.get(), strings.get()) }
        }
        map.bind<ZenreRixPaymentFragment> { f ->
            val m = ZenreRixPaymentPresenterFactory()
            f.presenterProvider = Provider {
                // timeZone() runs here once per presenter build, each time with a new
                // RegionsProviderModule around regions.get().
                m.createPresenter(m.resolveForm(f), auth.get(), bankCards.get(), strings.get(), timeZone(),
                    dateFormatter.get(), currency.get(), appConfig.get(), paymentMethods.get())
            }
        }
        map.bind<ZenreRixPaymentAddressFragment> { f ->
            val m = ZenreRixPaymentAddressPresenterFactory()
            f.presenterProvider = Provider { m.createPresenter(m.resolveForm(f), strings.get()) }
        }
        map.bind<ZenreRixPromoCodeFragment> { f ->
            val m = ZenreRixPromoCodeFactory()
            // The fragment receives a StringProvider at injection, and the presenter calls
            // strings.get() again at build time; the fragment itself is passed as the third
            // presenter argument.
            f.strings = strings.get()
            f.presenterProvider = Provider {
                m.createPresenter(m.resolveForm(f), strings.get(), f, currency.get(), auth.get(), firebaseConfig.get())
            }
        }
        map.bind<ZenreRixRearrangeAddressFragment> { f ->
            val m = ZenreRixRearrangeAddressPresenterFactory()
            f.presenterProvider = Provider { m.createPresenter(m.resolveForm(f), strings.get()) }
        }
        map.bind<ZenreRixRouteOptimizationFragment> { f ->
            val m = ZenreRixRouteOptimizationPresenterFactory()
            // The route-optimization presenter gets the fragment last, after the form and strings.
            f.presenterProvider = Provider { m.createPresenter(m.resolveForm(f), strings.get(), f) }
        }
        map.bind<ZenreRixSameDayWeightFragment> { f ->
            val m = ZenreRixSameDayWeightPresenterFactory()
            f.presenterProvider = Provider { m.createPresenter(m.resolveForm(f), strings.get()) }
        }
        map.bind<ZenreRixSwitchFragment> { f ->
            val m = ZenreRixSwitchPresenterFactory()
            // The switch presenter gets the fragment first, then the form, strings and currency.
            f.presenterProvider = Provider { m.createPresenter(f, m.resolveForm(f), strings.get(), currency.get()) }
        }
        map.bind<ZenreRixTransportAndWeightFragment> { f ->
            val m = ZenreRixTransportAndWeightBlock()
            // Here the factory role is filled by ZenreRixTransportAndWeightBlock, which is created
            // per injection like the others.
            f.presenterProvider = Provider { m.createPresenter(m.resolveForm(f), strings.get()) }
        }
        map.bind<ZenreRixWeightFragment> { f ->
            val m = ZenreRixWeightPresenterFactory()
            f.presenterProvider = Provider { m.createPresenter(m.resolveForm(f), strings.get()) }
        }
        map.bind<ZenreRixAddressFragment> { f ->
            val m = ZenreRixAddressPresenterFactory()
            // A new SystemSettingsNavigation and the phone mask are set at injection, and
            // everything else waits for presenterProvider.get().
            f.systemSettingsNavigation = SystemSettingsNavigation()
            f.phoneFormatUtils = PhoneMaskFactory().resolveMask(phoneMask.get())
            f.presenterProvider = Provider {
                // Each build makes a new location provider from the context, a delivery-interval
                // provider from the API factory and an ApiTemplateFormatter. timeZone() is called
                // twice, once for the interval provider and once as an argument of its own, each
                // time with a new RegionsProviderModule.
                m.createPresenter(f, m.resolveForm(f), locationPermission.get(),
                    LocationModule().provideLocationProvider(context.get()), geocoder.get(),
                    DeliveryIntervalProviderFactory().create(apiFactory.get(), timeZone()), dateFormatter.get(),
                    timeZone(), clock.get(), strings.get(), firebaseConfig.get(), countryHolder.get(),
                    m.createStringFormatter(f), ApiTemplateFormatter(currency.get()), currency.get(), regions.get(),
                    orders.get(), zenreRixInfo.get())
            }
        }
        map.bind<ZenreRixConfirmationFragment> { f ->
            val m = ZenreRixConfirmationFactory()
            // The order-detail intent factory is fetched once, at injection.
            f.detailOrderIntentFactory = detailOrderIntents.get()
            f.presenterProvider = Provider {
                // The phone-validation provider is built first: AuthModule's OTP retriever is made
                // from the context, app config and auth, then passed in with the API factory.
                // auth.get() is called for it and again as a later argument. Unlike the
                // client-phone and address blocks, this block resolves the phone mask at presenter
                // build, not at injection.
                m.createPresenter(f, country.get(), appConfig.get(), firebaseConfig.get(), orders.get(), bankCards.get(),
                    surveys.get(), PhoneNumberValidationProviderFactory().createProvider(apiFactory.get(),
                        AuthModule().provideOtpRetriever(context.get(), appConfig.get(), auth.get())),
                    PhoneMaskFactory().resolveMask(phoneMask.get()), strings.get(), errorHandler.get(),
                    dateFormatter.get(), clock.get(), auth.get(), m.createItemDecoration(f), currency.get(),
                    regions.get(), zenreRixInfo.get())
            }
        }
    }

    // Nothing is cached: each call builds a new RegionsProviderModule and calls regions.get()
    // again.
    private fun timeZone() = RegionsProviderModule().bindRegionProvider(regions.get())

    // crossinline is needed because inject runs inside the injector lambda below, not directly in
    // bind's body; reified T supplies both the map key and the injector's type.
    private inline fun <reified T : Any> MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>.bind(
        crossinline inject: (T) -> Unit
    ) {
        // The Provider makes a new Factory and a new injector on each get(). The instance passed
        // to the Factory is not kept, because the inner it shadows it and is the instance passed
        // to inject.
        put(T::class.java, Provider { AndroidInjector.Factory<T> { AndroidInjector<T> { inject(it) } } })
    }
}
