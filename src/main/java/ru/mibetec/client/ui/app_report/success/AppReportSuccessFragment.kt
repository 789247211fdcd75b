/*
 * Shows the last screen of the app report flow, with a title, a body text and one action button.
 * The Moxy presenter fills both texts through setTitleText and setText, and a tap on the button
 * goes back to it as onClose. The layout comes from view binding: onCreateView returns the bound
 * root, and onViewCreated wires the listener afterwards.
 */
package ru.mibetec.client.ui.app_report.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding
import com.zenberel.delivery.client.databinding.FragmentAppReportSuccessBinding

class AppReportSuccessFragment : BaseMoxyFragment<AppReportSuccessPresenter>(), AppReportSuccessView {

    companion object {
        /**
         * Takes no arguments, so the fragment carries no arguments bundle.
         */
        fun createInstance() = AppReportSuccessFragment()
    }

    // region presenter

    override val presenter: AppReportSuccessPresenter by moxyPresenter { presenterProvider.get() }

    // endregion

    private val binding by viewBinding(FragmentAppReportSuccessBinding::inflate)

    override fun setText(text: String) { binding.textView.text = text }
    override fun setTitleText(text: String) { binding.titleView.text = text }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener {
            presenter.onClose()
        }
    }
}
