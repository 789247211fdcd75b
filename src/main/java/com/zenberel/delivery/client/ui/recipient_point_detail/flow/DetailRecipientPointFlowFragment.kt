/*
 * Hosts the flow for one recipient point's details and implements the presenter's view calls as
 * snackbars, a progress bar, a photo screen and a notification-permission panel. The recipient
 * point id travels from newInstance through the fragment arguments to recipientPointId. Child
 * screens go into ResourceIds.flowContainer. On each resume the fragment asks the presenter for a
 * silent refetch.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.FragmentRecipientPointDetailFlowBinding
import com.zenberel.delivery.client.ui.orders.detail.PhotoActivity
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment
import moxy.ktx.moxyPresenter
import app.resources.ResourceIds
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.order.local.RecipientPoint
import com.github.terrakok.cicerone.androidx.FragmentScreen

class DetailRecipientPointFlowFragment : BaseMoxyFlowFragment<DetailRecipientPointFlowPresenter>(), DetailRecipientPointFlowView {

    companion object {

        /**
         * The id is stored under the "recipientPointId" key, which recipientPointId reads back, so
         * both must keep the same key. Despite the parameter name, the value is wrapped as a
         * RecipientPoint.Id.
         */
        fun newInstance(orderId: Long): DetailRecipientPointFlowFragment {
            return DetailRecipientPointFlowFragment().apply {
                arguments = Bundle().apply {
                    putLong("recipientPointId", orderId)
                }
            }
        }

    }

    override val containerId: Int
        get() = ResourceIds.flowContainer

    override val presenter: DetailRecipientPointFlowPresenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(FragmentRecipientPointDetailFlowBinding::inflate)

    /**
     * Read lazily on first access. requireArguments throws if the fragment was created without
     * newInstance. A missing key yields 0, the Bundle default for getLong.
     */
    val recipientPointId: RecipientPoint.Id by lazy {
        RecipientPoint.Id(
            requireArguments().getLong("recipientPointId")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun showError(message: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, message).show()
    }

    override fun hideLoading() {
        binding.orderProgressBar.gone()
    }

    override fun showSuccess(message: String) {
        SnackbarPlus.make(
            requireActivity(),
            SnackbarPlus.Style.SUCCESS,
            message,
        ).show()
    }

    /**
     * This runs on every resume, including the first, so it overlaps the presenter's initial
     * fetch. The refetch shows no loader, and its result only matters if it fails.
     */
    override fun onResume() {
        super.onResume()
        presenter.forceUpdateRecipientPoint()
    }

    override fun openPhoto(imageUrl: String) {
        PhotoActivity.start(requireContext(), imageUrl)
    }

    override fun showLoading() {
        binding.orderProgressBar.show()
    }

    /**
     * The panel hosts NotificationPermissionFragment with CallerType.DETAILS_ORDERS_FRAGMENT, the
     * same caller type the presenter passes to isRequested. The panel wraps its content height and
     * is added to childFragmentManager under a fixed tag.
     */
    override fun showNotificationPermissionDialog() {
        TrivialBottomPanelFlowFragment
            .create(
                {
                    FragmentScreen {
                        NotificationPermissionFragment.newInstance(CallerType.DETAILS_ORDERS_FRAGMENT)
                    }
                },
                {},
                TrivialBottomPanelFlowFragment.HeightMode.WRAP,
                true
            )
            .show(childFragmentManager, "notificationPermissionFragment")
    }

}
