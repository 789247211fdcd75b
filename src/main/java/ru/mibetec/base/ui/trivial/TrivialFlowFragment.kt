/*
 * Hosts a flow whose child screens go into the trivial_flow_fragment host container, with the
 * presenter taken from presenterProvider and the view inflated from its own layout.
 */
package ru.mibetec.base.ui.trivial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.MvpView
import moxy.ktx.moxyPresenter
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.base.ScreenBuilder

class TrivialFlowFragment : BaseMoxyFlowFragment<TrivialFlowPresenter>(), MvpView {

    companion object {}

    override val presenter: TrivialFlowPresenter by moxyPresenter { presenterProvider.get() }

    override val containerId = R.id.trivial_flow_fragment_host_container

    private val initialScreenBuilder: ScreenBuilder by lazy {
        requireArguments().getParcelable<ScreenBuilder>("screen_builder")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to container.
        return inflater.inflate(R.layout.trivial_flow_fragment, container, false)
    }
}
