/*
 * Binds each screen or flow interface used by the UI to its implementation in app.factory. Every
 * method but one takes no arguments and constructs a new object on each call. The module holds no
 * state and caches nothing. provideOrderDetailFlow is the exception: it needs an order intent
 * factory and a recipient-point intent factory, the same types CoreModule returns.
 */
package com.zenberel.delivery.client.di

import com.zenberel.delivery.client.login_ui.FlowComponentProvider
import com.zenberel.delivery.client.login_ui.person.ScreenFactoryContract
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonFlow
import com.zenberel.delivery.client.login_ui.store.LoginStore
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowFactory
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Dependencies
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowScreenFactory
import com.zenberel.delivery.client.ui.orders.detailv2.map.OrderMapScreenFactory
import com.zenberel.delivery.client.ui.orders.detailv2.messages.OrderMessagesV2Source
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowScreenFactoryContract
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowRouter
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowProvider
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlow
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapScreenFactory
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowStreams
import md.DetailOrderIntentFactory
import app.factory.AccountDeleteFactory
import app.factory.AppReportFactory
import app.factory.BankCardBindingFactory
import app.factory.DetailOrderFactory
import app.factory.DetailOrderV2DependenciesFactory
import app.factory.DetailRecipientPointFactory
import app.factory.FullscreenDetailRecipientPointFactory
import app.factory.LoginFlowFactory
import app.factory.LoginPersonFactory
import app.factory.LoginStoreFactory
import app.factory.OnboardingSurveyFactory
import app.factory.OrderMapFactory
import app.factory.OrderMessagesFactory
import app.factory.OrderScreenFactory as OrderScreenFactoryImpl
import app.factory.PaymentMethodFactory
import app.factory.ProfileFlowFactory
import app.factory.RecipientPointMapFactory
import app.factory.RegistrationFlowFactory
import app.factory.RestorePersonFactory
import app.factory.TopUpFactory
import ru.mibetec.client.ui.app_report.AppReportFlowNavigation
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingRepository
import ru.mibetec.client.ui.onboarding_survey.flow.ScreenFactory as OnboardingSurveyScreenFactory
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowInteractor
import yd.DetailRecipientPointIntentFactory

class ScreenFactoryModule {

    /**
     * The first three expose the app report, bank card binding and account deletion factories
     * under their feature interfaces. Expression body and block body behave the same here.
     */
    fun provideAppReportScreen(): AppReportFlowNavigation = AppReportFactory()

    fun provideBankCardBindingScreen(): BankCardBindingRepository = BankCardBindingFactory()

    fun provideAccountDeleteScreen(): DeleteAccountFlowFactory {
        return AccountDeleteFactory()
    }

    /**
     * Order map, order flow, order detail dependencies and order messages each get a separate
     * factory object. Nothing is shared between them in this module.
     */
    fun provideOrderMapScreen(): OrderMapScreenFactory {
        return OrderMapFactory()
    }

    fun provideOrderFlowScreen(): DetailOrderFlowScreenFactory {
        return DetailOrderFactory()
    }

    /**
     * The recipient-point map, flow and fullscreen detail screens are bound the same way, with one
     * new factory per call.
     */
    fun provideRecipientPointMapScreen(): DetailRecipientPointMapScreenFactory {
        return RecipientPointMapFactory()
    }

    fun provideRecipientPointFlowScreen(): DetailRecipientPointFlow {
        return DetailRecipientPointFactory()
    }

    fun provideRecipientPointDetailScreen(): FullscreenDetailRecipientPointFlowProvider {
        return FullscreenDetailRecipientPointFactory()
    }

    fun provideOrderDetailsScreen(): DetailOrderV2Dependencies {
        return DetailOrderV2DependenciesFactory()
    }

    /**
     * LoginFlowPresenter calls getFlowComponent() on the FlowComponentProvider returned here to
     * get the root screen of the login flow.
     */
    fun provideLoginScreen(): FlowComponentProvider {
        return LoginFlowFactory()
    }

    /**
     * The person and store login variants each have their own factory.
     */
    fun providePersonLoginScreen(): ScreenFactoryContract {
        return LoginPersonFactory()
    }

    fun provideStoreLoginScreen(): LoginStore {
        return LoginStoreFactory()
    }

    fun provideOnboardingSurveyScreen(): OnboardingSurveyScreenFactory {
        return OnboardingSurveyFactory()
    }

    fun provideOrderMessagesScreen(): OrderMessagesV2Source {
        return OrderMessagesFactory()
    }

    /**
     * The interface comes from app.ui.injection and the implementation from app.factory; both are
     * named OrderScreenFactory, hence the full name and the import alias.
     */
    fun provideOrderDetailFlow(
        detailOrderIntentFactory: DetailOrderIntentFactory,
        detailRecipientPointIntentFactory: DetailRecipientPointIntentFactory
    ): app.ui.injection.OrderScreenFactory {
        // Passes both intent factories straight into the implementation's constructor, order
        // factory first and recipient-point factory second.
        return OrderScreenFactoryImpl(detailOrderIntentFactory, detailRecipientPointIntentFactory)
    }

    /**
     * Payment methods, profile flow, registration, person restore and top-up follow the same
     * no-argument pattern, each returning a fresh app.factory instance.
     */
    fun providePaymentMethodScreen(): PaymentMethodsProfileFlowScreenFactoryContract {
        return PaymentMethodFactory()
    }

    fun provideProfileFlowScreen(): ProfileFlowRouter = ProfileFlowFactory()

    fun provideRegistrationScreen(): RegistrationFlowStreams = RegistrationFlowFactory()

    fun provideRestorePersonScreen(): RestorePersonFlow = RestorePersonFactory()

    fun provideTopUpScreen(): TopUpBalanceFlowInteractor = TopUpFactory()
}
