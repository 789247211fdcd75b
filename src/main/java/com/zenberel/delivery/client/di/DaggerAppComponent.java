/*
 * Builds the app's object graph by hand and fills App, StorageHolder and every activity, fragment,
 * service and receiver that asks dagger-android for injection. The Builder takes the Application
 * and the BrimeLioEventSender, and the constructor then runs initialize() to assign every provider
 * field; no object is created until something calls get() on one of them. Each call to
 * dispatchingAndroidInjector() builds the class-keyed map (injectorFactories) and the name-keyed
 * map (injectorFactoriesByName) anew. Their entries only read the shared provider fields, so every
 * screen sees the same app-wide instances. Most screen entries give the screen a presenter
 * provider, so each presenter is built only when the screen asks for it, with the screen itself as
 * one of its arguments.
 */
package com.zenberel.delivery.client.di;

import android.app.Application;
import android.content.Context;

import analytics.ChatAnalytics;
import app.database.room.AppConfigNetworkSource;
import app.database.room.AttributionProvider;
import app.logging.AndroidLogAntilog;
import app.logging.RxFileAntilog;
import app.notifications.di.AppNotificationsModule;
import app.phone.BasePhoneMask;
import app.phone.CountryPhoneMaskProvider;
import app.phone.PhoneMaskFactory;
import app.ui.TranslatorFactory;

import com.talledor.base.jsonstorage.JsonStorage;
import com.talledor.base.jsonstorage.JsonStorage2;
import com.zenberel.delivery.client.App;
import com.zenberel.delivery.client.AppInjector;
import com.zenberel.delivery.client.db.DatabaseProvider;
import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateManagerHelperContract;
import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateManagerHelperModule;
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider;
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProviderFactory;
import com.zenberel.delivery.client.model.initialization.Initializer;
import com.zenberel.delivery.client.model.initialization.StartupInitializationProviderFactory;
import com.zenberel.delivery.client.notifications.display.NotificationDisplay;
import com.zenberel.delivery.client.notifications.service.FirebaseNotificationService;
import com.zenberel.delivery.client.notifications.service.FirebaseNotificationServiceInjector;
import com.zenberel.delivery.client.notifications.service.HuaweiNotificationService;
import com.zenberel.delivery.client.notifications.service.HuaweiNotificationServiceInjector;
import com.zenberel.delivery.client.notifications.service.NotificationServicePresenter;
import com.zenberel.delivery.client.ui.BaseActivity;
import com.zenberel.delivery.client.ui.BaseActivityInjector;
import com.zenberel.delivery.client.ui.main.MainActivity;
import com.zenberel.delivery.client.ui.main.MainActivityInjector;
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateFragment;
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdatePresenterFactory;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragmentMembersInjector;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenterFactory;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenterFactory2;
import com.zenberel.delivery.client.ui.registration.presentation.CaptchaDialogFragment;
import com.zenberel.delivery.client.ui.registration.presentation.CaptchaDialogInjector;
import com.zenberel.delivery.client.ui.restore_session.RestoreSessionFragment;
import com.zenberel.delivery.client.ui.restore_session.RestoreSessionFragmentInjector;
import com.zenberel.delivery.client.ui.restore_session.RestoreSessionPresenterFactory;
import com.zenberel.delivery.client.ui.select_country.PresenterFactory;
import app.clipboard.ClipboardCopierFactory;
import com.zenberel.delivery.client.ui.maps.MapWrapperFragment;
import com.zenberel.delivery.client.ui.maps.MapWrapperFragmentInjector;
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowV2Factory;
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowV2Fragment;
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowV2Injector;
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowPresenterFactory;
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFragment;
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowPresentationModule;
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment;
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowPresenterFactory;
import yd.DefaultRecipientPointIntentFactory;
import com.zenberel.delivery.client.login_ui.LoginActivity;
import com.zenberel.delivery.client.login_ui.LoginActivityMembersInjector;
import com.zenberel.delivery.client.ui.app_report.AppReportActivity;
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity;
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivityInjector;
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebActivity;
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebActivityInjector;
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity;
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivityMembersInjector;
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity;
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivityInjector;
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity;
import ru.mibetec.client.model.white_label.WhiteLabelInteractor;
import ru.mibetec.client.model.white_label.WhitelabelFactory;
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment;
import ru.mibetec.client.ui.white_label.WhiteLabelSignaturePresenterFactory;
import ru.mibetec.client.model.notification_center.NotificationCenter;
import ru.mibetec.client.model.notification_center.NotificationCenterProviderFactory;
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment;
import ru.mibetec.client.ui.notification_center.NotificationCenterPresentationModule;
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment;
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragmentMembers;
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsPresenterFactory;
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPageFragment;
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPagePresentationModule;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessageFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.OptimizeRouteProgressDialogFragment;
import com.zenberel.delivery.client.ui.select_region.SelectRegionFragment;
import com.zenberel.delivery.client.ui.select_region.SelectRegionPresenterFactory;
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemFragment;
import app.rating.RateOrderFragment;
import app.rating.RateOrderFragment_MembersInjector;
import app.rating.AppUpdateFactory;
import app.rating.RatePresenterModule;
import com.zenberel.delivery.client.ui.orders.messages.OrderMessagesFragment;
import com.zenberel.delivery.client.ui.orders.messages.OrderMessagesFragmentInjector;
import app.ui.screens.RestorePasswordFragment;
import app.ui.screens.RestorePasswordFragmentBinder;
import com.zenberel.delivery.client.ui.select_country.SelectCountryFragment;
import com.zenberel.delivery.client.ui.select_country.SelectCountryFragmentInjector;
import com.zenberel.delivery.client.ui.registration.captcha.CaptchaProviderFactory;
import com.zenberel.delivery.client.ui.registration.captcha.CaptchaUrlProvider;
import com.zenberel.delivery.client.login_ui.LoginFlowFragment;
import com.zenberel.delivery.client.login_ui.LoginFlowPresenterFactory;
import com.zenberel.delivery.client.login_ui.LoginFragment;
import com.zenberel.delivery.client.login_ui.LoginPresenterFactory;
import com.zenberel.delivery.client.login_ui.person.LoginPersonFragment;
import com.zenberel.delivery.client.login_ui.person.LoginPersonPresenterFactory;
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowFragment;
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowPresenterBinder;
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptFragment;
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptPresenterFactory;
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptFragment;
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptPresenterProvider;
import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptFragment;
import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptPresenterFactory;
import com.zenberel.delivery.client.login_ui.store.LoginStoreFragment;
import com.zenberel.delivery.client.login_ui.store.LoginStorePresenterFactory;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyPresenterProvider;
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment;
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectPresenterFactory;
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsFragment;
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsPresenterFactory;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesPresenterFactory;
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowFragment;
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowPresenterFactory;
import ru.mibetec.client.ui.top_up.email.TopUpEmailFragment;
import ru.mibetec.client.ui.top_up.email.TopUpEmailPresenterProvider;
import ru.mibetec.client.ui.top_up.payment.TopUpPaymentModule;
import ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentFragment;
import ru.mibetec.client.ui.onboarding_survey.flow.OnboardingSurveyFlowFactory;
import ru.mibetec.client.ui.onboarding_survey.flow.OnboardingSurveyFlowFragment;
import ru.mibetec.client.ui.onboarding_survey.intro.IntroPresenterFactory;
import ru.mibetec.client.ui.onboarding_survey.intro.OnboardingIntroFragment;
import ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroFragment;
import ru.mibetec.client.ui.onboarding_survey.outro.OutroPresenterFactory;
import ru.mibetec.client.ui.app_report.fail.AppReportFailFragment;
import ru.mibetec.client.ui.app_report.fail.AppReportFailPresenterProvider;
import ru.mibetec.client.ui.app_report.success.AppReportSuccessFragment;
import ru.mibetec.client.ui.app_report.success.AppReportSuccessPresenterProvider;
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationFragment;
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingPresenterFactory;
import ru.mibetec.client.ui.orders_list.menu.OrderMenuFragment;
import ru.mibetec.client.ui.orders_list.menu.OrderMenuPresenterFactory;
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersFragment;
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersPresenterProvider;
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyFragment;
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyPresenterFactory;
import ru.mibetec.client.ui.survey.shared.SurveyFragment;
import ru.mibetec.client.ui.survey.shared.SurveyPresenterFactory;
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorPresenterFactory;
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendPresenterFactory;
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressFragment;
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressPresenterFactory;
import ru.mibetec.client.ui.cancel_order.OrderCancelFragment;
import ru.mibetec.client.ui.cancel_order.OrderCancelPresenterFactory;
import ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionFragment;
import ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionPresenterFactory;
import ru.mibetec.client.ui.maintenance_mode.MaintenanceFragment;
import ru.mibetec.client.ui.maintenance_mode.PresenterProvider;
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment;
import sl.SyveViaPagePresenterFactory;
import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment;
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditPresentationModule;
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditViewModelFactory;
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfilePresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixFragmentBindings;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment;
import ru.mibetec.client.ui.nps_survey.NpsSurveyFragment;
import ru.mibetec.client.ui.nps_survey.NpsSurveyPresenterFactory;
import nps.NpsSurveyApi;
import nps.NpsSurveyProvider;
import ru.mibetec.base.model.network.ApiType;
import com.google.gson.GsonBuilder;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowFragment;
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowFragment;
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowPresenterFactory;
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowPresenterFactory;
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment;
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowPresenterFactory;
import ru.mibetec.client.ui.app_report.AppReportFlowFragment;
import ru.mibetec.client.ui.app_report.AppReportFlowPresenterProvider;
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment;
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowPresenterFactory;
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointPresenterFactory;
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowPresenterProvider;
import ru.mibetec.client.model.app_report.AppReportContract;
import ru.mibetec.client.model.app_report.AppReportProviderFactory;
import ru.mibetec.client.ui.app_report.report.AppReportFragment;
import ru.mibetec.client.ui.app_report.report.AppReportPresenterFactory;
import ru.mibetec.client.ui.app_report.submit.AppReportSubmitFragment;
import ru.mibetec.client.ui.app_report.submit.AppReportSubmitPresenterFactory;
import app.ApplicationRestarter;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.client.ui.onboarding.OnBoardingFragment;
import ru.mibetec.client.ui.onboarding.OnboardingPresenterFactory;
import ru.mibetec.ui.tariff_details.details.SyveViaFragment;
import sl.SyveViaPresenterFactory;
import com.zenberel.delivery.client.ui.splash.SplashActivity;
import ru.mibetec.client.ui.orders_list.orders.OrdersListFragment;
import ru.mibetec.client.ui.orders_list.orders.OrdersListPresenterFactory;
import ru.mibetec.client.ui.orders_list.page.order.OrdersPageFragment;
import ru.mibetec.client.ui.orders_list.page.order.OrdersPagePresenterFactory;
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment;
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPagePresenterFactory;
import ru.mibetec.ui.volume_discount.DaltaTraFragment;
import ru.mibetec.ui.volume_discount.DaltaTraPresenter;
import ru.mibetec.model.volume_discount.DaltaTraProviderFactory2;
import templates.ApiTemplateFormatter;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerPresenter;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerPresenter;
import com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalProviderFactory;
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebFragment;
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebFragmentInjector;
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebPresenterFactory;
import buyout.ComposeBuyoutOrderWebProvider;
import com.zenberel.delivery.client.model.document.DocumentModule;
import com.zenberel.delivery.client.model.document.DocumentModule_ProvideDocumentApiFactory;
import com.zenberel.delivery.client.ui.orders.detail.OrderDetailFragment;
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderFragmentMembersInjector;
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Fragment;
import com.zenberel.delivery.client.ui.orders.detailv2.details.FullscreenDetailOrderV2FlowFragment;
import com.zenberel.delivery.client.ui.orders.detailv2.details.FullscreenDetailOrderV2FlowPresenterFactory;
import com.zenberel.delivery.client.ui.orders.detailv2.details.FullscreenDetailOrderV2FlowPresenterFactory2;
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2FragmentInjector;
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2PresenterFactory;
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2FlowFragment;
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2FlowPresenterFactory;
import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderErrorV2Fragment;
import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderErrorPresenterProvider;
import com.zenberel.delivery.client.ui.orders.detailv2.legend.DetailOrderLegendV2Fragment;
import com.zenberel.delivery.client.ui.orders.detailv2.legend.DetailOrderLegendV2PresenterFactory;
import com.zenberel.delivery.client.ui.welcome.welcome.WelcomeScreenFragment;
import com.zenberel.delivery.client.ui.welcome.welcome.WelcomeScreenPresenterFactory;
import com.zenberel.delivery.client.ui.splash.SplashActivityMembersInjector;
import com.zenberel.delivery.client.ui.splash.SplashPresenterFactory;

