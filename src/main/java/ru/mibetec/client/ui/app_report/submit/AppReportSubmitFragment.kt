/*
 * Hosts the screen that submits an app report. newInstance packs the topic id, the description and
 * the optional base64 screenshot and log into the arguments Bundle. Lazy properties read them back
 * so the presenter factory can pass them on. Moxy builds the presenter through presenterProvider,
 * and the view only inflates its binding.
 */
package ru.mibetec.client.ui.app_report.submit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import moxy.MvpView
import moxy.ktx.moxyPresenter

import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding
import com.zenberel.delivery.client.databinding.FragmentAppReportSubmitBinding

class AppReportSubmitFragment : BaseMoxyFragment<AppReportSubmitPresenter>(), MvpView {
    companion object {
        fun newInstance(
            topicId: Long,
            description: String,
            screenshotBase64: String?,
            logBase64: String?,
        ): AppReportSubmitFragment {
            return AppReportSubmitFragment().apply {
                arguments = Bundle().apply {
                    putLong("topicId", topicId)
                    putString("description", description)

                    // Null extras are left out of the Bundle rather than stored, so the matching
                    // getters below find no key and yield null.
                    if (screenshotBase64 != null) {
                        putString("screenshot", screenshotBase64)
                    }

                    if (logBase64 != null) {
                        putString("log", logBase64)
                    }
                }
            }
        }
    }

    override val presenter: AppReportSubmitPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * The arguments are read on first access. requireArguments throws if no Bundle was set, and a
     * missing topicId or description fails at the non-null assertion.
     */
    val topicId: Long by lazy { requireArguments().get("topicId")!! as Long }
    val description: String by lazy { requireArguments().get("description")!! as String }
    /**
     * For the optional values, the safe cast turns an absent key into null.
     */
    val screenshotBase64: String? by lazy { requireArguments().get("screenshot") as? String }
    val logBase64: String? by lazy { requireArguments().get("log") as? String }

    private val binding by viewBinding(FragmentAppReportSubmitBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
