/*
 * Shows a welcome-back popup whose title, body and button label come from a WelcomePresenter, and
 * records an analytics event when its view is created. The presenter is attached in onStart, which
 * renders all three texts at once, and detached in onStop. A button tap goes to
 * presenter.onContinueClicked, which calls back into onOpenClicked, and that hands control to the
 * hosting activity.
 */
package com.zenberel.delivery.client.ui.welcome_back

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenberel.delivery.client.databinding.WelcomeBackPopupFragmentBinding
import com.zenberel.delivery.client.ui.BaseFragment
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.WelcomeBackPopupShowed

class WelcomeBackFragment : BaseFragment(), WelcomeView {

    private val binding by viewBinding(WelcomeBackPopupFragmentBinding::inflate)

    interface Listener {
        fun onContinue()
    }

    override val screenName: String = "welcome_back_popup_screen"

    companion object {
        @JvmStatic
        fun newInstance(): WelcomeBackFragment {
            return WelcomeBackFragment()
        }
    }

    /**
     * Must be assigned before onStart, since attach reads it and an unset lateinit throws.
     */
    lateinit var presenter: WelcomePresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout = binding.root

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener(::onCloseClicked)
        Analytics.track(WelcomeBackPopupShowed.INSTANCE)
    }

    override fun setTitle(title: String) {
        binding.titleText.text = title
    }

    override fun setBody(body: String) {
        binding.footerText.text = body
    }

    override fun setButtonText(title: CharSequence) {
        binding.actionButton.text = title
    }

    /**
     * The hosting activity must implement Listener, or this cast fails.
     */
    override fun onOpenClicked() {
        (requireActivity() as Listener).onContinue()
    }

    private fun onCloseClicked(view: View) {
        presenter.onContinueClicked()
    }
}