import app.AppDependencies;
import cache.CacheManager;
import currency.CountryCurrencyFormatProvider;
import currency.CurrencyFormatProvider;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import device.DefaultDeviceInfo;
import device.DeviceId;
import device.DeviceInfo;
import holidays.HolidayIconController;
import io.github.aakira.napier.Antilog;
import localization.RawStringReader;
import localization.StringProvider;
import localization.StringProviderFactory;
import md.DetailOrderIntentFactory;
import md.OrderDetailIntentFactory;
import permissions.LocationPermissionProvider;
import permissions.PermissionProvider;
import app.promo.PromoPopupRepository;
import app.promo.PromoPopupRepositoryFactory;
import maintenance.MaintenanceProvider;
import ru.mibetec.client.ui.onboarding.OnboardingShownPreference;
import ru.mibetec.client.ui.onboarding.OnboardingPreferenceFactory;
import ru.mibetec.model.survey.SurveyProviderFactory;
import ru.mibetec.model.survey.SurveyRepository;
import state.CaptchaListener;
import state.StateStore;
import welcomeback.WelcomeBackProvider;
import time.Clock;
import time.ClockDefaults;
import timezone.TimeZoneProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import ru.mibetec.base.formatter.date.DateFormatter;
import ru.mibetec.base.formatter.date.DateFormatter2;
import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.model.country.CountryFactory;
import ru.mibetec.base.model.country.CountryProvider2;
import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.base.model.network.ApiFactoryProvider;
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler;
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract;
import ru.mibetec.base.model.session.Session;
import ru.mibetec.base.model.session.SessionFactory;
import ru.mibetec.base.storage.StorageFactory;
import ru.mibetec.base.storage.StorageHolder;
import ru.mibetec.base.translations.TranslationsProvider2;
import ru.mibetec.base.translations.TranslationsProviderFactory;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.auth.AuthProviderFactory;
import ru.mibetec.client.model.auth.ErrorMessageMapper;
import ru.mibetec.client.model.experiments.ExperimentsModule;
import ru.mibetec.client.model.experiments.ExperimentsProvider;
import ru.mibetec.client.ui.auth.AuthModule;
import ru.mibetec.client.ui.auth.SmsBroadcastReceiver;
import ru.mibetec.client.ui.auth.SmsBroadcastReceiverInjector;
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler;
import ru.mibetec.client.ui.compose_order.AdvertisingInfoProviderFactory;
import ru.mibetec.client.ui.holiday.HolidayIconSwitcherFactory;
import ru.mibetec.model.analytics.start_tracker.AppStartTrackerFactory;
import ru.mibetec.model.analytics.start_tracker.StartTracker;
import ru.mibetec.model.analytics.systems.brimelio.BrimeLioEventSender;
import ru.mibetec.model.analytics.systems.mibetec.InternalAnalyticsProviderFactory;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics;
import ru.mibetec.model.appconfig.AppConfigModule;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.attribution.AttributionProvider2;
import ru.mibetec.model.attribution.AttributionProviderFactory;
import ru.mibetec.model.bank_card.BankCardProviderFactory;
import ru.mibetec.model.bank_card.BankCardRepository;
import ru.mibetec.model.compose_order.ZenreRixModule;
import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider;
import ru.mibetec.model.compose_order_info.ZenreRixInfoProviderFactory;
import ru.mibetec.model.address_book.AddressBookProviderFactory;
import ru.mibetec.model.address_book.AddressBookSource;
import ru.mibetec.model.address_suggestion.AddressSuggestionSource;
import ru.mibetec.model.address_suggestion.AddressSuggestionsModule;
import ru.mibetec.model.migration_popup.MigrationPopupProviderFactory;
import ru.mibetec.model.migration_popup.MigrationPopupRepository;
import ru.mibetec.model.compose_order.ZenreRixProvider2;
import ru.mibetec.model.compose_order.default_data.ZenreRixDefaultDataProvider;
import ru.mibetec.model.compose_order.default_data.ZenreRixDefaultsFactory;
import ru.mibetec.model.geocoder.GeocoderProvider2;
import ru.mibetec.model.geocoder.GeocoderProviderFactory;
import ru.mibetec.model.insurance_templates.InsuranceTemplatesModule;
import ru.mibetec.model.insurance_templates.InsuranceTemplatesSource;
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandler;
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract;
import ru.mibetec.model.order.OrderRepository;
import ru.mibetec.model.order.ProviderFactory;
import ru.mibetec.model.order.RecipientPointRepository;
import ru.mibetec.model.paymentmethod.PaymentMethodProvider;
import ru.mibetec.model.paymentmethod.PaymentMethodProviderFactory;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.region.RegionsProviderModule;
import ru.mibetec.model.remoteconfig.FirebaseConfigFactory;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.tariff_details.SyveViaModule;
import ru.mibetec.model.tariff_details.SyveViaRepository;
import ru.mibetec.model.vehicle_type.VehicleTypeRepository;
import ru.mibetec.model.vehicle_type.VehicleTypesProviderFactory;
import ru.mibetec.push_token.PushTokenManager;
import ru.mibetec.push_token.PushTokenModule;


