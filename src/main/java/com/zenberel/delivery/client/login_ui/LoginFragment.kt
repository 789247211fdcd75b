/*
 * Shows login as a two-page pager, with person at index 0 and store at index 1, under custom tab
 * text views and a toolbar with a back arrow. All user input goes to LoginPresenter, which answers
 * through LoginTabsView calls that restyle the tabs and move the pager. Tab clicks move the pager,
 * and every page change, whether from a click or a swipe, reports back to the presenter.
 */
package com.zenberel.delivery.client.login_ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zenberel.delivery.client.login_ui.person.LoginPersonFragment
import com.zenberel.delivery.client.login_ui.store.LoginStoreFragment
import app.resources.DrawableIds
import app.resources.StringIds
import app.resources.StyleResIds
import app.ui.binding.FragmentLoginBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding

class LoginFragment : BaseMoxyFragment<LoginPresenter>(), LoginTabsView {
    companion object {
        fun createInstance(): LoginFragment {
            return LoginFragment()
        }
    }

    private val binding by viewBinding(FragmentLoginBinding::inflate)
    override val presenter: LoginPresenter by moxyPresenter { presenterProvider.get() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), DrawableIds.backIcon)

        // The toolbar arrow and the system back key (onBackPressed) both end in
        // presenter.onBackClicked, which exits the router.
        binding.toolbar.setNavigationOnClickListener { onBackClicked() }

        // With only two pages, this limit keeps the neighbouring page alive instead of recreating
        // it on each switch.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            // While getItemCount returns 2, only positions 0 and 1 arrive here.
            override fun createFragment(position: Int): Fragment =
                when (position) {
                    0 -> LoginPersonFragment.newInstance()
                    1 -> LoginStoreFragment.newInstance()
                    else -> throw IllegalStateException("Wrong index")
                }
        }
        // Fires for swipes and for programmatic currentItem changes alike. For example, tapping
        // the store tab sets currentItem to 1 through reselectPage. That arrives here as position
        // 1 and calls onStorePageSelected, which restyles the tabs a second time.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> presenter.onPersonPageSelected()
                    1 -> presenter.onStorePageSelected()
                }
            }
        })

        binding.tabPersonTextView.setOnClickListener { onPersonTabClicked() }
        binding.tabStoreTextView.setOnClickListener { onStoreTabClicked() }

        // Clears the TabLayout ripple. Taps are handled by the text views' own listeners.
        binding.tabLayout.tabRippleColor = null
    }

    private fun onStoreTabClicked() {
        presenter.onStoreTabClicked()
    }

    private fun onPersonTabClicked() {
        presenter.onPersonTabClicked()
    }

    private fun onBackClicked() {
        presenter.onBackClicked()
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackClicked()
        return true
    }

    override fun setTitle(text: String) {
        binding.toolbar.title = text
    }

    /**
     * The four styling methods do this: selectPersonTab activates the person tab, selectStoreTab
     * deactivates the store tab, reselectPersonTab deactivates the person tab, and
     * reselectStoreTab activates the store tab.
     */
    override fun selectPersonTab() {
        applyActiveTabStyle(binding.tabPersonTextView)
    }

    override fun selectStoreTab() {
        applyInactiveTabStyle(binding.tabStoreTextView)
    }

    override fun reselectPersonTab() {
        applyInactiveTabStyle(binding.tabPersonTextView)
    }

    override fun reselectStoreTab() {
        applyActiveTabStyle(binding.tabStoreTextView)
    }

    /**
     * selectPage shows page 0 (person), and reselectPage shows page 1 (store).
     */
    override fun selectPage() {
        binding.viewPager.currentItem = 0
    }

    override fun reselectPage() {
        binding.viewPager.currentItem = 1
    }

    override fun setPersonTabText(text: String) {
        binding.tabPersonTextView.text = text
    }

    override fun setStoreTabText(text: String) {
        binding.tabStoreTextView.text = text
    }

    /**
     * setTextColor comes after setTextAppearance, so the explicit colour overrides any colour the
     * appearance style sets.
     */
    private fun applyActiveTabStyle(view: TextView) {
        view.setBackgroundResource(DrawableIds.tabActiveBackground)
        // The Context-free setTextAppearance exists only from API 23 (M). Older devices use the
        // deprecated overload that takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setTextAppearance(StyleResIds.activeTabTextAppearance)
        } else {
            @Suppress("DEPRECATION")
            view.setTextAppearance(requireContext(), StyleResIds.activeTabTextAppearance)
        }
        view.setTextColor(ContextCompat.getColor(requireContext(), StringIds.activeTabColor))
    }

    private fun applyInactiveTabStyle(view: TextView) {
        // Removing the background undoes the drawable set by applyActiveTabStyle.
        view.background = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setTextAppearance(StyleResIds.inactiveTabTextAppearance)
        } else {
            @Suppress("DEPRECATION")
            view.setTextAppearance(requireContext(), StyleResIds.inactiveTabTextAppearance)
        }
        view.setTextColor(ContextCompat.getColor(requireContext(), StringIds.inactiveTabColor))
    }
}
