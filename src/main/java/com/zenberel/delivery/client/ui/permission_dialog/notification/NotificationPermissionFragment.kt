/*
 * Shows the notification permission dialog and runs the system permission request for its
 * presenter. newInstance stores the caller as an enum ordinal in the arguments, and callerType
 * decodes it lazily for the presenter. Button clicks go to the presenter, which sends texts back
 * through the view setters and calls requestNotificationPermission. The result of that request is
 * reported back so the presenter can close the screen.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.SystemSettingsNavigation
import app.resources.DrawableIds
import com.talledor.base.permissions.PermissionRequester
import com.talledor.base.permissions.PermissionsCallback
import com.talledor.base.permissions.PermissionsListener
import com.talledor.base.permissions.PermissionsReport
import com.zenberel.delivery.client.databinding.FragmentPermissionBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding

class NotificationPermissionFragment : BaseMoxyFragment<NotificationPermissionPresenter>(), NotificationPermissionView {
    /**
     * Must be assigned before requestNotificationPermission runs, because both of that method's
     * paths may open the notification settings through it; reading it while unset throws.
     */
    lateinit var systemSettingsNavigation: SystemSettingsNavigation

    /**
     * Decodes the ordinal written by newInstance. With no stored value the default 0 gives
     * MAIN_ACTIVITY, and 1 gives DETAILS_ORDERS_FRAGMENT; requireArguments throws if the fragment
     * was built without arguments.
     */
    val callerType: CallerType by lazy {
        CallerType.values()[requireArguments().getInt("callerType", 0)]
    }

    override val presenter: NotificationPermissionPresenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(FragmentPermissionBinding::inflate)

    override fun setTitle(title: String) {
        binding.subtitleView.text = title
    }

    override fun setSkipButtonText(text: String) {
        binding.secondaryButton.text = text
    }

    override fun setAllowButtonText(text: String) {
        binding.primaryButton.text = text
    }

    override fun requestNotificationPermission() {
        // The runtime notification permission exists only from Android 13 on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // No presenter callback runs on this path, so the router does not exit here.
            systemSettingsNavigation.openNotificationSettings(this)
            return
        }
        PermissionRequester.requestPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS, object : PermissionsListener {
            override fun onRequest(token: PermissionsCallback) {
                // Goes ahead with the system request at once, without showing any rationale first.
                token.invoke()
            }

            override fun onReport(report: PermissionsReport) {
                // A permanently denied permission can only be granted in the system settings
                if (report.hasPermanentlyDenied()) {
                    systemSettingsNavigation.openNotificationSettings(this@NotificationPermissionFragment)
                }
                // Called for every report, whether or not the settings were opened, so the
                // presenter always exits after a report.
                presenter.onPermissionRequestFinished()
            }

            override fun onComplete() {
                // Completion is sent to the cancelled handler, and both presenter handlers end in
                // router.exit.
                presenter.onPermissionRequestCancelled()
            }
        })
    }

    override fun setMessage(message: String) {
        binding.titleView.text = message
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.iconImage.setImageResource(DrawableIds.notificationPermissionIcon)
        // Clicks are forwarded to the presenter, which holds the decision logic and the
        // navigation.
        binding.primaryButton.setOnClickListener(::onAllowClick)
        binding.secondaryButton.setOnClickListener(::onSkipClick)
    }

    private fun onAllowClick(view: View) {
        presenter.onAllowClick()
    }

    private fun onSkipClick(view: View) {
        presenter.onSkipClick()
    }

    companion object {
        fun newInstance(caller: CallerType) = NotificationPermissionFragment().apply {
            arguments = Bundle().apply { putInt("callerType", caller.ordinal) }
        }
    }
}
