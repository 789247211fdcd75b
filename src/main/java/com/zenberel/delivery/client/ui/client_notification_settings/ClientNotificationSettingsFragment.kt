/*
 * Shows the client notification settings as a Moxy view. The presenter pushes in the title, the
 * description, the switch state, progress and errors, and the user's taps and toggles are sent
 * back to it. The switch listener reports only user toggles, because code-driven updates raise
 * ignoreCheckChange around the assignment. openSenderNameEditor opens a bottom panel under a fixed
 * tag so closeSenderNameEditor can find and dismiss it. The panel's result and its dismissal both
 * go back to the presenter.
 */
package com.zenberel.delivery.client.ui.client_notification_settings

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.zenberel.delivery.client.databinding.ClientNotificationSettingsFragmentBinding
import com.zenberel.delivery.client.ui.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureView

class ClientNotificationSettingsFragment : BaseFragment(), ClientNotificationSettingsView {

    /**
     * Filled in onAttach; it must be set before presenter is first read, or the lateinit access
     * throws.
     */
    @Inject
    lateinit var presenterProvider: Provider<ClientNotificationSettingsPresenter>

    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    // Suppresses switch callbacks while the state is set from code
    private var ignoreCheckChange = false
    /**
     * Stays true until the first switch state is applied, so only that first update skips the
     * toggle animation.
     */
    private var firstBind = true

    override val screenName: String?
        get() = "client notification settings"

    private val binding by viewBinding(ClientNotificationSettingsFragmentBinding::inflate)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the provider is ready before any lifecycle step
        // touches presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button does not simply pop the screen; it asks the presenter via showInfo,
        // which may lead to openInfo.
        binding.backButton.setOnClickListener(::onSaveClick)
        binding.switchView.setOnCheckedChangeListener { buttonView, isChecked -> onCheckedChanged(buttonView, isChecked) }
    }

    override fun setTitle(title: String) {
        binding.subtitleText.text = title
    }

    override fun setWhitelabelSwitchText(desciption: String) {
        binding.actionText.text = desciption
        // The no-op listener stands until setSenderNameButtonText replaces it with one that
        // reaches the presenter.
        binding.actionText.setOnClickListener(::onEmptyLinkClick)
    }

    override fun setSenderNameButtonText(edit: String) {
        // Builds on the text already in actionText, so setWhitelabelSwitchText must run first, and
        // each further call appends another link. For example, base "Sign as" (7 chars) plus a
        // space gives start 8, and "Edit" gives end 12.
        val description = SpannableStringBuilder(binding.actionText.text)
        description.append(" ")
        val start = description.length
        description.append(edit)
        val end = description.length
        // Exclusive bounds keep text later inserted at either edge out of the link styling.
        description.setSpan(ClickableLinkSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.actionText.text = description
        // Without a movement method the span gets no touches; the actual action comes from the
        // view click listener set below.
        binding.actionText.movementMethod = LinkMovementMethod.getInstance()

        binding.actionText.setOnClickListener(::onLinkClick)
    }

    override fun setWhitelabelDescription(desciption: String) {
        binding.titleText.text = desciption
    }

    override fun setWhitelabelSwitchChecked(enabled: Boolean) {
        // Setting isChecked fires the change listener synchronously, so the flag must be up before
        // the assignment and cleared after.
        ignoreCheckChange = true
        if (firstBind) {
            binding.switchView.isChecked = enabled
            // Snaps the thumb to its final position so the initial state does not animate in.
            binding.switchView.jumpDrawablesToCurrentState()
            firstBind = false
        } else {
            binding.switchView.isChecked = enabled
        }
        ignoreCheckChange = false
    }

    override fun openInfo() {
        baseActivity.onBackPressed()
    }

    override fun showError(errorMessage: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, errorMessage).show()
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * senderName may be null and is passed through unchanged to the editor.
     */
    override fun openSenderNameEditor(senderName: String?) {
        TrivialBottomPanelFlowFragment.create(
            createRootScreen = {
                FragmentScreen {
                    WhiteLabelSignatureFragment.newInstance(
                        WhiteLabelSignatureView.ShowContext.Profile(),
                        senderName,
                    ) {
                        // The editor's result goes to the presenter, which decides what happens
                        // next.
                        presenter.onWhitelabelResult(it)
                    }
                }
            },
            onDismissed = { presenter.reloadState() },
            heightMode = TrivialBottomPanelFlowFragment.HeightMode.FILL
        ).show(childFragmentManager, "WhiteLabelSignatureFragment")
    }

    override fun closeSenderNameEditor() {
        // Does nothing when no fragment carries the tag or it is not a
        // TrivialBottomPanelFlowFragment.
        findSignatureFragment()?.dismiss()
    }

    private fun findSignatureFragment(): TrivialBottomPanelFlowFragment? =
        childFragmentManager.findFragmentByTag("WhiteLabelSignatureFragment") as? TrivialBottomPanelFlowFragment

    private fun onEmptyLinkClick(view: View) {
        // Do nothing
    }

    private fun onSaveClick(view: View) {
        presenter.showInfo()
    }

    private fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // While the flag is set, the change came from setWhitelabelSwitchChecked and is not
        // reported back.
        if (!ignoreCheckChange)
            presenter.onWhitelabelSwitchChanged(isChecked)
    }

    private fun onLinkClick(view: View) {
        presenter.showSenderName()
    }

    companion object {
        fun newInstance(): ClientNotificationSettingsFragment {
            return ClientNotificationSettingsFragment()
        }
    }

    /**
     * Only styles the appended text with the link colour and no underline; taps are handled by the
     * view's click listener.
     */
    private class ClickableLinkSpan: ClickableSpan() {
        override fun onClick(widget: View) {
            // Do nothing
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
}
