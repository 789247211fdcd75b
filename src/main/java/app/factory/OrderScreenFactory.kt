/*
 * Turns order-list navigation requests into Cicerone screens. Some are fragment-style screens
 * built directly; others are ActivityScreen wrappers whose Intent is built only when the navigator
 * supplies a Context. Each wrapper delegates to a private builder: four start the order composer
 * with different origin, order and flag values, and others start registration, login, service or
 * web buyout activities. The details and recipient point cases go through the two injected intent
 * factories, which are the only state the class keeps.
 */
package app.factory

import android.content.Context
import android.content.Intent
import com.zenberel.delivery.client.login_ui.LoginActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebActivity
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity
import com.zenberel.delivery.client.ui.service.ServiceActivity
import md.DetailOrderIntentFactory
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import yd.DetailRecipientPointIntentFactory
import ru.mibetec.base.ui.base.BaseScreen
import ru.mibetec.client.ui.cancel_order.CancelOrderScreen
import ru.mibetec.client.ui.maintenance_mode.MaintenanceScreen
import ru.mibetec.client.ui.orders_list.orders.OrdersListScreen
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersScreen
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.maintenance_mode.UseCase
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.RecipientPoint

/**
 * Фабрика для создание фич, используемых в экранах заказов
 */
class OrderScreenFactory(
    private val detailOrderIntentFactory: DetailOrderIntentFactory,
    private val detailRecipientPointIntentFactory: DetailRecipientPointIntentFactory
) : app.ui.injection.OrderScreenFactory {

    override fun pageScreen(initialPageType: OrderPageType): Screen {
        return OrdersListScreen(initialPageType)
    }

    override fun orderStep(order: Order, rating: Int): Screen {
        // The lambda captures order and rating, so the Intent is built each time the navigator
        // opens this screen, not when orderStep is called.
        return ActivityScreen { context -> rateServiceIntent(order, rating, context) }
    }

    override fun emptyListScreen(): Screen {
        return ActivityScreen { context -> buyoutOrderIntent(context) }
    }

    override fun closedScreen(): Screen {
        return UnauthorizedOrdersScreen()
    }

    override fun loadingScreen(): Screen {
        // Starts the composer for a new order with the flag off; errorScreen below differs only in
        // that flag being true.
        return ActivityScreen { context -> composeNewOrderIntent(context) }
    }

    override fun retryScreen(): Screen {
        return ActivityScreen { context -> registrationIntent(context) }
    }

    override fun emptyScreen(): Screen {
        return ActivityScreen { context -> loginIntent(context) }
    }

    override fun errorScreen(): Screen {
        return ActivityScreen { context -> composeNewOrderFlaggedIntent(context) }
    }

    override fun maintenanceScreen(useCase: UseCase): BaseScreen {
        return MaintenanceScreen(useCase)
    }

    override fun orderDetailsScreen(order: Order): Screen {
        // Only the order's id is used, through detailOrderIntent.
        return ActivityScreen { context -> detailOrderIntent(order, context) }
    }

    override fun orderActions(order: Order): Screen {
        return ActivityScreen { context -> cloneOrderIntent(order, context) }
    }

    override fun statusScreen(recipientPoint: RecipientPoint): Screen {
        return ActivityScreen { context ->
            recipientPointIntent(
                recipientPoint,
                context
            )
        }
    }

    override fun cancelScreen(order: Order): Screen {
        // Builds a composer intent in EDIT mode for this order, through editOrderIntent.
        return ActivityScreen { context -> editOrderIntent(order, context) }
    }

    override fun orderScreen(order: Order): BaseScreen {
        // Returns a fragment screen directly instead of an activity wrapper, so the whole order
        // object travels with the screen.
        return CancelOrderScreen(order)
    }

    /**
     * Calls the composer's seven-argument factory with origin NEW, no order, the boolean false and
     * the last three arguments null. The flagged, clone and edit builders below use the same shape
     * and vary only the origin, the order and that boolean.
     */
    private fun composeNewOrderIntent(context: Context): Intent {
        return ZenreRixActivity.createIntent(
            context,
            ZenreRixOrigin.NEW,
            null,
            false,
            null,
            null,
            null
        )
    }

    /**
     * Identical to composeNewOrderIntent except that the boolean is true, so the two NEW launches
     * differ by that flag alone.
     */
    private fun composeNewOrderFlaggedIntent(context: Context): Intent {
        return ZenreRixActivity.createIntent(
            context,
            ZenreRixOrigin.NEW,
            null,
            true,
            null,
            null,
            null
        )
    }

    /**
     * CLONE passes the order as the template, with the flag off.
     */
    private fun cloneOrderIntent(order: Order, context: Context): Intent {
        return ZenreRixActivity.createIntent(
            context,
            ZenreRixOrigin.CLONE,
            order,
            false,
            null,
            null,
            null
        )
    }

    /**
     * EDIT passes the order to modify, with the flag off as in the clone case.
     */
    private fun editOrderIntent(order: Order, context: Context): Intent {
        return ZenreRixActivity.createIntent(
            context,
            ZenreRixOrigin.EDIT,
            order,
            false,
            null,
            null,
            null
        )
    }

    private fun registrationIntent(context: Context): Intent {
        // No extras are attached, so the activity starts with only its class as target.
        return Intent(context, RegistrationActivity::class.java)
    }

    private fun loginIntent(context: Context): Intent {
        return Intent(context, LoginActivity::class.java)
    }

    /**
     * Both boolean flags are false here.
     */
    private fun detailOrderIntent(order: Order, context: Context): Intent {
        // The id is unwrapped to its raw value before it reaches the injected factory, so the
        // Order object itself never enters the Intent.
        return detailOrderIntentFactory.createIntent(
            context,
            order.id.value,
            false,
            false
        )
    }

    private fun recipientPointIntent(recipientPoint: RecipientPoint, context: Context): Intent {
        // Only the raw id value of the recipient point is passed to the injected factory.
        return detailRecipientPointIntentFactory.createIntent(context, recipientPoint.id.value)
    }

    private fun buyoutOrderIntent(context: Context): Intent {
        // The buyout composer builds its own Intent, and nothing from the order list is passed to
        // it.
        return ComposeBuyoutOrderWebActivity.createIntent(context)
    }

    private fun rateServiceIntent(order: Order, rating: Int, context: Context): Intent {
        // Extras are keyed by literal strings here, so a receiver reading different keys would get
        // default values.
        val intent = Intent(context, ServiceActivity::class.java)
        // The service type is sent as the enum's ordinal Int, so reordering the ServiceType
        // constants changes which type a given number selects. For example, if RATE_SERVICE were
        // the first constant, 0 would be sent.
        intent.putExtra(
            "SERVICE_TYPE",
            ServiceActivity.ServiceType.RATE_SERVICE.ordinal
        )
        // The same id the details intent uses.
        intent.putExtra("ORDER_ID", order.id.value)
        // The rating is stored unchecked, so any Int the caller passes, including zero or a
        // negative value, goes through.
        intent.putExtra("RATING", rating)
        return intent
    }
}
