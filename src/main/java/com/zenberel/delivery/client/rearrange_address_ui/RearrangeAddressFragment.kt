/*
 * Hosts the address-reordering screen as a Moxy fragment. It renders a list the presenter supplies
 * and forwards user actions back to the presenter: drags go through ItemTouchCallback, delete taps
 * open a confirmation dialog, and the action button submits the result. Its input reaches the
 * presenter from two places: the parameters from the arguments Bundle, and the completion callback
 * from the retained registry. newInstance sets both before the presenter is built.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.databinding.FragmentRearrangeAddressBinding
import com.zenberel.delivery.client.rearrange_address_ui.list.RearrangeAddressAdapter
import com.zenberel.delivery.client.rearrange_address_ui.list.RearrangeAddressItemView
import io.reactivex.disposables.CompositeDisposable
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.base.RetainedScreen
import ru.mibetec.base.utils.showAlertWithCallbacks
import ru.mibetec.base.utils.viewBinding

/**
 * Implements RetainedScreen, so the callback set in newInstance is held in the retained registry
 * as onRearrangeComplete and later handed to the presenter.
 */
class RearrangeAddressFragment : BaseMoxyFragment<RearrangeAddressPresenter>(),
    RetainedScreen,
    RearrangeAddressView {

    /**
     * A lambda cannot go into the arguments Bundle, so it is kept in the retained registry.
     */
    var onRearrangeComplete: (List<RearrangeAddressView.Parameters.Address>) -> Unit
        get() = retrieve<(List<RearrangeAddressView.Parameters.Address>) -> Unit>()!!
        set(value) = store(value)

    override fun handleBack() = unregister()

    /**
     * moxyPresenter creates the presenter lazily and keeps it across configuration changes.
     * Through the factory it reads addresses and onRearrangeComplete, so both must already be set.
     */
    override val presenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * The !! throws if the fragment was created without newInstance, because then there is no
     * parameters argument.
     */
    val parameters by lazy {
        requireArguments().getParcelable<RearrangeAddressView.Parameters>(ARG_PARAMETERS)!!
    }

    /**
     * This is always the incoming order, which is never changed here; the edited order lives only
     * in the presenter.
     */
    val addresses: ArrayList<RearrangeAddressView.Parameters.Address>
        get() = parameters.originalOrderedAddresses

    /**
     * Lazy, so the adapter's drag listener and onViewCreated share one helper instance.
     */
    private val itemTouchHelper by lazy {
        ItemTouchHelper(ItemTouchCallback(this))
    }

    private val disposables = CompositeDisposable()
    private val binding: FragmentRearrangeAddressBinding by viewBinding(FragmentRearrangeAddressBinding::inflate)

    /**
     * Delete taps only ask the presenter to confirm. The drag listener lets the adapter start a
     * drag for a given holder by calling startDrag.
     */
    val adapter: RearrangeAddressAdapter by lazy {
        val onDeleteClicked: (RearrangeAddressItemView) -> Unit = { presenter.onDeleteRequested(it) }
        val dragStartListener: (RecyclerView.ViewHolder) -> Unit = { holder ->
            itemTouchHelper.startDrag(holder)
        }
        RearrangeAddressAdapter(onDeleteClicked, dragStartListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { onDoneClicked(it) }
        // The helper is attached to the same RecyclerView that gets the adapter below, so drags
        // act on these rows.
        itemTouchHelper.attachToRecyclerView(binding.list)
        binding.list.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@RearrangeAddressFragment.adapter
        }
    }

    /**
     * The clicked view is unused; the presenter passes its current order to the completion
     * callback.
     */
    private fun onDoneClicked(view: View) {
        presenter.submitResult()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun showDeleteConfirmation(
        message: String,
        okText: String,
        cancelText: String
    ) {
        // The presenter remembered the item in onDeleteRequested. OK deletes that item, and Cancel
        // only forgets it.
        requireContext().showAlertWithCallbacks(
            message = message,
            primaryOption = AlertMessageOption(
                title = okText,
                style = AlertMessageOption.Style.DANGER,
                action = { presenter.onDeleteConfirmed() }
            ),
            secondaryOption = AlertMessageOption(
                title = cancelText,
                style = AlertMessageOption.Style.NEUTRAL,
                action = { presenter.onDeleteCancelled() }
            )
        )
    }

    /**
     * The presenter calls this and then notifyAddressesChanged after every move or deletion, so
     * the list is fully redrawn each time.
     */
    override fun showAddresses(items: List<RearrangeAddressItemView>) {
        adapter.updateItems(items)
    }

    override fun notifyAddressesChanged() {
        adapter.notifyDataSetChanged()
    }

    /**
     * The subtitle is shown as the action button's label, which the presenter sets to its "done"
     * string.
     */
    override fun setSubtitle(text: String) {
        binding.actionButton.text = text
    }

    override fun setTitle(text: String) {
        binding.titleText.text = text
    }

    companion object Factory {
        private const val ARG_PARAMETERS = "parameters"

        /**
         * The parameters go into the Bundle so they survive fragment recreation. The lambda cannot
         * be parcelled, so it goes through the onRearrangeComplete setter into the retained
         * registry.
         */
        fun newInstance(
            parameters: RearrangeAddressView.Parameters,
            onRearrangeComplete: (List<RearrangeAddressView.Parameters.Address>) -> Unit
        ): RearrangeAddressFragment {
            return RearrangeAddressFragment().apply {
                val args = Bundle().also { it.putParcelable(ARG_PARAMETERS, parameters) }
                arguments = args
                this.onRearrangeComplete = onRearrangeComplete
            }
        }
    }
}
