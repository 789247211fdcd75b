/*
 * Hosts a tabbed pager of order pages under a collapsible app bar with a search box, and acts as a
 * passive view for OrdersListPresenter. The presenter decides how many pages exist, their types
 * and tab titles, and calls back into the view methods to toggle search, tabs, icons and the
 * current page. User input (debounced search text, tab swipes, clear and create buttons) flows one
 * way into the presenter. App bar scroll offset is pushed down to whichever page fragment is
 * current and also drives the bottom padding of the pager.
 */
package ru.mibetec.client.ui.orders_list.orders

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import moxy.ktx.moxyPresenter
import schedulers.SchedulerProvider
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.disableOverScroll
import ru.mibetec.base.utils.recyclerView
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.setOnSafeClickListener
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.textChanges
import ru.mibetec.base.utils.viewBinding
import com.zenberel.delivery.client.R
import ru.mibetec.client.ui.orders_list.databinding.FragmentOrdersListBinding
import ru.mibetec.client.ui.orders_list.databinding.TabItemBinding
import ru.mibetec.client.ui.orders_list.page.OrderPageListener
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.orders_list.page.order.OrdersPageFragment
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment
import ru.mibetec.model.order.local.Order

/**
 * Fragment for displaying orders list.
 */
class OrdersListFragment : BaseMoxyFragment<OrdersListPresenter>(),
    OrdersListView, OrderPageListener {

    companion object {

        /**
         * Bundle key under which create stores the serialized OrderPageType.
         */
        private const val ARGUMENT_INITIAL_PAGE_TYPE = "ARGUMENT_INITIAL_PAGE_TYPE"

        /**
         * Passes the page type through fragment arguments rather than a constructor so it is
         * available again when the system recreates the fragment.
         */
        fun create(initialPageType: OrderPageType): OrdersListFragment =
            OrdersListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGUMENT_INITIAL_PAGE_TYPE, initialPageType)
                }
            }
    }

    override val presenter: OrdersListPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Read lazily on first access; falls back to ACTIVE when the argument is absent or is not an
     * OrderPageType.
     */
    val initialPageType: OrderPageType by lazy {
        requireArguments().getSerializable(ARGUMENT_INITIAL_PAGE_TYPE) as? OrderPageType
            ?: OrderPageType.ACTIVE
    }

    /**
     * Disposable of the search text subscription.
     */
    private var searchSubscription: Disposable? = null

    private val binding by viewBinding(FragmentOrdersListBinding::inflate)

    /**
     * Fetched fresh on each access from the app bar's CoordinatorLayout params; the hard cast
     * throws if the behavior is not an AppBarLayout.Behavior.
     */
    private val appBarBehavior: AppBarLayout.Behavior
        get() = (binding.appbar.layoutParams as CoordinatorLayout.LayoutParams).behavior
                as AppBarLayout.Behavior

    fun createPresenter() = presenter

    override fun setSubtitle(text: String) {
        binding.subtitleView.text = text
    }

    override fun setTitle(text: String) {
        binding.titleView.text = text
    }

    override fun setupPager() {
        binding.viewPager.run {
            // Pages within two positions of the current one stay created, so their fragments can
            // still be found by tag while off screen.
            offscreenPageLimit = 2

            // The pager does not save or restore its own state, so after recreation the selected
            // page comes from the presenter through setCurrentPage.
            isSaveEnabled = false

            // Binding the adapter to this fragment makes page fragments children of
            // childFragmentManager, which is where the tag lookups below search.
            adapter = object : FragmentStateAdapter(this@OrdersListFragment) {
                override fun getItemCount(): Int = presenter.getPageCount()

                // Exhaustive over OrderPageType; ACTIVE and COMPLETED share one fragment class and
                // differ only by the type passed in.
                override fun createFragment(position: Int): Fragment = when (val pageType = presenter.getPageType(position)) {
                    OrderPageType.ACTIVE -> OrdersPageFragment.create(pageType)
                    OrderPageType.COMPLETED -> OrdersPageFragment.create(pageType)
                    OrderPageType.RECIPIENT_POINTS -> RecipientPointsPageFragment.create()
                }
            }

        }
        // Each tab gets a custom view whose text is the presenter's title for that position;
        // highlightTab later restyles these same views.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.customView = TabItemBinding.inflate(layoutInflater, null, false)
                .apply {
                    tabText.text = presenter.getPageTitle(position)
                }.root
        }.attach()
        // Waits for the first draw so tabs and pages exist, lets the presenter select its tab, and
        // only then listens for page changes, so that initial selection is not reported back as
        // onTabSelected.
        binding.viewPager.doOnPreDraw {
            presenter.updateSelectedTab()

            binding.viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        presenter.onTabSelected(position)
                    }
                })
        }
    }

    override fun hideSearch() {
        binding.searchContainer.gone()
    }

    override fun showSearch() {
        binding.searchContainer.show()
    }

    override fun hideClearSearch() {
        binding.clearSearchContainer.gone()
    }

    override fun showClearSearch() {
        binding.clearSearchContainer.show()
    }

    override fun showNoInternet() {
        binding.noInternetContainer.gone()
    }

    override fun setCurrentPage(index: Int) {
        binding.viewPager.currentItem = index
    }

    override fun applySearchQuery(query: String) {
        // Relies on FragmentStateAdapter tagging fragments as "f" plus the item id, which equals
        // the position by default, e.g. page 1 is "f1". Only an OrdersPageFragment receives the
        // query; other page types ignore it.
        val tag = "f${binding.viewPager.currentItem}"
        val fragment = childFragmentManager.findFragmentByTag(tag)
        (fragment as? OrdersPageFragment)?.onSearchQueryChanged(query)
    }

    override fun showTabs() {
        binding.tabs.visibility = View.VISIBLE
    }

    override fun onCompletedOrdersLoaded(orders: List<Order>) {
        presenter.onOrdersLoaded(orders)
    }

    override fun clearSearchText() {
        binding.searchEditText.setText("")
    }

    override fun hideBuyoutOrderView() {
        binding.createBuyoutOrderView.gone()
    }

    override fun showBuyoutOrderView() {
        binding.createBuyoutOrderView.show()
    }

    override fun showCreateOrderIcon() {
        binding.createBuyoutOrderView.setImageResource(R.drawable.ic_create_green)
    }

    override fun showBuyoutOrderIcon() {
        binding.createBuyoutOrderView.setImageResource(R.drawable.ic_buyout)
    }

    /**
     * Resets every tab to the unselected style first, then styles one; an index out of range
     * yields a null tab and leaves all tabs unselected.
     */
    override fun highlightTab(index: Int) {
        for (i in 0 until binding.tabs.tabCount) {
            val tab = binding.tabs.getTabAt(i)
            tab?.customView?.let { unselectedTab(it) }
        }

        binding.tabs.getTabAt(index)?.customView?.let { selectedTab(it) }
    }

    private fun selectedTab(view: View) {
        val bind = TabItemBinding.bind(view)
        bind.root.setBackgroundResource(R.drawable.round_green_45dp)

        // The resource-only setTextAppearance overload exists from API 23; older devices need the
        // Context variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bind.tabText.setTextAppearance(R.style.TextAppearanceRegular)
        } else {
            @Suppress("DEPRECATION")
            bind.tabText.setTextAppearance(requireContext(), R.style.TextAppearanceRegular)
        }
        // Set after the text appearance, since applying an appearance can change the text color.
        bind.tabText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    private fun unselectedTab(view: View) {
        val bind = TabItemBinding.bind(view)
        bind.root.background = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bind.tabText.setTextAppearance(R.style.TextAppearanceMedium)
        } else {
            @Suppress("DEPRECATION")
            bind.tabText.setTextAppearance(requireContext(), R.style.TextAppearanceMedium)
        }
        bind.tabText.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyishBrown))
    }

    override fun showPage(type: OrderPageType) {
        presenter.onPageShown(type)
    }

    override fun hidePage(type: OrderPageType) {
        presenter.onPageHidden(type)
    }

    override fun onOrdersShown(type: OrderPageType) {
        presenter.onPageShown(type)
    }

    override fun onEmptyStateShown(type: OrderPageType) {
        presenter.onPageHidden(type)
    }

    override fun onScrollUpRequested() {
        binding.appbar.setExpanded(true, true)
    }

    override fun onContentReset() {
        binding.appbar.setExpanded(true, true)
    }

    /**
     * Snaps the app bar fully expanded without animation and installs a callback that refuses
     * every drag until clearAppBarDragCallback removes it.
     */
    override fun collapseAppBarLocked() {
        binding.appbar.setExpanded(true, false)
        appBarBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
        })
    }

    override fun clearAppBarDragCallback() {
        appBarBehavior.setDragCallback(null)
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout {
        // The view is inflated by the viewBinding delegate.
        return binding.root
    }

    /**
     * {@inheritDoc}
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Disable over-scroll of the pager's inner RecyclerView
        binding.viewPager.recyclerView.disableOverScroll()

        // Emits only after typing pauses for 600 ms, so typing "abc" quickly gives one call with
        // "abc". Debounce delivers on a background scheduler, so results are moved to the main
        // thread before the presenter touches views.
        searchSubscription = binding.searchEditText.textChanges()
            .debounce(600, TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe {
                presenter.onSearchQueryChanged(it.toString())
            }
        binding.clearSearchContainer.setOnClickListener { presenter.onSearchCleared() }
        // Removes the tab press ripple; selection is shown by the custom background set in
        // selectedTab.
        binding.tabs.tabRippleColor = null
        // The create button only notifies the presenter; what opens next is decided there.
        binding.createBuyoutOrderView.setOnSafeClickListener {
            presenter.notifyCoordinator()
        }
        // verticalOffset is 0 when the app bar is fully expanded and -totalScrollRange when fully
        // collapsed, so its absolute value is how far the bar has scrolled away; that value is
        // handed to the current page fragment.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val tag = "f${binding.viewPager.currentItem}"
            (childFragmentManager.findFragmentByTag(tag) as? OrdersPageFragment)
                ?.onPositionChanged(abs(verticalOffset))

            (childFragmentManager.findFragmentByTag(tag) as? RecipientPointsPageFragment)
                ?.updateScrollOffset(abs(verticalOffset))
            (childFragmentManager.findFragmentByTag(tag) as? OrdersPageFragment)
                ?.onPositionChanged(abs(verticalOffset))

            // The part of the app bar still showing, e.g. range 200 and offset -50 gives 150 px of
            // bottom padding, dropping to 0 when fully collapsed.
            val viewPagerHeight = appBarLayout.totalScrollRange + verticalOffset
            binding.viewPager.setPadding(0, 0, 0, viewPagerHeight)
            binding.noInternetContainer.setPadding(0, 0, 0, viewPagerHeight)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Each view creation starts a new search subscription, so it is ended with the view to
        // stop callbacks into a destroyed binding.
        searchSubscription?.dispose()
    }
}
