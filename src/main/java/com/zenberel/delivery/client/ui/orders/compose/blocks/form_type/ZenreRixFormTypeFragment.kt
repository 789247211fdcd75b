/*
 * Shows the order form types as a list and sends the user's taps to a presenter, which answers by
 * calling back render, scrollToPosition or one of the dialog methods. The first render picks the
 * layout once, based on item count: two or fewer items go in a two-column grid, and more go in a
 * horizontal row. The selected item's description is shown below the list as HTML with clickable
 * links. A choice made in the SyveVia dialog comes back through onOrderFormTypeSelected and is
 * passed to the presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenberel.delivery.client.databinding.ZenreRixFormTypeFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessageFragment

import javax.inject.Provider

import javax.inject.Inject

import moxy.ktx.moxyPresenter

import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.SpaceItemDecorator
import ru.mibetec.base.utils.dpToPxInt
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.stripUnderlines
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.ui.tariff_details.details.SyveViaFragment
import ru.mibetec.ui.tariff_details.details.SyveViaNavigator


class ZenreRixFormTypeFragment() : ZenreRixBlockFragment<ZenreRixBlock.FormType>(),
    ZenreRixFormTypeView, SyveViaNavigator {

    companion object {
        /**
         * Value in dp, converted to pixels only when the layout is first set up.
         */
        private const val ITEM_SPACING = 8

        fun newInstance(block: ZenreRixBlock.FormType): ZenreRixFormTypeFragment {
            return ZenreRixFormTypeFragment().apply {
                arguments = ZenreRixBlockFragment.createArguments(block)
            }
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<ZenreRixFormTypePresenter>

    /**
     * The presenter comes from the injected provider, so presenterProvider must be set before the
     * presenter is first used.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    private val formTypeAdapter = FormTypeAdapter(
        onFormTypeClicked = { presenter.selectFormType(it.formType) },
        // A long tap and a tap on the disclosure icon both open the tariff details; the presenter
        // reports them as different open actions.
        onFormTypeLongClicked = { presenter.enableFormType(it.formType) },
        onDisclosureIconViewClicked = { presenter.disableFormType(it.formType) }
    )
    private val binding by viewBinding(ZenreRixFormTypeFragmentBinding::inflate)

    override fun showOneDeliveryAddressMessage() {
        OneDeliveryAddressMessageFragment.show(this, "OneDeliveryAddressMessageFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the adapter is attached here; the layout manager waits for the first render because
        // it depends on how many items there are.
        binding.recyclerView.adapter = formTypeAdapter
    }

    override fun render(step: ZenreRixFormTypeViewModel) {
        // Configure items layout
        if (binding.recyclerView.layoutManager == null) {
            val spacing = ITEM_SPACING.dpToPxInt
            if (step.items.size <= 2) {
                binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
                binding.recyclerView.addItemDecoration(SpacingDecoration(spacing))
            } else {
                binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                // Position 0 is skipped so the first item in the horizontal row has no leading
                // gap.
                binding.recyclerView.addItemDecoration(SpaceItemDecorator(SpaceItemDecorator.Side.LEFT, spacing).apply { setIgnoredPositions(setOf(0)) })
            }
        }
        // Set items
        formTypeAdapter.setItems(step.items)

        // Show the timing description of the selected form type if present
        val text = step.items.firstOrNull { it.isSelected }?.description
        if (text != null) {
            binding.timingDescription.show()
            // LinkMovementMethod makes links in the parsed HTML clickable.
            binding.timingDescription.movementMethod = LinkMovementMethod.getInstance()
            binding.timingDescription.text = Html.fromHtml(text)
            binding.timingDescription.stripUnderlines()
        } else {
            binding.timingDescription.gone()
        }
    }

    override fun scrollToPosition(position: Int) {
        binding.recyclerView.scrollToPosition(position)
    }

    override fun showSyveVia(
        selectedFormType: OrderFormType,
        availableFormTypes: List<OrderFormType>,
        showSelectionButton: Boolean
    ) {
        SyveViaFragment.show(this, selectedFormType, availableFormTypes, showSelectionButton, "SyveViaFragment")
    }

    override fun onOrderFormTypeSelected(formType: OrderFormType) {
        // The SyveVia dialog reports its choice here, and it goes to the presenter's silent
        // selection.
        presenter.selectFormTypeSilently(formType)
    }

    private class SpacingDecoration(private val spacing: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Adapter position 0 gets half the spacing on its right and every other position gets
            // half on its left, so two grid cells are spacing/2 + spacing/2 apart. Integer
            // division drops odd pixels: 21 px gives 10 + 10 = 20 px. A view with no adapter
            // position (-1) takes the else branch.
            val pos = parent.getChildAdapterPosition(view)
            if (pos == 0) {
                outRect.set(0, 0, spacing / 2, 0)
            } else {
                outRect.set(spacing / 2, 0, 0, 0)
            }
        }
    }

}
