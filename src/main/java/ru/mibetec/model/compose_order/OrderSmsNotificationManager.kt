package ru.mibetec.model.compose_order

import io.reactivex.Completable
import ru.mibetec.client.model.white_label.WhiteLabelRemover
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.order.local.Order

class OrderSmsNotificationManager(
    private val zenreRixProvider: ZenreRixProvider2
) : WhiteLabelRemover {

    /**
     * Opens the existing order in edit mode, sets the recipients flag and submits the form; the
     * result completes only after the submit finishes.
     */
    override fun removeWhiteLabel(orderId: Long): Completable {
        return zenreRixProvider.createZenreRix(ZenreRixOrigin.EDIT, Order.OrderId(orderId))
            .flatMapCompletable { form ->
                form.changeRecipientsFlag(true)
                // The submit result is reduced through ignoreElement() to a Completable so the chain emits no
                // value.
                form.submit().ignoreElement()
            }
    }
}
