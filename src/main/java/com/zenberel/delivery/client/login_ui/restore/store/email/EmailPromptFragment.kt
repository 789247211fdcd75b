/*
 * Email entry screen that shows the texts pushed by its presenter and forwards toolbar back
 * presses, user edits and taps on the continue frame to it. The continue frame is never actually
 * disabled; only its background changes, and the presenter ignores submits while the email is
 * invalid. The selection callback travels from newInstance through the retained registry to the
 * presenter factory, so it must be stored before the presenter is created.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.resources.DrawableIds
import com.zenberel.delivery.client.databinding.FragmentEmailPromptBinding
import com.zenberel.utils.KeyboardUtils
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.base.RetainedScreen
import ru.mibetec.base.utils.viewBinding

internal class EmailPromptFragment : BaseMoxyFragment<EmailPromptPresenter>(), EmailPromptView, RetainedScreen {

    /** The screen's callback, kept in the retained registry, since a lambda can't go into a Bundle. */
    var retainedArgument: (String) -> Unit
        get() = retrieve<(String) -> Unit>()!!
        set(value) = store(value)

    /**
     * Moxy keeps the created presenter across configuration changes, so the provider runs once per
     * screen rather than on each recreation.
     */
    override val presenter: EmailPromptPresenter by moxyPresenter { presenterProvider.get() }
    private val binding by viewBinding(FragmentEmailPromptBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout =
        binding.root

    override fun showDescription(text: String) {
        binding.titleText.text = text
    }

    override fun showContinueEnabled() {
        binding.frame.setBackgroundResource(DrawableIds.buttonBackgroundEnabled)
    }

    override fun showContinueDisabled() {
        binding.frame.setBackgroundResource(DrawableIds.buttonBackgroundDisabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), DrawableIds.navigationBack)
        binding.toolbar.setNavigationOnClickListener { presenter.goBack() }
        // Only edits made by the user reach the presenter, so its validity stays false until the
        // user types.
        binding.inputText.onTextChangedByUser = { presenter.onEmailChanged(it) }
        KeyboardUtils.showKeyboard(binding.inputText)
        // Taps always reach the presenter, which decides whether the current email can be
        // submitted.
        binding.frame.setOnClickListener { presenter.onSubmitClick() }
    }

    override fun setInputHint(text: String) {
        binding.inputText.hint = text
    }

    override fun setTitle(text: String) {
        binding.messageText.text = text
    }

    override fun handleBack() {
        // Leaving the screen drops this fragment's entry from the retained registry, where the
        // callback is kept.
        unregister()
    }

    companion object {
        fun newInstance(onEmailSelected: (String) -> Unit): EmailPromptFragment {
            return EmailPromptFragment().apply {
                // Stored before the fragment is attached, so the factory can read the callback
                // when Moxy first creates the presenter.
                retainedArgument = onEmailSelected
            }
        }
    }
}
