/*
 * Shows the location permission dialog. The presenter fills the texts once on first attach. Both
 * buttons report to the presenter, and for the primary button it then calls openSettings. This
 * fragment runs that through the injected SystemSettingsNavigation.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.FragmentPermissionBinding
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding
import app.navigation.SystemSettingsNavigation

class LocationPermissionFragment : BaseMoxyFragment<LocationPermissionPresenter>(), LocationPermissionView {
    @Inject
    lateinit var systemSettingsNavigation: SystemSettingsNavigation

    override val presenter: LocationPermissionPresenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(FragmentPermissionBinding::inflate)

    /**
     * Reads back the ordinal stored by newInstance. A missing key gives 0, which is ORDER_FORM. A
     * value outside the enum throws. Reordering CallerType changes what stored ordinals mean.
     * requireArguments throws if no arguments were set.
     */
    val callerType by lazy { CallerType.values()[requireArguments().getInt("callerType", 0)] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconImage.setImageResource(R.drawable.ic_location_permission)
        binding.primaryButton.setOnClickListener { presenter.onGrantClick() }
        binding.secondaryButton.setOnClickListener { presenter.onCancelClick() }
    }

    /**
     * The title text is written to subtitleView, while setMessage writes to titleView.
     */
    override fun setTitle(title: String) {
        binding.subtitleView.text = title
    }

    override fun setMessage(message: String) {
        binding.titleView.text = message
    }

    override fun setButtonText(text: String) {
        binding.primaryButton.text = text
    }

    /**
     * The description text becomes the label of the secondary (cancel) button.
     */
    override fun setDescription(text: String) {
        binding.secondaryButton.text = text
    }

    override fun openSettings() {
        systemSettingsNavigation.openAppSettings(this)
    }

    companion object {
        /**
         * Stores the caller as its ordinal under "callerType", the key and form callerType
         * decodes.
         */
        fun newInstance(caller: CallerType): LocationPermissionFragment {
            val fragment = LocationPermissionFragment()
            val args = Bundle()
            args.putInt("callerType", caller.ordinal)
            fragment.arguments = args
            return fragment
        }
    }
}
