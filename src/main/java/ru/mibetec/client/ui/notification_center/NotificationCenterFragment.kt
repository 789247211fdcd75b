package ru.mibetec.client.ui.notification_center

import com.zenberel.delivery.client.R
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import base.BaseMvpFragment
import androidx.recyclerview.widget.RecyclerView
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.notification_center.databinding.FragmentNotificationCenterBinding
import ru.mibetec.client.ui.notification_center.databinding.NotificationTabBinding
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPageFragment

class NotificationCenterFragment : BaseMvpFragment(), NotificationCenterView {

    class NoDragCallback : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
    }

    companion object {

        // Note: if a notification or category id is available,
        // it is passed to the screen through the arguments
        fun newInstance(
            parentListener: NotificationCenterListener,
            notificationId: Long?,
            categoryId: String?,
        ): NotificationCenterFragment {
            return NotificationCenterFragment().apply {
                arguments = Bundle().also {
                    if (notificationId != null) {
                        it.putLong(NOTIFICATION_ID_ARG, notificationId)
                    }
                    if (categoryId != null) {
                        it.putString(CATEGORY_ID_ARG, categoryId)
                    }
                }
            }
        }

        private const val NOTIFICATION_ID_ARG = "notificationId"
        private const val CATEGORY_ID_ARG = "categoryId"

        private fun configureTab(fragment: NotificationCenterFragment, tab: TabLayout.Tab, position: Int) {
            val tabBinding = NotificationTabBinding.inflate(fragment.layoutInflater)
            tabBinding.title.text = fragment.presenter.getCategoryTitle(position)
            tabBinding.unreadIndicator.gone()
            tab.customView = tabBinding.root
        }
    }

    lateinit var presenterProvider: Provider<NotificationCenterPresenter>

    val presenter: NotificationCenterPresenter by moxyPresenter {
        presenterProvider.get()
    }

    // View binding is passed as a delegate
    private val binding: FragmentNotificationCenterBinding by viewBinding(FragmentNotificationCenterBinding::inflate)

    private val appBarBehavior: AppBarLayout.Behavior
        get() {
            return (binding.appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): CoordinatorLayout = binding.root

    override fun highlightTab(position: Int) {
        repeat(binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(it)?.customView?.let { applyUnselectedTabStyle(it) }
        }
        binding.tabLayout.getTabAt(position)?.customView?.let { applySelectedTabStyle(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.notification_center_navigation_icon
        )
        binding.toolbar.setNavigationOnClickListener {
            presenter.onBackClicked()
        }
        setHasOptionsMenu(true)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                presenter.selectCategory(position)
            }
        })
        (binding.viewPager.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER

        // Custom font for the collapsing toolbar title
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.notification_center_title)
        binding.collapsingToolbar.setExpandedTitleTypeface(typeface)
        binding.collapsingToolbar.setCollapsedTitleTextAppearance(R.style.collapsedTitleStyle)
        binding.collapsingToolbar.setCollapsedTitleTypeface(typeface)

        // Disable tab ripple. The background for the selected tab is set in [applySelectedTabStyle]
        binding.tabLayout.tabRippleColor = null
    }

    override fun navigateBack() {
        requireActivity().onBackPressed()
    }

    override fun setSubtitle(text: String) {
        binding.subtitle.text = text
    }

    override fun setTitle(text: String) {
        binding.collapsingToolbar.title = text
    }

    override fun showTabs() {
        binding.tabLayout.visibility = View.VISIBLE
    }

    override fun hideTabs() {
        binding.tabLayout.visibility = View.GONE
    }

    override fun selectPage(index: Int) {
        binding.viewPager.currentItem = index
    }

    override fun showUnreadIndicator(index: Int) {
        binding.tabLayout.getTabAt(index)?.customView?.let { view ->
            val tabBinding = NotificationTabBinding.bind(view)
            tabBinding.unreadIndicator.show()
        }
    }

    override fun hideUnreadIndicator(index: Int) {
        binding.tabLayout.getTabAt(index)?.customView?.let { view ->
            val tabBinding = NotificationTabBinding.bind(view)
            tabBinding.unreadIndicator.gone()
        }
    }

    override fun lockAppBar() {
        binding.appBar.setExpanded(true, false)
        appBarBehavior.setDragCallback(NoDragCallback())
    }

    override fun unlockAppBar() {
        appBarBehavior.setDragCallback(null)
    }

    override fun showNoInternet() {
        binding.noInternetContainer.show()
    }

    override fun hideNoInternet() {
        binding.noInternetContainer.gone()
    }

    override fun showProgress() {
        binding.progressBar.show()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    override fun openDetails(notificationId: Long) {
        NotificationDetailsFragment.create(this, "NotificationDetailsFragment", notificationId)
    }

    private fun applySelectedTabStyle(view: View) {
        val tabBinding = NotificationTabBinding.bind(view)
        view.setBackgroundResource(R.drawable.notification_center_tab_selected)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tabBinding.title.setTextAppearance(R.style.selectedTabStyle)
        } else {
            // Note: used deprecated API below Android M
            @Suppress("DEPRECATION")
            tabBinding.title.setTextAppearance(requireContext(), R.style.selectedTabStyle)
        }
        tabBinding.title.setTextColor(ContextCompat.getColor(requireContext(), R.color.notification_center_tab_selected))
    }

    private fun applyUnselectedTabStyle(view: View) {
        val tabBinding = NotificationTabBinding.bind(view)
        tabBinding.root.background = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tabBinding.title.setTextAppearance(R.style.unselectedTabStyle)
        } else {
            // Note: used deprecated API below Android M
            @Suppress("DEPRECATION")
            tabBinding.title.setTextAppearance(requireContext(), R.style.unselectedTabStyle)
        }
        tabBinding.title.setTextColor(ContextCompat.getColor(requireContext(), R.color.notification_center_tab_unselected))
    }

    override fun setupPages(includeEmptyPage: Boolean) {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = presenter.getCategoryCount()
            override fun createFragment(position: Int): NotificationCenterPageFragment {
                return NotificationCenterPageFragment.newInstance(presenter.getCategory(position), includeEmptyPage)
            }
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(this, tab, position)
        }.attach()
    }
}
