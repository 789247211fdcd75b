/*
 * Opens the order form screen and passes its starting options through Intent extras. The two
 * factory methods write the same extra keys, either from typed arguments or from a string map, and
 * onCreate reads those keys back to build the root fragment. Restored state is used only while
 * ZenreRixFormSharedReferenceHolder still caches a form holder for the same origin and reference
 * order. Otherwise the activity starts fresh, as on a first launch.
 */
package com.zenberel.delivery.client.ui.orders.compose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.FragmentHostActivity
import javax.inject.Inject
import app.logging.LogFacade
import com.zenberel.delivery.client.R
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.order.local.Order

class ZenreRixActivity : FragmentHostActivity() {
    @Inject
    lateinit var appConfigProvider: AppConfigRepository

    companion object {
        /**
         * Only the origin and buyout flag are always written. The other extras are added only when
         * they are non-null, so onCreate can tell a missing value apart from a default one. The
         * reference order is stored as its id value, which onCreate reads back as a Long.
         */
        fun createIntent(
            context: Context,
            origin: ZenreRixOrigin,
            referenceOrderId: Order?,
            buyoutOrder: Boolean,
            orderFormType: OrderFormType?,
            vehicleTypeId: Long?,
            promocode: String?
        ): Intent {
            val intent = Intent(context, ZenreRixActivity::class.java)
            intent.putExtra("origin", origin)
            if (referenceOrderId != null) {
                intent.putExtra(
                    "reference_order_id",
                    referenceOrderId.id.value
                )
            }
            intent.putExtra("buyout_order", buyoutOrder)
            if (orderFormType != null) {
                intent.putExtra("order_form_type", orderFormType)
            }
            if (vehicleTypeId != null) {
                intent.putExtra("vehicle_type_id", vehicleTypeId)
            }
            if (promocode != null) {
                intent.putExtra("promocode", promocode)
            }
            return intent
        }

        /**
         * See [ru.mibetec.model.compose_order.remote.OrderParameter] for the list of supported parameters
         */
        fun createIntentFromParams(
            context: Context,
            origin: ZenreRixOrigin,
            referenceOrderId: Order? = null,
            buyoutOrder: Boolean = false,
            params: Map<String, String>? = null
        ): Intent {
            val intent = Intent(context, ZenreRixActivity::class.java)
            intent.putExtra("origin", origin)
            if (referenceOrderId != null) {
                intent.putExtra(
                    "reference_order_id",
                    referenceOrderId.id.value
                )
            }
            intent.putExtra("buyout_order", buyoutOrder)

            // Each key is matched against the OrderParameter labels. A value that cannot be parsed
            // is dropped without a message: a vehicle type value of "42" becomes 42L, while "abc"
            // adds no extra. An unknown key is only logged. A promo code is passed through
            // unchanged.
            params?.forEach { (key, value) ->
                val orderParam = OrderParameter.values().firstOrNull { it.label == key }
                when (orderParam) {
                    OrderParameter.FORM_TYPE -> {
                        OrderFormType.fromLabel(value)?.let {
                            intent.putExtra("order_form_type", it)
                        }
                    }
                    OrderParameter.VEHICLE_TYPE_ID -> {
                        value.toLongOrNull()?.let {
                            intent.putExtra("vehicle_type_id", it)
                        }
                    }
                    OrderParameter.PROMO_CODE -> {
                        intent.putExtra("promocode", value)
                    }
                    else -> {
                        LogFacade.info { "Unknown create order parameter: $key" }
                    }
                }
            }

            return intent
        }

        @JvmStatic
        fun start(
            context: Context,
            origin: ZenreRixOrigin,
            referenceOrderId: Order?
        ) {
            // This forwards with default options: not a buyout, and no form type, vehicle type or
            // promo code.
            startWithOptions(context, origin, referenceOrderId)
        }

        fun startWithOptions(
            context: Context,
            origin: ZenreRixOrigin,
            referenceOrderId: Order? = null,
            buyoutOrder: Boolean = false,
            orderFormType: OrderFormType? = null,
            vehicleTypeId: Long? = null,
            promocode: String? = null
        ) {
            context.startActivity(
                createIntent(
                    context = context,
                    origin = origin,
                    referenceOrderId = referenceOrderId,
                    buyoutOrder = buyoutOrder,
                    orderFormType = orderFormType,
                    vehicleTypeId = vehicleTypeId,
                    promocode = promocode
                )
            )
        }
    }

    override val containerId: Int = R.id.fragment_container

    /**
     * Messages show unless the local client config hides them. appConfigProvider must already be
     * injected when this is called.
     */
    override fun shouldShowMessages(): Boolean {
        return !appConfigProvider.getClientLocal().isMessagesHidden()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast is not safe, so every launch intent must carry an origin. Both factory methods
        // always write one.
        val origin = intent.getSerializableExtra("origin") as ZenreRixOrigin
        // hasExtra guards the read, so the 0L default is never returned as a real order id.
        val referenceOrderId = if (intent.hasExtra("reference_order_id")) {
            intent.getLongExtra("reference_order_id", 0L)
        } else {
            null
        }

        // Saved state is only usable while a cached form holder still exists
        val savedInstanceStateOrNull = if (ZenreRixFormSharedReferenceHolder.hasInstanceFor(origin, referenceOrderId)) {
            savedInstanceState
        } else {
            null
        }
        // Passing null here keeps the host from restoring fragments whose shared form is gone, for
        // example after the process restarts and the in-memory holder list is empty. The branch
        // below then builds the screen again.
        super.onCreate(savedInstanceStateOrNull)

        setContentView(R.layout.compose_order_activity)

        if (savedInstanceStateOrNull == null) {
            val buyoutOrder = intent.getBooleanExtra("buyout_order", false)
            val orderFormType = intent.getSerializableExtra("order_form_type") as? OrderFormType
            // containsKey keeps an absent vehicle type as null instead of turning it into 0.
            val vehicleTypeId = intent.extras?.let {
                if (it.containsKey("vehicle_type_id")) it.getLong("vehicle_type_id") else null
            }
            val promocode = intent.extras?.get("promocode") as? String

            addFragment(
                ZenreRixRootFragment.newInstance(
                    origin = origin,
                    referenceOrderId = referenceOrderId,
                    buyoutOrder = buyoutOrder,
                    orderFormType = orderFormType,
                    vehicleTypeId = vehicleTypeId,
                    promocode = promocode
                ),
                animation = FragmentAnimation.NONE
            )
        }
    }
}
