/*
 * Shows the order-list action menu as five text rows and passes each row click to
 * OrderMenuPresenter. newInstance stores the allowed actions in the fragment arguments, and
 * availableActions reads them back lazily; OrderMenuPresenterFactory also reads that property when
 * it builds the presenter. The presenter sets the row labels through the set*Text methods and
 * hides rows through the show* methods.
 */
package ru.mibetec.client.ui.orders_list.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.setOnSafeClickListener
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.orders_list.databinding.FragmentOrderListMenuBinding

class OrderMenuFragment : BaseMoxyFragment<OrderMenuPresenter>(), OrderMenuView {
    override val presenter: OrderMenuPresenter by moxyPresenter { presenterProvider.get() }
    private val binding by viewBinding(FragmentOrderListMenuBinding::inflate)
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Requires arguments written by newInstance, because requireArguments throws when none are set
     * and a missing key makes the cast fail.
     */
    val availableActions: List<OrderMenuView.Action> by lazy {
        requireArguments().getSerializable(ARG_AVAILABLE_ACTIONS) as List<OrderMenuView.Action>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each row only reports the click to the presenter, and the coordinator held by the
        // presenter decides what happens next.
        binding.detailsTextView.setOnSafeClickListener {
            presenter.openDetails()
        }
        binding.editTextView.setOnSafeClickListener {
            presenter.editOrder()
        }
        binding.repeatTextView.setOnSafeClickListener {
            presenter.repeatOrder()
        }
        binding.callCourierTextView.setOnSafeClickListener {
            presenter.callCourier()
        }
        binding.cancelTextView.setOnSafeClickListener {
            presenter.cancelOrder()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }


    /**
     * Sets the call-courier row to gone. The presenter calls this when CALL_COURIER is not among
     * the allowed actions, and the other show* methods below work the same way for their rows.
     */
    override fun showCallCourier() {
        binding.callCourierTextView.gone()
    }

    override fun setEditText(text: String) {
        binding.editTextView.text = text
    }

    override fun showDetails() {
        binding.detailsTextView.gone()
    }

    override fun showCancel() {
        binding.cancelTextView.gone()
    }

    override fun setRepeatText(text: String) {
        binding.repeatTextView.text = text
    }

    override fun showEdit() {
        binding.editTextView.gone()
    }

    override fun showRepeat() {
        binding.repeatTextView.gone()
    }

    override fun setCancelText(text: String) {
        binding.cancelTextView.text = text
    }

    override fun setCallCourierText(text: String) {
        binding.callCourierTextView.text = text
    }

    override fun setDetailsText(text: String) {
        binding.detailsTextView.text = text
    }

    companion object Factory {
        private const val ARG_AVAILABLE_ACTIONS = "availableActions"
        /**
         * Copies the list into an ArrayList because Bundle.putSerializable needs a Serializable
         * value and the List interface is not one; the enum elements are serializable.
         */
        fun newInstance(availableActions: List<OrderMenuView.Action>): OrderMenuFragment {
            val fragment = OrderMenuFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_AVAILABLE_ACTIONS, ArrayList(availableActions))
            }
            return fragment
        }
    }
}
