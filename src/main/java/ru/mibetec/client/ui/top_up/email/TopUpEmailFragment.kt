/*
 * Hosts the email entry step of the top-up flow as a Moxy view whose presenter comes from the
 * injected presenterProvider. Clicks and text edits go to TopUpEmailPresenter, which calls back
 * through the TopUpEmailView methods to set the texts, swap the button icon and progress
 * indicator, and show or clear the field error.
 */
package ru.mibetec.client.ui.top_up.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.TextChangeWatcher
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.top_up.TopUpDrawableIds
import ru.mibetec.client.ui.top_up.databinding.FragmentTopUpEmailBinding

class TopUpEmailFragment : BaseMoxyFragment<TopUpEmailPresenter>(), TopUpEmailView {
    private val binding by viewBinding(FragmentTopUpEmailBinding::inflate)

    override val presenter: TopUpEmailPresenter by moxyPresenter { presenterProvider.get() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout comes from the viewBinding delegate, not from the inflater or container
        // passed in here.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            fab.setOnClickListener {
                // A null editor text becomes an empty string, which the presenter rejects as an
                // invalid email without making any request.
                presenter.onSubmitClicked(emailEditText.text?.toString().orEmpty())
            }
            backBtn.setOnClickListener {
                presenter.onBackClicked()
            }
            // Every edit goes to the presenter, which clears any error and toggles the button
            // state for the new text.
            emailEditText.addTextChangedListener(TextChangeWatcher {
                presenter.onEmailTextChanged(it)
            })
        }
    }

    override fun setTitle(text: String) {
        binding.title.text = text
    }

    override fun setSubTitle(text: String) {
        binding.subtitle.text = text
    }

    /**
     * Busy state: bank icon with the progress indicator visible. showFab and hideFab both hide the
     * indicator again.
     */
    override fun enableFab() {
        with(binding) {
            fabIcon.setImageDrawable(
                ResourcesCompat.getDrawable(resources, TopUpDrawableIds.bankIcon, null)
            )
            progressIndicator.visibility = View.VISIBLE
        }
    }

    override fun showFab() {
        with(binding) {
            fabIcon.setImageDrawable(
                ResourcesCompat.getDrawable(resources, TopUpDrawableIds.cardIcon, null)
            )
            progressIndicator.visibility = View.GONE
        }
    }

    override fun hideFab() {
        with(binding) {
            fabIcon.setImageDrawable(
                ResourcesCompat.getDrawable(resources, TopUpDrawableIds.walletIcon, null)
            )
            progressIndicator.visibility = View.GONE
        }
    }

    override fun showInputError(errorText: String) {
        binding.emailInputLayout.error = errorText
    }

    override fun clearInputError() {
        // Turning error display off as well as clearing the text also removes the space the layout
        // keeps for the error line.
        binding.emailInputLayout.error = null
        binding.emailInputLayout.isErrorEnabled = false
    }

    companion object {
        fun createInstance() = TopUpEmailFragment()
    }
}
