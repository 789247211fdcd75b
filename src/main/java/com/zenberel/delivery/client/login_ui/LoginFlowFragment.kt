/*
 * Acts as the container fragment of the login flow. It shows a plain layout whose container
 * receives the screens LoginFlowPresenter routes to, and it obtains that presenter through Moxy.
 */
package com.zenberel.delivery.client.login_ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.ResourceIds
import moxy.MvpView
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.utils.viewBinding
import databinding.TrivialFlowFragmentBinding

class LoginFlowFragment : BaseMoxyFlowFragment<LoginFlowPresenter>(), MvpView {
    companion object {
        fun createInstance(): LoginFlowFragment {
            return LoginFlowFragment()
        }
    }

    /**
     * moxyPresenter keeps the presenter across configuration changes, so presenterProvider.get()
     * runs only when Moxy holds no stored instance.
     */
    override val presenter: LoginFlowPresenter by moxyPresenter { presenterProvider.get() }
    private val binding by viewBinding(TrivialFlowFragmentBinding::inflate)

    override val containerId: Int
        get() = ResourceIds.containerId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }
}
