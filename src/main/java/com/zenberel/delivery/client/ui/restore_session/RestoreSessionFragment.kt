/*
 * Shows a screen for restoring a saved session, driven by an injected RestoreSessionPresenter
 * through the RestoreSessionView callbacks. The view attaches to the presenter while started and
 * detaches when stopped. showLanguage shows a progress text, and setLanguage shows a message with
 * two buttons whose clicks go back to the presenter. The texts appear in the device locale, plus
 * the given locale when they differ. hideProgress opens MainActivity, and showError swaps in the
 * welcome screen.
 */
package com.zenberel.delivery.client.ui.restore_session

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.android.support.AndroidSupportInjection

import app.resources.StringResIds

import com.zenberel.delivery.client.databinding.RestoreSessionFragmentBinding
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.welcome.welcome.WelcomeScreenFragment

import java.util.Locale

import javax.inject.Inject

import ru.mibetec.base.utils.viewBinding

class RestoreSessionFragment : BaseFragment(), RestoreSessionView {

    companion object {

        fun createInstance() = RestoreSessionFragment()
    }
    private val binding by viewBinding(RestoreSessionFragmentBinding::inflate)

    @Inject
    lateinit var presenter: RestoreSessionPresenter

    override fun onAttach(context: Context) {
        // Injection runs here so the presenter field is set before onStart uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getTitle(): String = getString(StringResIds.restoreSessionTitle)
    override val screenName: String? = "restore_session_screen"

    override fun hideProgress() {
        // Finishing the hosting activity keeps Back from returning to this screen after
        // MainActivity opens.
        requireContext().startActivity(MainActivity.newIntent(requireContext()))
        requireActivity().finish()
    }

    /**
     * The legacy session is saved: the presenter now initializes the app for it and then
     * hideProgress opens the main screen.
     */
    override fun showProgress() {
        presenter.onDependenciesRecreated(this)
    }

    override fun showError() {
        (requireActivity() as BaseActivity).replaceFragmentWithAppBar(WelcomeScreenFragment.createInstance(), true, true, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return binding.root
    }

    override fun showLanguage(language: Locale?) {
        binding.progressView.visibility = View.VISIBLE
        // The progress text replaces the button group. The two are never visible together.
        binding.progressView.text = buildText(Locale.getDefault(), language, StringResIds.restoreSessionProgress)
        binding.group.visibility = View.GONE
    }

    override fun setLanguage(language: Locale?) {
        binding.progressView.visibility = View.GONE
        binding.group.visibility = View.VISIBLE
        binding.textView.text = buildText(Locale.getDefault(), language, StringResIds.restoreSessionMessage)
        binding.secondaryButton.text = buildText(Locale.getDefault(), language, StringResIds.restoreSessionSecondaryButton)
        binding.button.text = buildText(Locale.getDefault(), language, StringResIds.restoreSessionButton)
    }

    override fun onStart() {
        super.onStart()
        // Attaching in each onStart and detaching in each onStop means that returning to the
        // foreground attaches and restores again.
        presenter.attachViewAndRestore(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These click handlers call the presenter's own onStart and onStop, not the fragment
        // lifecycle methods. The secondary button calls onStart and the main button calls onStop.
        binding.secondaryButton.setOnClickListener { presenter.onStart() }
        binding.button.setOnClickListener { presenter.onStop() }
    }

    // Returns the string in the current locale, followed by its translation in the desired locale when they differ.
    private fun buildText(currentLanguage: Locale, desiredLanguage: Locale?, @StringRes res: Int): String {
        val resources = resources
        // A null locale reuses the current resources, so both lookups match and only one line is
        // returned.
        val localizedResources =
            if (desiredLanguage != null) createLocalizedResources(requireContext(), desiredLanguage) else resources
        val current = resources.getString(res)
        val desired = localizedResources.getString(res)
        // For a German desired locale on an English device, the result is "English text\nGerman
        // text". If both strings are equal, the text appears once.
        return if (current != desired) {
            "$current\n$desired"
        } else {
            current
        }
    }

    private fun createLocalizedResources(context: Context, desiredLocale: Locale): Resources {
        var configuration = context.resources.configuration
        // Copying the configuration keeps setLocale from changing the fragment's own resources.
        configuration = Configuration(configuration)
        configuration.setLocale(desiredLocale)
        // The derived context only provides resources for the desired locale. The original context
        // keeps its locale.
        val localizedContext = context.createConfigurationContext(configuration)
        return localizedContext.resources
    }
}
