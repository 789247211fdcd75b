package com.zenberel.delivery.client.ui.orders.compose.blocks

import androidx.fragment.app.Fragment
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import ru.mibetec.model.compose_order.local.ZenreRixForm

abstract class ZenreRixFormProvider {
    /**
     * Assumes the fragment is hosted directly inside ZenreRixRootFragment; any other parent
     * makes the cast throw.
     */
    fun resolveForm(fragment: Fragment): ZenreRixForm {
        return (fragment.parentFragment as ZenreRixRootFragment)
            .formSharedReferenceHolder
            .getForm()
    }
}