/**
 * Hand-written stand-in for the component Dagger would generate from AppComponent. Every
 * app-wide binding is a DoubleCheck provider, so it is created once, on first use, and shared by
 * App and by everything the dispatching injector fills. A new component (initDependencies) starts
 * a new graph.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * The Application given to the Builder. contextProvider returns it, so every factory here that
   * takes a Context receives the application context and never an activity.
   */
  private final Application application;

  /**
   * Kept only to be passed into the startup initializer. The Builder refuses to build without it,
   * even though no other binding reads it.
   */
  private final BrimeLioEventSender brimeLioEventSender;

  /**
   * Each provider field is assigned once in initialize() and never reassigned. The constructor
   * calls initialize() before anything can reach the component, so every get() made from an
   * injector or from App sees non-null fields.
   */
  private Provider<Context> contextProvider;
  private Provider<Clock> clockProvider;
  private Provider<JsonStorage2> jsonStorageProvider;
  private Provider<CountryProvider2> countryProvider2Provider;
  /**
   * The current Country. It is read once from countryProvider2Provider on first use and then stays
   * fixed for the life of this component. The databases, session, API factory, string reader,
   * currency and phone formatting are all built from that one value, so they keep it until a new
   * component is built.
   */
  private Provider<Country> countryProvider;
  /**
   * Two separate stores from DatabaseProvider, both opened for the current country. The
   * CacheManager built in the country selection and onboarding entries wraps only the first of
   * them.
   */
  private Provider<AppConfigNetworkSource> staticDatabaseProvider;
  private Provider<AttributionProvider> userDatabaseProvider;
  private Provider<Session> sessionProvider;
  private Provider<GlobalApiErrorHandlerContract> globalApiErrorHandlerProvider;
  private Provider<DeviceId> deviceIdProvider;
  private Provider<DeviceInfo> deviceInfoProvider;
  private Provider<ApiFactory> apiFactoryProvider;
  private Provider<RawStringReader> rawStringReaderProvider;
  private Provider<TranslationsProvider2> translationsProvider;
  private Provider<StringProvider> stringProvider;
  private Provider<ErrorMessageMapper> errorMessageMapperProvider;
  private Provider<AuthProviderContract> authProvider;
  private Provider<AppConfigRepository> appConfigProvider;
  private Provider<FirebaseConfigProviderContract> firebaseConfigProvider;
  private Provider<app.storage.CustomDefaultsStore> customDefaultsProvider;
  private Provider<app.storage.PreferenceStore> fieldStorageProvider;
  private Provider<AttributionProvider2> attributionProvider;
  private Provider<VehicleTypeRepository> vehicleTypeProvider;
  private Provider<BankCardRepository> bankCardProvider;
  private Provider<OrderRepository> orderProvider;
  private Provider<RecipientPointRepository> recipientPointProvider;
  private Provider<MibetecAnalytics> mibetecAnalyticsProvider;
  private Provider<ExperimentsProvider> experimentsProvider;
  private Provider<ZenreRixDefaultDataProvider> zenreRixDefaultsProvider;
  private Provider<StartTracker> startTrackerProvider;
  private Provider<PushTokenManager> pushTokenManagerProvider;
  /**
   * Two providers of the same type. intercomChatProvider is handed to the wrapper in chatProvider
   * as a Provider, not as an instance. Only chatProvider is given to screens, App and the
   * notification presenter.
   */
  private Provider<ChatDeepLinkHandler> intercomChatProvider;
  private Provider<ChatDeepLinkHandler> chatProvider;
  private Provider<ChatAnalytics> chatAnalyticsProvider;
  private Provider<HolidayIconController> holidayIconControllerProvider;
  private Provider<CurrencyFormatProvider> currencyFormatProvider;
  private Provider<DateFormatter2> dateFormatterProvider;
  /**
   * Built by PhoneMaskFactory from the current country. Callers turn it into a BasePhoneMask with
   * resolveMask. The profile edit entry casts it to CountryPhoneMaskProvider, so that entry works
   * only while createProvider returns that class.
   */
  private Provider<app.phone.CountryProvider2> phoneMaskProvider;
  /**
   * Both end up writing through one RxFileAntilog. logFileProvider is the file logger itself, and
   * antilogProvider is either that same object or a wrapper around it, depending on the build
   * type.
   */
  private Provider<Antilog> antilogProvider;
  private Provider<RxFileAntilog> logFileProvider;
  private Provider<AppReportContract> appReportProvider;
  private Provider<GlobalPushHandlerContract> globalPushHandlerProvider;
  private Provider<NotificationDisplay> notificationDisplayProvider;
  private Provider<DetailOrderIntentFactory> detailOrderIntentFactoryProvider;
  /**
   * Unlike its neighbours this provider is not wrapped by singleton(), so each get() yields a new
   * presenter. The singletons it is built from stay shared.
   */
  private Provider<NotificationServicePresenter> notificationServicePresenterProvider;
  private Provider<RegionRepository> regionProvider;
  private Provider<SyveViaRepository> syveViaProvider;
  private Provider<GeocoderProvider2> geocoderProvider;
  private Provider<InsuranceTemplatesSource> insuranceTemplatesProvider;
  private Provider<PaymentMethodProvider> paymentMethodProvider;
  private Provider<ZenreRixProvider2> zenreRixProvider;
  private Provider<PermissionProvider> permissionProvider;
  private Provider<LocationPermissionProvider> locationPermissionProvider;
  private Provider<AutoUpdateProvider> autoUpdateProvider;
  private Provider<ZenreRixInfoProvider> zenreRixInfoProvider;
  private Provider<MigrationPopupRepository> migrationPopupProvider;
  private Provider<Initializer> initializerProvider;
  /**
   * One StateStore shared three ways. It is the captcha listener inside the API factory, the state
   * holder of every BaseActivity, and the object CaptchaDialogFragment receives. Captcha state
   * that the network layer records is therefore the state the activity and the dialog see.
   */
  private Provider<CaptchaListener> captchaListenerProvider;
  private Provider<CaptchaUrlProvider> captchaUrlProvider;
  private Provider<MaintenanceProvider> maintenanceProvider;
  private Provider<AppUpdateManagerHelperContract> appUpdateManagerProvider;
  private Provider<OnboardingShownPreference> onboardingShownProvider;
  private Provider<WelcomeBackProvider> welcomeBackProvider;
  private Provider<SurveyRepository> surveyProvider;
  private Provider<PromoPopupRepository> promoPopupProvider;
  private Provider<AddressBookSource> addressBookSourceProvider;
  private Provider<AddressSuggestionSource> addressSuggestionSourceProvider;
  private Provider<NotificationCenter> notificationCenterProvider;
  private Provider<WhiteLabelInteractor> whiteLabelProvider;

  /**
   * Private, so components are made only through Builder.build(), which has already checked both
   * arguments. initialize() must be the last step, after both fields are set, because several
   * lambdas read the fields.
   */
  private DaggerAppComponent(Application application, BrimeLioEventSender brimeLioEventSender) {
    this.application = application;
    this.brimeLioEventSender = brimeLioEventSender;
    initialize();
  }

  /**
   * Each builder, and each build() call, produces a separate component. Two components never share
   * a singleton, so objects taken from different components are different instances.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck.provider runs the delegate under a lock on the first get() and caches the result
   * for every later get(). The delegate therefore runs at most once per component. If the delegate
   * throws, nothing is cached and the next get() tries again.
   */
  private static <T> Provider<T> singleton(Provider<T> delegate) {
    return DoubleCheck.provider(delegate);
  }

  /**
   * Each lambda reads the fields it needs when it runs, not when it is created, so assignments
   * here need not follow dependency order. For example, apiFactoryProvider's lambda would work
   * just as well if captchaListenerProvider were assigned after it. What matters is that this
   * method calls no get(), and that the lambdas form no cycle, since a cycle would recurse without
   * end on first use.
   */
  private void initialize() {
    // Left unscoped because it only returns the Application field, which is the same object on
    // every call.
    contextProvider = () -> application;
    // Unscoped as well. It always returns ClockDefaults.INSTANCE, so every consumer shares one
    // clock.
    clockProvider = () -> ClockDefaults.INSTANCE;
    // Three layers: raw data access over the context, JSON file access over that, and JSON storage
    // on top. The result is the single key-value store shared by the session, device id,
    // permissions, onboarding, welcome-back, promo popups, the order form defaults and
    // StorageHolder.
    jsonStorageProvider = singleton(() -> {
      StorageFactory factory = new StorageFactory();
      return factory.createJsonStorage(
          factory.createJsonFileAccess(factory.createRawDataAccess(contextProvider.get())));
    });
    // The country holder is built over the JSON storage, so the chosen country comes from that
    // store. The initializer, BaseActivity, the chat, the holiday icon and the country screens all
    // receive this same holder.
    countryProvider2Provider = singleton(
        () -> new CountryFactory().createCountryProvider(jsonStorageProvider.get()));
    // getCurrentCountry runs only on the first get(). A country chosen later through the holder
    // does not change this value or anything already built from it within this component.
    countryProvider = singleton(
        () -> new CountryFactory().getCurrentCountry(countryProvider2Provider.get()));
    staticDatabaseProvider = singleton(
        () -> new DatabaseProvider().getStaticDatabase(contextProvider.get(), countryProvider.get()));
    // The user database also takes the current country, so each country has its own stores. Auth,
    // bank cards, analytics, the order form and surveys all share this one instance.
    userDatabaseProvider = singleton(
        () -> new DatabaseProvider().getUserDatabase(contextProvider.get(), countryProvider.get()));
    // The session takes the current country and the JSON storage. It is shared by the API factory,
    // auth, the initializer, App, restore session and the API URL screen.
    sessionProvider = singleton(
        () -> new SessionFactory().createSession(countryProvider.get(), jsonStorageProvider.get()));
    // One GlobalApiErrorHandler is handed to the API factory, auth, auto update and the courier
    // instructions presenter. Errors reported through any of them reach the same handler object.
    globalApiErrorHandlerProvider = singleton(GlobalApiErrorHandler::new);
    // The same as CoreModule.provideDeviceId / provideDeviceInfoProvider.
    deviceIdProvider = singleton(() -> new DeviceId(contextProvider.get(), jsonStorageProvider.get()));
    deviceInfoProvider = singleton(
        () -> new DefaultDeviceInfo(contextProvider.get(), deviceIdProvider.get()));
    captchaListenerProvider = singleton(StateStore::new);
    // The hub of the network side. Its first get() builds the session, the captcha StateStore, the
    // error handler, the country and the device id. Nearly every repository below is built on the
    // resulting factory, so they all share its configuration.
    apiFactoryProvider = singleton(() -> new ApiFactoryProvider().createApiFactory(
        sessionProvider.get(), captchaListenerProvider.get(), globalApiErrorHandlerProvider.get(),
        countryProvider.get(), deviceIdProvider.get()));
    // Built by StringProviderFactory for the current country. App config, vehicle types, regions,
    // tariff data, insurance templates and migration popups all receive this one reader.
    rawStringReaderProvider = singleton(() -> new StringProviderFactory()
        .createStringProvider(contextProvider.get(), countryProvider.get()));
    // Translations come from the network through the API factory and are kept in the static
    // database, with the clock passed alongside. stringProvider wraps this instance, so the text
    // every presenter shows comes from the same translations.
    translationsProvider = singleton(() -> new TranslationsProviderFactory().create(
        contextProvider.get(), apiFactoryProvider.get(), staticDatabaseProvider.get(),
        clockProvider.get()));
    stringProvider = singleton(() -> TranslatorFactory.INSTANCE.create(
        translationsProvider.get(), contextProvider.get(), countryProvider.get()));
    // The auth error mapper reads from stringProvider. Auth error texts therefore follow the same
    // translations and country as the screens.
    errorMessageMapperProvider = singleton(
        () -> new AuthModule().provideErrorTextProvider(stringProvider.get()));
    // Auth is built on the API factory, the user database, the error mapper, the session, the
    // global error handler and the clock. Most repositories below take it, so the first get() of
    // almost any of them also builds auth.
    authProvider = singleton(() -> new AuthProviderFactory().createAuthProvider(
        apiFactoryProvider.get(), userDatabaseProvider.get(), errorMessageMapperProvider.get(),
        sessionProvider.get(), globalApiErrorHandlerProvider.get(), clockProvider.get()));
    // App config depends on auth. Building it, which nearly every screen does, therefore also
    // creates auth and through it the user database and the error mapper.
    appConfigProvider = singleton(() -> new AppConfigModule().provideAppConfig(
        apiFactoryProvider.get(), staticDatabaseProvider.get(), rawStringReaderProvider.get(),
        countryProvider.get(), authProvider.get(), clockProvider.get()));
    // Three steps over the JSON storage: field storage, a customizer over the field storage, and
    // the config provider over the storage plus the customizer. AccountScreenBindings receives all
    // three providers, so it gets the very instances the config provider reads.
    fieldStorageProvider = singleton(() -> new FirebaseConfigFactory().createFieldStorage(jsonStorageProvider.get()));
    customDefaultsProvider = singleton(() -> new FirebaseConfigFactory().createFieldCustomizer(fieldStorageProvider.get()));
    firebaseConfigProvider = singleton(() -> new FirebaseConfigFactory().createConfigProvider(
        jsonStorageProvider.get(), customDefaultsProvider.get()));
    // jsonStorageProvider is typed JsonStorage2. The cast holds only while createJsonStorage
    // returns an object that is also a JsonStorage; otherwise the first get() here throws
    // ClassCastException.
    attributionProvider = singleton(() -> new AttributionProviderFactory().create(
        apiFactoryProvider.get(), authProvider.get(), (JsonStorage) jsonStorageProvider.get()));
    // Vehicle types combine remote config with data from the network, the static database and the
    // bundled reader. App, the order form, the legend and map screens and the region selection all
    // share this instance.
    vehicleTypeProvider = singleton(() -> new VehicleTypesProviderFactory().create(
        firebaseConfigProvider.get(), apiFactoryProvider.get(), staticDatabaseProvider.get(),
        rawStringReaderProvider.get(), clockProvider.get()));
    // Bank cards need app config, so this first get() also builds auth and app config. The order
    // form defaults are built from this same repository.
    bankCardProvider = singleton(() -> new BankCardProviderFactory().createProvider(
        apiFactoryProvider.get(), appConfigProvider.get(), userDatabaseProvider.get(),
        authProvider.get(), clockProvider.get()));
    // Orders and recipient points come from the same ProviderFactory with the same inputs, but as
    // two separate singletons. Order screens and the recipient point screens each hold the one
    // that matches them.
    orderProvider = singleton(() -> new ProviderFactory().createOrderProvider(
        apiFactoryProvider.get(), appConfigProvider.get(), clockProvider.get()));
    recipientPointProvider = singleton(() -> new ProviderFactory().createRecipientPointProvider(
        apiFactoryProvider.get(), appConfigProvider.get(), clockProvider.get()));
    // Internal analytics over the API factory, attribution, the user database, app config and the
    // JSON storage. App, every BaseActivity, the notification presenter, the order form and the
    // order form bindings share it.
    mibetecAnalyticsProvider = singleton(() -> new InternalAnalyticsProviderFactory().createProvider(
        apiFactoryProvider.get(), attributionProvider.get(), userDatabaseProvider.get(),
        clockProvider.get(), appConfigProvider.get(), jsonStorageProvider.get()));
    // One module object makes both pieces. The network resource is built inside this lambda and is
    // reachable only through the experiments provider that wraps it.
    experimentsProvider = singleton(() -> {
      ExperimentsModule module = new ExperimentsModule();
      return module.createExperimentsConfigProvider(authProvider.get(),
          module.createExperimentsNetworkResource(apiFactoryProvider.get(),
              staticDatabaseProvider.get(), clockProvider.get()));
    });
    // Order form defaults are built from the bank card repository and the JSON storage. App
    // receives them, and so does zenreRixProvider.
    zenreRixDefaultsProvider = singleton(() -> new ZenreRixDefaultsFactory()
        .createZenreRixDefaults(bankCardProvider.get(), jsonStorageProvider.get()));
    startTrackerProvider = singleton(
        () -> new AppStartTrackerFactory().create(clockProvider.get(), jsonStorageProvider.get()));
    // The push token manager combines platform token sources found from the context, a push token
    // API from the API factory, device info, auth, app config and the JSON storage. The chat, the
    // notification presenter, the country selection and the initializer all share it.
    pushTokenManagerProvider = singleton(() -> {
      PushTokenModule module = new PushTokenModule();
      return module.createPushTokenProvider(module.createPushTokenSources(contextProvider.get()),
          module.createPushTokenApi(apiFactoryProvider.get()), deviceInfoProvider.get(),
          authProvider.get(), appConfigProvider.get(), jsonStorageProvider.get());
    });
    // The inner chat is built only if the wrapper calls get() on intercomChatProvider. Only then
    // are the push token manager and auth created for it.
    intercomChatProvider = singleton(() -> new ChatModule().provideIntercomChat(
        jsonStorageProvider.get(), countryProvider2Provider.get(), apiFactoryProvider.get(),
        pushTokenManagerProvider.get(), authProvider.get()));
    // intercomChatProvider is passed as the Provider itself, not through get(), so building the
    // wrapper does not build the inner chat.
    chatProvider = singleton(() -> new ChatModule().provideChatWrapper(
        appConfigProvider.get(), countryProvider2Provider.get(), intercomChatProvider));
    // The adapter wraps the chat wrapper's instance. Its first get(), which happens during App
    // injection, therefore also builds chatProvider.
    chatAnalyticsProvider = singleton(
        () -> new ChatModule().provideChatAdapter(chatProvider.get()));
    // The holiday icon controller reads the country holder, app config, the clock and the context.
    // The same instance goes to App, the orders list and the unauthorized orders page.
    holidayIconControllerProvider = singleton(() -> new HolidayIconSwitcherFactory().createProvider(
        countryProvider2Provider.get(), appConfigProvider.get(), clockProvider.get(),
        contextProvider.get()));
    // Currency formatting for the country fixed above. All price-showing presenters, App and the
    // order form share this instance.
    currencyFormatProvider = singleton(
        () -> new CountryCurrencyFormatProvider(countryProvider.get()));
    // Not wrapped by singleton(): each get() calls DateFormatter.getInstance(). Whether consumers
    // share one formatter therefore depends on that method alone.
    dateFormatterProvider = DateFormatter::getInstance;
    // The phone mask provider is made once per component from the fixed country. resolveMask is
    // called on it wherever a BasePhoneMask is needed.
    phoneMaskProvider = singleton(() -> new PhoneMaskFactory().createProvider(countryProvider.get()));
    // The same as CoreModule.provideLogFile / provideLogger.
    logFileProvider = singleton(() -> new RxFileAntilog("_",
        new File(contextProvider.get().getFilesDir(), "logs").toString(), "log.txt"));
    // On a debug build the file logger is wrapped in an AndroidLogAntilog tagged "Client". On any
    // other build the file logger itself is returned. The wrapper is created once, after the file
    // logger, so both paths share one file logger.
    antilogProvider = singleton(() -> {
      RxFileAntilog fileLog = logFileProvider.get();
      return AppDependencies.INSTANCE.isDebugBuild()
          ? new AndroidLogAntilog("Client", fileLog) : fileLog;
    });
    // App reports are built on the API factory and device info. The report screen and the submit
    // screen share this instance.
    appReportProvider = singleton(() -> new AppReportProviderFactory().createAppReportProvider(
        apiFactoryProvider.get(), deviceInfoProvider.get()));
    // One GlobalPushHandler is shared by every notification presenter and the volume-discount
    // presenter.
    globalPushHandlerProvider = singleton(GlobalPushHandler::new);
    // One notification display is shared by both push services.
    notificationDisplayProvider = singleton(
        () -> new AppNotificationsModule().createNotificationShowManager());
    // Built from the remote config provider. The push services, MainActivity, the buyout web
    // screen and the orders list flow all get this one intent factory.
    detailOrderIntentFactoryProvider = singleton(
        () -> new OrderDetailIntentFactory(firebaseConfigProvider.get()));
    // Not scoped: each service instance attaches its own presenter.
    notificationServicePresenterProvider = () -> new AppNotificationsModule()
        .createNotificationPresenter(countryProvider.get(), pushTokenManagerProvider.get(),
            globalPushHandlerProvider.get(), chatProvider.get(), mibetecAnalyticsProvider.get(),
            stringProvider.get(), appConfigProvider.get(), orderProvider.get(),
            recipientPointProvider.get());
    // The region repository. Wherever a TimeZoneProvider is needed, bindRegionProvider is applied
    // to this instance, so time zones come from the same repository seen through another type.
    regionProvider = singleton(() -> new RegionsProviderModule().createRegionProvider(
        apiFactoryProvider.get(), staticDatabaseProvider.get(), rawStringReaderProvider.get(),
        jsonStorageProvider.get(), clockProvider.get()));
    // Built in three steps from one module: an API from the API factory, a network resource over
    // that API, the static database, the bundled reader and the clock, and finally a provider that
    // also takes auth.
    syveViaProvider = singleton(() -> {
      SyveViaModule module = new SyveViaModule();
      return module.provideProvider(module.provideNetworkResource(
          module.provideApi(apiFactoryProvider.get()), staticDatabaseProvider.get(),
          rawStringReaderProvider.get(), clockProvider.get()), authProvider.get());
    });
    // App config is given twice, once to the geocoder provider and once to the geocoder API, and
    // both receive the same singleton. Regions come from regionProvider, so the geocoder shares
    // the region repository.
    geocoderProvider = singleton(() -> {
      GeocoderProviderFactory factory = new GeocoderProviderFactory();
      return factory.createGeocoderProvider(appConfigProvider.get(), firebaseConfigProvider.get(),
          factory.createGeocoderApi(apiFactoryProvider.get(), appConfigProvider.get()),
          contextProvider.get(), regionProvider.get());
    });
    // Insurance templates follow the same API, network resource, provider chain as the tariff
    // data, with auth passed to the outer step.
    insuranceTemplatesProvider = singleton(() -> {
      InsuranceTemplatesModule module = new InsuranceTemplatesModule();
      return module.createProvider(authProvider.get(), module.createNetworkResource(
          module.createApi(apiFactoryProvider.get()), staticDatabaseProvider.get(),
          rawStringReaderProvider.get(), clockProvider.get()));
    });
    // Payment methods are built from app config and auth only. The order form and the bindings
    // share this instance.
    paymentMethodProvider = singleton(() -> new PaymentMethodProviderFactory()
        .createPaymentMethodProvider(appConfigProvider.get(), authProvider.get()));
    // The order form provider, the widest node in the graph: its first get() builds nearly every
    // repository above. The time zone source and the phone mask are derived here from
    // regionProvider and phoneMaskProvider. The form state saver and the advertising info provider
    // are created inside this lambda, so only this singleton holds them.
    zenreRixProvider = singleton(() -> {
      ZenreRixModule module = new ZenreRixModule();
      TimeZoneProvider timeZoneProvider =
          new RegionsProviderModule().bindRegionProvider(regionProvider.get());
      BasePhoneMask phoneMask = new PhoneMaskFactory().resolveMask(phoneMaskProvider.get());
      return module.createZenreRixProvider(apiFactoryProvider.get(), userDatabaseProvider.get(),
          appConfigProvider.get(), vehicleTypeProvider.get(), firebaseConfigProvider.get(),
          orderProvider.get(), zenreRixDefaultsProvider.get(), authProvider.get(),
          syveViaProvider.get(), timeZoneProvider, experimentsProvider.get(),
          geocoderProvider.get(), mibetecAnalyticsProvider.get(), module.createFormStateSaver(),
          attributionProvider.get(), regionProvider.get(), insuranceTemplatesProvider.get(),
          phoneMask, new AdvertisingInfoProviderFactory().createProvider(contextProvider.get()),
          paymentMethodProvider.get());
    });
    // Both permission holders keep their state in the JSON storage. The initializer receives both,
    // and screens receive the same instances.
    permissionProvider = singleton(
        () -> new PermissionProvider(contextProvider.get(), jsonStorageProvider.get()));
    locationPermissionProvider = singleton(
        () -> new LocationPermissionProvider(contextProvider.get(), jsonStorageProvider.get()));
    // The cast holds only while AutoUpdateProviderFactory.createProvider returns an
    // AutoUpdateProvider; otherwise the first get() throws ClassCastException.
    autoUpdateProvider = singleton(() -> (AutoUpdateProvider) new AutoUpdateProviderFactory()
        .createProvider(staticDatabaseProvider.get(), appConfigProvider.get(),
            globalApiErrorHandlerProvider.get(), clockProvider.get(), jsonStorageProvider.get()));
    // Order form info is built from auth, the API factory, the static database and the clock.
    // Address selection, the buyout web flow and the initializer share it.
    zenreRixInfoProvider = singleton(() -> new ZenreRixInfoProviderFactory().createProvider(
        authProvider.get(), apiFactoryProvider.get(), staticDatabaseProvider.get(),
        clockProvider.get()));
    migrationPopupProvider = singleton(() -> new MigrationPopupProviderFactory().create(
        apiFactoryProvider.get(), jsonStorageProvider.get(), staticDatabaseProvider.get(),
        rawStringReaderProvider.get(), clockProvider.get()));
    // The initializer takes most singletons. Its first get(), from the splash presenter, the
    // welcome screen, restore session or any BaseActivity, builds them all. brimeLioEventSender is
    // passed as the instance held in the field, since it has no provider.
    initializerProvider = singleton(() -> new StartupInitializationProviderFactory().create(
        permissionProvider.get(), locationPermissionProvider.get(), authProvider.get(),
        appConfigProvider.get(), translationsProvider.get(), regionProvider.get(),
        chatProvider.get(), firebaseConfigProvider.get(), attributionProvider.get(),
        autoUpdateProvider.get(), vehicleTypeProvider.get(), bankCardProvider.get(),
        pushTokenManagerProvider.get(), experimentsProvider.get(), countryProvider.get(),
        sessionProvider.get(), userDatabaseProvider.get(), startTrackerProvider.get(),
        orderProvider.get(), recipientPointProvider.get(), brimeLioEventSender,
        zenreRixInfoProvider.get(), migrationPopupProvider.get()));
    // The captcha URL source uses only the API factory. Every BaseActivity receives it.
    captchaUrlProvider = singleton(
        () -> new CaptchaProviderFactory().create(apiFactoryProvider.get()));
    // The maintenance state is built over app config. MainActivity, the orders pages, the order
    // detail screens, the region selection and the maintenance screen share it.
    maintenanceProvider = singleton(() -> new MaintenanceProvider(appConfigProvider.get()));
    // The app update helper takes no inputs. MainActivity and the required update presenter share
    // this one instance.
    appUpdateManagerProvider = singleton(
        () -> new AppUpdateManagerHelperModule().provideAppUpdateManagerHelper());
    // The onboarding flag, the welcome-back state and the promo popups all live in the same JSON
    // storage as the session and the device id.
    onboardingShownProvider = singleton(
        () -> new OnboardingPreferenceFactory().createPreference(jsonStorageProvider.get()));
    welcomeBackProvider = singleton(() -> new WelcomeBackProvider(jsonStorageProvider.get()));
    // Surveys are built from the API factory, the user database and auth. The registration,
    // onboarding and standalone survey screens, the region selection and MainActivity share this
    // repository.
    surveyProvider = singleton(() -> new SurveyProviderFactory().createSurveyProvider(
        apiFactoryProvider.get(), userDatabaseProvider.get(), authProvider.get()));
    promoPopupProvider = singleton(() -> new PromoPopupRepositoryFactory()
        .createPromoPopupRepository(jsonStorageProvider.get(), appConfigProvider.get(),
            authProvider.get()));
    // Address book and address suggestions are two separate sources. Address selection receives
    // both as providers, so neither is built until the address selection presenter asks for it.
    addressBookSourceProvider = singleton(
        () -> new AddressBookProviderFactory().create(apiFactoryProvider.get()));
    // The suggestion API takes the API factory and app config. The provider also takes
    // regionProvider, so suggestions share the region repository.
    addressSuggestionSourceProvider = singleton(() -> {
      AddressSuggestionsModule module = new AddressSuggestionsModule();
      return module.createProvider(
          module.createApi(apiFactoryProvider.get(), appConfigProvider.get()), regionProvider.get());
    });
    // One provider (and its cache) for the notification center, its pages and the details sheet.
    notificationCenterProvider = singleton(() -> new NotificationCenterProviderFactory()
        .createProvider(apiFactoryProvider.get()));
    // The promotion control is built from the JSON storage, remote config and the clock and is
    // then wrapped with auth. The signature, promotion and order detail screens share the
    // resulting interactor.
    whiteLabelProvider = singleton(() -> {
      WhitelabelFactory factory = new WhitelabelFactory();
      return factory.createProvider(authProvider.get(), factory.createPromotionControl(
          jsonStorageProvider.get(), firebaseConfigProvider.get(), clockProvider.get()));
    });
  }

  /**
   * The injectors of the activities, fragments, services and receivers that ask for injection
   * through dagger-android, keyed by their class.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
    // A fresh HashMap on each call. Every value is a Provider of a Factory whose create() ignores
    // its argument and returns an injector lambda, so building the map creates no screen object
    // and calls no get(). Entry bodies call dispatchingAndroidInjector() only when the injector
    // runs. Calling it while the map is being filled would recurse into this method without end.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    // Splash is the only entry here backed by named classes rather than lambdas. See
    // SplashActivitySubcomponentFactory below.
    map.put(SplashActivity.class, SplashActivitySubcomponentFactory::new);
    // The orders list and its pages: each page finds its coordinator among its parents.
    map.put(OrdersListFragment.class, () -> (AndroidInjector.Factory<OrdersListFragment>) fragment -> instance -> {
      // The fragment gets its own dispatching injector, so the page fragments it hosts are
      // injected through this same map. The presenter lambda reads its singletons only when the
      // fragment first asks for a presenter.
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new OrdersListPresenterFactory().createPresenter(instance,
          appConfigProvider.get(), stringProvider.get(), holidayIconControllerProvider.get()));
    });
    map.put(OrdersPageFragment.class, () -> (AndroidInjector.Factory<OrdersPageFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // Takes the fragment itself as the view, alongside the orders repository and every formatter
      // it shows. Each call of the provider builds a new presenter over the same singletons.
      instance.setPresenterProvider(() -> new OrdersPagePresenterFactory().createOrdersPagePresenter(
          appConfigProvider.get(), firebaseConfigProvider.get(), orderProvider.get(), stringProvider.get(),
          instance, dateFormatterProvider.get(), phoneMaskProvider.get(), maintenanceProvider.get(),
          currencyFormatProvider.get(), regionProvider.get(), holidayIconControllerProvider.get()));
    });
    // No setAndroidInjector call here, so this page cannot inject child fragments through this
    // map.
    map.put(RecipientPointsPageFragment.class, () -> (AndroidInjector.Factory<RecipientPointsPageFragment>) fragment -> instance ->
        instance.setPresenterProvider(() -> new RecipientPointsPagePresenterFactory().createPresenter(
            firebaseConfigProvider.get(), recipientPointProvider.get(), stringProvider.get(), instance,
            dateFormatterProvider.get(), phoneMaskProvider.get(), maintenanceProvider.get(),
            currencyFormatProvider.get(), regionProvider.get())));
    // The volume-discount banner of the orders list and the order form.
    map.put(DaltaTraFragment.class, () -> (AndroidInjector.Factory<DaltaTraFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // DaltaTraProviderFactory2 builds a new data provider for every presenter, over the shared
      // API factory, user database and clock. The template formatter is new each time as well,
      // while the push handler is the shared GlobalPushHandler.
      instance.setPresenterProvider(() -> new DaltaTraPresenter(new DaltaTraProviderFactory2().create(
          apiFactoryProvider.get(), userDatabaseProvider.get(), clockProvider.get()),
          new ApiTemplateFormatter(currencyFormatProvider.get()), globalPushHandlerProvider.get(),
          stringProvider.get()));
    });
    // The order form's time pickers, shown by the address block; no factory stands for them.
    map.put(TimePickerFragment.class, () -> (AndroidInjector.Factory<TimePickerFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // getParameters() is read when the presenter is built, not at injection. The fragment's
      // parameters must be in place before it asks for its presenter. The time zone comes from
      // regionProvider through bindRegionProvider.
      instance.setPresenterProvider(() -> new TimePickerPresenter(
          new RegionsProviderModule().bindRegionProvider(regionProvider.get()), dateFormatterProvider.get(),
          stringProvider.get(), instance.getParameters().getMinRequiredTimeStart(),
          instance.getParameters().getMinRequiredTime()));
    });
    map.put(SameDayTimePickerFragment.class, () -> (AndroidInjector.Factory<SameDayTimePickerFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // requireParentFragment() is called twice. The parent must host the address form, and it
      // must implement SameDayTimePickerFragment.Listener; a missing parent throws
      // IllegalStateException, and any other parent throws ClassCastException. The form type is
      // read once, when the presenter is built.
      instance.setPresenterProvider(() -> new SameDayTimePickerPresenter(
          new ZenreRixAddressPresenterFactory().resolveForm(instance.requireParentFragment())
              .getCurrentState().getFormType(),
          instance.getParameters(), (SameDayTimePickerFragment.Listener) instance.requireParentFragment(),
          new DeliveryIntervalProviderFactory().create(apiFactoryProvider.get(),
              new RegionsProviderModule().bindRegionProvider(regionProvider.get())),
          dateFormatterProvider.get(), clockProvider.get(), stringProvider.get()));
    });
    map.put(ComposeBuyoutOrderWebFragment.class, () -> (AndroidInjector.Factory<ComposeBuyoutOrderWebFragment>) fragment -> instance -> {
      // The intent factory is set at injection. The navigator provider builds a new presenter on
      // each call, each with its own ComposeBuyoutOrderWebProvider over the shared app config.
      ComposeBuyoutOrderWebFragmentInjector.injectProvider(instance, detailOrderIntentFactoryProvider.get());
      ComposeBuyoutOrderWebFragmentInjector.injectNavigator(instance, () -> new ComposeBuyoutOrderWebPresenterFactory()
          .createPresenter(new ComposeBuyoutOrderWebProvider(appConfigProvider.get()), surveyProvider.get(),
              appConfigProvider.get(), firebaseConfigProvider.get(), stringProvider.get(), authProvider.get(),
              orderProvider.get(), zenreRixInfoProvider.get()));
    });
    // Order details: the older screen, and the pages of the newer flow.
    map.put(OrderDetailFragment.class, () -> (AndroidInjector.Factory<OrderDetailFragment>) fragment -> instance -> {
      // The older detail screen has no presenter provider: all its fields are set during
      // injection, so every singleton listed here is built then. The document API is made new for
      // each injection through DocumentModule.
      DetailOrderFragmentMembersInjector.setAppConfig(instance, appConfigProvider.get());
      DetailOrderFragmentMembersInjector.setZenreRix(instance, zenreRixProvider.get());
      DetailOrderFragmentMembersInjector.setDocuments(instance, DocumentModule_ProvideDocumentApiFactory
          .provideDocumentApi(new DocumentModule(), apiFactoryProvider.get()));
      DetailOrderFragmentMembersInjector.setBlTracker(instance, maintenanceProvider.get());
      DetailOrderFragmentMembersInjector.setOrderRepository(instance, orderProvider.get());
      DetailOrderFragmentMembersInjector.setRetrier(instance, permissionProvider.get());
      DetailOrderFragmentMembersInjector.setFormatter(instance, stringProvider.get());
      DetailOrderFragmentMembersInjector.setWhiteLabelProvider(instance, whiteLabelProvider.get());
    });
    map.put(DetailOrderV2Fragment.class, () -> (AndroidInjector.Factory<DetailOrderV2Fragment>) fragment -> instance -> {
      // One module object serves both steps. The router is injected now; the presenter lambda runs
      // later and reuses the same module.
      DetailOrderV2PresenterFactory module = new DetailOrderV2PresenterFactory();
      instance.setAndroidInjector(dispatchingAndroidInjector());
      DetailOrderV2FragmentInjector.injectRouter(instance, module.createFlowProvider(stringProvider.get()));
      // The clipboard copier and the document API are created for each presenter. Everything else
      // comes from shared singletons.
      instance.setPresenterProvider(() -> module.createPresenter(instance, stringProvider.get(),
          dateFormatterProvider.get(), appConfigProvider.get(),
          new ClipboardCopierFactory().createCopier(contextProvider.get()), phoneMaskProvider.get(),
          vehicleTypeProvider.get(), currencyFormatProvider.get(), DocumentModule_ProvideDocumentApiFactory
              .provideDocumentApi(new DocumentModule(), apiFactoryProvider.get()),
          clockProvider.get(), regionProvider.get(), orderProvider.get()));
    });
    map.put(DetailOrderMapV2FlowFragment.class, () -> (AndroidInjector.Factory<DetailOrderMapV2FlowFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // A new ScreenFactoryModule and map screen are made for each presenter. The orders, regions
      // and vehicle types are the shared ones.
      instance.setPresenterProvider(() -> new DetailOrderMapV2FlowPresenterFactory().createPresenter(instance,
          new ScreenFactoryModule().provideOrderMapScreen(), orderProvider.get(), regionProvider.get(),
          vehicleTypeProvider.get(), stringProvider.get(), clockProvider.get(), dateFormatterProvider.get(),
          jsonStorageProvider.get()));
    });
    map.put(DetailOrderErrorV2Fragment.class, () -> (AndroidInjector.Factory<DetailOrderErrorV2Fragment>) fragment -> instance -> {
      DetailOrderErrorPresenterProvider module = new DetailOrderErrorPresenterProvider();
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // resolveRouter(instance) runs inside the lambda, so the fragment must already sit under the
      // flow that owns the router when it asks for a presenter. The same holds for every entry
      // below that calls resolveRouter.
      instance.setPresenterProvider(() -> module.createPresenter(instance, stringProvider.get(),
          module.resolveRouter(instance)));
    });
    map.put(DetailOrderLegendV2Fragment.class, () -> (AndroidInjector.Factory<DetailOrderLegendV2Fragment>) fragment -> instance -> {
      DetailOrderLegendV2PresenterFactory module = new DetailOrderLegendV2PresenterFactory();
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> module.createPresenter(instance, stringProvider.get(),
          vehicleTypeProvider.get(), module.resolveRouter(instance)));
    });
    map.put(MainActivity.class, () -> (AndroidInjector.Factory<MainActivity>) activity -> instance -> {
      // BaseActivity's fields come first, then MainActivity's own setters, all filled from the
      // shared singletons. Nothing is deferred here, so opening MainActivity builds the order form
      // provider, the surveys and the auto update provider if they do not exist yet.
      injectBaseActivity(instance);
      MainActivityInjector.setBillingHelper(instance, promoPopupProvider.get());
      MainActivityInjector.setPushHandler(instance, stringProvider.get());
      MainActivityInjector.setNetworkClient(instance, permissionProvider.get());
      MainActivityInjector.setAnalyticsTracker(instance, maintenanceProvider.get());
      MainActivityInjector.setFirebaseConfigProvider(instance, firebaseConfigProvider.get());
      MainActivityInjector.setAppConfig(instance, appConfigProvider.get());
      MainActivityInjector.setRegionsProvider(instance, regionProvider.get());
      MainActivityInjector.setSettingsStore(instance, welcomeBackProvider.get());
      MainActivityInjector.setAutoUpdateProvider(instance, autoUpdateProvider.get());
      MainActivityInjector.setCountry(instance, countryProvider.get());
      MainActivityInjector.setAppUpdateManager(instance, appUpdateManagerProvider.get());
      MainActivityInjector.setZenreRixProvider(instance, zenreRixProvider.get());
      MainActivityInjector.setAuthProvider(instance, authProvider.get());
      MainActivityInjector.setDeliveryEstimator(instance, currencyFormatProvider.get());
      MainActivityInjector.setSurveyProvider(instance, surveyProvider.get());
      MainActivityInjector.setOnboardingHelper(instance, onboardingShownProvider.get());
      MainActivityInjector.setNotificationHelper(instance, detailOrderIntentFactoryProvider.get());
    });
    // BaseActivity subclasses with fields of their own: BaseActivity's fields, then theirs.
    map.put(LoginActivity.class, () -> (AndroidInjector.Factory<LoginActivity>) activity -> instance -> {
      injectBaseActivity(instance);
      LoginActivityMembersInjector.injectAppConfig(instance, appConfigProvider.get());
    });
    map.put(RegistrationActivity.class, () -> (AndroidInjector.Factory<RegistrationActivity>) activity -> instance -> {
      injectBaseActivity(instance);
      RegistrationActivityInjector.injectAppConfig(instance, appConfigProvider.get());
    });
    map.put(ZenreRixActivity.class, () -> (AndroidInjector.Factory<ZenreRixActivity>) activity -> instance -> {
      injectBaseActivity(instance);
      ZenreRixActivityInjector.injectAppConfig(instance, appConfigProvider.get());
    });
    map.put(ComposeBuyoutOrderWebActivity.class, () -> (AndroidInjector.Factory<ComposeBuyoutOrderWebActivity>) activity -> instance -> {
      injectBaseActivity(instance);
      ComposeBuyoutOrderWebActivityInjector.injectAppConfig(instance, appConfigProvider.get());
    });
    map.put(DetailOrderActivity.class, () -> (AndroidInjector.Factory<DetailOrderActivity>) activity -> instance -> {
      injectBaseActivity(instance);
      DetailOrderActivityMembersInjector.setAppConfig(instance, appConfigProvider.get());
    });
    map.put(AppReportActivity.class, () -> (AndroidInjector.Factory<AppReportActivity>) activity -> instance -> {
      injectBaseActivity(instance);
      // AppReportActivity and TopUpBalanceActivity take their extra fields through setters on the
      // instance, not through an injector class.
      instance.setAppConfigProvider(appConfigProvider.get());
    });
    map.put(TopUpBalanceActivity.class, () -> (AndroidInjector.Factory<TopUpBalanceActivity>) activity -> instance -> {
      injectBaseActivity(instance);
      instance.setAppConfigProvider(appConfigProvider.get());
      instance.setAuthProvider(authProvider.get());
    });
    // The presenter is assigned at injection, not through a provider. The initializer, and
    // everything it depends on, is therefore built as soon as this fragment is injected.
    map.put(WelcomeScreenFragment.class, () -> (AndroidInjector.Factory<WelcomeScreenFragment>) fragment -> instance ->
        instance.presenter = new WelcomeScreenPresenterFactory().createPresenter(
            countryProvider2Provider.get(), initializerProvider.get(), appConfigProvider.get()));
    map.put(FirebaseNotificationService.class, () -> (AndroidInjector.Factory<FirebaseNotificationService>) service -> instance -> {
      // Each service gets the shared display and intent factory, and a new presenter from the
      // unscoped provider. The handler must already exist when inject() runs, since its recipient
      // point intent factory is set here, new for each service.
      FirebaseNotificationServiceInjector.injectNotificationDisplay(instance, notificationDisplayProvider.get());
      FirebaseNotificationServiceInjector.injectDispatcher(instance, detailOrderIntentFactoryProvider.get());
      FirebaseNotificationServiceInjector.injectPresenter(instance, notificationServicePresenterProvider.get());
      instance.getNotificationHandler().setDetailRecipientPointIntentFactory(new DefaultRecipientPointIntentFactory());
    });
    map.put(HuaweiNotificationService.class, () -> (AndroidInjector.Factory<HuaweiNotificationService>) service -> instance -> {
      // The second push service goes through exactly the same four steps. The two entries must be
      // kept in step.
      HuaweiNotificationServiceInjector.injectNotificationDisplay(instance, notificationDisplayProvider.get());
      HuaweiNotificationServiceInjector.injectDispatcher(instance, detailOrderIntentFactoryProvider.get());
      HuaweiNotificationServiceInjector.injectPresenter(instance, notificationServicePresenterProvider.get());
      instance.getNotificationHandler().setDetailRecipientPointIntentFactory(new DefaultRecipientPointIntentFactory());
    });
    map.put(CaptchaDialogFragment.class, () -> (AndroidInjector.Factory<CaptchaDialogFragment>) fragment -> instance -> {
      // The dialog receives the shared StateStore, the same object the API factory reports
      // captchas to.
      CaptchaDialogInjector.injectUrlProvider(instance, captchaListenerProvider.get());
      CaptchaDialogInjector.injectChatRouter(instance, chatProvider.get());
      CaptchaDialogInjector.injectAnalytics(instance, stringProvider.get());
    });
    map.put(RequiredUpdateFragment.class, () -> (AndroidInjector.Factory<RequiredUpdateFragment>) fragment -> instance -> {
      // Strings and chat are set at injection. The presenter, built on the auto update provider
      // and the update manager helper, is deferred until the fragment asks for it.
      instance.setStrings(stringProvider.get());
      instance.setChat(chatProvider.get());
      instance.setPresenterProvider(() -> new RequiredUpdatePresenterFactory().create(
          autoUpdateProvider.get(), appUpdateManagerProvider.get()));
    });
    // The presenter is built during injection. The initializer, session, device id and the rest
    // are created then if this is their first use.
    map.put(RestoreSessionFragment.class, () -> (AndroidInjector.Factory<RestoreSessionFragment>) fragment -> instance ->
        RestoreSessionFragmentInjector.injectPresenter(instance, new RestoreSessionPresenterFactory()
            .createPresenter(initializerProvider.get(), welcomeBackProvider.get(),
                appConfigProvider.get(), authProvider.get(), sessionProvider.get(),
                regionProvider.get(), deviceIdProvider.get(), jsonStorageProvider.get())));
    // Also built during injection, with the fragment as view. A new CacheManager wraps the static
    // database for each injection.
    map.put(SelectCountryFragment.class, () -> (AndroidInjector.Factory<SelectCountryFragment>) fragment -> instance ->
        SelectCountryFragmentInjector.injectPresenter(instance, new PresenterFactory().createPresenter(
            countryProvider2Provider.get(), instance, stringProvider.get(),
            pushTokenManagerProvider.get(), new CacheManager(staticDatabaseProvider.get()))));
    // The presenter is built on every get(), with the fragment it is attached to.
    map.put(AddressSelectionFragment.class, () -> (AndroidInjector.Factory<AddressSelectionFragment>) fragment -> instance ->
        AddressSelectionFragmentMembersInjector.setPresenterProvider(instance,
            AddressSelectionPresenterFactory2.create(new AddressSelectionPresenterFactory(),
                () -> instance, appConfigProvider, stringProvider, addressBookSourceProvider,
                () -> new ru.mibetec.model.location.LocationModule()
                    .provideLocationProvider(contextProvider.get()),
                geocoderProvider, addressSuggestionSourceProvider, locationPermissionProvider,
                regionProvider, authProvider, zenreRixInfoProvider)));
    map.put(SelectRegionFragment.class, () -> (AndroidInjector.Factory<SelectRegionFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // The region selection presenter takes the fragment and about a dozen singletons, among them
      // surveys, maintenance and the onboarding flag. All of them are fetched only when the
      // presenter is built.
      instance.setPresenterProvider(() -> new SelectRegionPresenterFactory().createPresenter(instance,
          regionProvider.get(), countryProvider2Provider.get(), appConfigProvider.get(),
          stringProvider.get(), syveViaProvider.get(), vehicleTypeProvider.get(),
          surveyProvider.get(), firebaseConfigProvider.get(), authProvider.get(),
          maintenanceProvider.get(), onboardingShownProvider.get()));
    });
    map.put(PaymentSystemFragment.class, () -> (AndroidInjector.Factory<PaymentSystemFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new com.zenberel.delivery.client.payment_system_ui.PresenterFactory()
          .createPresenter(instance, orderProvider.get(), stringProvider.get()));
    });
    map.put(RestorePasswordFragment.class, () -> (AndroidInjector.Factory<RestorePasswordFragment>) fragment -> instance -> {
      // Both fields are set at injection. The phone mask is resolved anew each time, from the
      // shared phone mask provider.
      RestorePasswordFragmentBinder.injectStringResolver(instance, stringProvider.get());
      RestorePasswordFragmentBinder.injectPhoneFormatter(instance,
          new PhoneMaskFactory().resolveMask(phoneMaskProvider.get()));
    });
    map.put(RateOrderFragment.class, () -> (AndroidInjector.Factory<RateOrderFragment>) fragment -> instance -> {
      // The rate presenter is built at injection from a new AppUpdateFactory, the fragment, app
      // config and the JSON storage. The order store is then set separately.
      RateOrderFragment_MembersInjector.injectInjectedPresenter(instance,
          RatePresenterModule.provideRatePresenter(new AppUpdateFactory(), instance,
              appConfigProvider.get(), jsonStorageProvider.get()));
      RateOrderFragment_MembersInjector.injectOrderStore(instance, orderProvider.get());
    });
    map.put(CourierInstructionsFragment.class, () -> (AndroidInjector.Factory<CourierInstructionsFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // The currency formatter is taken from the shared currency provider at injection. The
      // presenter, which also takes the global error handler, is deferred.
      instance.setCurrencyFormatter(currencyFormatProvider.get().getCurrencyFormatUtils());
      instance.setPresenterProvider(() -> new CourierInstructionsPresenterFactory().createPresenter(
          stringProvider.get(), instance, globalApiErrorHandlerProvider.get(),
          appConfigProvider.get(), authProvider.get(), currencyFormatProvider.get()));
    });
    map.put(OneDeliveryAddressMessageFragment.class, () -> (AndroidInjector.Factory<OneDeliveryAddressMessageFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new com.zenberel.delivery.client.ui.orders.compose.blocks
          .form_type.dialog.PresenterFactory().createPresenter(stringProvider.get()));
    });
    map.put(OptimizeRouteProgressDialogFragment.class, () -> (AndroidInjector.Factory<OptimizeRouteProgressDialogFragment>) fragment -> instance -> {
      // A dialog with no presenter: it receives only strings and currency formatting.
      instance.setStrings(stringProvider.get());
      instance.setCurrencyFormatProvider(currencyFormatProvider.get());
    });
    map.put(NotificationCenterFragment.class, () -> (AndroidInjector.Factory<NotificationCenterFragment>) fragment -> instance ->
        instance.setPresenterProvider(() -> new NotificationCenterPresentationModule().createPresenter(
            notificationCenterProvider.get(), stringProvider.get(), instance)));
    map.put(NotificationCenterPageFragment.class, () -> (AndroidInjector.Factory<NotificationCenterPageFragment>) fragment -> instance ->
        instance.setPresenterProvider(() -> new NotificationCenterPagePresentationModule().createPresenter(
            notificationCenterProvider.get(), stringProvider.get(), instance,
            new ClipboardCopierFactory().createCopier(contextProvider.get()),
            dateFormatterProvider.get(), currencyFormatProvider.get())));
    map.put(NotificationDetailsFragment.class, () -> (AndroidInjector.Factory<NotificationDetailsFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // The details presenter provider is set through NotificationDetailsFragmentMembers rather
      // than a setter on the fragment. Like the pages, it takes a fresh clipboard copier per
      // presenter.
      NotificationDetailsFragmentMembers.injectPresenter(instance,
          () -> new NotificationDetailsPresenterFactory().createPresenter(
              notificationCenterProvider.get(), stringProvider.get(), instance,
              new ClipboardCopierFactory().createCopier(contextProvider.get()),
              dateFormatterProvider.get(), currencyFormatProvider.get()));
    });
    map.put(WhiteLabelSignatureFragment.class, () -> (AndroidInjector.Factory<WhiteLabelSignatureFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // The SMS notification manager is built from the shared order form provider for each
      // presenter, so the signature screen works on the same order form state as the other order
      // form screens.
      instance.setPresenterProvider(() -> new WhiteLabelSignaturePresenterFactory().create(instance,
          whiteLabelProvider.get(), stringProvider.get(), currencyFormatProvider.get(),
          appConfigProvider.get(), new ZenreRixModule().createSmsNotificationManager(zenreRixProvider.get())));
    });
    map.put(OrdersListFlowFragment.class, () -> (AndroidInjector.Factory<OrdersListFlowFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // A new OrderScreenFactory is made for each presenter, combining the shared order detail
      // intent factory with a new recipient point intent factory.
      instance.setPresenterProvider(() -> new OrdersListFlowPresenterFactory().createPresenter(instance,
          new app.factory.OrderScreenFactory(detailOrderIntentFactoryProvider.get(),
              new DefaultRecipientPointIntentFactory()),
          stringProvider.get(), maintenanceProvider.get(), authProvider.get(),
          firebaseConfigProvider.get(), appConfigProvider.get(), zenreRixProvider.get(),
          orderProvider.get(), phoneMaskProvider.get()));
    });
    map.put(ProfileFlowFragment.class, () -> (AndroidInjector.Factory<ProfileFlowFragment>) fragment -> instance ->
        instance.setViewModelProvider(() -> new ProfileFlowPresentationModule().createViewModel(instance,
            authProvider.get(), appConfigProvider.get(), new app.factory.ProfileFlowFactory(),
            stringProvider.get())));
    // Only the orders repository is injected, and no child injector is set.
    map.put(OrderMessagesFragment.class, () -> (AndroidInjector.Factory<OrderMessagesFragment>) fragment -> instance ->
        OrderMessagesFragmentInjector.injectOrderRepository(instance, orderProvider.get()));
    map.put(DetailRecipientPointFlowFragment.class, () -> (AndroidInjector.Factory<DetailRecipientPointFlowFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new DetailRecipientPointFlowPresenterFactory().createPresenter(
          instance, new app.factory.DetailRecipientPointFactory(), recipientPointProvider.get(),
          permissionProvider.get()));
    });
    map.put(DetailOrderFlowV2Fragment.class, () -> (AndroidInjector.Factory<DetailOrderFlowV2Fragment>) fragment -> instance -> {
      DetailOrderFlowV2Factory module = new DetailOrderFlowV2Factory();
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // The flow listener is created at injection from the shared strings, through the same module
      // object the presenter lambda uses later.
      DetailOrderFlowV2Injector.injectFlowListener(instance, module.createMapper(stringProvider.get()));
      instance.setPresenterProvider(() -> module.createPresenter(instance,
          new app.factory.DetailOrderFactory(), maintenanceProvider.get(), zenreRixProvider.get(),
          orderProvider.get(), stringProvider.get(), appConfigProvider.get(),
          whiteLabelProvider.get(), permissionProvider.get()));
    });
    map.put(MapWrapperFragment.class, () -> (AndroidInjector.Factory<MapWrapperFragment>) fragment -> instance -> {
      // Set through the injector class. The dispatching injector lets the map wrapper inject the
      // fragments it hosts.
      MapWrapperFragmentInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      MapWrapperFragmentInjector.injectAppConfig(instance, appConfigProvider.get());
    });
    // Top-up flow: the flow fragment and the steps its TopUpFactory opens.
    map.put(TopUpBalanceFlowFragment.class, () -> (AndroidInjector.Factory<TopUpBalanceFlowFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // A new top-up screen factory is made for each presenter. App config and auth are the shared
      // ones.
      instance.setPresenterProvider(() -> new TopUpBalanceFlowPresenterFactory().createPresenter(instance,
          new ScreenFactoryModule().provideTopUpScreen(), appConfigProvider.get(), authProvider.get()));
    });
    map.put(TopUpEmailFragment.class, () -> (AndroidInjector.Factory<TopUpEmailFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new TopUpEmailPresenterProvider().providePresenter(instance,
          stringProvider.get(), authProvider.get()));
    });
    map.put(TopUpWebPaymentFragment.class, () -> (AndroidInjector.Factory<TopUpWebPaymentFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new TopUpPaymentModule().providePresenter(
          appConfigProvider.get(), instance, stringProvider.get()));
    });
    // Login flow: each step takes the router of the flow fragment it is shown in.
    map.put(LoginFlowFragment.class, () -> (AndroidInjector.Factory<LoginFlowFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new LoginFlowPresenterFactory().createPresenter(instance,
          new ScreenFactoryModule().provideLoginScreen()));
    });
    map.put(LoginFragment.class, () -> (AndroidInjector.Factory<LoginFragment>) fragment -> instance -> {
      LoginPresenterFactory module = new LoginPresenterFactory();
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // The router is resolved when the presenter is built, so the fragment must by then be shown
      // inside the login flow fragment.
      instance.setPresenterProvider(() -> module.createPresenter(module.resolveRouter(instance),
          stringProvider.get()));
    });
    map.put(LoginPersonFragment.class, () -> (AndroidInjector.Factory<LoginPersonFragment>) fragment -> instance -> {
      LoginPersonPresenterFactory module = new LoginPersonPresenterFactory();
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // The phone formatter is resolved at injection, and again for each presenter. Both come from
      // the same phone mask provider.
      instance.setPhoneFormatUtils(new PhoneMaskFactory().resolveMask(phoneMaskProvider.get()));
      instance.setPresenterProvider(() -> module.createPresenter(module.resolveRouter(instance),
          new ScreenFactoryModule().providePersonLoginScreen(), stringProvider.get(),
          authProvider.get(), new PhoneMaskFactory().resolveMask(phoneMaskProvider.get())));
    });
    map.put(LoginStoreFragment.class, () -> (AndroidInjector.Factory<LoginStoreFragment>) fragment -> instance -> {
      LoginStorePresenterFactory module = new LoginStorePresenterFactory();
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> module.createPresenter(module.resolveRouter(instance),
          new ScreenFactoryModule().provideStoreLoginScreen(), stringProvider.get(),
          authProvider.get()));
    });
    map.put(RestorePersonPasswordFlowFragment.class, () -> (AndroidInjector.Factory<RestorePersonPasswordFlowFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new RestorePersonPasswordFlowPresenterBinder().createPresenter(
          instance, new ScreenFactoryModule().provideRestorePersonScreen(), authProvider.get()));
    });
    map.put(PhonePromptFragment.class, () -> (AndroidInjector.Factory<PhonePromptFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // As in the person login entry, the fragment and its presenter each get their own
      // resolveMask result from the shared phone mask provider.
      instance.setPhoneFormatUtils(new PhoneMaskFactory().resolveMask(phoneMaskProvider.get()));
      instance.setPresenterProvider(() -> new PhonePromptPresenterProvider().createPresenter(
          stringProvider.get(), instance, authProvider.get(),
          new PhoneMaskFactory().resolveMask(phoneMaskProvider.get())));
    });
    map.put(NewPasswordPromptFragment.class, () -> (AndroidInjector.Factory<NewPasswordPromptFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPhoneMask(new PhoneMaskFactory().resolveMask(phoneMaskProvider.get()));
      instance.setPresenterProvider(() -> new NewPasswordPromptPresenterFactory().createPresenter(
          stringProvider.get(), instance, authProvider.get()));
    });
    map.put(EmailPromptFragment.class, () -> (AndroidInjector.Factory<EmailPromptFragment>) fragment -> instance -> {
      EmailPromptPresenterFactory module = new EmailPromptPresenterFactory();
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> module.createPresenter(stringProvider.get(), instance,
          module.resolveRouter(instance)));
    });
    map.put(RegistrationSurveyFragment.class, () -> (AndroidInjector.Factory<RegistrationSurveyFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new RegistrationSurveyPresenterProvider().createPresenter(
          instance, stringProvider.get()));
    });
    // Onboarding survey flow and its intro/outro steps.
    map.put(OnboardingSurveyFlowFragment.class, () -> (AndroidInjector.Factory<OnboardingSurveyFlowFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // A new onboarding survey screen factory is made for each presenter. The survey repository
      // is the one shared with registration and the standalone survey.
      instance.setPresenterProvider(() -> new OnboardingSurveyFlowFactory().createPresenter(instance,
          new ScreenFactoryModule().provideOnboardingSurveyScreen(), surveyProvider.get(),
          stringProvider.get()));
    });
    map.put(OnboardingIntroFragment.class, () -> (AndroidInjector.Factory<OnboardingIntroFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new IntroPresenterFactory().createPresenter(instance,
          stringProvider.get()));
    });
    map.put(OnboardingOutroFragment.class, () -> (AndroidInjector.Factory<OnboardingOutroFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new OutroPresenterFactory().createPresenter(instance,
          stringProvider.get()));
    });
    map.put(PaymentMethodSelectFragment.class, () -> (AndroidInjector.Factory<PaymentMethodSelectFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new PaymentMethodSelectPresenterFactory().createPresenter(
          instance, stringProvider.get()));
    });
    // No child injector is set here. The presenter takes the shared bank cards and auth, plus a
    // time zone source derived from regionProvider.
    map.put(PaymentMethodsFragment.class, () -> (AndroidInjector.Factory<PaymentMethodsFragment>) fragment -> instance ->
        instance.setPresenterProvider(() -> new PaymentMethodsPresenterFactory().createPresenter(
            instance, stringProvider.get(), bankCardProvider.get(),
            new RegionsProviderModule().bindRegionProvider(regionProvider.get()),
            dateFormatterProvider.get(), authProvider.get(), currencyFormatProvider.get())));
    map.put(AddressesFragment.class, () -> (AndroidInjector.Factory<AddressesFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new AddressesPresenterFactory().createPresenter(
          stringProvider.get(), instance));
    });
    map.put(AppReportFailFragment.class, () -> (AndroidInjector.Factory<AppReportFailFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new AppReportFailPresenterProvider().providePresenter(instance,
          stringProvider.get()));
    });
    map.put(AppReportSuccessFragment.class, () -> (AndroidInjector.Factory<AppReportSuccessFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new AppReportSuccessPresenterProvider().createPresenter(instance,
          stringProvider.get()));
    });
    map.put(BankCardBindingExplanationFragment.class, () -> (AndroidInjector.Factory<BankCardBindingExplanationFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new BankCardBindingPresenterFactory().createPresenter(instance,
          stringProvider.get()));
    });
    map.put(OrderMenuFragment.class, () -> (AndroidInjector.Factory<OrderMenuFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new OrderMenuPresenterFactory().createPresenter(
          stringProvider.get(), instance));
    });
    map.put(UnauthorizedOrdersFragment.class, () -> (AndroidInjector.Factory<UnauthorizedOrdersFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // The shared holiday icon controller makes the unauthorized orders page follow the same
      // holiday state as the orders list.
      instance.setPresenterProvider(() -> new UnauthorizedOrdersPresenterProvider().createPresenter(instance,
          holidayIconControllerProvider.get(), stringProvider.get()));
    });
    map.put(StandaloneSurveyFragment.class, () -> (AndroidInjector.Factory<StandaloneSurveyFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new StandaloneSurveyPresenterFactory().createPresenter(instance,
          surveyProvider.get(), stringProvider.get()));
    });
    map.put(SurveyFragment.class, () -> (AndroidInjector.Factory<SurveyFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new SurveyPresenterFactory().createPresenter(instance,
          stringProvider.get(), authProvider.get()));
    });
    map.put(DetailRecipientPointErrorFragment.class, () -> (AndroidInjector.Factory<DetailRecipientPointErrorFragment>) fragment -> instance -> {
      DetailRecipientPointErrorPresenterFactory module = new DetailRecipientPointErrorPresenterFactory();
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> module.create(instance, stringProvider.get(),
          module.resolveRouter(instance)));
    });
    map.put(DetailRecipientPointLegendFragment.class, () -> (AndroidInjector.Factory<DetailRecipientPointLegendFragment>) fragment -> instance -> {
      DetailRecipientPointLegendPresenterFactory module = new DetailRecipientPointLegendPresenterFactory();
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> module.createPresenter(instance, stringProvider.get(),
          module.resolveRouter(instance)));
    });
    map.put(RearrangeAddressFragment.class, () -> (AndroidInjector.Factory<RearrangeAddressFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new RearrangeAddressPresenterFactory().createPresenter(instance,
          stringProvider.get()));
    });
    map.put(OrderCancelFragment.class, () -> (AndroidInjector.Factory<OrderCancelFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new OrderCancelPresenterFactory().createPresenter(instance,
          stringProvider.get(), orderProvider.get(), currencyFormatProvider.get()));
    });
    map.put(WhiteLabelPromotionFragment.class, () -> (AndroidInjector.Factory<WhiteLabelPromotionFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new WhiteLabelPromotionPresenterFactory().createPresenter(instance,
          whiteLabelProvider.get(), stringProvider.get()));
    });
    map.put(MaintenanceFragment.class, () -> (AndroidInjector.Factory<MaintenanceFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // The maintenance presenter reads the shared maintenance state and app config. It is built
      // through findPresenter on a new PresenterProvider.
      instance.setPresenterProvider(() -> new PresenterProvider().findPresenter(instance,
          stringProvider.get(), maintenanceProvider.get(), appConfigProvider.get()));
    });
    // No child injector is set for this page. Its presenter takes the shared tariff repository and
    // the fragment.
    map.put(SyveViaPageFragment.class, () -> (AndroidInjector.Factory<SyveViaPageFragment>) fragment -> instance ->
        instance.setPresenterProvider(() -> new SyveViaPagePresenterFactory().createPresenter(
            syveViaProvider.get(), instance)));
    map.put(ProfileEditFragment.class, () -> (AndroidInjector.Factory<ProfileEditFragment>) fragment -> instance -> {
      ProfileEditPresentationModule module = new ProfileEditPresentationModule();
      // The view model factory receives stringProvider, authProvider and appConfigProvider
      // themselves, so it reads them only when a view model is made. The phone visual
      // transformation is built now; the cast fails with ClassCastException unless
      // phoneMaskProvider yields a CountryPhoneMaskProvider.
      instance.setViewModelProvider(ProfileEditViewModelFactory.create(module, () -> instance,
          stringProvider, authProvider, appConfigProvider));
      instance.setPhoneVisualTransformation(ProfilePresenterFactory.providePresenter(module,
          (CountryPhoneMaskProvider) phoneMaskProvider.get()));
    });
    map.put(ApiUrlFragment.class, () -> (AndroidInjector.Factory<ApiUrlFragment>) fragment -> instance -> {
      // The screen gets the component's fixed country and its single session, the same objects the
      // API factory was built from.
      instance.setCountry(countryProvider.get());
      instance.setSessionProvider(sessionProvider.get());
    });
    map.put(NpsSurveyFragment.class, () -> (AndroidInjector.Factory<NpsSurveyFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // createApi with the defaults its Kotlin callers get.
      instance.setPresenterProvider(() -> new NpsSurveyPresenterFactory().createPresenter(
          appConfigProvider.get(), new NpsSurveyProvider(apiFactoryProvider.get().createApi(
              NpsSurveyApi.class, ApiType.MAIN, new GsonBuilder(), true,
              NpsSurveyApi.class.getSimpleName())),
          stringProvider.get(), instance));
    });
    // Flow fragments: each presenter routes through the fragment's own cicerone.
    map.put(DeleteAccountFlowFragment.class, () -> (AndroidInjector.Factory<DeleteAccountFlowFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // The presenter gets the flow fragment, a new account delete screen factory, strings and
      // auth.
      instance.setPresenterProvider(() -> new com.zenberel.delivery.client.profile_ui.account_delete
          .PresenterFactory().createPresenter(instance, new ScreenFactoryModule().provideAccountDeleteScreen(),
              stringProvider.get(), authProvider.get()));
    });
    map.put(PaymentMethodsProfileFlowFragment.class, () -> (AndroidInjector.Factory<PaymentMethodsProfileFlowFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new PaymentMethodsProfileFlowPresenterFactory().createPresenter(
          instance, new ScreenFactoryModule().providePaymentMethodScreen()));
    });
    map.put(FullscreenDetailRecipientPointFlowFragment.class, () -> (AndroidInjector.Factory<FullscreenDetailRecipientPointFlowFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new FullscreenDetailRecipientPointFlowPresenterFactory()
          .createPresenter(new ScreenFactoryModule().provideRecipientPointDetailScreen(), instance,
              stringProvider.get()));
    });
    map.put(FullscreenDetailOrderV2FlowFragment.class, () -> (AndroidInjector.Factory<FullscreenDetailOrderV2FlowFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // Built through the static providePresenter, with a new factory and a new order details
      // screen for each presenter.
      instance.setPresenterProvider(() -> FullscreenDetailOrderV2FlowPresenterFactory2.providePresenter(
          new FullscreenDetailOrderV2FlowPresenterFactory(), new ScreenFactoryModule().provideOrderDetailsScreen(),
          instance, stringProvider.get(), orderProvider.get()));
    });
    map.put(TrivialBottomPanelFlowFragment.class, () -> (AndroidInjector.Factory<TrivialBottomPanelFlowFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // The only input is the fragment, so this flow presenter depends on no singleton.
      instance.setPresenterProvider(() -> new TrivialBottomPanelFlowPresenterFactory().createPresenter(instance));
    });
    map.put(AppReportFlowFragment.class, () -> (AndroidInjector.Factory<AppReportFlowFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new AppReportFlowPresenterProvider().providePresenter(instance,
          new ScreenFactoryModule().provideAppReportScreen()));
    });
    map.put(BankCardBindingFlowFragment.class, () -> (AndroidInjector.Factory<BankCardBindingFlowFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new BankCardBindingFlowPresenterFactory().createPresenter(instance,
          new ScreenFactoryModule().provideBankCardBindingScreen(), bankCardProvider.get(),
          stringProvider.get()));
    });
    map.put(DetailRecipientPointMapFlowFragment.class, () -> (AndroidInjector.Factory<DetailRecipientPointMapFlowFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // A new recipient point map screen factory is made for each presenter. Regions, recipient
      // points, clock, date formatting and the JSON storage are shared.
      instance.setPresenterProvider(() -> new DetailRecipientPointMapFlowPresenterProvider().createPresenter(
          instance, new ScreenFactoryModule().provideRecipientPointMapScreen(), regionProvider.get(),
          recipientPointProvider.get(), stringProvider.get(), clockProvider.get(),
          dateFormatterProvider.get(), jsonStorageProvider.get()));
    });
    map.put(DetailRecipientPointFragment.class, () -> (AndroidInjector.Factory<DetailRecipientPointFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new DetailRecipientPointPresenterFactory().createPresenter(
          instance, stringProvider.get(), dateFormatterProvider.get(), appConfigProvider.get(),
          new ClipboardCopierFactory().createCopier(contextProvider.get()), phoneMaskProvider.get(),
          regionProvider.get(), recipientPointProvider.get()));
    });
    map.put(AppReportFragment.class, () -> (AndroidInjector.Factory<AppReportFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // The report presenter receives the same RxFileAntilog that the app logger writes through,
      // together with the shared app report provider.
      instance.setPresenterProvider(() -> new AppReportPresenterFactory().createPresenter(instance,
          stringProvider.get(), appReportProvider.get(), logFileProvider.get()));
    });
    map.put(AppReportSubmitFragment.class, () -> (AndroidInjector.Factory<AppReportSubmitFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new AppReportSubmitPresenterFactory().createPresenter(instance,
          appReportProvider.get()));
    });
    // CountryFactory builds the country holder as a CountryProvider.
    map.put(OnBoardingFragment.class, () -> (AndroidInjector.Factory<OnBoardingFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      // A new ApplicationRestarter over the application context and a new CacheManager over the
      // static database are made for each presenter.
      instance.setPresenterProvider(() -> new OnboardingPresenterFactory().createPresenter(
          stringProvider.get(), (CountryProvider) countryProvider2Provider.get(),
          new ApplicationRestarter(contextProvider.get()),
          new CacheManager(staticDatabaseProvider.get())));
    });
    map.put(SyveViaFragment.class, () -> (AndroidInjector.Factory<SyveViaFragment>) fragment -> instance -> {
      instance.setAndroidInjector(dispatchingAndroidInjector());
      instance.setPresenterProvider(() -> new SyveViaPresenterFactory().createPresenter(
          syveViaProvider.get(), stringProvider.get(), instance));
    });
    // The OTP retriever is built at injection for each receiver, from the context, app config and
    // auth. It is set through the injector's auth provider slot.
    map.put(SmsBroadcastReceiver.class, () -> (AndroidInjector.Factory<SmsBroadcastReceiver>) receiver -> instance ->
        SmsBroadcastReceiverInjector.injectAuthProvider(instance, new AuthModule().provideOtpRetriever(
            contextProvider.get(), appConfigProvider.get(), authProvider.get())));
    // The order form: its root, block and confirmation fragments.
    new ZenreRixFragmentBindings(contextProvider, jsonStorageProvider, apiFactoryProvider,
        zenreRixProvider, authProvider, mibetecAnalyticsProvider, globalApiErrorHandlerProvider,
        stringProvider, currencyFormatProvider, orderProvider, appConfigProvider,
        firebaseConfigProvider, syveViaProvider, zenreRixInfoProvider, bankCardProvider,
        dateFormatterProvider, paymentMethodProvider, regionProvider, phoneMaskProvider,
        locationPermissionProvider, geocoderProvider, clockProvider, countryProvider2Provider,
        countryProvider, surveyProvider, detailOrderIntentFactoryProvider).putInto(map);
    // The account screens: profile, login, registration, payment, settings and the debug menu.
    new AccountScreenBindings(this::dispatchingAndroidInjector, contextProvider, jsonStorageProvider,
        apiFactoryProvider, authProvider, appConfigProvider, firebaseConfigProvider, customDefaultsProvider,
        fieldStorageProvider, stringProvider, currencyFormatProvider, bankCardProvider, dateFormatterProvider,
        paymentMethodProvider, regionProvider, phoneMaskProvider, countryProvider2Provider,
        countryProvider, surveyProvider, whiteLabelProvider, migrationPopupProvider,
        translationsProvider, permissionProvider, holidayIconControllerProvider, onboardingShownProvider,
        chatProvider, pushTokenManagerProvider, experimentsProvider, autoUpdateProvider,
        userDatabaseProvider).putInto(map);
    // Both bindings objects have already added their entries above. HashMap.put replaces, so a
    // class keyed both here and in a bindings object ends with the last entry put.
    // AccountScreenBindings got this::dispatchingAndroidInjector as a reference, so it too builds
    // injectors only when they run.
    return map;
  }

  /**
   * Checks that the activity is not null, throwing otherwise, and returns a new injector that
   * keeps no reference to that activity. inject() receives the instance again.
   */
  private final class SplashActivitySubcomponentFactory
      implements AndroidInjector.Factory<SplashActivity> {
    @Override
    public AndroidInjector<SplashActivity> create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl();
    }
  }

  /**
   * Sets the field androidInjector directly rather than through a setter. The chat wrapper given
   * to the presenter and the one given as chat handler are the same singleton.
   */
  private final class SplashActivitySubcomponentImpl implements AndroidInjector<SplashActivity> {
    @Override
    public void inject(SplashActivity instance) {
      instance.androidInjector = dispatchingAndroidInjector();
      instance.setPresenterProvider(() -> new SplashPresenterFactory().createPresenter(instance,
          initializerProvider.get(), countryProvider2Provider.get(), attributionProvider.get(),
          chatProvider.get()));
      SplashActivityMembersInjector.injectChatHandler(instance, chatProvider.get());
    }
  }

  /**
   * The BaseActivity subclasses that need only BaseActivity's fields, keyed by class name (the
   * string keys of dagger-android), so each is bound without naming its class here.
   */
  private static final String[] BASE_ACTIVITIES = {
      "com.zenberel.delivery.client.ui.welcome.WelcomeActivity",
      "com.zenberel.delivery.client.ui.migration.MigrationRequiredActivity",
      "com.zenberel.delivery.client.ui.auto_update.RequiredUpdateActivity",
      "com.zenberel.delivery.client.ui.service.WebViewActivity",
      "com.zenberel.delivery.client.ui.service.ServiceActivity",
      "com.zenberel.delivery.client.ui.orders.detail.PhotoActivity",
      "com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity",
      "com.zenberel.delivery.client.ui.orders.detailv2.DetailOrderV2Activity",
      "com.zenberel.delivery.client.ui.onboarding_survey.OnboardingSurveyActivity",
      "com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationActivity",
      "com.zenberel.delivery.client.ui.recipient_point_detail.DetailRecipientPointActivity",
      "com.zenberel.delivery.client.ui.about.AboutActivity",
      "com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsActivity",
      "com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity",
      "com.zenberel.delivery.client.ui.onboarding.OnBoardingActivity",
      "com.zenberel.delivery.client.ui.payment.payment_method.PaymentMethodsProfileActivity",
      "com.zenberel.delivery.client.ui.profile.ProfileActivity",
      "com.zenberel.delivery.client.ui.select_region.SelectRegionActivity",
      "com.zenberel.delivery.client.ui.statistics.StatisticsActivity",
      "com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity",
      "com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountActivity",
  };

  /**
   * Keyed by class name. Every name in BASE_ACTIVITIES maps to a factory that ignores its argument
   * and returns injectBaseActivity as the injector, so these activities receive BaseActivity's
   * fields only.
   */
  private Map<String, Provider<AndroidInjector.Factory<?>>> injectorFactoriesByName() {
    Map<String, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    for (String name : BASE_ACTIVITIES) {
      // Each entry yields a new factory per get(). Injection goes through the BaseActivity
      // parameter of injectBaseActivity, so an instance that is not a BaseActivity would fail with
      // ClassCastException.
      map.put(name, () -> (AndroidInjector.Factory<BaseActivity>) activity -> this::injectBaseActivity);
    }
    return map;
  }

  /**
   * Shared by the named-class entries and by MainActivity and the other subclasses. Every field
   * here comes from a singleton, and the initializer among them builds most of the graph on first
   * use.
   */
  private void injectBaseActivity(BaseActivity instance) {
    instance.androidInjector = dispatchingAndroidInjector();
    BaseActivityInjector.setPushManager(instance, mibetecAnalyticsProvider.get());
    BaseActivityInjector.setStateHolder(instance, captchaListenerProvider.get());
    BaseActivityInjector.setCaptchaService(instance, captchaUrlProvider.get());
    BaseActivityInjector.setChatManager(instance, chatProvider.get());
    BaseActivityInjector.setCountryProvider(instance, countryProvider2Provider.get());
    BaseActivityInjector.setMigrationPopupManager(instance, migrationPopupProvider.get());
    BaseActivityInjector.setInitializationState(instance, initializerProvider.get());
    BaseActivityInjector.setStringProvider(instance, stringProvider.get());
  }

  /**
   * Each call returns a new injector over two freshly built maps. The singletons stay shared
   * because the maps only read the provider fields. Lookup uses the instance's class; a class with
   * neither a class key nor a name key makes inject() throw IllegalArgumentException.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(),
        injectorFactoriesByName());
  }

  @Override
  public void inject(App app) {
    // The dispatching injector is set first, so App can hand it on. Building it creates only the
    // maps, not any service objects.
    AppInjector.setAndroidInjector(app, dispatchingAndroidInjector());
    // From here on, every get() creates its singleton if none exists yet. App injection is
    // therefore where the core graph is built, in the order of these calls.
    AppInjector.setJsonStorage(app, jsonStorageProvider.get());
    AppInjector.setApiClient(app, apiFactoryProvider.get());
    AppInjector.setFirebaseConfigProvider(app, firebaseConfigProvider.get());
    AppInjector.setCountryHolder(app, countryProvider2Provider.get());
    AppInjector.setStartupConfig(app, phoneMaskProvider.get());
    AppInjector.setAppConfig(app, appConfigProvider.get());
    AppInjector.setSession(app, sessionProvider.get());
    AppInjector.setAttribution(app, attributionProvider.get());
    AppInjector.setVehicleTypeProvider(app, vehicleTypeProvider.get());
    AppInjector.setVehicleTypeComposeDefaults(app, zenreRixDefaultsProvider.get());
    // The order form provider's first get(), if it has not happened earlier, builds nearly every
    // repository in initialize(). That makes this the heaviest step of App injection.
    AppInjector.setZenreRix(app, zenreRixProvider.get());
    AppInjector.setBankCards(app, bankCardProvider.get());
    AppInjector.setDateFormatter(app, dateFormatterProvider.get());
    AppInjector.setStartTracker(app, startTrackerProvider.get());
    AppInjector.setMibetecAnalytics(app, mibetecAnalyticsProvider.get());
    AppInjector.setAuthProvider(app, authProvider.get());
    AppInjector.setChatController(app, chatProvider.get());
    // chatAnalyticsProvider wraps the chat wrapper obtained just above, so both App fields refer
    // to the same chat.
    AppInjector.setContactsSync(app, chatAnalyticsProvider.get());
    // Receives the debug or release logger chosen in antilogProvider, which writes through the
    // shared file logger either way.
    AppInjector.setPushRegistrar(app, antilogProvider.get());
    AppInjector.setHolidayWatchdogSettings(app, holidayIconControllerProvider.get());
    AppInjector.setAnalyticsSettings(app, deviceInfoProvider.get());
    AppInjector.setOrderRepository(app, orderProvider.get());
    AppInjector.setRecipientPointsRepository(app, recipientPointProvider.get());
    AppInjector.setDependencyCache(app, currencyFormatProvider.get());
    AppInjector.setExperiments(app, experimentsProvider.get());
  }

  @Override
  public void inject(StorageHolder storageHolder) {
    // StorageHolder gets the same JSON storage instance as App, the session and the device id.
    storageHolder.setCachedStorage(jsonStorageProvider.get());
  }

  /**
   * Collects the two required inputs. Each build() call makes a separate component with its own
   * singletons.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private BrimeLioEventSender brimeLioEventSender;

    @Override
    public AppComponent.Builder application(Application application) {
      // Preconditions.checkNotNull throws NullPointerException on a null argument, so a null is
      // rejected here rather than at build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent.Builder brimeLioEventSender(BrimeLioEventSender brimeLioEventSender) {
      this.brimeLioEventSender = Preconditions.checkNotNull(brimeLioEventSender);
      return this;
    }

    @Override
    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class if either
      // setter was never called. The constructor then runs initialize(), and the component is
      // ready.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(brimeLioEventSender, BrimeLioEventSender.class);
      return new DaggerAppComponent(application, brimeLioEventSender);
    }
  }
}
