/*
 * Hosts the registration flow screen: a Moxy presenter drives it through the view callbacks, which
 * show step text, toggle a progress bar and finally close the host activity. Start arguments are
 * packed into a Bundle by newInstance and read back lazily under the same keys. Both the on-screen
 * back button and the system back press are forwarded to the presenter.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenberel.delivery.client.databinding.RegistrationFlowFragmentBinding
import moxy.ktx.moxyPresenter
import app.resources.ResourceIds
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class RegistrationFlowFragment : BaseMoxyFlowFragment<RegistrationFlowPresenter>(), RegistrationFlowView {

    companion object {
        /**
         * Null values are stored too, so each matching lazy getter then yields null.
         */
        fun newInstance(initialPhone: String?, customTitle: String?, customSubtitle: String?): RegistrationFlowFragment {
            val instance = RegistrationFlowFragment()
            val args = Bundle()
            args.putString("initial_phone", initialPhone)
            args.putString("custom_title", customTitle)
            args.putString("custom_subtitle", customSubtitle)
            instance.arguments = args
            return instance
        }
    }

    /**
     * Read once on first access; null when arguments are absent or the key holds nothing.
     */
    val initialPhone: String? by lazy { arguments?.getString("initial_phone") }

    val customTitle: String? by lazy { arguments?.getString("custom_title") }

    val customSubtitle: String? by lazy { arguments?.getString("custom_subtitle") }

    override val presenter: RegistrationFlowPresenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding: RegistrationFlowFragmentBinding by viewBinding(RegistrationFlowFragmentBinding::inflate)

    /**
     * Supplies the layout container id to the base flow fragment.
     */
    override val containerId: Int get() = ResourceIds.RegistrationContainer

    /**
     * The steps text ("step 2 of 5") is written into the title view, replacing whatever it showed.
     */
    override fun setStepsText(text: String) {
        binding.titleText.text = text
    }

    override fun showProgress() = binding.progressBar.show()

    override fun hideProgress() = binding.progressBar.gone()

    override fun closeView(success: Boolean, message: String?) {
        // On success the message must be non-null and is passed on as the user name; the host must
        // be a RegistrationActivity or the cast throws.
        if (success) {
            (activity as RegistrationActivity).finishWithUserName(message!!)
        } else {
            (activity as RegistrationActivity).cancelRegistration()
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Always consumes the back press, leaving navigation to the presenter.
        return true
    }

    private fun onBackClick(view: View) {
        presenter.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener(::onBackClick)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout = binding.root
}
