/*
 * Shows the signed-in user's profile: a collapsing toolbar with the user's title, a balance block
 * and a list of items whose clicks go to the presenter. The fragment is a passive view. The
 * injected presenter is attached in onResume and detached in onPause, and in between it drives the
 * screen through the AuthorizedProfileView methods, which set texts, toggle visibility, enable
 * refresh and touches, and start other activities. User input flows the other way, through the
 * click and refresh listeners wired in onViewCreated. Injection runs in onAttach, before any of
 * this, so presenter is ready when the adapter captures its method reference.
 */
package com.zenberel.delivery.client.ui.profile.authorized

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import resources.FontResIds
import app.resources.StringResIds
import app.resources.StyleResIds
import com.zenberel.delivery.client.databinding.ProfileFragmentBinding
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.about.AboutActivity
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsActivity
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import com.zenberel.delivery.client.ui.service.WebViewActivity
import com.zenberel.delivery.client.ui.payment.payment_method.PaymentMethodsProfileActivity
import com.zenberel.delivery.client.ui.profile.ProfileActivity
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity
import com.zenberel.delivery.client.ui.statistics.StatisticsActivity
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity
import ru.mibetec.base.ui.alerts.AlertMessage
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.utils.AlertStyle
import ru.mibetec.base.utils.showAlert
import ru.mibetec.base.utils.dpToPxInt
import ru.mibetec.base.utils.viewBinding
import com.zenberel.delivery.client.ui.profile.shared.items.ProfileItemsAdapter
import com.zenberel.delivery.client.ui.profile.shared.items.ProfileItemViewModel

/**
 * Профиль авторизованного пользователя
 *
 * @see AuthorizedProfileView
 */
class ProfileFragment : BaseFragment(), AuthorizedProfileView {
    companion object {
        fun createInstance() = ProfileFragment()
    }

    /**
     * onCreateView returns binding.root and ignores the inflater and container it is given, so the
     * whole view comes from this delegate.
     */
    private val binding by viewBinding(ProfileFragmentBinding::inflate)

