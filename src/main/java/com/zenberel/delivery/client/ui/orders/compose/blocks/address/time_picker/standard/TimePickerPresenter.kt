/*
 * Drives a three-column picker of date, start time and end time for one delivery address, and
 * reports the chosen slot to a listener. initialize records the current date and time in the
 * provider's time zone, builds all three lists through resetSelection and pushes them to the view.
 * A date change rebuilds the start and end columns, and a start change rebuilds only the end
 * column. findNewSelectedPosition carries the old choice over to the new list. Every change ends
 * in scheduleListenerUpdate, which refreshes the summary and vibrates at once, then reports the
 * slot after a 300 ms debounce on the main thread. initialize must run before any selection
 * callback or setMinTimes, since they read the lateinit lists and indices it fills.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard

import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.items.date.DateViewModel
import android.os.Handler
import android.os.Looper
import app.resources.StringResIds
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.items.date.DateViewModelType
import localization.StringProvider
import java.util.Timer
import java.util.TimerTask
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import timezone.TimeZoneProvider
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.roundTimeToHalfHour

class TimePickerPresenter(
	private val timeZoneProvider: TimeZoneProvider,
	private val dateFormatter: DateFormatter2,
	private val strings: StringProvider,
	private var minRequiredTimeStart: LocalDateTime?,
	private var minRequiredTime: LocalDateTime?,
) : BaseMvpPresenter<TimePickerView>() {

	enum class AdapterType {
		DATE,
		START,
		END,
	}

	companion object {
		private val dayStartTime = LocalTime(0, 0)
		/**
		 * Last slot of the day: start lists stop before it and end lists always close with it.
		 */
		private val dayEndTime = LocalTime(23, 30)

		const val visibleItemsCount = 8
	}

	/**
	 * Captured once in initialize and never refreshed, so every later rebuild is relative to that
	 * moment.
	 */
	private lateinit var currentDate: LocalDate
	private lateinit var currentTime: LocalTime

	/**
	 * Each index must stay within its list, because updateSummary and the debounced task index
	 * these lists directly.
	 */
	private lateinit var dateViewModelList: List<DateViewModel>
	private var selectedDateIndex: Int = 0
	private lateinit var startViewModelList: List<DateViewModel>
	private var selectedStartIndex: Int = 0
	private lateinit var endViewModelList: List<DateViewModel>
	private var selectedEndIndex: Int = 0

	private var listener: TimePickerFragment.TimePickerListener? = null

	private var preselectedDate: LocalDate? = null
	private var preselectedStartTime: LocalTime? = null
	private var preselectedEndTime: LocalTime? = null

	/**
	 * Ensures only the first of onApplied, onCancelled or onDismissed notifies the listener; later
	 * calls only change the panel.
	 */
	private var resultSent: Boolean = false

	private val timeZone: DateTimeZone = timeZoneProvider.getTimeZone()

	/**
	 * Replaced on every schedule; cancelling the old timer drops its pending notification.
	 */
	private var timer = Timer()

	private var isCommentEmpty = true

	private var isFirstAddress = true

	/**
	 * Stays -1 until initialize; 0 marks the first address, which alone gets the "time does not
	 * matter" end option.
	 */
	private var addressNumber = -1

	/**
	 * Returns 14 consecutive dates starting from the latest of today, the previous point's date
	 * and the date of the minimum start.
	 */
	private fun buildDateList(previousPointDate: LocalDate?): List<DateViewModel> {
		return mutableListOf<DateViewModel>().apply {
			val anchorDate = listOfNotNull(
				currentDate,
				previousPointDate,
				minRequiredTimeStart?.toLocalDate()
			).maxOrNull()!!

			// Skips to tomorrow when there is no previous date, it is already past 22:30 and the
			// anchor is today, e.g. at 22:45.
			var currentDate = if (previousPointDate == null &&
				currentTime > dayEndTime.minusHours(1) &&
				anchorDate.isEqual(LocalDate.now())
			) {
				anchorDate.plusDays(1)
			} else {
				anchorDate
			}

			// начиная от нынешней даты 14 раз по суткам вперёд добавляем бары на выбор
			for (i in 1 until 15) {
				val text = dateFormatter.formatDate(DateFormatter.Format.DATE_SHORTEST_SMART, currentDate)
				val viewModel =
					DateViewModel(
						DateViewModelType.DATE,
						currentDate,
						time = null,
						text = text
					)
				add(viewModel)
				currentDate = currentDate.plusDays(1)
			}
		}
	}

	/**
	 * Picks the first end slot. A preselected end is used only if it is after the start; otherwise
	 * the end is the start plus 30 minutes. With no start, it is the rounded current time plus 60
	 * minutes. The result is then raised to the minimum end if it is earlier. For example, a start
	 * of 22:00 yields 22:30 and 23:00 from the loop, followed by the closing 23:30 item.
	 */
	private fun buildEndTimeList(
		selectedStartTime: LocalTime?,
		firstEndTime: LocalTime?,
		isToday: Boolean,
		isFirstAddress: Boolean
	): List<DateViewModel> {
		return mutableListOf<DateViewModel>().apply {

			var currentTime = when {
				firstEndTime != null -> {
					if (selectedStartTime != null && !firstEndTime.isAfter(selectedStartTime)) {
						selectedStartTime.plusMinutes(30)
					} else {
						firstEndTime
					}
				}
				selectedStartTime != null -> selectedStartTime.plusMinutes(30)
				else -> this@TimePickerPresenter.currentTime.roundTimeToHalfHour().plusMinutes(60)
			}

			// Compares only the time of day of the minimum; its date is ignored here.
			minRequiredTime?.let {
				if (currentTime.isBefore(it.toLocalTime())) {
					currentTime = it.toLocalTime().roundTimeToHalfHour()
				}
			}

			if (isToday && isFirstAddress) {
				val text = strings.getString(StringResIds.timeDoesNotMatter)
				val viewModel =
					DateViewModel(
						DateViewModelType.TIME_DOES_NOT_MATTER,
						null,
						time = null,
						text = text
					)
				add(viewModel)
			}

			while (currentTime.millisOfDay < dayEndTime.millisOfDay) {
				val timeText = dateFormatter.formatTime(currentTime)
				val viewModel =
					DateViewModel(
						DateViewModelType.TIME,
						null,
						time = currentTime,
						text = timeText
					)
				add(viewModel)
				currentTime = currentTime.plusMinutes(30)
			}
			val timeText = dateFormatter.formatTime(currentTime)
			val viewModel =
				DateViewModel(
					DateViewModelType.TIME,
					null,
					time = dayEndTime,
					text = timeText
				)
			add(viewModel)
		}
	}

	/**
	 * Other days start at the preselected start or 00:00. Today starts at the rounded minimum
	 * start or the rounded current time. With neither preselected nor minimum, another day yields
	 * 00:00 through 23:00, which is 47 items.
	 */
	private fun buildStartTimeList(
		isToday: Boolean,
		firstStartTime: LocalTime?
	): List<DateViewModel> {
		return mutableListOf<DateViewModel>().apply {
			var currentTime = when {
				!isToday -> firstStartTime ?: dayStartTime
				else -> {
					minRequiredTimeStart?.toLocalTime()
						?.roundTimeToHalfHour()
						?: this@TimePickerPresenter.currentTime.roundTimeToHalfHour()
				}
			}

			// "Now" is offered only for today when no minimum start is set.
			if (isToday && minRequiredTimeStart == null) {
				val text = strings.getString(StringResIds.timeNow)
				val viewModel =
					DateViewModel(
						DateViewModelType.TIME_NOW,
						null,
						time = null,
						text = text
					)
				add(viewModel)
			}

			// A start of exactly 23:30 would make the loop add nothing, so it becomes the only
			// item.
			if (currentTime.millisOfDay == dayEndTime.millisOfDay) {
				val text = dateFormatter.formatTime(currentTime)
				val viewModel =
					DateViewModel(
						DateViewModelType.TIME,
						null,
						time = currentTime,
						text = text
					)
				add(viewModel)
			} else {
				while (currentTime.millisOfDay < dayEndTime.millisOfDay) {
					val timeText = dateFormatter.formatTime(currentTime)
					val viewModel =
						DateViewModel(
							DateViewModelType.TIME,
							null,
							time = currentTime,
							text = timeText
						)
					add(viewModel)
					currentTime = currentTime.plusMinutes(30)
				}
			}
		}
	}

	/**
	 * Rebuilds all three lists and selects the requested values, falling back to index 0 for any
	 * value not present.
	 */
	private fun resetSelection(
		startDate: LocalDate?,
		startTime: LocalTime?,
		endTime: LocalTime?
	) {
		// список бара в datepicker
		dateViewModelList = buildDateList(preselectedDate)
		// находим позицию startDate в списке дат
		selectedDateIndex =
			indexOfViewModel(dateViewModelList, date = startDate, null)
		// Every date item carries a date, so a date that was not found resolves to the first
		// listed date.
		val startDate =
			dateViewModelList[selectedDateIndex].date!!

		// пересчитываем позицию по фактически выбранной дате
		selectedDateIndex =
			indexOfViewModel(dateViewModelList, date = startDate, null)

		// проверка на "сегодняшнесть"
		val isToday = startDate.isEqual(currentDate)

		// Preselected times apply only on the preselected date.
		val isPreselected = startDate == preselectedDate

		// список начального и конечного времени, сразу открываем время на позиции, отображающейся в summary
		startViewModelList = buildStartTimeList(
			isToday = isToday,
			firstStartTime = if (isPreselected) preselectedStartTime else null
		)
		selectedStartIndex =
			indexOfViewModel(startViewModelList, time = startTime, date = null)

		// A "now" start has no time, so the end list then begins one hour after the rounded
		// current time.
		endViewModelList = buildEndTimeList(
			selectedStartTime = startViewModelList[selectedStartIndex].time,
			firstEndTime = if (isPreselected) preselectedEndTime else null,
			isToday = isToday,
			isFirstAddress = isFirstAddress
		)
		selectedEndIndex =
			indexOfViewModel(endViewModelList, time = endTime, date = null)
	}

	/**
	 * Debounces listener updates. The task reads the indices when it fires rather than when it was
	 * scheduled, so rapid scrolling reports only the final slot. Posting to the main looper moves
	 * the callback off the timer thread.
	 */
	private fun scheduleListenerUpdate() {
		timer.cancel()
		timer = Timer()
		timer.schedule(object : TimerTask() {
			override fun run() {
				Handler(Looper.getMainLooper()).post {
					val date =
						dateViewModelList[selectedDateIndex].date
					val startTime =
						startViewModelList[selectedStartIndex].time
					val endTime = endViewModelList[selectedEndIndex].time

					listener?.onSlotPicked(
						date = date,
						startTime = startTime,
						endTime = endTime,
						addressNumber = addressNumber
					)
				}
			}
		}, 300)
		updateSummary()

		viewState.vibrate()
	}

	/**
	 * Called after a start change. The end selection is remapped by time before the list is
	 * swapped, because findNewSelectedPosition needs the old list.
	 */
	private fun updateEndTimeList() {
		val startTime = startViewModelList[selectedStartIndex].time

		val startDate =
			dateViewModelList[selectedDateIndex].date!!
		val isToday = startDate.isEqual(currentDate)

		// список конечного времени, сразу открываем время на позиции, отображающейся в summary
		val newEndTimeList = buildEndTimeList(
			selectedStartTime = startTime,
			firstEndTime = if (startDate == preselectedDate) preselectedEndTime else null,
			isToday = isToday,
			isFirstAddress = isFirstAddress
		)
		selectedEndIndex = findNewSelectedPosition(
			oldList = endViewModelList,
			newList = newEndTimeList,
			selectedPosition = selectedEndIndex,
			isToday = isToday,
			adapterType = AdapterType.END
		)
		endViewModelList = newEndTimeList
		viewState.setItems(null, null, endViewModelList)
		viewState.setSelectedPositions(null, null, selectedEndIndex)
	}

	/**
	 * Builds the confirm text. "Now" with "does not matter" gets its own template, then start and
	 * end times, then either one alone. For example, a "now" start with a 15:00 end uses the "to"
	 * template.
	 */
	private fun updateSummary() {
		val startViewModel = startViewModelList[selectedStartIndex]
		val endViewModel = endViewModelList[selectedEndIndex]
		val dateText = dateViewModelList[selectedDateIndex].text

		val text = when {
			startViewModel.type == DateViewModelType.TIME_NOW && endViewModel.type == DateViewModelType.TIME_DOES_NOT_MATTER ->
				strings.formatNamed(
					StringResIds.summaryNowAnyTime,
					mapOf("date" to dateText)
				)
			startViewModel.time != null && endViewModel.time != null ->
				strings.formatNamed(
					StringResIds.summaryTimeRange,
					mapOf(
						"date" to dateText,
						"from" to startViewModel.text,
						"to" to endViewModel.text
					)
				)

			startViewModel.time != null ->
				String.format(
					strings.formatNamed(
					StringResIds.summaryFromTime,
					mapOf(
						"date" to dateText,
						"time" to startViewModel.text
					)
				)
				)
			endViewModel.time != null ->
				String.format(
					strings.formatNamed(
					StringResIds.summaryToTime,
					mapOf(
						"date" to dateText,
						"time" to endViewModel.text
					)
				)
				)

			else -> ""
		}

		viewState.setConfirmText(text)
	}

	/**
	 * Matches the old selection by time in the new list. "Now" counts as the rounded current time;
	 * other special items count as no time and so match the first new item without a time.
	 * Anything unmatched goes to 0.
	 */
	private fun findNewSelectedPosition(
		oldList: List<DateViewModel>,
		newList: List<DateViewModel>,
		selectedPosition: Int,
		isToday: Boolean,
		adapterType: AdapterType
	): Int {
		var newSelectedItem = -1
		val old = oldList[selectedPosition]
		val oldTime: LocalTime? = when (old.type) {
			DateViewModelType.TIME -> old.time
			DateViewModelType.TIME_NOW -> currentTime.roundTimeToHalfHour()
			else -> null
		}

		for (it in newList.indices) {
			val new = newList[it]
			if (new.time == oldTime) {
				newSelectedItem = it
				break
			}
		}

		if (newSelectedItem == -1) {
			newSelectedItem = 0
		}

		// On today, a start at the default "now" time or an end at the default one hour later is
		// reset to the first item, so the list's own first entry is chosen.
		if (
			isToday &&
			adapterType == AdapterType.START &&
			oldTime == currentTime.roundTimeToHalfHour()
		) {
			newSelectedItem = 0
		}

		if (isToday && adapterType == AdapterType.END &&
			oldTime == currentTime.roundTimeToHalfHour().plusMinutes(60)
		) {
			newSelectedItem = 0
		}

		return newSelectedItem
	}

	/**
	 * A date takes precedence over a time, and date lookups always search dateViewModelList. A
	 * miss returns 0.
	 */
	private fun indexOfViewModel(
		viewModelList: List<DateViewModel>,
		date: LocalDate?,
		time: LocalTime?
	): Int {
		var index = when {
			date != null -> dateViewModelList.indexOfFirst { it.date == date }
			time != null -> viewModelList.indexOfFirst { it.time == time }
			else -> -1
		}
		if (index == -1) {
			index = 0
		}
		return index
	}

	/**
	 * Reports a confirmed pick once and expands the panel on every call.
	 */
	fun onApplied() {
		if (!resultSent) {
			resultSent = true
			listener?.onDatePicked(addressNumber = addressNumber)
		}

		viewState.setPanelExpanded(true)
	}

	/**
	 * Confirms only while no comment is shown.
	 */
	fun updateDoneButton() {
		if (isCommentEmpty) {
			onApplied()
		}
	}

	/**
	 * Reports through onTimePicked instead of onDatePicked, and expands the panel.
	 */
	fun onCancelled() {
		if (!resultSent) {
			resultSent = true
			listener?.onTimePicked(addressNumber = addressNumber)
		}

		viewState.setPanelExpanded(true)
	}

	fun initialize(
		startDate: LocalDate?,
		startTime: LocalTime?,
		endTime: LocalTime?,
		preselectedDate: LocalDate?,
		preselectedStartTime: LocalTime?,
		preselectedEndTime: LocalTime?,
		addressNumber: Int
	) {
		// Preselected values must be stored before resetSelection, because buildDateList and the
		// time lists read them.
		this.addressNumber = addressNumber

		this.preselectedDate = preselectedDate
		this.preselectedStartTime = preselectedStartTime
		this.preselectedEndTime = preselectedEndTime

		// Address 0 is the first address.
		isFirstAddress = addressNumber == 0

		val currentTime = DateTime.now(timeZone)
		currentDate = currentTime.toLocalDate()
		this.currentTime = currentTime
			.toLocalTime()

		resetSelection(
			startDate,
			startTime,
			endTime
		)

		viewState.setItems(dateViewModelList, startViewModelList, endViewModelList)
		viewState.setSelectedPositions(selectedDateIndex, selectedStartIndex, selectedEndIndex)
		// Numbers addresses from one, so address 0 is titled "1".
		val title = strings.formatNamed(
			StringResIds.addressTitle,
			mapOf(
				"number" to (addressNumber + 1).toString()
			)
		)
		viewState.setTitle(title)
		updateSummary()

		// Also reports the initial slot to the listener after the debounce.
		scheduleListenerUpdate()
	}

	/**
	 * The start index is remapped before the end list is built, because the end list depends on
	 * the chosen start time.
	 */
	fun onDateSelected(selectedPosition: Int) {
		selectedDateIndex = selectedPosition

		val selectedDate =
			dateViewModelList[selectedPosition].date!!
		val isToday = selectedDate.isEqual(currentDate)

		// список начального и конечного времени, сразу открываем время на позиции, отображающейся в summary
		val isPreselected = selectedDate == preselectedDate
		val newStartTimeList =
			buildStartTimeList(
				isToday = isToday,
				firstStartTime = if (isPreselected) preselectedStartTime else null
			)
		selectedStartIndex = findNewSelectedPosition(
			oldList = startViewModelList,
			newList = newStartTimeList,
			selectedPosition = selectedStartIndex,
			isToday = isToday,
			adapterType = AdapterType.START
		)
		startViewModelList = newStartTimeList

		// The end list begins no earlier than the later of the preselected end, on its own date,
		// and the minimum end time.
		val minEndTime = listOfNotNull(
			if (isPreselected) preselectedEndTime else null,
			minRequiredTime?.toLocalTime()
		).maxOrNull()

		val newEndTimeList = buildEndTimeList(
			selectedStartTime = startViewModelList[selectedStartIndex].time,
			firstEndTime = minEndTime,
			isToday = isToday,
			isFirstAddress = isFirstAddress
		)
		selectedEndIndex = findNewSelectedPosition(
			oldList = endViewModelList,
			newList = newEndTimeList,
			selectedPosition = selectedEndIndex,
			isToday = isToday,
			adapterType = AdapterType.END
		)
		endViewModelList = newEndTimeList
		viewState.setItems(null, startViewModelList, endViewModelList)
		viewState.setSelectedPositions(null, selectedStartIndex, selectedEndIndex)

		scheduleListenerUpdate()
	}

	/**
	 * Changing the end affects no other column.
	 */
	fun onEndTimeSelected(selectedPosition: Int) {
		selectedEndIndex = selectedPosition
		scheduleListenerUpdate()
	}

	/**
	 * A non-null comment is shown as an error and disables confirmation, which also makes
	 * updateDoneButton do nothing.
	 */
	fun setComment(comment: String?) {
		when (comment) {
			null -> viewState.hideError()
			else -> viewState.showError(comment)
		}
		isCommentEmpty = comment == null
		viewState.setConfirmEnabled(isCommentEmpty)
	}

	/**
	 * The end list is rebuilt before scheduling, so the summary and the listener see the remapped
	 * end.
	 */
	fun onStartTimeSelected(selectedPosition: Int) {
		selectedStartIndex = selectedPosition
		updateEndTimeList()
		scheduleListenerUpdate()
	}

	/**
	 * Reports the same way as onCancelled but collapses the panel.
	 */
	fun onDismissed() {
		if (!resultSent) {
			resultSent = true
			listener?.onTimePicked(addressNumber = addressNumber)
		}

		viewState.setPanelExpanded(false)
	}

	fun setListener(listener: TimePickerFragment.TimePickerListener) {
		this.listener = listener
	}

	/**
	 * Rebuilds everything with the current choice as target; any value no longer offered falls
	 * back to the first item of its list.
	 */
	fun setMinTimes(minStartTime: LocalDateTime?, minEndTime: LocalDateTime?) {
		this.minRequiredTimeStart = minStartTime
		this.minRequiredTime = minEndTime

		// The listener is notified only when the new minimums changed the selected date or times.
		val oldDate = dateViewModelList[selectedDateIndex].date
		val oldStartTime = startViewModelList[selectedStartIndex].time
		val oldEndTime = endViewModelList[selectedEndIndex].time
		resetSelection(oldDate, oldStartTime, oldEndTime)
		viewState.setItems(dateViewModelList, startViewModelList, endViewModelList)
		viewState.setSelectedPositions(selectedDateIndex, selectedStartIndex, selectedEndIndex)
		if (oldDate != dateViewModelList[selectedDateIndex].date ||
			oldStartTime != startViewModelList[selectedStartIndex].time ||
			oldEndTime != endViewModelList[selectedEndIndex].time
		) {
			scheduleListenerUpdate()
		}
	}

	/**
	 * Sets the static labels once, when the first view attaches.
	 */
	override fun onFirstViewAttach() {
		viewState.setSubtitle(strings.getString(StringResIds.pickerSubtitle))
		viewState.setDateText(strings.getString(StringResIds.pickerDateLabel))
		viewState.setTimeRangeText(strings.getString(StringResIds.pickerTimeRangeLabel))
	}
}
