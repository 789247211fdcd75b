/*
 * Hosts the password-restore flow as a container fragment for its step screens. It carries an
 * optional phone in its arguments and keeps the result callback through RetainedScreen's store and
 * retrieve. Build it with newInstance so that both are set before anything reads them. The
 * onComplete getter uses !!, so reading it before a callback is stored throws.
 */
package com.zenberel.delivery.client.login_ui.restore.person

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.login_ui.person.ScreenFactoryContract
import app.resources.ResourceIds
import moxy.MvpView
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.base.RetainedScreen
import ru.mibetec.base.utils.viewBinding
import databinding.TrivialFlowFragmentBinding

class RestorePersonPasswordFlowFragment : BaseMoxyFlowFragment<RestorePersonPasswordFlowPresenter>(),
    MvpView,
    RetainedScreen {

    /** The screen's callback, kept in the retained registry, since a lambda can't go into a Bundle. */
    var onComplete: (ScreenFactoryContract.RestorePasswordResult) -> Unit
        get() = retrieve<(ScreenFactoryContract.RestorePasswordResult) -> Unit>()!!
        set(value) = store(value)

    /**
     * Moxy creates the presenter through presenterProvider on first access and keeps it for this
     * fragment.
     */
    override val presenter: RestorePersonPasswordFlowPresenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(TrivialFlowFragmentBinding::inflate)

    /**
     * Null when the flow opens without a phone, and then the presenter starts at the phone prompt.
     */
    val phone: String?
        get() = requireArguments().getString("phone")

    /**
     * Back only calls unregister. It does not call onComplete, so no Cancelled result is sent from
     * here.
     */
    override fun handleBack() {
        unregister()
    }

    companion object {
        fun newInstance(
            phoneParam: String?,
            onCompleteCallback: (ScreenFactoryContract.RestorePasswordResult) -> Unit
        ) = RestorePersonPasswordFlowFragment().apply {
            // A null phone is stored as is, and getString then returns null.
            arguments = Bundle().apply { putString("phone", phoneParam) }
            // Setting the property goes through store, not a field of the fragment.
            onComplete = onCompleteCallback
        }
    }

    /**
     * The flow's child screens are placed in this container.
     */
    override val containerId: Int get() = ResourceIds.flowContainer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }
}