    /**
     * Assigned by AndroidSupportInjection in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: AuthorizedProfileMvpView

    /**
     * Created in onViewCreated, which runs before onResume attaches the presenter, so showItems
     * always finds it set.
     */
    private lateinit var adapter: ProfileItemsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bound reference captures the current presenter instance, which is why injection must
        // already have happened in onAttach.
        adapter = ProfileItemsAdapter(presenter::onItemClicked)

        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())

        binding.actionButton.setOnClickListener(::onUserInfoClick)
        binding.secondaryButton.setOnClickListener(::onBalanceClick)

        // The spinner starts at 0 dp from the top and rests at 48 dp; with scale set to true it
        // grows in size as it moves down.
        binding.refreshLayout.setProgressViewOffset(
            true,
            0.dpToPxInt,
            48.dpToPxInt
        )

        binding.refreshLayout.setOnRefreshListener(::onRefreshRequested)

        // The same font is used for the expanded and the collapsed title. The collapsed typeface
        // is set after the collapsed text appearance, so the typeface is what applies last.
        val commonFont = ResourcesCompat.getFont(requireContext(), FontResIds.common)
        binding.collapsingToolbar.apply {
            setExpandedTitleTypeface(commonFont)
            setCollapsedTitleTextAppearance(StyleResIds.collapsedToolbarTitle)
            setCollapsedTitleTypeface(commonFont)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter is set before any later lifecycle
        // callback uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout = binding.root

    override val screenName: String? = "profile_screen"

    override fun openPersonalData() {
        // ProfileActivity reads this value back by indexing ProfileFragmentType.values(), so the
        // ordinal sent here (0 for PERSONAL_DATA) must match the enum order there.
        val intent = Intent(activity, ProfileActivity::class.java).apply {
            putExtra(
                ProfileActivity.getFragmentTypeExtraKey(),
                ProfileActivity.ProfileFragmentType.PERSONAL_DATA.ordinal
            )
        }
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Pairing attach here with detach in onPause means the presenter holds this view only
        // while the fragment is resumed.
        presenter.attachView(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView()
    }

    /**
     * The title goes to the collapsing toolbar, and the contact goes into emptyText.
     */
    override fun setUserInfo(userTitle: String, userContact: String) {
        binding.collapsingToolbar.title = userTitle
        binding.emptyText.text = userContact
    }

    override fun setBalanceLabel(text: String) {
        binding.titleText.text = text
    }

    override fun setSubtitle(text: String) {
        binding.secondaryButton.text = text
    }

    /**
     * contentLayout becomes visible in either case, which undoes hideBalance. A null subtitle
     * hides both the title label and the subtitle text, so only the balance amount remains.
     */
    override fun showBalance(currentBalance: String, subtitle: String?) {
        binding.contentLayout.visibility = View.VISIBLE
        binding.detailText.text = currentBalance
        if (subtitle != null) {
            binding.titleText.visibility = View.VISIBLE
            binding.subtitleText.apply {
                visibility = View.VISIBLE
                text = subtitle
            }
        } else {
            binding.titleText.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
        }
    }

    /**
     * Hides the whole balance block; only showBalance makes it visible again.
     */
    override fun hideBalance() {
        binding.contentLayout.visibility = View.GONE
    }

    override fun hideSubtitle() {
        binding.secondaryButton.visibility = View.GONE
    }

    override fun openNotificationCenter() {
        NotificationCenterActivity.start(requireContext())
    }

    override fun openTopUp() {
        val intent = Intent(requireContext(), TopUpBalanceActivity::class.java)
        requireContext().startActivity(intent)
    }

    override fun openTestUtils() {
        TestUtilsActivity.launch(requireContext())
    }

    override fun setBalanceTitle(title: String) {
        binding.headerText.text = title
    }

    /** The collapsing toolbar shows the user's name, so the screen title goes to the host. */
    override fun setTitle(title: String) {
        // activity is null while the fragment is detached, and the title is then dropped.
        activity?.title = title
    }

    override fun setNameText(text: String) {
        binding.actionButton.text = text
    }

    override fun openFirstWebPage(url: String) {
        val intent = Intent(requireContext(), WebViewActivity::class.java).apply {
            // The title comes from a string resource that differs between the two web pages, while
            // the URL is passed as given.
            putExtra("TITLE_EXTRA_EXTRA", resources.getString(StringResIds.title_profile_screen))
            putExtra("URL_EXTRA", url)
        }
        requireContext().startActivity(intent)
    }

    override fun openSecondWebPage(url: String) {
        val intent = Intent(requireContext(), WebViewActivity::class.java).apply {
            putExtra("TITLE_EXTRA_EXTRA", resources.getString(StringResIds.important_information))
            putExtra("URL_EXTRA", url)
        }
        requireContext().startActivity(intent)
    }

    override fun openAbout() {
        startActivity(Intent(requireContext(), AboutActivity::class.java))
    }

    override fun openPaymentMethods() {
        requireContext().startActivity(Intent(context, PaymentMethodsProfileActivity::class.java))
    }

    override fun openStatistics() {
        val intent = Intent(context, StatisticsActivity::class.java)
        requireContext().startActivity(intent)
    }

    override fun openRegionSelection() {
        SelectRegionActivity.start(requireContext(), false, true)
    }

    override fun showProgress() {
        ClientNotificationSettingsActivity.start(requireContext())
    }

    override fun hideProgress() {
        binding.secondaryButton.visibility = View.VISIBLE
    }

    /**
     * Stops the spinner that a pull gesture left running.
     */
    override fun stopRefreshing() {
        binding.refreshLayout.setRefreshing(false)
    }

    override fun enableRefresh() {
        binding.refreshLayout.setEnabled(true)
    }

    override fun enableTouches() {
        // enableTouches and disableTouches toggle the same flag on footerLayout, so their calls
        // must be paired to restore input.
        binding.footerLayout.blockTouches = false
    }

    override fun disableTouches() {
        binding.footerLayout.blockTouches = true
    }

    override fun showItems(items: List<ProfileItemViewModel>) {
        // Hands the whole list to the adapter built in onViewCreated.
        adapter.setItems(items)
    }

    /**
     * Only disables pull-to-refresh; enableRefresh is what turns it back on.
     */
    override fun showEmptyState() {
        binding.refreshLayout.setEnabled(false)
    }

    /**
     * Confirming calls onLogoutConfirmed on the presenter; the negative button only dismisses the
     * dialog.
     */
    override fun showLogoutConfirmation(title: String, text: String, positiveText: String, negativeText: String) {
        requireContext().showAlert(
            AlertMessage(
                title = title,
                message = text,
                positiveOption = AlertMessageOption(
                    title = positiveText,
                    style = AlertMessageOption.Style.PRIMARY,
                    action = { presenter.onLogoutConfirmed() }
                ),
                negativeOption = AlertMessageOption(
                    title = negativeText,
                    style = AlertMessageOption.Style.FLAT
                )
            ),
            AlertStyle.POPUP_DIALOG
        )
    }

    /**
     * The view parameter goes unused; it is there only so the method fits as a
     * View.OnClickListener reference.
     */
    private fun onUserInfoClick(view: View) {
        presenter.onLogoutClick()
    }

    private fun onBalanceClick(view: View) {
        presenter.onEditClick()
    }

    /**
     * Fired by the swipe gesture. The spinner keeps running until the presenter calls
     * stopRefreshing.
     */
    private fun onRefreshRequested() {
        presenter.onManualRefreshTriggered()
    }
}
