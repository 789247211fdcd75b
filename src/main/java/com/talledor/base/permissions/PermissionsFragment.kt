/*
 * Headless fragment that asks the system for the permissions in its arguments and hands the
 * outcome back to PermissionRequester. onCreate registers a launcher for one or for several
 * permissions and launches it only on a fresh creation, so a restored fragment waits for the
 * result instead of asking again. Each result callback resolves the pending request from the
 * current grant state and then removes the fragment.
 */
package com.talledor.base.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class PermissionsFragment : Fragment() {

    /**
     * Throws IllegalStateException when the fragment was not built with newInstance.
     */
    private val permissionsToRequest: List<String> by lazy {
        requireArguments().getStringArrayList(Const.PERMISSIONS)
                ?: error("No permissions parameter")
    }

    private fun removeSelf() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    /**
     * The granted flag is not read; resolvePendingRequest checks each permission again.
     */
    private fun onSingleResult(granted: Boolean) {
        PermissionRequester.resolvePendingRequest(requireActivity())
        this.removeSelf()
    }

    private fun onMultipleResult(result: Map<String, Boolean>) {
        PermissionRequester.resolvePendingRequest(requireActivity())
        this.removeSelf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One permission uses the single contract; any other count uses the array contract.
        if (permissionsToRequest.size == 1) {
            val permission = permissionsToRequest.first()
            val requestLauncher: ActivityResultLauncher<String> =
                    this.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                        onSingleResult(it)
                    }
            if (savedInstanceState == null) {
                requestLauncher.launch(permission)
            }
        } else {
            val permissionMultipleLauncher: ActivityResultLauncher<Array<String>> =
                    this.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                        onMultipleResult(result)
                    }
            if (savedInstanceState == null) {
                permissionMultipleLauncher.launch(permissionsToRequest.toTypedArray())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resolved here only when the activity is finishing, so the listener still gets a report.
        // On a recreation the request stays pending for the restored fragment.
        if (requireActivity().isFinishing) {
            PermissionRequester.resolvePendingRequest(requireActivity())
        }
    }

    /**
     * Returning null gives the fragment no view.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = null

    companion object {
        fun newInstance(permissionsToRequest: List<String>): PermissionsFragment {
            val fragment = PermissionsFragment()
            val args = Bundle()
            args.putStringArrayList(Const.PERMISSIONS, ArrayList(permissionsToRequest))
            fragment.arguments = args
            return fragment
        }


        private object Const {
            const val PERMISSIONS = "permissionsToRequest"
        }
    }
}
