/*
 * Serves as the Moxy view for an order detail flow: the presenter drives it through the
 * DetailOrderFlowV2View methods to show bottom panels, pickers, snackbars and other activities,
 * and user choices are handed back to the presenter. Panels are dialog fragments added to the
 * child fragment manager under tags. Flow and panel screens store their tags in fields, so a show
 * call must come before the matching find, hide or notify call can reach that fragment. Promotion
 * and signature panels use fixed tags instead. The order is force-refreshed on every resume and
 * after a successful attach-file result.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.zenberel.delivery.client.model.document.DocumentHelper
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import com.zenberel.delivery.client.ui.orders.detail.PhotoActivity
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment
import com.zenberel.delivery.client.ui.service.ServiceActivity
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment
import com.zenberel.delivery.client.ui.tracking_link_ui.TrackingLinkListener
import com.zenberel.delivery.client.ui.orders.detailv2.flow.databinding.FragmentDetailOrderFlowV2Binding
import java.io.File
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import app.resources.ResourceIds
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.base.BaseScreen
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.ItemPickerDialog
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.nps_survey.NpsSurveyFragment
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureView
import ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionFragment
import ru.mibetec.model.appconfig.server.local.NpsSurvey
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.order.local.Order

class DetailOrderFlowV2Fragment : BaseMoxyFlowFragment<DetailOrderFlowV2Presenter>(),
    DetailOrderFlowV2View, TrackingLinkListener {

    companion object {
        /**
         * Request code checked in onActivityResult; only a RESULT_OK result with this code forces
         * an order refresh.
         */
        private const val REQUEST_ATTACH_FILE = 1

        /**
         * The bundle keys written here must match the keys read by the lazy orderId, popupsAllowed
         * and shouldOpenMessages properties.
         */
        fun newInstance(orderId: Long, popupsAllowed: Boolean, shouldOpenMessages: Boolean): DetailOrderFlowV2Fragment {
            return DetailOrderFlowV2Fragment().apply {
                arguments = Bundle().apply {
                    putLong("orderId", orderId)
                    putBoolean("popupsAllowed", popupsAllowed)
                    putBoolean("shouldOpenMessages", shouldOpenMessages)
                }
            }
        }
    }

    /**
     * moxyPresenter builds the presenter from presenterProvider on first access and hands back
     * that same instance afterwards.
     */
    override val presenter: DetailOrderFlowV2Presenter by moxyPresenter { presenterProvider.get() }

    /**
     * onCreateView returns this binding's root, so the layout is inflated through this delegate.
     */
    private val binding by viewBinding(FragmentDetailOrderFlowV2Binding::inflate)

    @Inject
    lateinit var additionalActionMapper: AdditionalActionMapper

    /**
     * Both tags stay null until the matching show method runs, so the find methods return null
     * before then.
     */
    private var flowScreenTag = null as String?
    private var panelScreenTag: String? = null

    /**
     * Returns null when no flow screen was shown yet or when the fragment under the tag is not a
     * TrivialBottomPanelFlowFragment, because the as? cast yields null instead of throwing.
     */
    fun findFlowPanel(): TrivialBottomPanelFlowFragment? {
        val screenTag = flowScreenTag ?: return null

        return childFragmentManager.findFragmentByTag(screenTag) as? TrivialBottomPanelFlowFragment
    }

    fun findPanelScreen(): TrivialBottomPanelFlowFragment? {
        val screenTag = panelScreenTag ?: return null

        return childFragmentManager.findFragmentByTag(screenTag) as? TrivialBottomPanelFlowFragment
    }

    /**
     * These fixed tags must stay identical to the tags passed to show in showWhiteLabelPromotion
     * and showWhiteLabelSignature.
     */
    private fun findPromotionPanel(): TrivialBottomPanelFlowFragment? {
        return childFragmentManager.findFragmentByTag("WhiteLabelPromotionFragment") as? TrivialBottomPanelFlowFragment
    }

    private fun findSignaturePanel(): TrivialBottomPanelFlowFragment? {
        return childFragmentManager.findFragmentByTag("WhiteLabelSignatureFragment") as? TrivialBottomPanelFlowFragment
    }

    /**
     * Resolved on first read; requireArguments throws if the fragment was built without arguments,
     * and a missing key reads as 0.
     */
    val orderId: Order.OrderId by lazy {
        Order.OrderId(requireArguments().getLong("orderId"))
    }

    val popupsAllowed: Boolean by lazy { requireArguments().getBoolean("popupsAllowed") }

    val shouldOpenMessages: Boolean by lazy { requireArguments().getBoolean("shouldOpenMessages") }
    fun createPresenter(): DetailOrderFlowV2Presenter = presenter

    override val containerId: Int
        get() = ResourceIds.flowContainer

    /**
     * Child fragments shown before are therefore not restored from the bundle, which keeps them in
     * line with the tag fields that also start out null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null so that no saved state is restored.
        super.onCreate(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Runs on every return to the screen, including after the edit, clone, rate and photo
     * activities started here.
     */
    override fun onResume() {
        super.onResume()
        presenter.forceUpdateOrder()
    }

    override fun attachFile(file: File) {
        DocumentHelper.openDocument(requireContext(), file)
    }

    override fun openPhoto(imageUrl: String) {
        PhotoActivity.start(requireContext(), imageUrl)
    }

    /**
     * WRAP sizes the panel to its content.
     */
    override fun showNotificationPermission() {
        // Hosts the notification permission screen with the order-details caller type under a
        // fixed tag that no method here looks up again.
        TrivialBottomPanelFlowFragment.create(
            { FragmentScreen { NotificationPermissionFragment.newInstance(CallerType.DETAILS_ORDERS_FRAGMENT) } },
            {},
            heightMode = TrivialBottomPanelFlowFragment.HeightMode.WRAP
        ).show(childFragmentManager, "notificationPermissionFragment")
    }

    override fun showFlowScreen(screen: BaseScreen) {
        // The tag is stored before show, so findFlowPanel can reach this fragment; a later call
        // overwrites it and the earlier panel is no longer found.
        flowScreenTag = screen.screenKey
        screen.createFragment(childFragmentManager.fragmentFactory)
            .show(childFragmentManager, flowScreenTag!!)
    }

    override fun showPanelScreen(screen: BaseScreen) {
        // Same pattern as showFlowScreen, but tracked separately so a flow panel and a panel
        // screen can be addressed independently.
        panelScreenTag = screen.screenKey
        screen.createFragment(childFragmentManager.fragmentFactory)
            .show(childFragmentManager, screen.screenKey)
    }

    override fun hidePanelScreen() {
        // Does nothing if no panel screen was shown. The tag is not cleared, so a later lookup
        // simply finds no fragment once it has been dismissed.
        val screenTag = panelScreenTag ?: return
        (childFragmentManager.findFragmentByTag(screenTag) as? DialogFragment)?.dismiss()
    }

    override fun notifyFlowPanelShown() {
        // A no-op when findFlowPanel returns null, e.g. before showFlowScreen has run.
        findFlowPanel()?.onPanelShown()
    }

    override fun showLoading() {
        binding.orderProgressBar.show()
    }

    override fun hideLoading() {
        binding.orderProgressBar.gone()
    }

    override fun showError(message: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, message).show()
    }

    override fun showMessage(message: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.SUCCESS, message).show()
    }

    override fun showAdditionalActionsDialog(additionalActionItems: List<AdditionalAction>) {
        // map keeps the list order, so the selected index points back into additionalActionItems;
        // picking the second entry (index 1) hands additionalActionItems[1] to the presenter.
        ItemPickerDialog(
            requireContext(),
            additionalActionItems.map { additionalActionMapper.map(it) },
            onItemCodeSelected = { selectionIndex -> presenter.handleAdditionalAction(additionalActionItems[selectionIndex]) }
        ).show()
    }

    override fun showWhiteLabelPromotion() {
        // The promotion result goes straight to the presenter; the tag is what findPromotionPanel
        // later uses for hide and notify.
        TrivialBottomPanelFlowFragment.create(
            { FragmentScreen { WhiteLabelPromotionFragment.newInstance { result -> presenter.onPromotionResult(result) } } },
            {}
        ).show(childFragmentManager, "WhiteLabelPromotionFragment")
    }

    override fun hidePromotion() {
        findPromotionPanel()?.dismiss()
    }

    override fun notifyPromotionPanelShown() {
        findPromotionPanel()?.onPanelShown()
    }

    override fun showWhiteLabelSignature(order: Order) {
        // FILL gives the signature panel full height, unlike the WRAP notification panel; the
        // context carries the raw id value of the given order.
        TrivialBottomPanelFlowFragment.create(
            {
                FragmentScreen {
                    WhiteLabelSignatureFragment.newInstance(
                        WhiteLabelSignatureView.ShowContext.Order(order.id.value),
                        callback = { result -> presenter.onWhiteLabelResult(result) }
                    )
                }
            },
            {},
            heightMode = TrivialBottomPanelFlowFragment.HeightMode.FILL
        ).show(childFragmentManager, "WhiteLabelSignatureFragment")
    }

    override fun hideSignatureDialog() {
        findSignaturePanel()?.dismiss()
    }

    override fun notifySignaturePanelShown() {
        findSignaturePanel()?.onPanelShown()
    }

    override fun showNpsSurvey(npsSurvey: NpsSurvey, orderId: Long) {
        // Uses the orderId parameter, not the fragment's own orderId, and passes the previous
        // survey score from npsSurvey.
        NpsSurveyFragment.show(
            this,
            "NpsSurveyFragment",
            orderId,
            npsSurvey.previousNpsSurveyScore
        )
    }

    override fun showAddresses(addresses: List<Pair<Int, String>>) {
        // Each pair holds an Int and an address string; a chosen position comes back through
        // onAddressSelected from TrackingLinkListener.
        AddressesFragment.show(
            this,
            "AddressesFragment",
            addresses
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes fall through, and a cancelled attach result does not refresh.
        when (requestCode) {
            REQUEST_ATTACH_FILE -> if (resultCode == Activity.RESULT_OK) {
                presenter.forceUpdateOrder()
            }
        }
    }

    override fun editOrder(order: Order) {
        // editOrder and cloneOrder start the same activity with the same order and differ only in
        // the origin, EDIT or CLONE.
        ZenreRixActivity.startWithOptions(requireContext(), ZenreRixOrigin.EDIT, order)
    }

    override fun cloneOrder(order: Order) {
        ZenreRixActivity.startWithOptions(requireContext(), ZenreRixOrigin.CLONE, order)
    }

    override fun openRateService() {
        val intent = Intent(context, ServiceActivity::class.java)
        // The service type is sent as the enum ordinal, so reordering ServiceType changes the
        // number sent; the receiving activity has to use the same ordering.
        intent.putExtra(
            "SERVICE_TYPE",
            ServiceActivity.ServiceType.RATE_SERVICE.ordinal
        )
        // Uses the order id from this fragment's arguments, not from a passed Order.
        intent.putExtra("ORDER_ID", orderId.value)
        requireContext().startActivity(intent)
    }

    override fun shareLink(link: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }

        // A null title lets the system chooser use its default heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    override fun notifyPanelScreenShown() {
        findPanelScreen()?.onPanelShown()
    }

    override fun onAddressSelected(position: Int) {
        // Forwards the picked address position unchanged as a step index to the presenter.
        presenter.onStepClicked(position)
    }

    override fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // requireView throws if the fragment has no view, so this must run while the view exists.
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }
}
