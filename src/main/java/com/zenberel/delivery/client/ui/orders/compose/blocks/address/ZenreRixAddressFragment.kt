/*
 * Renders one address point of an order being composed and relays every user action on it to
 * ZenreRixAddressPresenter. The presenter pushes state through displayViewModel, which rewrites
 * each section of the block from a single ZenreRixAddressViewModel. Listeners wired in
 * onViewCreated send edits and clicks back to the presenter. When the presenter asks for a screen,
 * dialog, picker or permission prompt, the fragment opens it, and the results come back through
 * activity results, listener callbacks or child fragments found by tag. Contact-picker results are
 * held in pendingActions until onStart, and only then handed to the presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat

import com.talledor.base.permissions.PermissionRequester
import com.talledor.base.permissions.PermissionsCallback
import com.talledor.base.permissions.PermissionsListener
import com.talledor.base.permissions.PermissionsReport
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsListener
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionResultListener
import com.zenberel.delivery.client.ui.permission_dialog.location.CallerType
import com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionFragment
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableContainer

import databinding.ComposeOrderAddressFragmentBinding

import javax.inject.Provider

import javax.inject.Inject

import moxy.ktx.moxyPresenter

import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

import app.phone.BasePhoneMask

import com.zenberel.delivery.client.R

import ru.mibetec.base.formatter.phone.local.PhoneTextListener
import ru.mibetec.base.formatter.phone.local.attachPhoneFormatter
import ru.mibetec.base.ui.alerts.AlertMessageBuilder
import ru.mibetec.base.ui.alerts.AlertIcon
import ru.mibetec.base.ui.alerts.DAlertDialog
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.base.utils.SpannableFormatter
import ru.mibetec.base.utils.dpToPxInt
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.setOnSafeClickListener
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.compose_order.local.AddressSelection
import ru.mibetec.model.compose_order.local.AddressSelectionParameters
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval
import ru.mibetec.model.compose_order.remote.AddressParameter

import com.github.terrakok.cicerone.androidx.FragmentScreen

import app.navigation.SystemSettingsNavigation

/**
 * Screen block for one address point of the order being composed. It renders a
 * ZenreRixAddressViewModel and passes every user action to the presenter. It also receives
 * results from the address selection screen, the time pickers, the contact picker and the courier
 * instructions screen.
 */
