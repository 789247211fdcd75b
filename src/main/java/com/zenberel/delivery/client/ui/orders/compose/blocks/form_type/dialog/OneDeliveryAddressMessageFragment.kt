/*
 * Shows a bottom sheet message with a title, a subtitle and one confirm button, acting as the
 * Finishable view of a Moxy presenter that fills in the texts. Pressing the button or moving the
 * panel out of its expanded position makes the presenter call finish, which dismisses the sheet.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.Fragment
import base.BaseBottomSheetFragment
import app.ui.binding.BottomPanelBinding
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import app.resources.StyleResIds
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.viewBinding

class OneDeliveryAddressMessageFragment : BaseBottomSheetFragment(), Finishable {

    @Inject
    lateinit var presenterProvider: Provider<OneDeliveryAddressMessagePresenter>

    /**
     * presenterProvider must be injected before this delegate first creates the presenter.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(BottomPanelBinding::inflate)

    override fun getTheme(): Int = StyleResIds.bottomSheetTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, after the dialog is created, so its window can be resized to fill the
        // screen.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomPanel.onPositionChangedCallback = { position, _ ->
            if (position != BottomPanel.Position.EXPANDED) {
                presenter.onPanelCollapsed()
            }
        }
        binding.confirmButton.setOnClickListener { presenter.onCloseClicked() }
        // Always returns false, so the panel is told its content cannot scroll up.
        binding.bottomPanel.canChildScrollUpCallback = { _, _ ->
            false
        }
    }

    /**
     * setTitle fills subtitleText, while setTitleText fills titleText.
     */
    override fun setTitle(text: String) {
        binding.subtitleText.text = text
    }

    override fun setTitleText(text: String) {
        binding.titleText.text = text
    }

    override fun setButtonText(text: String) {
        binding.confirmButton.text = text
    }

    override fun finish() {
        dismiss()
    }

    companion object {

        /**
         * Shows a new sheet in the parent's child fragment manager under the given tag.
         */
        fun show(
            parent: Fragment,
            tag: String
        ): OneDeliveryAddressMessageFragment {
            return OneDeliveryAddressMessageFragment()
                .also { it.show(parent.childFragmentManager, tag) }
        }
    }
}
