/*
 * Renders the transport-and-weight block: a row of vehicle subtype cards, a vehicle type dropdown,
 * and a weight that is either picked from a dropdown or typed into an edit text. Card clicks,
 * dialog picks and typed weights go to the Moxy presenter, which answers with displayViewModel.
 * Each displayViewModel call rebuilds the cards and uses isCustomWeight to switch between the
 * weight dropdown and the edit text. Click listeners, the hint and the view tags are set once in
 * onViewCreated.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import com.zenberel.delivery.client.databinding.ComposeOrderTransportAndWeightFragmentBinding
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import app.resources.StringResIds
import ru.mibetec.base.utils.BottomPanelSelectionDialog
import ru.mibetec.base.utils.dpToPxInt
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.viewBinding

class ZenreRixTransportAndWeightFragment :
    ZenreRixBlockFragment<ZenreRixBlock.TransportAndWeight>(), ZenreRixTransportAndWeightView {

    /**
     * This must be injected before the presenter delegate is first read, because the delegate
     * calls get() to create the presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<ZenreRixTransportAndWeightPresenter>

    val presenter: ZenreRixTransportAndWeightPresenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(ComposeOrderTransportAndWeightFragmentBinding::inflate)

    //region Views
    private fun renderVehicleTypes(vehicleTypes: List<ZenreRixVehicleSubtypeViewModel>) {
        // Each render rebuilds the whole row, so old cards and their click listeners are dropped
        // rather than piling up. A card click only sends the vehicle id to the presenter, and the
        // selection shows up with the next view model.
        binding.filters.removeAllViews()
        vehicleTypes.forEachIndexed { i, vehicleType ->
            val vehicleTypeView = VehicleTypeItemView(
                context = requireContext(),
                icon = vehicleType.icon,
                subtitle = vehicleType.dimensions,
                name = vehicleType.name,
                isSelected = vehicleType.isSelected
            ).apply {
                setOnClickListener {
                    presenter.selectVehicleType(vehicleType.vehicleId)
                }

                // Edge padding goes on the outer cards only. With three items, index 0 gets the 16
                // dp left margin and index 2 gets the right one; a single item gets both.
                if (i == 0) {
                    (vehicleTypeContainerFl.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        leftMargin = 16.dpToPxInt
                    }
                }

                if (i == vehicleTypes.lastIndex) {
                    (vehicleTypeContainerFl.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        rightMargin = 16.dpToPxInt
                    }
                }
            }
            // The tag carries the vehicle id, for example vehicleSubtype_5, so each card can be
            // found by tag.
            vehicleTypeView.tag = "vehicleSubtype_${vehicleType.vehicleId}"
            binding.filters.addView(vehicleTypeView)
        }
    }
    //endregion

    private var transitionPending = true // анимация дропдауна

    /**
     * This is kept as one instance so the custom-weight branch can attach it again on every render
     * and the preset branch can swap it out.
     */
    private val focusListener = OnFocusChangeListener { v, hasFocus -> onWeightFocusChanged(v, hasFocus) }

    override fun displayViewModel(viewModel: ZenreRixTransportAndWeightViewModel) {
        binding.dropdownFirst.text = viewModel.vehicleTypeName
        binding.dropdownSecond.text = viewModel.totalWeight
        binding.descriptionView.setTextOrHide(viewModel.description)

        renderVehicleTypes(viewModel.subtypes)

        if (viewModel.isCustomWeight) {
            // isInvisible keeps the dropdown's layout space while the edit text is shown.
            binding.dropdownSecond.isInvisible = true
            binding.weightEditText.isVisible = true

            if (viewModel.weightError == null) { // Проверка валидны ли данные
                binding.hint.isVisible = false
            } else {
                binding.hint.isVisible = true
                binding.hint.text = viewModel.weightError
            }

            // Writing only when the text differs leaves the user's typing and cursor alone when
            // the view model echoes the same weight back, for example when 120 is typed and 120 is
            // returned.
            if (binding.weightEditText.text.toString() != viewModel.totalWeight) {
                binding.weightEditText.setText(viewModel.totalWeight, TextView.BufferType.NORMAL)
            }

            // Each edit is parsed to an Int and sent on. Empty text, or text that is not a whole
            // number, reaches the presenter as null.
            binding.weightEditText.onTextChangedByUser = {
                presenter.onWeightEntered(it.split(*charArrayOf()).firstOrNull()?.toIntOrNull())
            }
            binding.weightEditText.onFocusChangeListener = focusListener
        } else {
            binding.dropdownSecond.isVisible = true
            binding.weightEditText.isInvisible = true
            binding.hint.isVisible = false

            binding.dropdownSecond.text = viewModel.totalWeight
            binding.weightEditText.onTextChangedByUser = { }
            // These no-op handlers replace the typing and focus handlers, so the hidden edit text
            // reports nothing while a preset weight is in use.
            binding.weightEditText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus -> }
        }

        // установить анимацию для дропдаунов единожды
        if (transitionPending) {
            transitionPending = false

            binding.body.layoutTransition = LayoutTransition()
        }
    }

    /**
     * When the field loses focus, the typed weight is parsed and passed to onWeightIndexChanged.
     * Empty or unparsable text sends nothing here, unlike the typing path, which sends null.
     */
    private fun onWeightFocusChanged(view: View, focused: Boolean) {
        if (!focused) {
            (view as? EditText)?.apply {
                text?.split(*charArrayOf())?.firstOrNull()?.toIntOrNull()?.let { presenter.onWeightIndexChanged(it) }
            }
        }
    }

    private fun onVehicleTypeSelectorClicked(view: View) {
        presenter.showVehicleTypes()
    }

    private fun onWeightSelectorClicked(view: View) {
        presenter.showWeightOptions()
    }

    /**
     * The items arrive as List<Any?> and are handed to the dialog as its Item list; the picked
     * position index goes back to the presenter.
     */
    @Suppress("UNCHECKED_CAST")
    override fun showTransportTypeSelection(title: String, items: List<Any?>) {
        BottomPanelSelectionDialog(
            context = requireContext(),
            title = title,
            items = items as List<BottomPanelSelectionDialog.Item>,
            onItemPositionSelected = { presenter.onVehicleTypeSelected(it) }
        ).show()
    }

    @Suppress("UNCHECKED_CAST")
    override fun showWeightSelection(title: String, items: List<Any?>) {
        BottomPanelSelectionDialog(
            context = requireContext(),
            title = title,
            items = items as List<BottomPanelSelectionDialog.Item>,
            onItemPositionSelected = { presenter.onWeightOptionSelected(it) }
        ).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dropdownFirst.setOnClickListener {
            onVehicleTypeSelectorClicked(it)
        }

        binding.weightEditText.hint = requireContext().getString(StringResIds.weight_hint)

        binding.dropdownSecond.setOnClickListener {
            onWeightSelectorClicked(it)
        }

        tagViews()
    }

    /**
     * Fixed tags for the two dropdowns and the weight field let these controls be found by tag,
     * alongside the per-card tags set in renderVehicleTypes.
     */
    private fun tagViews() {
        binding.dropdownFirst.tag = "vehicleType"
        binding.dropdownSecond.tag = "weight"
        binding.weightEditText.tag = "customWeight"
    }

    companion object {

        /**
         * The block goes into the fragment arguments through the shared base-class helper.
         */
        fun newInstance(block: ZenreRixBlock.TransportAndWeight) = ZenreRixTransportAndWeightFragment().apply {
            arguments = ZenreRixBlockFragment.createArguments(
                block
            )
        }
    }
}
