/*
 * Shows the profile screen for a signed-out user: a list of profile entries plus login and
 * register buttons, with all decisions left to a presenter. Button and item clicks go to the
 * presenter, which calls back into the navigation and touch-blocking methods here. The presenter
 * is attached in onStart and detached in onStop, so its callbacks reach this fragment only while
 * it is started. The adapter is built in onViewCreated, which runs before onStart, so it exists by
 * the time attachView triggers showItems.
 */
package com.zenberel.delivery.client.ui.profile.unauthorized

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.ui.profile.shared.items.ProfileItemsAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenberel.delivery.client.databinding.UnauthorizedProfileFragmentBinding
import com.zenberel.delivery.client.login_ui.LoginActivity
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.about.AboutActivity
import com.zenberel.delivery.client.ui.profile.shared.items.ProfileItemViewModel
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity
import dagger.android.support.AndroidSupportInjection
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.RegistrationOpened

class UnauthorizedProfileFragment : BaseFragment(), UnauthorizedProfileView {
    lateinit var presenter: UnauthorizedProfileMvpView

    override val screenName: String
        get() = "unauthorized_profile"

    private val binding by viewBinding(UnauthorizedProfileFragmentBinding::inflate)

    private lateinit var adapter: ProfileItemsAdapter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, ahead of onViewCreated and onStart, which both
        // read presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each tapped list entry is handed to the presenter, which chooses the screen to open from
        // the entry's id.
        adapter = ProfileItemsAdapter(presenter::onItemClicked)
        binding.itemList.adapter = adapter
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())

        // Both buttons only forward to the presenter, which logs analytics and blocks touches
        // before navigating.
        binding.primaryButton.setOnClickListener(::onLoginClicked)
        binding.secondaryButton.setOnClickListener(::onRegisterClicked)
    }

    private fun onLoginClicked(v: View) {
        presenter.onLoginClick()
    }

    private fun onRegisterClicked(v: View) {
        presenter.onRegisterClick()
    }

    override fun showItems(items: List<ProfileItemViewModel>) {
        adapter.setItems(items)
    }

    override fun openSelectRegion() {
        SelectRegionActivity.start(requireContext(), false, true)
    }

    override fun openRegistration() {
        Analytics.track(RegistrationOpened.instance)
        val intent = Intent(requireContext(), RegistrationActivity::class.java)
        // Started from the host activity rather than the fragment, so the registration result goes
        // to the activity's onActivityResult, not this fragment.
        requireActivity().startActivityForResult(intent, REGISTRATION_REQUEST_CODE)
    }

    override fun openLogin() {
        startActivity(Intent(requireContext(), LoginActivity::class.java))
    }

    override fun openTestUtils() {
        TestUtilsActivity.launch(requireContext())
    }

    override fun openAbout() {
        startActivity(Intent(requireContext(), AboutActivity::class.java))
    }

    /**
     * The presenter calls this before opening another screen. It is cleared again on each
     * attachView, or straight away for the region entry.
     */
    override fun blockTouches() {
        binding.infoPanel.blockTouches = true
    }

    override fun unblockTouches() {
        binding.infoPanel.blockTouches = false
    }

    companion object {
        fun newInstance(): UnauthorizedProfileFragment {
            return UnauthorizedProfileFragment()
        }

        /**
         * Sent with the registration intent, so the host activity gets 2 as the request code when
         * registration returns.
         */
        private const val REGISTRATION_REQUEST_CODE = 2
    }
}
