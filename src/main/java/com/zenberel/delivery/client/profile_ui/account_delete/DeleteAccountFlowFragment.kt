/*
 * Hosts the nested screens of the account-deletion flow inside flow_container and shows the
 * results that its Moxy presenter reports through DeleteAccountView. Errors appear at once as a
 * snackbar on this fragment's activity. Success is posted to the main looper and shown one second
 * later on whichever activity is current at that moment. The back action unregisters the fragment
 * rather than navigating inside the flow.
 */
package com.zenberel.delivery.client.profile_ui.account_delete

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.resources.ResourceIds
import com.zenberel.delivery.client.ui.BaseActivity
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.base.RetainedScreen
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.viewBinding
import databinding.TrivialFlowFragmentBinding

class DeleteAccountFlowFragment :
    BaseMoxyFlowFragment<DeleteAccountFlowPresenter>(),
    DeleteAccountView,
    RetainedScreen {
    /**
     * Created lazily from presenterProvider, and kept by Moxy across configuration changes instead
     * of being rebuilt with the fragment.
     */
    override val presenter: DeleteAccountFlowPresenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(TrivialFlowFragmentBinding::inflate)

    /**
     * Nested screens use the same container id as the hosting activity.
     */
    override val containerId: Int get() = ResourceIds.flow_container

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        return binding.root
    }

    override fun showSuccessMessage(text: String) {
        // show the success snackbar after a one-second delay
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Runs one second after the call, which may be after the presenter has already
                // finished the flow's chain.
                showSuccessSnackbar(text)
            },
            1000L
        )
    }

    override fun showError(text: String) {
        // requireActivity throws if the fragment is detached, but this is called at once from the
        // presenter's retry path.
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, text).show()
    }

    // ------- Private functions -------

    private fun showSuccessSnackbar(text: String) {
        // The activity is looked up when the delayed callback runs, not through requireActivity,
        // so the snackbar does not depend on this fragment still being attached.
        val activity = BaseActivity.getCurrentActivity()
        SnackbarPlus.make(
            activity,
            SnackbarPlus.Style.SUCCESS,
            text
        ).show()
    }

    override fun handleBack() {
        unregister()
    }

    companion object {
        fun newInstance(): DeleteAccountFlowFragment {
            return DeleteAccountFlowFragment()
        }
    }
}
