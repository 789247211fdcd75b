/*
 * A full-screen bottom-sheet dialog for choosing a date and a start and end time on three snapping
 * wheel lists, acting as a passive Moxy view for TimePickerPresenter. Launcher.show packs a
 * Parameters object into the arguments, and onStart hands it to the presenter. The presenter
 * pushes items, selected positions, labels, errors and button state back through the
 * TimePickerView overrides. Wheel centering, the confirm button, the cancel view, the back key and
 * panel movement are all forwarded to the presenter, whose listener is the parent fragment cast to
 * TimePickerListener in onCreate.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import base.BaseBottomSheetFragment
import com.zenberel.delivery.client.databinding.TimePickerFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.items.date.DateViewModel
import com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView
import javax.inject.Provider
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import moxy.ktx.moxyPresenter
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import app.resources.StyleResIds
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.isMotionEventInside
import ru.mibetec.base.utils.viewBinding

class TimePickerFragment : BaseBottomSheetFragment(), TimePickerView {

    /**
     * One adapter per wheel, so setItems can replace the date, start and end lists independently.
     */
    private val dateAdapter = TimePickerAdapter()
    private val startTimeAdapter = TimePickerAdapter()
    private val endTimeAdapter = TimePickerAdapter()

    private val binding by viewBinding(TimePickerFragmentBinding::inflate)

    @Inject
    lateinit var presenterProvider: Provider<TimePickerPresenter>

    /**
     * The presenter is first reached in onCreate, so presenterProvider must already be injected by
     * then.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private var vibrator: Vibrator? = null

    /**
     * The non-null assertion throws if the fragment was created without the arguments that
     * Launcher.show sets.
     */
    val parameters by lazy {
        requireArguments().getParcelable<Parameters>(ARG_PARAMS)!!
    }


    override fun getTheme(): Int {
        return StyleResIds.dialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fails at once if there is no parent fragment or the parent does not implement
        // TimePickerListener.
        presenter.setListener((parentFragment as TimePickerListener))
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so the presenter is re-initialized from the original
        // arguments each time the dialog becomes visible again.
        presenter.initialize(
            parameters.date,
            parameters.defaultStart,
            parameters.defaultEnd,
            parameters.previousPointDate,
            parameters.previousPointStart,
            parameters.previousPointEnd,
            parameters.addressPosition
        )
        // The error text from the arguments goes through setComment, the same path onDateChanged
        // uses later.
        presenter.setComment(parameters.error)
        //Укажем полноэкранный стиль для BottomSheetDialog
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Back is routed to onApplied and consumed by returning true, so the dialog's default back
        // handling does not run.
        dialog?.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    presenter.onApplied()
                    true
                }
                else -> false
            }
        }

        // Expand the panel shortly after start
        Handler(Looper.getMainLooper())
            .postDelayed(
                {
                    // The expand is posted to the main looper, so it runs after onStart returns,
                    // starting from the collapsed state set in onViewCreated.
                    binding.bottomPanel.moveToExpanded(true)
                },
                10
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The panel starts collapsed, and the delayed call in onStart then expands it.
        binding.bottomPanel.moveToCollapsed(false)
        context?.let {
            // If there is no context, vibrator stays null and vibrate does nothing.
            vibrator = it.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        binding.dateRecyclerView.adapter = dateAdapter
        binding.startTimeRecyclerView.adapter = startTimeAdapter
        binding.endTimeRecyclerView.adapter = endTimeAdapter
        // Each wheel reports the adapter index of its centered item, and the presenter maps it
        // back to its own list.
        binding.dateRecyclerView.onItemCenteredListener = object : StickyRecyclerView.OnItemCenteredListener {
            override fun onItemCentered(position: Int) {
                presenter.onDateSelected(position)
            }
        }
        binding.startTimeRecyclerView.onItemCenteredListener = object : StickyRecyclerView.OnItemCenteredListener {
            override fun onItemCentered(position: Int) {
                presenter.onStartTimeSelected(position)
            }
        }
        binding.endTimeRecyclerView.onItemCenteredListener = object : StickyRecyclerView.OnItemCenteredListener {
            override fun onItemCentered(position: Int) {
                presenter.onEndTimeSelected(position)
            }
        }

        binding.button.setOnClickListener { presenter.updateDoneButton() }
        // Any position other than EXPANDED, such as collapsed after a drag down, is reported to
        // the presenter as a dismissal.
        binding.bottomPanel.onPositionChangedCallback = { position, _ ->
            if (position != BottomPanel.Position.EXPANDED) {
                presenter.onDismissed()
            }
        }
        binding.cancelView.setOnClickListener {
            presenter.onCancelled()
        }
        // The panel asks this callback whether a touch belongs to scrollable content before taking
        // a drag.
        binding.bottomPanel.canChildScrollUpCallback = { _, event ->
            canChildScrollUp(event)
        }
        // Swallow clicks on the panel content
        binding.timePickerBottomPanelConstraintLayout.setOnClickListener { }
    }

    /**
     * Inside a wheel, the result is whether that wheel can still scroll toward its top (direction
     * -1). For example, a start wheel already at its first item returns false, so the panel can
     * take the drag. Elsewhere it returns true for any touch inside the content layout and false
     * outside it.
     */
    private fun canChildScrollUp(event: MotionEvent): Boolean {
        return if (event.isMotionEventInside(binding.dateRecyclerView)) {
            binding.dateRecyclerView.canScrollVertically(-1)
        } else if (event.isMotionEventInside(binding.startTimeRecyclerView)) {
            binding.startTimeRecyclerView.canScrollVertically(-1)
        } else if (event.isMotionEventInside(binding.endTimeRecyclerView)) {
            binding.endTimeRecyclerView.canScrollVertically(-1)
        } else {
            event.isMotionEventInside(binding.timePickerBottomPanelConstraintLayout)
        }
    }

    override fun setConfirmEnabled(isEnabled: Boolean) {
        binding.button.isEnabled = isEnabled
    }

    override fun setConfirmText(text: String) {
        binding.button.text = text
    }

    /**
     * A null list leaves that wheel's current items untouched, so the presenter can refresh a
     * single column.
     */
    override fun setItems(dates: List<DateViewModel>?, startTimes: List<DateViewModel>?, endTimes: List<DateViewModel>?) {
        if (dates != null) {
            dateAdapter.setItems(dates)
        }
        if (startTimes != null) {
            startTimeAdapter.setItems(startTimes)
        }
        if (endTimes != null) {
            endTimeAdapter.setItems(endTimes)
        }
    }

    /**
     * As with setItems, a null position leaves that wheel where it is.
     */
    override fun setSelectedPositions(dateSelectedPosition: Int?, startSelectedPosition: Int?, finishSelectedPosition: Int?) {
        if (dateSelectedPosition != null) {
            binding.dateRecyclerView.setSelectedPosition(dateSelectedPosition)
        }
        if (startSelectedPosition != null) {
            binding.startTimeRecyclerView.setSelectedPosition(startSelectedPosition)
        }
        if (finishSelectedPosition != null) {
            binding.endTimeRecyclerView.setSelectedPosition(finishSelectedPosition)
        }
    }

    override fun setTitle(title: String) {
        binding.footerLabel.text = title
    }

    /**
     * When the flag is true, it is passed on to moveToCollapsed, and the position callback treats
     * any non-expanded position as dismissal. When false, the dialog closes immediately through
     * super.dismiss.
     */
    override fun setPanelExpanded(isExpanded: Boolean) {
        if (isExpanded) {
            binding.bottomPanel.moveToCollapsed(isExpanded)
        } else {
            super.dismiss()
        }
    }

    override fun setDateText(text: String) {
        binding.thirdLabel.text = text
    }

    override fun setTimeRangeText(text: String) {
        binding.rightLabel.text = text
    }

    override fun setSubtitle(text: String) {
        binding.leftLabel.text = text
    }

    /**
     * The label is cleared and set to gone, so it takes no layout space until showError makes it
     * visible again.
     */
    override fun hideError() {
        binding.centerLabel.text = null
        binding.centerLabel.isGone = true
    }

    override fun showError(errorText: String) {
        binding.centerLabel.text = errorText
        binding.centerLabel.isVisible = true
    }

    /**
     * On API 26 and later, this is a 1 ms one-shot at amplitude 150 on the 1–255 scale. Older
     * versions use the duration-only call with the same 1 ms.
     */
    override fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(1, 150))
        } else {
            vibrator?.vibrate(1)
        }
    }

    /**
     * Callers outside the dialog use this to push new comment text to the presenter after it is
     * shown.
     */
    fun onDateChanged(date: String?) {
        presenter.setComment(date)
    }

    /**
     * Passes the latest minimum start and end date-times on to the presenter.
     */
    fun onMinRequiredTimesChanged(startTime: LocalDateTime?, endTime: LocalDateTime?) {
        presenter.setMinTimes(startTime, endTime)
    }

    /**
     * Defaults and the previous point's date and times are all nullable, and addressPosition is
     * passed to presenter.initialize with them.
     */
    @Parcelize
    data class Parameters(
        val date: LocalDate?,
        val defaultStart: LocalTime?,
        val defaultEnd: LocalTime?,
        val previousPointDate: LocalDate?,
        val previousPointStart: LocalTime?,
        val previousPointEnd: LocalTime?,
        val addressPosition: Int,
        val error: String?,
        val minRequiredTimeStart: LocalDateTime?,
        val minRequiredTime: LocalDateTime?,
    ) : Parcelable

    /**
     * Implemented by the parent fragment. The callbacks carry an addressNumber so the parent knows
     * which address the choice belongs to.
     */
    interface TimePickerListener {
        fun onTimePicked(addressNumber: Int)
        fun onSlotPicked(date: LocalDate?, startTime: LocalTime?, endTime: LocalTime?, addressNumber: Int)
        fun onDatePicked(addressNumber: Int)
    }

    companion object Launcher {
        private const val ARG_PARAMS: String = "parameters"

        /**
         * The dialog is attached to the parent's childFragmentManager, which makes the parent its
         * parentFragment for the cast in onCreate. The instance is returned so the caller can
         * later call onDateChanged or onMinRequiredTimesChanged on it.
         */
        fun show(parent: Fragment, parameters: Parameters, tag: String): TimePickerFragment {
            val fragment = TimePickerFragment()
            val args = Bundle()
            args.putParcelable(ARG_PARAMS, parameters)
            fragment.arguments = args
            fragment.show(parent.childFragmentManager, tag)
            return fragment
        }
    }
}
