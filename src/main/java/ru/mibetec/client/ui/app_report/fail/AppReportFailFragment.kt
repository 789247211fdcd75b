/*
 * Shows the fail step of the report flow. The presenter supplies the title, body and retry button
 * texts through the view interface. The two buttons forward clicks to the presenter, which passes
 * them to the flow coordinator.
 */
package ru.mibetec.client.ui.app_report.fail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.MoxyKtxDelegate
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding
import com.zenberel.delivery.client.databinding.FragmentAppReportFailBinding

/**
 * Fail step of the report flow.
 * Offers option to retry or close
 */
class AppReportFailFragment : BaseMoxyFragment<AppReportFailPresenter>(), AppReportFailView {
    companion object {
        fun newInstance(): AppReportFailFragment = AppReportFailFragment()
    }

    /**
     * The presenter is created once by the Moxy delegate and looked up by this class-name tag.
     */
    override val presenter: AppReportFailPresenter by MoxyKtxDelegate<AppReportFailPresenter>(
        mvpDelegate,
        AppReportFailPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }
    private val binding: FragmentAppReportFailBinding by viewBinding(FragmentAppReportFailBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set after the view exists, because the binding is only valid while the
        // view is alive.
        binding.btnRetry.setOnClickListener {
            presenter.retry()
        }
        binding.btnClose.setOnClickListener {
            presenter.close()
        }
    }

    /**
     * These setters are called by the presenter's viewState on first attach.
     */
    override fun setText(text: String) {
        binding.tvText.text = text
    }

    override fun setButtonText(text: String) {
        // Only the retry button's label is set here. The close button keeps its text from the
        // layout.
        binding.btnRetry.text = text
    }

    override fun setTitleText(text: String) {
        binding.tvTitle.text = text
    }
}
