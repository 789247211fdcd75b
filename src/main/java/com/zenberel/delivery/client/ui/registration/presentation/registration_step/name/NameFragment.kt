/*
 * Shows the name-entry registration screen and passes user actions to NamePresenter, which drives
 * the screen back through the NameView methods. Each text edit goes to onNameTextChanged. Taps on
 * the progress frame reach onFabClicked only while the stored button state is ACTIVE.
 * setFabButtonState both records that state and swaps the icon and spinner, so it must run before
 * the first tap, because reading the lateinit field earlier throws. On resume the input field
 * takes focus and the keyboard opens.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenberel.delivery.client.databinding.RegistrationStepNameFragmentBinding
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import com.zenberel.utils.KeyboardUtils
import injection.FragmentInjector
import moxy.ktx.MoxyKtxDelegate
import app.resources.DrawableIds
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.ImageLoader
import ru.mibetec.base.utils.TextChangeWatcher
import ru.mibetec.base.utils.viewBinding

class NameFragment : BaseMoxyFragment<NamePresenter>(), NameView {

    /**
     * The presenter is looked up by this class-name key, and the lambda builds one from
     * presenterProvider when it is needed.
     */
    override val presenter: NamePresenter by MoxyKtxDelegate(mvpDelegate, NamePresenter::class.java.name + ".presenter") {
        presenterProvider.get()
    }

    private val binding by viewBinding(RegistrationStepNameFragmentBinding::inflate)

    /**
     * The declared return type is ConstraintLayout, so the inflated layout's root must be one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout =
        binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs here, before the view exists and before setListeners attaches handlers.
        FragmentInjector.inject(this)
    }

    private fun setListeners() {
        // Fires on every edit, including text set from code by setUserInput.
        binding.inputField.addTextChangedListener(TextChangeWatcher {
            presenter.onNameTextChanged(it)
        })

        // The button only reacts while it is in the active state
        binding.progressFrame.setOnClickListener {
            if (currentFabButtonState == FabButtonState.ACTIVE) {
                presenter.onFabClicked()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    /**
     * The title goes into the subtitleText view.
     */
    override fun showTitle(title: CharSequence) {
        binding.subtitleText.text = title
    }

    /**
     * The description goes into the titleText view.
     */
    override fun showDescription(description: CharSequence) {
        binding.titleText.text = description
    }

    /**
     * Starts loading the image without attaching it to any view.
     */
    override fun preloadSuccessfulRegistrationImage(url: String) {
        ImageLoader.with(context)
            .load(Uri.parse(url))
            .fetch()
    }

    override fun showErrorMessage(text: String) {
        SnackbarPlus.createOnViewWithLayout(
            requireView(),
            SnackbarPlus.Style.ERROR,
            text
        ).show()
    }

    override fun showInputError(errorText: String) {
        // Shows the message under the field and vibrates through the host, which must be a
        // BaseActivity or the cast throws.
        binding.inputLayout.error = errorText
        (activity as BaseActivity).vibrate()
    }

    override fun clearInputError() {
        binding.inputLayout.error = null
        // Setting the error to null only hides the text, and disabling the error also removes its
        // reserved space.
        binding.inputLayout.isErrorEnabled = false
    }

    override fun setUserInput(text: String) {
        binding.inputField.setText(text)
        // Puts the cursor after the last character, for example at 4 for "Anna".
        binding.inputField.setSelection(text.length)
    }

    private lateinit var currentFabButtonState: FabButtonState

    override fun setFabButtonState(buttonState: FabButtonState) {
        // Stored before the views change, so the click handler always checks the latest state.
        currentFabButtonState = buttonState
        // ACTIVE and INACTIVE differ only in their icon, while LOADING also shows the progress
        // bar.
        when (buttonState) {
            FabButtonState.ACTIVE -> {
                binding.icon.setImageResource(DrawableIds.ic_fab_next_active)
                binding.progressBar.visibility = View.GONE
            }
            FabButtonState.INACTIVE -> {
                binding.icon.setImageResource(DrawableIds.ic_fab_next_inactive)
                binding.progressBar.visibility = View.GONE
            }
            FabButtonState.LOADING -> {
                binding.icon.setImageResource(DrawableIds.ic_fab_loading)
                binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    override fun hideKeyboard() {
        (activity as BaseActivity).hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // Focus comes first, so the keyboard opens for this field.
        binding.inputField.requestFocus()
        KeyboardUtils.showKeyboard(binding.inputField)
    }

    companion object {
        /**
         * The factory passes no arguments, so the fragment needs none to start.
         */
        fun newInstance(): NameFragment {
            return NameFragment()
        }
    }
}
