/*
 * Shows the cancellation dialog: a title, optional body text, a radio list of reasons, a confirm
 * button and a cancel action, with a progress bar swapped in while loading. Clicks and reason
 * choices go straight to the presenter, which in turn drives the display through the view methods
 * below. The fragment keeps no state of its own beyond the order id, which travels through the
 * arguments bundle set in newInstance and is read lazily.
 */
package ru.mibetec.client.ui.cancel_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.DensityHelper
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.invisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.cancel_order.databinding.FragmentOrderCancelBinding
import ru.mibetec.model.order.local.Order

class OrderCancelFragment :
    BaseMoxyFragment<OrderCancelPresenter>(),
    OrderCancelView
{
    override val presenter: OrderCancelPresenter by moxyPresenter { presenterProvider.get() }

    // Throws if the fragment was created without arguments, so instances must come from
    // newInstance.
    val orderId: Order.OrderId by lazy {
        Order.OrderId(requireArguments().getLong(EXTRA_ORDER_ID))
    }

    companion object {
        fun newInstance(orderId: Order.OrderId) =
            OrderCancelFragment().apply {
                arguments =
                    Bundle().apply { putLong(EXTRA_ORDER_ID, orderId.value) }
            }

        private const val EXTRA_ORDER_ID = "orderId"
    }

    private val binding by viewBinding(FragmentOrderCancelBinding::inflate)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            okButton.setOnClickListener { presenter.onConfirmClicked() }
            actionCancel.setOnClickListener { presenter.closeScreen() }
            // The checked id is turned into the button's position within the group, which matches
            // the order of items given to showReasons; when the check is cleared the id is -1,
            // findViewById gives null and the presenter receives -1.
            groupReasons.setOnCheckedChangeListener() { radioGroup, i ->
                val radioButton: View? = radioGroup.findViewById(i)
                val idx = radioGroup.indexOfChild(radioButton)
                presenter.onReasonSelected(idx)
            }
        }
    }

    override fun setTitle(text: String) {
        binding.actionTitle.text = text
    }

    override fun setText(text: String) {
        with(binding.bodyTextView) {
            show()
            binding.bodyTextView.text = text
        }
    }

    override fun setCancelText(text: String) {
        binding.actionCancel.text = text
    }

    override fun setOkVisibility(text: String) = with(binding.okButton) {
        binding.okButton.text = text
        show()
    }

    // Only recolours the label to the plain text colour; the button stays shown and clicks still
    // reach onConfirmClicked.
    override fun hideOkButton() {
        binding.okButton.setTextColor(
            ResourcesCompat.getColor(
                resources,
                CancelOrderColorResources.colorText,
                null
            )
        )
    }

    override fun showOkButton() {
        binding.okButton.setTextColor(
            ResourcesCompat.getColor(
                resources,
                CancelOrderColorResources.colorAccent,
                null
            )
        )
    }

    override fun hideOkVisibility() {
        binding.okButton.invisible()
    }

    override fun clearText() {
        binding.bodyTextView.gone()
    }

    override fun hideLoading() {
        with(binding) {
            content.show()
            progressBar.gone()
        }
    }

    override fun showLoading() {
        with(binding) {
            content.invisible()
            progressBar.show()
        }
    }

    override fun hideReasons() {
        binding.groupReasons.visibility = View.GONE
    }

    // Existing buttons are not removed, so each call appends another full set.
    override fun showReasons(items: List<String>) {
        binding.groupReasons.visibility = View.VISIBLE
        for (item in items) {
            val view =
                LayoutInflater.from(context).inflate(
                    CancelOrderLayoutResources.reasonItemLayout,
                    null
                )
            // The reason layout's root must be a RadioButton, otherwise this cast throws.
            with(view as RadioButton) {
                text = item
                // A fresh id lets the checked-change listener look the button up with
                // findViewById.
                id = ViewCompat.generateViewId()
                binding.groupReasons.addView(this)
                layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )
                // Sets 12 dp of padding on every side, converted to pixels.
                setPadding(DensityHelper.dpToPx(12), DensityHelper.dpToPx(12), DensityHelper.dpToPx(12), DensityHelper.dpToPx(12))
            }
        }
    }

    // The inflater and container are ignored; the view comes from the binding delegate.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root
}
