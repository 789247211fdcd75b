/*
 * Shows a full-screen bottom sheet where the user picks a payment method for an order. newInstance
 * packs the choices into the arguments bundle, and lazy fields read them back for the presenter
 * factory. User actions go to the presenter. The presenter drives the view back through
 * PaymentMethodSelectView. A child PaymentMethodsFragment renders the list and reports picks or
 * cancellation through PaymentMethodSelectionListener. The sheet starts collapsed and expands
 * after a 300 ms timer. When it leaves the expanded state, the presenter is told, and it ends with
 * exit, which dismisses the dialog.
 */
package com.zenberel.delivery.client.payment_method_ui.select

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentPaymentMethodsBottomSheetBinding
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodSelectionListener
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsFragment
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsView
import javax.inject.Provider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.Observable
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.isMotionEventInside
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider
import schedulers.SchedulerProvider
import base.BaseBottomSheetFragment
import java.util.concurrent.TimeUnit

class PaymentMethodSelectFragment : BaseBottomSheetFragment(), PaymentMethodSelectView, PaymentMethodSelectionListener {

    /**
     * The moxy delegate below calls get() when it needs a presenter, so injection must be done
     * before the presenter is first touched.
     */
    @Inject
    lateinit var presenterProvider: Provider<PaymentMethodSelectPresenter>

    private val presenter: PaymentMethodSelectPresenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(FragmentPaymentMethodsBottomSheetBinding::inflate)
    /**
     * The unchecked cast holds because newInstance always writes this key as an ArrayList.
     */
    val paymentTypes by lazy { requireArguments().getSerializable(EXTRA_PAYMENT_METHODS) as ArrayList<PaymentType> }
    val selectedPaymentType by lazy { requireArguments().getSerializable(EXTRA_SELECTED_PAYMENT_METHOD) as? PaymentType }
    /**
     * Stored with putInt; getSerializable returns the boxed Integer, and a missing key gives null.
     */
    val selectedBankCardId by lazy { requireArguments().getSerializable(EXTRA_BANK_CARD_ID) as? Int }
    val orderPaymentProvider by lazy { requireArguments().getParcelable<Parcelable>(EXTRA_PAYMENT_PROVIDER) as? OrderPaymentProvider }
    /**
     * Throws ClassCastException if the parent fragment does not implement
     * PaymentMethodSelectListener.
     */
    val listener: PaymentMethodSelectListener by lazy {
        requireParentFragment() as PaymentMethodSelectListener
    }

    /**
     * Holds the delayed-expand subscription so it can be cancelled with the view.
     */
    private val disposables = CompositeDisposable()

    override fun setConfirmButtonEnabled(isEnabled: Boolean) {
        binding.actionButton.isEnabled = isEnabled
    }

    override fun exit() {
        dismiss()
    }

    override fun setButtonText(text: String) {
        binding.actionButton.text = text
    }

    override fun getTheme(): Int = R.style.BottomPanelDialogTheme

    /**
     * Called by the child list; the presenter stores the pick and enables the confirm button.
     */
    override fun onPaymentMethodSelected(paymentMethod: PaymentType, bankCardId: Int?) {
        presenter.setPaymentMethod(paymentMethod, bankCardId)
    }

    override fun onCancel() {
        presenter.cancel()
    }

    /**
     * The panel starts collapsed without animation, so the delayed expand in onViewCreated
     * animates it into view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout =
            binding.root.apply {
                binding.bottomPanel.moveToCollapsed(false)
            }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending expand timer so it cannot touch the binding after the view is gone.
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // A full-screen window lets taps outside the panel land on the root view, which collapses
        // the sheet.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            root.setOnClickListener {
                presenter.onRootTapped()
            }
            // Any non-expanded position ends the dialog. This covers collapses started by cancel,
            // confirm or a root tap.
            bottomPanel.onPositionChangedCallback = { position, _ ->
                if (position != BottomPanel.Position.EXPANDED) {
                    presenter.onSheetDismissed()
                }
            }
        }

        // Expand bottom panel after a short delay
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe {
                    // Observable.timer emits on RxJava's computation scheduler by default, so the
                    // view work is moved to the main thread above.
                    binding.bottomPanel.moveToExpanded(true)
                }
                .addTo(disposables)

        binding.actionButton.setOnClickListener {
            presenter.confirm()
        }
        // Lets the panel yield a drag to the list while the list can still scroll toward its top.
        binding.bottomPanel.canChildScrollUpCallback = { _, motionEvent ->
            canChildScrollUp(motionEvent)
        }
    }

    override fun collapse() {
        binding.bottomPanel.moveToCollapsed(true)
    }

    override fun setTitle(text: String) {
        binding.titleText.text = text
    }

    override fun showPaymentMethods(paymentTypes: ArrayList<PaymentType>, selectedPaymentType: PaymentType?, selectedBankCardId: Int?, orderPaymentProvider: OrderPaymentProvider?) {
        // Moxy may replay this command on a recreated view, and the fragment manager restores the
        // child itself, so the child is added only once.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            childFragmentManager.beginTransaction()
                    .add(
                            R.id.fragment_container,
                            PaymentMethodsFragment.newInstance(
                                    PaymentMethodsView.Mode.SELECT,
                                    paymentTypes,
                                    selectedPaymentType,
                                    selectedBankCardId,
                                    orderPaymentProvider
                            )
                    )
                    .commit()
        }
        binding.fragmentContainer.visibility = View.VISIBLE
    }

    /**
     * Example: a touch inside a list scrolled down by one row gives true, and the list scrolls. A
     * touch outside the list, or at its top, gives false, and the panel handles the drag.
     */
    private fun canChildScrollUp(event: MotionEvent): Boolean {
        val scrollableView = binding.root.findViewById<RecyclerView>(R.id.payment_methods_list) ?: return false
        if (event.isMotionEventInside(scrollableView)) {
            return scrollableView.canScrollVertically(-1)
        }
        return false
    }

    companion object {
        private const val EXTRA_PAYMENT_METHODS = "paymentTypes"
        private const val EXTRA_SELECTED_PAYMENT_METHOD = "selectedPaymentType"
        private const val EXTRA_BANK_CARD_ID = "selectedBankCardId"
        private const val EXTRA_PAYMENT_PROVIDER = "orderPaymentProvider"

        /**
         * Null optional values are left out of the bundle, so the lazy readers return null. The
         * sheet is shown at once on the parent's child fragment manager.
         */
        fun newInstance(
                parent: Fragment,
                tag: String,
                paymentTypes: List<PaymentType>,
                selectedPaymentType: PaymentType?,
                selectedBankCardId: Int?,
                orderPaymentProvider: OrderPaymentProvider?
        ) = PaymentMethodSelectFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_PAYMENT_METHODS, ArrayList(paymentTypes))
                selectedPaymentType?.let { putSerializable(EXTRA_SELECTED_PAYMENT_METHOD, it) }
                selectedBankCardId?.let { putInt(EXTRA_BANK_CARD_ID, it) }
                orderPaymentProvider?.let { putParcelable(EXTRA_PAYMENT_PROVIDER, it) }
            }

            show(parent.childFragmentManager, tag)

            // Throws IllegalArgumentException when the parent does not implement
            // PaymentMethodSelectListener.
            require(parent is PaymentMethodSelectListener)
        }
    }
}
