/*
 * Hosts the app report flow: its layout comes from view binding and holds a container where the
 * flow's child screens are placed. Navigation inside that container is driven by its Moxy
 * presenter, which the presenter provider supplies.
 */
package ru.mibetec.client.ui.app_report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.R
import moxy.MvpView
import moxy.ktx.MoxyKtxDelegate
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.utils.viewBinding
import com.zenberel.delivery.client.databinding.FragmentAppReportFlowBinding

/** Flow container for the app report screens. */
class AppReportFlowFragment : BaseMoxyFlowFragment<AppReportFlowPresenter>(), MvpView {
    companion object {
        fun newInstance(): AppReportFlowFragment = AppReportFlowFragment()
    }

    private val binding: FragmentAppReportFlowBinding by viewBinding(FragmentAppReportFlowBinding::inflate)
    /**
     * The tag built from the presenter class name is the key under which the Moxy delegate stores
     * and finds this presenter.
     */
    override val presenter: AppReportFlowPresenter by MoxyKtxDelegate<AppReportFlowPresenter>(
        mvpDelegate,
        AppReportFlowPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    /**
     * The flow's inner router places its child screens inside this view.
     */
    override val containerId: Int = R.id.appReportContainer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root
}
