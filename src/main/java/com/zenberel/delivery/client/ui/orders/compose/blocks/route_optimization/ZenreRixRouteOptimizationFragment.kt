/*
 * Shows the route-optimization block of the order form as a toggle switch with title and subtitle
 * texts, plus a child progress dialog. The presenter comes from moxyPresenter through an injected
 * provider. Clicks on the switch go to the presenter, which drives the view back through the
 * RouteOptimizationView methods. The dialog is looked up by tag in the child fragment manager
 * rather than held in a field. Its listener is attached in onAttachFragment, so a dialog the
 * fragment manager recreates is wired to this fragment again.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.zenberel.delivery.client.databinding.ZenreRixRouteOptimizationFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class ZenreRixRouteOptimizationFragment :
    ZenreRixBlockFragment<ZenreRixBlock.RouteOptimization>(), RouteOptimizationView {

    /**
     * Must be assigned before the presenter is first read; reading this lateinit property earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenterProvider: Provider<ZenreRixRouteOptimizationPresenter>

    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(ZenreRixRouteOptimizationFragmentBinding::inflate)

    /**
     * Retry and cancel are forwarded to the presenter, and dismissal is ignored.
     */
    private val progressDialogListener = object : OptimizeRouteProgressDialogFragment.Listener {
        override fun onRetry() {
            presenter.retryLoad()
        }

        override fun onCancel() {
            presenter.onRetry()
        }

        override fun onDismiss() {}
    }

    private val dialogTag = "OptimizationDialog"

    /**
     * Returns null when no fragment has this tag, or when the tagged fragment is not a progress
     * dialog.
     */
    private fun getProgressDialog(): OptimizeRouteProgressDialogFragment? =
        childFragmentManager.findFragmentByTag(dialogTag) as?
                OptimizeRouteProgressDialogFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is OptimizeRouteProgressDialogFragment) {
            childFragment.setListener(progressDialogListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toggleSwitch.setOnClickListener { presenter.onContinue() }
        binding.toggleSwitch.tag = "optimizeRoute"
    }

    override fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding.dividerBottom.visibility = View.GONE
        } else {
            binding.dividerBottom.visibility = View.VISIBLE
        }
    }

    override fun showProgressDialog() {
        // The check stops repeated calls from stacking a second dialog under the same tag.
        if (getProgressDialog() == null) {
            OptimizeRouteProgressDialogFragment()
                .show(
                    childFragmentManager,
                    dialogTag
                )
        }
    }

    override fun dismissProgressDialog() {
        // Does nothing when no dialog is showing.
        getProgressDialog()?.dismiss()
    }

    override fun showProgress(state: OptimizeRouteProgressDialogFragment.State) {
        // State updates are dropped while no dialog is attached.
        getProgressDialog()?.setState(state)
    }

    override fun setOptimizationInfo(title: String, subtitle: String, isChecked: Boolean) {
        // Setting isChecked in code does not fire the click listener, so syncing the state here
        // never calls onContinue.
        if (binding.toggleSwitch.isChecked != isChecked) {
            binding.toggleSwitch.isChecked = isChecked
        }
        binding.valueText.text = title
        binding.labelText.text = subtitle
    }

    override fun showBottomPadding() {
        binding.bottomPadding.gone()
    }

    override fun hideBottomPadding() {
        binding.bottomPadding.show()
    }

    companion object {

        /**
         * The block is stored in the fragment's arguments through the base class's
         * createArguments.
         */
        fun createFragment(block: ZenreRixBlock.RouteOptimization): ZenreRixRouteOptimizationFragment {
            return ZenreRixRouteOptimizationFragment().apply {
                arguments = createArguments(block)
            }
        }

    }
}
