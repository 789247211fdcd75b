/*
 * View for the mandatory update screen, driven by a Moxy presenter. It fills title, subtitle,
 * button and footer texts from the StringProvider and sends every click to the presenter, which
 * calls back through RequiredUpdateView to open the store, the messenger or the dev menu.
 * Dependencies are injected in onAttach, before any of them is used.
 */
package com.zenberel.delivery.client.ui.auto_update

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity
import com.zenberel.utils.removeLinksUnderline

import app.resources.StoreLauncher
import app.resources.StringResIds

import javax.inject.Provider

import localization.StringProvider

import dagger.android.support.AndroidSupportInjection
import moxy.ktx.moxyPresenter

import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler

class RequiredUpdateFragment : BaseFragment(), RequiredUpdateView {

    lateinit var strings: StringProvider

    lateinit var presenterProvider: Provider<RequiredUpdatePresenter>

    lateinit var chat: ChatDeepLinkHandler

    /**
     * The presenter comes from the injected provider, so presenterProvider must be set before the
     * presenter is first read.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    private val bindingDelegate = viewBinding(RequiredUpdateFragmentBindingInflater)

    private val binding by bindingDelegate

    override val screenName: String
        get() = "RequiredUpdateFragment"

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that every lateinit field is set before any
        // later lifecycle step can read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout comes from the binding delegate, which uses
        // RequiredUpdateFragmentBindingInflater.
        return binding.root
    }

    override fun showDevMenu() {
        binding.devMenuView.show()
    }

    override fun openDevMenu() {
        TestUtilsActivity.launch(requireContext())
    }

    override fun openStore() {
        StoreLauncher.openStore(requireContext())
    }

    override fun showMessenger() {
        chat.displayMessenger(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.subtitleText.text = strings.getString(StringResIds.requiredUpdateSubtitle)
        binding.titleText.text = strings.getString(StringResIds.requiredUpdateTitle)
        binding.actionButton.text = strings.getString(StringResIds.requiredUpdateButton)
        // The footer string is parsed as HTML so that it can carry links; removeLinksUnderline
        // works on the Spannable in place before it is set as the text.
        binding.footerText.text = (Html.fromHtml(strings.getString(StringResIds.requiredUpdateFooter)) as Spannable).also {
            it.removeLinksUnderline()
        }
        binding.footerText.visibility = View.VISIBLE

        // Every click goes to the presenter, which decides what to show; the fragment runs
        // navigation only when the presenter calls back.
        binding.actionButton.setOnClickListener(::onUpdateClicked)
        binding.footerText.setOnClickListener(::onChatClicked)
        binding.devMenuView.setOnClickListener(::onDevMenuClicked)
    }

    private fun onUpdateClicked(view: View) {
        presenter.updateApp(requireActivity())
    }

    private fun onChatClicked(view: View) {
        presenter.onChatClicked()
    }

    private fun onDevMenuClicked(view: View?) {
        presenter.onDevMenuClicked()
    }

    companion object {

        fun newInstance(): RequiredUpdateFragment {
            return RequiredUpdateFragment()
        }
    }
}