class ZenreRixAddressFragment :
    ZenreRixBlockFragment<ZenreRixBlock.Address>(),
    ZenreRixAddressView,
    AddressSelectionResultListener,
    TimePickerFragment.TimePickerListener,
    SameDayTimePickerFragment.Listener,
    CourierInstructionsListener {
// region Properties
    private val binding by viewBinding(ComposeOrderAddressFragmentBinding::inflate)

    @Inject lateinit var systemSettingsNavigation: SystemSettingsNavigation
    /**
     * Supplies presenter instances and is read only inside the moxyPresenter factory below, so it
     * must be injected before the presenter is first accessed.
     */
    @Inject lateinit var presenterProvider: Provider<ZenreRixAddressPresenter>
    /**
     * Used for the live formatter attached to the phone field and also to reformat numbers read
     * from the contacts provider, so typed and picked numbers go through the same mask.
     */
    @Inject lateinit var phoneFormatUtils: BasePhoneMask

    /**
     * Created through the injected provider; moxyPresenter ties the presenter's lifetime to this
     * fragment's Moxy delegate instead of creating one per access.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    private val enabledTextColor by lazy {
        ResourcesCompat.getColor(resources, R.color.enabledText, null)
    }

    /**
     * Resolved on first use, so resources must be available by then; it is applied to the text of
     * fields that editableFields locks.
     */
    val disabledTextColor by lazy {
        ResourcesCompat.getColor(resources, R.color.disabledText, null)
    }

    /**
     * The presenter receives the formatted phone text, not the normalized one.
     */
    private val phoneFormatListener = object: PhoneTextListener {
        override fun onTextChanged(
            complete: Boolean,
            normalized: String,
            formatted: String,
        ) {
            presenter.onPhoneChanged(formatted)
            // onFullPhoneEntered always follows onPhoneChanged, and it is called on each change
            // that the formatter reports as complete.
            if (complete) {
                presenter.onFullPhoneEntered()
            }
        }
    }

    /**
     * Work queued by runWhenStarted before the fragment has reached onStart; onStart drains it in
     * insertion order.
     */
    private val pendingActions = mutableListOf<Runnable>()
    /**
     * Becomes true in onStart after the queue is drained; from then on runWhenStarted runs work at
     * once.
     */
    private var viewStarted = false
    /**
     * Set while a fullscreen error snackbar is visible and cleared by its onDismissed callback, so
     * another fullscreen error in that time is dropped rather than stacked.
     */
    private var errorShown = false
    /**
     * Holds only the contact-permission explanation dialog so that
     * hideContactPermissionDeniedExplanation can dismiss it; the delete confirmation dialog is not
     * stored here.
     */
    private var dialog: Dialog? = null
// endregion

    // region Methods binding

    private fun bindEntranceFloorApartment(model: ZenreRixAddressViewModel) {
        // The container shows when at least one of the three values is non-blank. For example,
        // entrance "2" with a blank floor and apartment shows the container, and each child is
        // then set through setTextOrHide.
        val hasEntranceFloorApartment =
            !model.entranceNumberText.isNullOrBlank() ||
                !model.floorNumberText.isNullOrBlank() ||
                !model.apartmentNumberText.isNullOrBlank()

        if (hasEntranceFloorApartment) {
            binding.entranceFloorApartmentContainer.visibility = View.VISIBLE
            binding.entranceView.setTextOrHide(model.entranceNumberText)
            binding.floorView.setTextOrHide(model.floorNumberText)
            binding.apartmentView.setTextOrHide(model.apartmentNumberText)
        } else {
            binding.entranceFloorApartmentContainer.visibility = View.GONE
        }
    }

    /**
     * Besides the additional-details header and expansion state, this binds the contact person and
     * client order id fields; displayViewModel relies on this call for both, since it does not
     * bind them directly.
     */
    private fun bindAddress(model: ZenreRixAddressViewModel) {
        binding.additionalDetailsTitleView.text = model.additionalServicesLabel
        binding.additionalDetailsContainer.visibility = View.VISIBLE
        binding.additionalDetailsContainer.setExpanded(model.isAdditionalDetailsExpanded)
        bindContactPerson(model)
        bindClientOrderId(model)
    }

    private fun bindAddressField(model: ZenreRixAddressViewModel) {
        binding.addressInputLayout.hint = model.addressHint
        binding.addressEditText.setPlainText(model.address)
        // Error slot pattern used by every text field here: a null or blank error clears the
        // message and disables the error area, and any other text is shown with the area enabled.
        if (model.addressError.isNullOrBlank()) {
            binding.addressInputLayout.error = null
            binding.addressInputLayout.isErrorEnabled = false
        } else {
            binding.addressInputLayout.error = model.addressError
            binding.addressInputLayout.isErrorEnabled = true
        }

        // widen the right padding to leave room for the button
        binding.addressEditText.setPadding(
            /* left = */ binding.addressEditText.paddingLeft,
            /* top = */ binding.addressEditText.paddingTop,
            /* right = */ binding.addressEditText.paddingLeft + 48.dpToPxInt,
            /* bottom = */ binding.addressEditText.paddingBottom,
        )

        // For an editable address the map button is the only trailing action; the current-position
        // button stays hidden.
        binding.currentPositionButton.visibility = View.GONE
        binding.chooseOnMapButton.visibility = View.VISIBLE

        // Set the icon for the choose on map button
        binding.chooseOnMapButton.setImageResource(R.drawable.ic_pin_map_blue_actual)

        val editableFields = model.editableFields
        // A null editableFields applies no lock. A set without ADDRESS greys the text, hides both
        // buttons and replaces the onAddressClicked listener from onViewCreated with
        // onNonEditableFieldClicked.
        if (editableFields != null && AddressParameter.ADDRESS !in editableFields) {
            binding.addressEditText.setTextColor(disabledTextColor)
            binding.currentPositionButton.visibility = View.GONE
            binding.chooseOnMapButton.visibility = View.GONE
            binding.addressEditText.setOnClickListener { presenter.onNonEditableFieldClicked() }
        }
    }

    private fun bindClientOrderId(model: ZenreRixAddressViewModel) {
        binding.clientOrderIdInputLayout.hint = model.clientOrderHint
        binding.clientOrderIdEditText.setPlainText(model.clientOrderId)
        if (model.clientOrderIdError.isNullOrBlank()) {
            binding.clientOrderIdInputLayout.error = null
            binding.clientOrderIdInputLayout.isErrorEnabled = false
        } else {
            binding.clientOrderIdInputLayout.error = model.clientOrderIdError
            binding.clientOrderIdInputLayout.isErrorEnabled = true
        }

        val editableFields = model.editableFields
        // Same lock rule as the address: the client order id is greyed and its click goes to
        // onNonEditableFieldClicked only when a non-null set omits CLIENT_ORDER_ID.
        if (editableFields != null && AddressParameter.CLIENT_ORDER_ID !in editableFields) {
            binding.clientOrderIdEditText.setTextColor(disabledTextColor)
            binding.clientOrderIdEditText.setOnClickListener { presenter.onNonEditableFieldClicked() }
        }
    }

    private fun bindContactPerson(model: ZenreRixAddressViewModel) {
        binding.contactPersonInputLayout.hint = model.contactPersonHint
        binding.contactPersonEditText.setPlainText(model.contactPersonName)
        if (model.contactPersonNameError.isNullOrBlank()) {
            binding.contactPersonInputLayout.error = null
            binding.contactPersonInputLayout.isErrorEnabled = false
        } else {
            binding.contactPersonInputLayout.error = model.contactPersonNameError
            binding.contactPersonInputLayout.isErrorEnabled = true
        }

        val editableFields = model.editableFields
        // Locks the contact person field the same way when CONTACT_PERSON is missing from a
        // non-null editableFields.
        if (editableFields != null && AddressParameter.CONTACT_PERSON !in editableFields) {
            binding.contactPersonEditText.setTextColor(disabledTextColor)
            binding.contactPersonEditText.setOnClickListener { presenter.onNonEditableFieldClicked() }
        }
    }

    private fun bindContactless(model: ZenreRixAddressViewModel) {
        // The whole contactless row hides when shouldShowContactlessDelivery is false, but its
        // label and checked state are still written.
        binding.contactlessDeliveryContainer.visibility =
            if (model.shouldShowContactlessDelivery) View.VISIBLE else View.GONE
        binding.contactlessDeliveryTextView.text = model.contactlessDeliveryLabel
        binding.contactlessDeliverySwitch.isChecked = model.isContactlessDelivery

        val editableFields = model.editableFields
        // When locked, any touch on the switch makes it non-clickable and notifies the presenter;
        // returning false leaves the touch event unconsumed.
        if (editableFields != null && AddressParameter.IS_CONTACTLESS_DELIVERY !in editableFields) {
            binding.contactlessDeliveryTextView.setTextColor(disabledTextColor)
            binding.contactlessDeliverySwitch.setOnTouchListener { _, _ ->
                binding.contactlessDeliverySwitch.isClickable = false
                presenter.onNonEditableFieldClicked()
                false
            }
        }
    }

    private fun bindCourierInstructions(model: ZenreRixAddressViewModel) {
        binding.courierInstructionsTitleView.text = model.courierInstructionsTitle
        // The error line is set before the branch, so it shows or hides independently of which
        // layout follows.
        binding.courierInstructionErrorView.setTextOrHide(model.courierInstructionsError)
        // The compact description is used only when the note is blank and there is no money
        // amount, and it appears only when there is no error. A card number alone does not switch
        // to the details layout, because only the note and money amount are checked.
        if (model.note.isBlank() && model.courierInstructionsMoneyAmount == null) {
            binding.courierInstructionsDetails.gone()
            binding.courierInstructionsDescription.setTextOrHide(model.courierInstructionsDescription)
            binding.courierInstructionsDescription.visibility =
                if (model.courierInstructionsError.isNullOrBlank()) View.VISIBLE else View.GONE
        } else {
            // The two colours passed to SpannableFormatter style the money amount and card number
            // values.
            val spanFormatter = SpannableFormatter(
                ResourcesCompat.getColor(resources, R.color.instructionValueText, null),
                ResourcesCompat.getColor(resources, R.color.enabledText, null),
            )
            val description = model.note.takeIf { it.isNotBlank() }
            val moneyAmount =
                model.courierInstructionsMoneyAmount?.let { spanFormatter.format(it) }
            val cardNumber =
                model.courierInstructionsCardNumber?.let { spanFormatter.format(it) }
            binding.courierInstructionsDetails.show()
            binding.courierInstructionsDescription.gone()
            binding.courierInstructionMoneyAmountView.setTextOrHide(moneyAmount)
            binding.courierInstructionCardNumberView.setTextOrHide(cardNumber)
            binding.courierInstructionCommentView.setTextOrHide(description)
            // Visibility set here is overwritten after the branch by
            // isCourierInstructionsEditable, so the final state of both delete views follows that
            // flag.
            if (model.isCourierInstructionsDeleteVisible) {
                binding.courierInstructionDeleteView.show()
                binding.courierInstructionsDeleteClickArea.show()
            } else {
                binding.courierInstructionDeleteView.gone()
                binding.courierInstructionsDeleteClickArea.gone()
            }
            binding.courierInstructionDeleteView.text = model.courierInstructionDeleteText
            binding.courierInstructionDeleteView.setOnClickListener { presenter.onDeleteCourierInstructionsClicked() }
            binding.courierInstructionsDeleteClickArea.setOnClickListener { presenter.onDeleteCourierInstructionsClicked() }
        }

        binding.courierInstructionDeleteView.visibility =
            if (model.isCourierInstructionsEditable) View.VISIBLE else View.GONE
        binding.courierInstructionsDeleteClickArea.visibility =
            if (model.isCourierInstructionsEditable) View.VISIBLE else View.GONE
        // For read-only instructions, a click on the header goes to onNonEditableFieldClicked.
        if (!model.isCourierInstructionsEditable) {
            binding.courierInstructionsHeader.setOnClickListener { presenter.onNonEditableFieldClicked() }
        }
    }

    private fun bindDeliveryTime(model: ZenreRixAddressViewModel) {
        binding.dateTimeHintView.text = model.datePickerHint
        // When date selection is hidden, both the container and the error line disappear whatever
        // timeError holds.
        if (model.isDateSelectionVisible) {
            binding.dateTimeContainer.visibility = View.VISIBLE
            binding.dateTimeView.text = model.dateTimeText
            if (!model.timeError.isNullOrBlank()) {
                binding.timeErrorView.visibility = View.VISIBLE
                binding.timeErrorView.text = model.timeError
            } else {
                binding.timeErrorView.visibility = View.GONE
            }

            // Update the validation error in case the bottom sheet is shown
            findTimePicker()?.onDateChanged(model.timeError)
            // The same-day picker takes a non-null string, so a missing error is passed as an
            // empty one. Either lookup yields null when that picker is not open, and the call is
            // then skipped.
            findSameDayTimePicker()?.onQueryChanged(model.timeError.orEmpty())
        } else {
            binding.dateTimeContainer.visibility = View.GONE
            binding.timeErrorView.visibility = View.GONE
        }

        val editableFields = model.editableFields
        // The picker is locked only when both interval ends are absent. A set holding
        // DELIVERY_INTERVAL_END but not START, for example, leaves the date-time row clickable for
        // the picker.
        if (editableFields != null && AddressParameter.DELIVERY_INTERVAL_START !in editableFields && AddressParameter.DELIVERY_INTERVAL_END !in editableFields) {
            binding.dateTimeView.setTextColor(disabledTextColor)
            binding.dateTimeContainer.setOnClickListener { presenter.onNonEditableFieldClicked() }
        }
    }

    private fun bindEtaDetails(model: ZenreRixAddressViewModel) {
        binding.pointContainer.setExpanded(model.isExpanded)
        // position is shown as its plain decimal text, so 3 becomes "3".
        binding.pointNumberView.text = model.position.toString()
        binding.pointHeaderTextView.text = model.pointHeaderText
    }

    private fun bindEta(model: ZenreRixAddressViewModel) {
        val etaText = model.etaText
        // Only null hides the ETA row; an empty string still shows the row with no text.
        if (etaText == null) {
            binding.etaCl.gone()
        } else {
            binding.etaCl.show()
            binding.etaTextView.text = etaText
        }
    }

    private fun bindPhone(model: ZenreRixAddressViewModel) {
        binding.phoneInputLayout.hint = model.phoneHint
        binding.phoneEditText.setPlainText(model.contactPhone)
        if (model.contactPhoneError.isNullOrBlank()) {
            binding.phoneInputLayout.error = null
            binding.phoneInputLayout.isErrorEnabled = false
        } else {
            binding.phoneInputLayout.error = model.contactPhoneError
            binding.phoneInputLayout.isErrorEnabled = true
        }

        // The contacts button shows only while the model enables picking a phone from contacts.
        binding.selectPhoneFromContactsButton.visibility =
            if (model.isSelectPhoneFromContractEnabled) View.VISIBLE else View.GONE

        val editableFields = model.editableFields
        // Locks the phone field when PHONE is missing from a non-null editableFields; the
        // formatter attached in onViewCreated stays in place.
        if (editableFields != null && AddressParameter.PHONE !in editableFields) {
            binding.phoneEditText.setTextColor(disabledTextColor)
            binding.phoneEditText.setOnClickListener { presenter.onNonEditableFieldClicked() }
        }
    }

    private fun bindInvisibleMileInstructions(model: ZenreRixAddressViewModel) {
        // When the field is hidden, the method returns early, so text, hint, error and listeners
        // keep whatever the last visible bind set.
        if (model.isInvisibleMileNavigationInstructionsHidden) {
            binding.invisibleMileNavigationInstructionsInputLayout.gone()
            return
        } else {
            binding.invisibleMileNavigationInstructionsInputLayout.show()
        }

        binding.invisibleMileNavigationInstructionsEditText.setPlainText(model.invisibleMileNavigationInstructions)
        binding.invisibleMileNavigationInstructionsInputLayout.hint = model.invisibleMileNavigationInstructionsHint

        if (model.invisibleMileNavigationInstructionsError.isNullOrBlank()) {
            binding.invisibleMileNavigationInstructionsInputLayout.error = null
            binding.invisibleMileNavigationInstructionsInputLayout.isErrorEnabled = false
        } else {
            binding.invisibleMileNavigationInstructionsInputLayout.error = model.invisibleMileNavigationInstructionsError
            binding.invisibleMileNavigationInstructionsInputLayout.isErrorEnabled = true
        }

        // Not focusable in touch mode, so a tap reaches the click listener and the presenter
        // handles the editing flow.
        binding.invisibleMileNavigationInstructionsEditText.setFocusableInTouchMode(false)
        binding.invisibleMileNavigationInstructionsEditText.setOnClickListener {
            presenter.onInvisibleMileNavigationInstructionsClicked()
        }

        val editableFields = model.editableFields
        // When locked, the click goes to onNonEditableFieldClicked instead of
        // onInvisibleMileNavigationInstructionsClicked.
        if (editableFields != null && AddressParameter.INVISIBLE_MILE_NAVIGATION_INSTRUCTIONS !in editableFields) {
            binding.invisibleMileNavigationInstructionsEditText.setTextColor(disabledTextColor)
            binding.invisibleMileNavigationInstructionsEditText.setFocusableInTouchMode(false)
            binding.invisibleMileNavigationInstructionsEditText.setOnClickListener { presenter.onNonEditableFieldClicked() }
        }
    }
    // endregion

    private fun runWhenStarted(runnable: Runnable) {
        // Before onStart the runnable is queued, and onStart runs it. After onStart it runs
        // immediately on the caller's thread.
        if (viewStarted) {
            runnable.run()
        } else {
            pendingActions.add(runnable)
        }
    }

    /**
     * Set the tag value for some important views.
     */
    private fun setViewTags() {
        // Tags combine the block index and a view name. For block.index 2, the phone field gets
        // "address2_phone" and the remove button gets "address2_delete".
        val prefix = "address${block.index}_"
        binding.addressEditText.tag = "${prefix}address"
        binding.entranceView.tag = "${prefix}entrance"
        binding.floorView.tag = "${prefix}floor"
        binding.apartmentView.tag = "${prefix}apartment"
        binding.phoneEditText.tag = "${prefix}phone"
        binding.dateTimeContainer.tag = "${prefix}dateTime"
        binding.dateTimeView.tag = "${prefix}date"
        binding.additionalDetailsContainer.tag = "${prefix}additional"
        binding.contactPersonEditText.tag = "${prefix}contactPerson"
        binding.clientOrderIdEditText.tag = "${prefix}clientOrderId"
        binding.removeAddressButton.tag = "${prefix}delete"
    }

    // region Helpers
    private fun findTimePicker(): TimePickerFragment? =
        if (isAdded) {
            // Guarded by isAdded because childFragmentManager throws when the fragment is not
            // attached; callers then get null and skip the update.
            childFragmentManager.findFragmentByTag(TAG_TIME_PICKER) as? TimePickerFragment
        } else {
            null
        }

    private fun findSameDayTimePicker(): SameDayTimePickerFragment? =
        if (isAdded) {
            // Same guard as findTimePicker, for the same-day picker registered under
            // TAG_SAME_DAY_TIME_PICKER.
            childFragmentManager.findFragmentByTag(TAG_SAME_DAY_TIME_PICKER) as? SameDayTimePickerFragment
        } else {
            null
        }

    // endregion

    // region On result contact selected
    override fun openContactPicker() {
        // ACTION_PICK on Phone.CONTENT_URI lets the user choose a single phone entry; the chosen
        // row's URI returns in onActivityResult under REQUEST_PICK_CONTACT.
        val intent = Intent(Intent.ACTION_PICK).apply {
            data = Phone.CONTENT_URI
        }
        startActivityForResult(intent, REQUEST_PICK_CONTACT)
    }

    private fun readContactPhone(contactUri: Uri): String? {
        // Reads only the NUMBER column of the picked row. A null cursor or an empty one gives
        // null.
        val projection = arrayOf(Phone.NUMBER)
        return requireContext().contentResolver.query(
            /* uri = */ contactUri,
            /* projection = */ projection,
            null,
            null,
            null
        )?.use { cursor ->
            return if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the column is missing; resolveContactPhone
                // catches that and moves on to the lookup-key fallback. The raw number passes
                // through formatInput and then formatDigits.
                val phone = cursor.getString(cursor.getColumnIndexOrThrow(Phone.NUMBER))
                phoneFormatUtils.formatDigits(phoneFormatUtils.formatInput(phone))
            } else {
                null
            }
        }
    }

    private fun resolveContactPhone(contactUri: Uri): String? {
        // First tries to read NUMBER straight from the picked URI. Any exception there becomes
        // null, which triggers the lookup-key fallback below, wrapped the same way.
        val phone: String? = runCatching {
            readContactPhone(contactUri)
        }.getOrNull()
        val contactPhone = phone
            ?: runCatching {
                lookupPhoneByContact(contactUri)
            }.getOrNull()
        // Reported without a cause, and only when both strategies returned null or threw.
        if (contactPhone == null) {
            CrashReporter.recordError(CannotLoadPhoneException())
        }
        return contactPhone
    }

    private fun onContactPhoneResult(contactPhone: String?) {
        // A null phone becomes onContactPhoneNotFound, so the presenter always hears one of the
        // two outcomes for a successful pick.
        if (contactPhone != null) {
            presenter.onContactPhonePicked(contactPhone)
        } else {
            presenter.onContactPhoneNotFound()
        }
    }

    private fun lookupPhoneByContact(contactUri: Uri): String? {
        // Fallback path: reads the LOOKUP_KEY of the picked contact, then queries every phone row
        // with that key and takes the first NUMBER. That number is returned as stored, without the
        // formatting readContactPhone applies.
        val cursor = requireContext().contentResolver.query(
            contactUri,
            arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY),
            null,
            null,
            null
        )
        val contactId = cursor?.use {
            if (it.moveToFirst()) {
                it.getString(it.getColumnIndexOrThrow(ContactsContract.Contacts.LOOKUP_KEY))
            } else {
                // This return leaves the whole method, not only the use block, and use still
                // closes the cursor on the way out.
                return null
            }
        } ?: return null

        // The selection uses a "?" placeholder bound to the lookup key held in contactId, with all
        // phone columns requested.
        val phoneCursor = requireContext().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY + " = ?",
            arrayOf(contactId),
            null,
        )
        return phoneCursor?.use {
            if (it.moveToFirst()) {
                it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
            } else {
                null
            }
        }
    }
    // endregion

    // region Listeners
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so cancelled pickers leave the form unchanged.
        if (requestCode == REQUEST_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            // The phone is read at once while the result URI is at hand. Handing it to the
            // presenter is deferred through runWhenStarted, because activity results can be
            // delivered before onStart.
            val contactPhone = data?.data?.let { contact -> resolveContactPhone(contact) }
            runWhenStarted(Runnable { onContactPhoneResult(contactPhone) })
        } else if (requestCode == REQUEST_ADDRESS_SELECTION && resultCode == Activity.RESULT_OK) {
            // The address result is read from the extras under PARAM_ADDRESS_SELECTION and goes
            // through onAddressSelected, the same path AddressSelectionResultListener uses.
            val selectedAddress = data!!.extras!!.getParcelable<AddressSelection>(PARAM_ADDRESS_SELECTION)
            onAddressSelected(selectedAddress!!)
        }
    }

    /**
     * Returns the root of the binding that the viewBinding delegate inflates; onViewCreated then
     * wires listeners on that same binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        binding.root

    override fun onStart() {
        super.onStart()
        // Queued actions run before viewStarted flips, and the list is cleared afterwards so that
        // none runs twice.
        pendingActions.forEach(Runnable::run)
        pendingActions.clear()
        viewStarted = true
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Only expansion changes are reported to the presenter; onCollapsedChanged is ignored.
        binding.pointContainer.setOnStateChangedListener(object : ExpandableContainer.ExpandableStateListener {
            override fun onExpandedChanged(expanded: Boolean) {
                presenter.onPointExpandedChanged(expanded)
            }

            override fun onCollapsedChanged(collapsed: Boolean) {
                // no-op
            }
        })

        binding.addressInputLayout.setInputLineVisible(false)

        // Clears any drawables the layout placed around the address text.
        binding.addressEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // These click listeners are defaults. The bind methods replace some of them with
        // onNonEditableFieldClicked when the view model locks a field.
        binding.addressEditText.setOnClickListener { presenter.onAddressClicked() }
        binding.entranceFloorApartmentContainer.setOnClickListener { presenter.onSelectAddressClicked() }
        binding.currentPositionButton.setOnClickListener { presenter.onCurrentPositionClicked() }
        binding.chooseOnMapButton.setOnClickListener { presenter.onSelectAddressClicked() }

        binding.invisibleMileNavigationInstructionsEditText.onTextChangedByUser = {
            presenter.onInvisibleMileNavigationInstructionsChanged(it)
        }

        // The formatter drives phoneFormatListener, which is how phone edits reach the presenter.
        phoneFormatUtils.attachPhoneFormatter(
            binding.phoneEditText,
            phoneFormatListener,
        )
        binding.selectPhoneFromContactsButton.setOnClickListener {
            presenter.onSelectPhoneFromContactsClicked()
        }
        // Both the row and its icon open the date-time flow through the same presenter call.
        binding.dateTimeContainer.setOnClickListener { presenter.onDateTimeClicked() }
        binding.dateTimeIcon.setOnClickListener { presenter.onDateTimeClicked() }
        binding.additionalDetailsContainer.setOnStateChangedListener(object : ExpandableContainer.ExpandableStateListener {
            override fun onExpandedChanged(expanded: Boolean) {
                presenter.onAdditionalDetailsExpandedChanged(expanded)
            }

            override fun onCollapsedChanged(collapsed: Boolean) {
                // no-op
            }
        })
        // Both text fields report each user edit and, separately, the end of input, so the
        // presenter sees intermediate values as well as a completion signal.
        binding.contactPersonEditText.onTextChangedByUser = { newValue -> presenter.onContactPersonChanged(newValue) }
        binding.contactPersonEditText.onTextInputComplete = { presenter.onContactPersonInputComplete() }
        binding.clientOrderIdEditText.onTextChangedByUser = { newValue -> presenter.onClientOrderIdChanged(newValue) }
        binding.clientOrderIdEditText.onTextInputComplete = { presenter.onClientOrderIdInputComplete() }

        binding.removeAddressButton.setOnClickListener { presenter.onRemoveAddressClicked() }

        binding.courierInstructionsHeader.setOnSafeClickListener { presenter.onCourierInstructionsHeaderClicked() }

        // CompoundButton also fires this listener when bindContactless sets a different isChecked,
        // so a bound value that changes the state is reported back to the presenter.
        binding.contactlessDeliverySwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onContactlessDeliveryChanged(isChecked)
        }

        // Set the view tags.
        setViewTags()
    }

    override fun displayErrorMessage(
        errorMessage: String,
        fullscreen: Boolean,
    ) {
        // A fullscreen error is laid out in the activity's content frame and lasts five seconds.
        // Only one can be visible at a time, guarded by errorShown.
        if (fullscreen) {
            if (!errorShown) {
                errorShown = true
                val parent = requireActivity().window.decorView.findViewById<FrameLayout>(android.R.id.content)
                SnackbarPlus
                    .createOnViewWithLayout(
                        /* anchor = */ requireView(),
                        /* style = */ SnackbarPlus.Style.ERROR,
                        /* title = */ errorMessage,
                        /* layout = */ parent,
                    ).apply {
                        onDismissed = { errorShown = false }
                        duration = Duration(5000L)
                    }.show()
            }
        } else {
            // Non-fullscreen errors are anchored to this fragment's view with no explicit layout,
            // and errorShown does not limit them.
            SnackbarPlus
                .createOnViewWithLayout(
                    /* anchor = */ requireView(),
                    /* style = */ SnackbarPlus.Style.ERROR,
                    /* title = */ errorMessage,
                ).show()
        }
    }

    override fun showInfo(text: String) {
        // Uses the activity content frame like fullscreen errors and shows for five seconds, but
        // with no one-at-a-time guard.
        val parent = requireActivity().window.decorView.findViewById<FrameLayout>(android.R.id.content)
        SnackbarPlus
            .createOnViewWithLayout(
                /* anchor = */ requireView(),
                /* style = */ SnackbarPlus.Style.NEUTRAL,
                /* title = */ text,
                /* layout = */ parent,
            ).apply {
                duration = Duration(5000L)
            }.show()
    }
    // endregion

    // region Presenter methods
    override fun requestLocationPermission() {
        PermissionRequester.requestPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION,
            object : PermissionsListener {
                override fun onRequest(token: PermissionsCallback) {
                    // Invoking the token at once continues the request without showing a rationale
                    // first.
                    token.invoke()
                }

                override fun onReport(report: PermissionsReport) {
                    // The presenter gets only whether any permission was permanently denied;
                    // onComplete reports the end of the request separately.
                    presenter.onLocationPermissionReport(report.hasPermanentlyDenied())
                }

                override fun onComplete() {
                    presenter.onLocationPermissionRequestCompleted()
                }
            },
        )
    }

    override fun openAddressSelectionScreen(addressSelectionParameters: AddressSelectionParameters) {
        // The result comes back through onActivityResult under REQUEST_ADDRESS_SELECTION.
        AddressSelectionActivity.start(
            this,
            REQUEST_ADDRESS_SELECTION,
            addressSelectionParameters,
        )
    }

    override fun openTimePicker(parameters: TimePickerFragment.Parameters) {
        // Shown under TAG_TIME_PICKER so that findTimePicker can reach it later for error and
        // minimum-time updates.
        TimePickerFragment.show(
            this,
            parameters,
            TAG_TIME_PICKER,
        )
    }

    override fun updateTimePickerMinRequiredTime(
        pickupMinTime: LocalDateTime?,
        deliveryMinTime: LocalDateTime?,
    ) {
        // Does nothing when the standard picker is not open.
        findTimePicker()?.onMinRequiredTimesChanged(pickupMinTime, deliveryMinTime)
    }

    override fun openSameDayTimePicker(parameters: SameDayTimePickerFragment.Parameters) {
        // Registered under TAG_SAME_DAY_TIME_PICKER so that bindDeliveryTime can push validation
        // errors into it while it is open.
        SameDayTimePickerFragment.show(
            this,
            parameters,
            TAG_SAME_DAY_TIME_PICKER,
        )
    }

    override fun requestReadContactsPermission() {
        // Same flow as the location request, for READ_CONTACTS, with results routed to the
        // contacts-specific presenter methods.
        PermissionRequester.requestPermission(
            requireActivity(),
            Manifest.permission.READ_CONTACTS,
            object : PermissionsListener {
                override fun onRequest(token: PermissionsCallback) {
                    token.invoke()
                }

                override fun onReport(report: PermissionsReport) {
                    presenter.onReadContactsPermissionReport(report.hasPermanentlyDenied())
                }

                override fun onComplete() {
                    presenter.onReadContactsPermissionRequestCompleted()
                }
            },
        )
    }

    override fun showContactPermissionDeniedExplanation(
        text: String,
        okText: String,
        cancelText: String,
    ) {
        val context = requireContext()
        // The dialog is cancellable, and its two options call the presenter's cancelled and
        // confirmed handlers.
        val alertMessage = AlertMessageBuilder(requireContext()).apply {
            setCancelable(true)
            setMessage(text)
            setNegativeOption(cancelText) { _, _ -> presenter.onContactPermissionExplanationCancelled() }
            setPositiveOption(okText) { _, _ -> presenter.onContactPermissionExplanationConfirmed() }
        }.create()
        // Stored in dialog so that the presenter can close it later through
        // hideContactPermissionDeniedExplanation.
        DAlertDialog(context, alertMessage).also { dialog = it }.show()
    }

    override fun hideContactPermissionDeniedExplanation() {
        // Does nothing when no explanation dialog is held; clearing the field keeps a later call
        // from dismissing the same dialog again.
        dialog?.dismiss()
        dialog = null
    }

    override fun openPermissionSettings() {
        systemSettingsNavigation.openAppSettings(this)
    }

    override fun showCourierInstructionsSettings() {
        // Clears focus from whichever view in the activity holds it, then opens the instructions
        // screen with this fragment, a tag and block.index.
        requireActivity().currentFocus?.clearFocus()
        CourierInstructionsFragment.newInstance(this, TAG_COURIER_INSTRUCTIONS, block.index)
    }

    override fun openPermissionJustificationDialog() {
        // Wraps LocationPermissionFragment, created for the order form, in a bottom panel that
        // wraps its content height, shown as a child of this fragment.
        TrivialBottomPanelFlowFragment
            .create({
                FragmentScreen {
                    LocationPermissionFragment.newInstance(CallerType.ORDER_FORM)
                }
            }, {}, TrivialBottomPanelFlowFragment.HeightMode.WRAP, true)
            .show(childFragmentManager, TAG_LOCATION_PERMISSION_JUSTIFICAION)
    }

    override fun showPhoneNumberSelectionError(errorMessage: String) {
        // Uses the same short error snackbar as non-fullscreen errors, anchored to this fragment's
        // view.
        SnackbarPlus.createOnViewWithLayout(
            requireView(),
            SnackbarPlus.Style.ERROR,
            errorMessage,
        ).show()
    }
    // endregion

    // region AddressSelectionResultListener
    override fun onAddressSelected(selection: AddressSelection) {
        // Both activity results and direct listener callbacks reach the presenter through this
        // single method.
        presenter.onAddressSelected(selection)
    }
    // endregion

    // region TimePickerFragment.TimePickerListener
    override fun onDatePicked(timeStamp: Int) {
        // The picker was applied: the chosen slot already reached the form through onSlotPicked.
    }

    override fun onTimePicked(timeStamp: Int) {
        presenter.onTimePickerCancelled()
    }

    override fun onSlotPicked(
        date: LocalDate?,
        fromTime: LocalTime?,
        toTime: LocalTime?,
        timeStamp: Int,
    ) {
        // The picker's timestamp is dropped; the presenter receives only the date and both bounds,
        // and each may be null.
        presenter.onSlotPicked(date, fromTime, toTime)
    }
    // endregion

    override fun onDateSelected(timeStamp: Int) {
        // The same-day picker was confirmed: the interval already reached the form through
        // onIntervalSelected.
    }

    override fun onIntervalSelected(
        interval: SameDayDeliveryInterval,
        timeStamp: Int,
    ) {
        // As with slots, the timestamp is dropped and only the chosen interval is forwarded.
        presenter.onSameDayIntervalPicked(interval)
    }

    override fun showDeleteAddressConfirmationDialog() {
        val context = requireContext()
        // Only the positive option reaches the presenter; cancelling just closes the dialog.
        val dialogMessage = AlertMessageBuilder(requireContext()).apply {
            setCancelable(true)
            setIcon(AlertIcon.WarningIcon)
            setMessage(R.string.rearrange_address_delete_message)
            setPositiveOption(R.string.rearrange_address_delete_ok) { _, _ -> presenter.onRemoveAddressConfirmed() }
            setNegativeOption(R.string.rearrange_address_delete_cancel, null)
        }.create()
        DAlertDialog(context, dialogMessage).show()
    }

    // region Lifecycle methods
    override fun displayViewModel(viewModel: ZenreRixAddressViewModel) {
        // Each bind rewrites its own views from the model, so after this call every section
        // reflects the latest model.
        bindEtaDetails(viewModel)
        bindAddressField(viewModel)
        bindEntranceFloorApartment(viewModel)
        bindCourierInstructions(viewModel)
        bindEta(viewModel)
        bindPhone(viewModel)
        bindInvisibleMileInstructions(viewModel)
        bindDeliveryTime(viewModel)
        bindAddress(viewModel)
        bindContactless(viewModel)
        bindRemoveAddress(viewModel)
    }

    // endregion
    private class CannotLoadPhoneException(
        cause: Throwable? = null,
    ) : RuntimeException(cause)

    private fun bindRemoveAddress(model: ZenreRixAddressViewModel) {
        /**
         * The remove button's text is always set, and its frame shows only when
         * isDeleteButtonVisible is true.
         */
        binding.removeAddressButton.text = model.removeAddressButtonText
        binding.removeAddressFl.visibility = if (model.isDeleteButtonVisible) View.VISIBLE else View.GONE
    }

    companion object {
        private const val TAG_LOCATION_PERMISSION_JUSTIFICAION = "locationPermissionFragment"
        private const val TAG_COURIER_INSTRUCTIONS = "CourierInstructionsFragment"

        /** The request code of the activity for selecting a contact to pick the phone. */
        private const val REQUEST_PICK_CONTACT = 101

        /** The request code of the activity for selecting an address. */
        private const val REQUEST_ADDRESS_SELECTION = 156

        /** The key of the selected address in the result of the address selection activity. */
        private const val PARAM_ADDRESS_SELECTION = "address_selection"

        /**
         * These tags are shared by the show calls and the find helpers, so changing one side alone
         * would make the lookups return null.
         */
        private const val TAG_SAME_DAY_TIME_PICKER = "same_day_time_picker"
        private const val TAG_TIME_PICKER = "time_picker"

        /**
         * Create a new instance of [ZenreRixAddressFragment] for the given [ZenreRixBlock.Address].
         */
        fun newInstance(block: ZenreRixBlock.Address): ZenreRixAddressFragment =
            ZenreRixAddressFragment().apply {
                // Arguments are built by createArguments from the given block.
                arguments = createArguments(block)
            }
    }
}
