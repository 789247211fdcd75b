/*
 * Shows a full-screen bottom-sheet dialog where the user sets courier options for one delivery
 * address: buyout, money taking, cash on delivery, an amount, a note and card details. User input
 * goes straight to the Moxy presenter, and the presenter drives the screen back through the
 * CourierInstructionsView methods. Those methods show, hide, check, fill, disable or flag the
 * controls. The sliding panel starts locked and is expanded and unlocked after a 300 ms timer. Any
 * panel position other than EXPANDED is reported to the presenter as a close.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import base.BaseBottomSheetFragment
import databinding.FragmentCourierInstructionsBottomSheetBinding
import javax.inject.Provider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.joda.time.Duration
import resources.ColorIds
import app.resources.StyleResIds
import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.contextDpToPx
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.isMotionEventInside
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import schedulers.SchedulerProvider
import currency.CurrencyTextWatcher

class CourierInstructionsFragment : BaseBottomSheetFragment(), CourierInstructionsView {

    /**
     * Lazy because resources can only be read once the fragment is attached; the color is used to
     * grey out fields in disableInputOnTouch.
     */
    private val disabledColor by lazy { ResourcesCompat.getColor(resources, ColorIds.disabledText, null) }

    @Inject
    lateinit var presenterProvider: Provider<CourierInstructionsPresenter>

    @Inject
    lateinit var currencyFormatter: CurrencyFormatUtils

    /**
     * Moxy obtains the presenter through the injected provider, so the injected fields must be set
     * before the presenter is first used.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    lateinit var listener: CourierInstructionsListener
    /**
     * Read on first access; requireArguments throws if the fragment has no arguments, and getInt
     * gives 0 if the key is missing. The key matches the one written in newInstance.
     */
    val addressIndex by lazy { requireArguments().getInt("address_index") }
    /**
     * Kept so hideCardNumberChangeMessage can dismiss the snackbar shown by
     * showCardNumberChangeMessage.
     */
    private var snackbar: SnackbarPlus? = null
    /**
     * Set while a persistent error snackbar is on screen, so only one is shown at a time.
     */
    private var errorShown = false

    /**
     * Cleared in onDestroyView, so the expand timer cannot touch the binding after the view is
     * gone.
     */
    private val disposables = CompositeDisposable()
    private val binding by viewBinding(FragmentCourierInstructionsBottomSheetBinding::inflate)

    /**
     * Called once the panel has expanded, so the user cannot drag it while the opening animation
     * is still running.
     */
    fun enableDraggingCallback() {
        binding.bottomPanel.locked = false
    }

    /**
     * Проверить, может ли вложеннный контент проскроллить контент вверх
     */
    private fun canChildScrollUp(event: MotionEvent): Boolean {
        // Direction -1 asks whether the scroll view can still scroll toward its top. The answer is
        // true only for touches inside the scroll view that is not already at the top; anywhere
        // else it is false.
        val canScrollUp = when {
            event.isMotionEventInside(binding.scrollView) -> binding.scrollView.canScrollVertically(-1)
            else -> false
        }

        return canScrollUp
    }

    /**
     * Обработка тапа для задизейбленных полей. Серый цвет текста и не даем перейти в режим редактирования
     * @param view вью поля
     * @param action действие на попытку ввода значения
     */
    private fun disableInputOnTouch(view: TextView, action: () -> Unit) {
        // The grey color is applied once, when the field is disabled, and is not restored by this
        // class.
        view.setTextColor(disabledColor)
        // The listener consumes every touch event, so the field never takes focus, opens the
        // keyboard or toggles.
        view.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                action.invoke()

                // performClick on a CheckBox would toggle its checked state and fire its
                // listeners, so only other views get the click, for accessibility.
                if (view !is CheckBox) {
                    v.performClick()
                }
            }

            true // Погасить тап
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overriding onBackPressed without calling super stops the dialog from closing itself; the
        // presenter decides what Back does.
        return object : androidx.appcompat.app.AppCompatDialog(requireContext(), theme) {
            override fun onBackPressed() {
                presenter.handleBack()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = binding.root

        // Locked until the expand timer in onViewCreated unlocks it.
        binding.bottomPanel.locked = true

        // Runs on every layout pass, including the ones scrolling causes, so the header shadow
        // follows the scroll position.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            updateHeaderElevation()
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // The window fills the screen so the bottom panel inside it can place itself anywhere.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Sets the header elevation to 0 while the whole title is visible in the scroll viewport, and
     * to 8 dp otherwise. getDrawingRect gives the viewport in scroll coordinates. For example,
     * with a scroll offset of 0, a height of 800 and the title at y 0 with height 56, the range
     * 0..800 holds 0..56, so there is no shadow. After scrolling 100 px the top is 100, which is
     * greater than 0, so the shadow appears.
     */
    private fun updateHeaderElevation() {
        val visibleRect = Rect()
        binding.scrollView.getDrawingRect(visibleRect)

        val headerTop = binding.titleContainer.y
        val headerBottom = headerTop + binding.titleContainer.height

        val placeholderTop = visibleRect.top
        val placeholderBottom = visibleRect.bottom

        if (placeholderTop <= headerTop && placeholderBottom >= headerBottom) {
            binding.header.elevation = 0f
        } else {
            binding.header.elevation = requireActivity().contextDpToPx(ELEVATION_DP).toFloat()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A click that reaches the root rather than a child control asks the presenter to dismiss.
        binding.root.setOnClickListener {
            presenter.dismiss()
        }

        // This also fires after collapse() moves the panel, so a collapse ends up in
        // presenter.onClose.
        binding.bottomPanel.onPositionChangedCallback = { position, _ ->
            if (position != BottomPanel.Position.EXPANDED) {
                presenter.onClose()
            }
        }

        // The delay gives the dialog time to appear before the animated expansion; the panel stays
        // locked until then.
        Single.timer(300, TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe {
                binding.bottomPanel.moveToExpanded(true)
                enableDraggingCallback()
            }
            .addTo(disposables)

        // The click listener runs only on user taps. The checked-change listener below also runs
        // when selectBuyout or unselectBuyout set isChecked, so the presenter hears about both.
        binding.buyoutCheckBox.setOnClickListener {
            presenter.setBuyoutEnabled(binding.buyoutCheckBox.isChecked)
        }
        binding.buyoutCheckBox.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                presenter.selectBuyout()
            } else {
                presenter.deselectBuyout()
            }
        }

        // Same pairing as the buyout box: the click reports the user's choice, and the checked
        // change reports every state change.
        binding.takingCheckBox.setOnClickListener {
            presenter.setTakeMoneyEnabled(binding.takingCheckBox.isChecked)
        }
        binding.takingCheckBox.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                presenter.selectTakeMoney()
            } else {
                presenter.deselectTakeMoney()
            }
        }

        // Same pairing as the buyout box for cash on delivery.
        binding.codCheckBox.setOnClickListener {
            presenter.setCodEnabled(binding.codCheckBox.isChecked)
        }
        binding.codCheckBox.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                presenter.selectCod()
            } else {
                presenter.deselectCod()
            }
        }

        binding.moneyAmountEditText.addTextChangedListener(
            CurrencyTextWatcher(currencyFormatter) { value ->
                // Не инициировать ввод если управляем извне
                if (!binding.moneyAmountEditText.isSettingText) {
                    presenter.changeBuyoutAmount(newAmount = value)
                }
            }
        )

        // Only user edits reach the presenter, so setCommentText does not echo back as a new note.
        binding.instructionsEditText.onTextChangedByUser = { text ->
            presenter.setNote(text.toString())
        }

        binding.cardNumberEditText.onTextChangedByUser = { text ->
            presenter.setBackpaymentDetails(text.toString())
        }
        // The warning is requested each time the card field gains focus, not once.
        binding.cardNumberEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                presenter.showPendingWarning()
            }
        }

        binding.submitButton.setOnClickListener {
            presenter.submit()
        }

        // The panel asks this before it handles a drag, so an inner scroll that can still move up
        // is not taken over by the panel.
        binding.bottomPanel.canChildScrollUpCallback = { _, event -> canChildScrollUp(event) }
    }

    override fun unselectBuyout() {
        binding.buyoutCheckBox.isChecked = false
        // The container's activated state mirrors the check state for styling; the same pairing is
        // used for taking and cash on delivery.
        binding.buyoutContainer.isActivated = false
    }

    override fun setBuyoutText(text: String) {
        binding.buyoutCheckBox.text = text
    }

    override fun showBuyout() {
        binding.buyoutContainer.show()
    }

    override fun hideBuyout() {
        binding.buyoutContainer.gone()
    }

    override fun selectBuyout() {
        binding.buyoutCheckBox.isChecked = true
        binding.buyoutContainer.isActivated = true
    }

    /**
     * The checkbox is greyed out and touches show the presenter's info message. The state stays as
     * it was when disabled, because nothing here changes isChecked.
     */
    override fun disableBuyout() {
        binding.buyoutContainer.isActivated = false
        disableInputOnTouch(binding.buyoutCheckBox) { presenter.showInfoMessage() }
    }

    override fun showMoneyAmountInput() {
        binding.moneyAmountInputLayout.show()
    }

    override fun setAmountHint(text: String) {
        binding.moneyAmountInputLayout.hint = text
    }

    override fun setAmountText(text: String) {
        // Text is set only when it differs, so a presenter echo of what the user just typed does
        // not reset the cursor or fire the watcher again.
        if (binding.moneyAmountEditText.text?.toString() != text) {
            binding.moneyAmountEditText.setText(text)
            binding.moneyAmountEditText.moveCursorToEnd()
        }
    }

    override fun setAmountError(s: String?) {
        // Null or blank clears the error and turns error display off, so the layout drops the
        // error line. The other two error setters follow the same rule.
        if (s.isNullOrBlank()) {
            binding.moneyAmountInputLayout.error = null
            binding.moneyAmountInputLayout.isErrorEnabled = false
        } else {
            binding.moneyAmountInputLayout.error = s
            binding.moneyAmountInputLayout.isErrorEnabled = true
        }
    }

    override fun hideMoneyAmountInput() {
        binding.moneyAmountInputLayout.gone()
    }

    override fun setCommentText(text: String) {
        if (binding.instructionsEditText.text?.toString() != text) {
            binding.instructionsEditText.setText(text)
            // The cursor is put after the new text so further typing appends.
            binding.instructionsEditText.setSelection(text.length)
        }
    }

    override fun setInstructionsHint(text: String) {
        // Safe-call on the binding field; unlike the other setters here, a null layout is skipped.
        binding.instructionsInputLayout?.hint = text
    }

    override fun setCommentError(s: String?) {
        if (s.isNullOrBlank()) {
            binding.instructionsInputLayout.error = null
            binding.instructionsInputLayout.isErrorEnabled = false
        } else {
            binding.instructionsInputLayout.error = s
            binding.instructionsInputLayout.isErrorEnabled = true
        }
    }

    override fun showCardNumberInput() {
        binding.cardNumberInputLayout.show()
    }

    override fun setCardNumberHint(text: String) {
        binding.cardNumberInputLayout.hint = text
    }

    override fun setCardNumberText(text: String) {
        if (binding.cardNumberEditText.text?.toString() != text) {
            binding.cardNumberEditText.setText(text)
            binding.cardNumberEditText.setSelection(text.length)
        }
    }

    override fun setCardNumberError(s: String?) {
        if (s.isNullOrBlank()) {
            binding.cardNumberInputLayout.error = null
            binding.cardNumberInputLayout.isErrorEnabled = false
        } else {
            binding.cardNumberInputLayout.error = s
            binding.cardNumberInputLayout.isErrorEnabled = true
        }
    }

    override fun hideCardNumberInput() {
        binding.cardNumberInputLayout.gone()
    }

    override fun collapse() {
        binding.bottomPanel.moveToCollapsed(true)
    }

    override fun exit() {
        dismiss()
    }

    override fun showSpecialWarning(text: String) {
        binding.specialWarningContainer.show()
        binding.specialWarningText.text = text
    }

    override fun hideSpecialWarning() {
        binding.specialWarningContainer.gone()
    }

    override fun unselectTaking() {
        binding.takingCheckBox.isChecked = false
        binding.takingContainer.isActivated = false
    }

    override fun setTakingText(text: String) {
        binding.takingCheckBox.text = text
    }

    override fun hideTaking() {
        binding.takingContainer.gone()
    }

    override fun showTaking() {
        binding.takingContainer.show()
    }

    override fun selectTaking() {
        binding.takingCheckBox.isChecked = true
        binding.takingContainer.isActivated = true
    }

    override fun disableTaking() {
        binding.takingContainer.isActivated = false
        disableInputOnTouch(binding.takingCheckBox) { presenter.showInfoMessage() }
    }

    override fun unselectCod() {
        binding.codCheckBox.isChecked = false
        binding.codContainer.isActivated = false
    }

    override fun setCodText(text: String) {
        binding.codCheckBox.text = text
    }

    override fun showCod() {
        binding.codContainer.show()
    }

    override fun showCodFee(text: String) {
        binding.codFeeContainer.show()
        binding.codFeeText.text = text
    }

    override fun hideCodFee() {
        binding.codFeeContainer.gone()
    }

    override fun hideCod() {
        binding.codContainer.gone()
    }

    override fun selectCod() {
        binding.codCheckBox.isChecked = true
        binding.codContainer.isActivated = true
    }

    override fun showCardNumberChangeMessage(text: String, buttonText: String) {
        // With no view, nothing is shown and the stored snackbar is left unchanged.
        if (view == null) return

        snackbar = SnackbarPlus.createWithLayout(requireActivity(), SnackbarPlus.Style.SUCCESS, text)
            .apply {
                // The action button forwards to the presenter instead of only closing the message.
                action = SnackbarPlus.Action(buttonText) { presenter.onInfoClicked() }
            }
        snackbar?.show()
    }

    override fun hideCardNumberChangeMessage() {
        snackbar?.dismiss()
        snackbar = null
    }

    override fun disableCardNumberInput() {
        // TYPE_NULL stops the soft keyboard; the touch handler also blocks focus and shows the
        // info message. The other disable methods follow the same pattern.
        binding.cardNumberEditText.inputType = InputType.TYPE_NULL
        disableInputOnTouch(binding.cardNumberEditText) { presenter.showInfoMessage() }
    }

    override fun disableBuyoutInsufficientBalance() {
        binding.buyoutContainer.isActivated = false
        // Same as disableBuyout, but a tap shows the minimum-balance warning instead of the
        // general info message.
        disableInputOnTouch(binding.buyoutCheckBox) { presenter.showMinBalanceWarning() }
    }

    override fun disableMoneyAmountInput() {
        binding.moneyAmountEditText.inputType = InputType.TYPE_NULL
        disableInputOnTouch(binding.moneyAmountEditText) { presenter.showInfoMessage() }
    }

    override fun showErrorMessage(text: String, isPersistent: Boolean) {
        // A persistent error is shown for 5 seconds, anchored to snackbarAnchor. Any further
        // persistent error while it is visible is dropped, text included, until onDismissed resets
        // the flag. A non-persistent error is shown on every call.
        if (isPersistent) {
            if (!errorShown) {
                errorShown = true
                val snack = SnackbarPlus.createWithLayout(
                    requireActivity(),
                    SnackbarPlus.Style.ERROR,
                    text,
                    binding.snackbarAnchor
                )
                snack.onDismissed = { errorShown = false }
                snack.duration = Duration(5000L)
                snack.show()
            }
        } else {
            SnackbarPlus.createOnViewWithLayout(requireView(), SnackbarPlus.Style.ERROR, text, binding.snackbarAnchor).show()
        }
    }

    override fun setInstructionsPlaceholder(text: String) {
        binding.instructionsInputLayout.placeholderText = text
    }

    override fun disableInstructionsInput() {
        binding.instructionsEditText.inputType = InputType.TYPE_NULL
        disableInputOnTouch(binding.instructionsEditText) { presenter.showInfoMessage() }
    }

    override fun setButtonText(text: String) {
        binding.submitButton.text = text
    }

    /**
     * The dialog built in onCreateDialog reads this through the theme property.
     */
    override fun getTheme(): Int = StyleResIds.bottomSheetDialogTheme

    override fun setTitle(text: String) {
        binding.titleText.text = text
    }

    companion object {

        private const val ELEVATION_DP = 8

        /**
         * Builds the fragment with the address index in its arguments and shows it at once in the
         * parent's child fragment manager under the given tag. The cast throws if the parent does
         * not implement CourierInstructionsListener.
         */
        fun newInstance(parent: Fragment, tag: String, addressIndex: Int): CourierInstructionsFragment {
            return CourierInstructionsFragment().apply {
                arguments = Bundle().apply { putInt("address_index", addressIndex) }
                listener = parent as CourierInstructionsListener
                show(parent.childFragmentManager, tag)
            }
        }
    }
}
