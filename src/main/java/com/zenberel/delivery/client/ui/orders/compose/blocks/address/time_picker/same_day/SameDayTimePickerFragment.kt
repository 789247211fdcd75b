/*
 * Shows a full-screen bottom-sheet dialog for choosing a same-day delivery date and time interval.
 * Its Parameters arrive as a Parcelable in the fragment's arguments. A moxy presenter drives the
 * screen through the view methods: lists, scroll positions, titles, loading indicators, error text
 * and the confirm button. User events go back to the presenter: item taps and centering, the
 * confirm button, the back key and the panel leaving the expanded position. The panel is collapsed
 * without animation when the view is created, then expanded shortly after onStart.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.resources.StyleResIds
import databinding.SameDayTimePickerFragmentBinding
import javax.inject.Provider
import com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import base.BaseBottomSheetFragment
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.isMotionEventInside
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval

class SameDayTimePickerFragment : BaseBottomSheetFragment(), SameDayTimePickerView {

    /**
     * Parcelable by hand: the write order in writeToParcel must match the read order in
     * ParametersCreator, or fields are read into the wrong slots.
     */
    class Parameters(
        val defaultDeliverInterval: SameDayDeliveryInterval?,
        val addressPosition: Int,
        val error: String?
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The interval is written as a Serializable and cast back on read, so its type must
            // stay serializable; null is written and read back as null.
            out.writeSerializable(defaultDeliverInterval)
            out.writeInt(addressPosition)
            out.writeString(error)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Parameters) return false

            if (defaultDeliverInterval != other.defaultDeliverInterval) return false
            if (addressPosition != other.addressPosition) return false
            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a null receiver returns 0. For example, a null interval,
            // position 2 and a null error give (0*31 + 2)*31 + 0 = 62. Equal objects under equals
            // always get equal hashes because both use the same three fields.
            var result = defaultDeliverInterval.hashCode()
            result = 31 * result + addressPosition
            result = 31 * result + (error?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Parameters(" +
                    "defaultDeliverInterval=$defaultDeliverInterval, " +
                    "addressPosition=$addressPosition, " +
                    "error=$error" +
                    ")"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Parameters> = ParametersCreator()

            class ParametersCreator : Parcelable.Creator<Parameters> {
                override fun createFromParcel(parcel: Parcel) =
                    Parameters(
                        defaultDeliverInterval = parcel.readSerializable() as SameDayDeliveryInterval?,
                        addressPosition = parcel.readInt(),
                        error = parcel.readString()
                    )

                override fun newArray(size: Int) = arrayOfNulls<Parameters?>(size)
            }
        }
    }

    companion object {
        /**
         * Arguments are set before show so they survive recreation. The dialog is added to the
         * parent's child fragment manager under the given tag, and the new instance is returned.
         */
        fun show(
            parent: Fragment,
            parameters: Parameters,
            tag: String
        ): SameDayTimePickerFragment {
            return SameDayTimePickerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PARAMETERS, parameters)
                }
                show(parent.childFragmentManager, tag)
            }
        }

        private const val KEY_PARAMETERS = "parameters"
    }

    /**
     * The non-null assertion throws on first access if the fragment was not created through show.
     * The value is read once and then cached.
     */
    val parameters: Parameters by lazy { requireArguments().getParcelable<Parameters>(KEY_PARAMETERS)!! }

    @Inject
    lateinit var presenterProvider: Provider<SameDayTimePickerPresenter>

    /**
     * moxy creates the presenter on first access; presenterProvider must already be injected by
     * then.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * The adapters are built with the fragment, but their callbacks reach the presenter only when
     * an item is picked.
     */
    private var datesAdapter = SameDayTimePickerAdapter {
        presenter.onDatePicked(it)
    }
    private var deliveryIntervalsAdapter = DeliveryIntervalsAdapter() {
        presenter.onIntervalPicked(it.value)
    }
    private val binding by viewBinding(SameDayTimePickerFragmentBinding::inflate)

    override fun getTheme(): Int =
        StyleResIds.bottomSheetDialogTheme

    /**
     * The first matching region wins. On the date or time list, the result is whether that list
     * can still scroll up. Anywhere in the bottom-panel layout, it is always true. Elsewhere it is
     * false.
     */
    private fun isTouchInScrollableView(motionEvent: MotionEvent): Boolean = when {
        motionEvent.isMotionEventInside(binding.dateRecyclerView) -> binding.dateRecyclerView.canScrollVertically(-1)
        motionEvent.isMotionEventInside(binding.timeRecyclerView) -> binding.timeRecyclerView.canScrollVertically(-1)
        motionEvent.isMotionEventInside(binding.timePickerBottomPanelConstraintLayout) -> true
        else -> false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View {

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full width and height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Back is turned into a confirm, and returning true consumes the key, so the dialog does
        // not dismiss on its own.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                presenter.onConfirmClicked()
                true
            } else false
        }
        // Expansion with animation is posted 10 ms after start. This follows the unanimated
        // collapse in onViewCreated.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.bottomPanel.moveToExpanded(true)
        }, 10)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: android.os.Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.bottomPanel.moveToCollapsed(false)

        binding.dateRecyclerView.adapter = datesAdapter
        binding.timeRecyclerView.adapter = deliveryIntervalsAdapter
        // A null item animator removes change animations on the interval list.
        binding.timeRecyclerView.itemAnimator = null

        binding.dateRecyclerView.onItemCenteredListener = object : StickyRecyclerView.OnItemCenteredListener {
            override fun onItemCentered(index: Int) {
                presenter.onDateSelected(index)
            }
        }
        binding.timeRecyclerView.onItemCenteredListener = object : StickyRecyclerView.OnItemCenteredListener {
            override fun onItemCentered(index: Int) {
                presenter.onIntervalSelected(index)
            }
        }

        binding.button.setOnClickListener { presenter.onConfirmClicked() }

        // Every position other than EXPANDED triggers onInteractionEnded, so the presenter may get
        // it more than once as the panel moves.
        binding.bottomPanel.onPositionChangedCallback = { position, _ ->
            if (position != BottomPanel.Position.EXPANDED) {
                presenter.onInteractionEnded()
            }
        }

        binding.frameLayout2.setOnClickListener { presenter.onPickerOpened() }

        binding.bottomPanel.canChildScrollUpCallback = { _, motionEvent ->
            isTouchInScrollableView(motionEvent)
        }

        // An empty listener makes the layout clickable, so taps on it are consumed there instead
        // of reaching views beneath.
        binding.timePickerBottomPanelConstraintLayout.setOnClickListener { }
    }


    override fun showDates(dates: List<DateListItem>) =
        datesAdapter.setItems(dates)

    override fun showIntervals(intervals: List<IntervalListItem>) =
        deliveryIntervalsAdapter.setItems(intervals)

    /**
     * hideError only hides the view and leaves the old text in place until the next showError.
     */
    override fun showError(errorText: String) {
        binding.textView2.text = errorText
        binding.textView2.isVisible = true
    }

    override fun setConfirmText(text: String) {
        binding.button.text = text
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        binding.button.isEnabled = enabled
    }

    override fun scrollToDate(position: Int) {
        binding.dateRecyclerView.scrollToItem(position)
    }

    override fun scrollToInterval(position: Int) {
        binding.timeRecyclerView.scrollToItem(position)
    }

    override fun setTitles(title: String, dateTitle: String, intervalTitle: String) {
        binding.textView4.text = title
        binding.textView.text = dateTitle
        binding.textView3.text = intervalTitle
    }

    /**
     * Not part of the view interface: callers pass comment text, which goes straight to the
     * presenter.
     */
    fun onQueryChanged(query: String) {
        presenter.onCommentChanged(query)
    }

    override fun showDatesLoading() {
        binding.progressBar2.isVisible = true
    }

    override fun hideDatesLoading() {
        binding.progressBar2.isVisible = false
    }

    override fun showIntervalsLoading() {
        binding.progressBar.isVisible = true
    }

    override fun hideIntervalsLoading() {
        binding.progressBar.isVisible = false
    }

    /**
     * The flag chooses the path: true collapses the panel, with true as the animation argument,
     * while false skips the panel and dismisses the dialog at once.
     */
    override fun closeBottomPanel(expanded: Boolean) {
        if (expanded) {
            binding.bottomPanel.moveToCollapsed(expanded)
        } else {
            super.dismiss()
        }
    }

    override fun hideError() {
        binding.textView2.isVisible = false
    }

    interface Listener {
        fun onDateSelected(deliveryDate: Int)
        fun onIntervalSelected(deliveryInterval: SameDayDeliveryInterval, deliveryDate: Int)
    }
}
