/*
 * Hosts the orders-list flow for a Moxy presenter: it shows the presenter's success and error
 * texts as snackbars and opens top, middle and bottom panel screens through its child fragment
 * manager. Each show method records the screen key as that panel's tag, and the matching get
 * method uses the tag to find the fragment again. Dismissing a panel asks the found fragment to
 * run onPanelShown. Phone dialing is done here, and its failure goes back to the presenter.
 */
package ru.mibetec.client.ui.orders_list.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import moxy.ktx.moxyPresenter
import app.resources.ResourceIds
import ru.mibetec.client.ui.orders_list.databinding.FragmentOrdersListFlowBinding
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.base.BaseScreen
import ru.mibetec.base.ui.base.ScreenAnimation
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.callPhone
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.orders_list.page.OrderPageType

class OrdersListFlowFragment : BaseMoxyFlowFragment<OrdersListFlowPresenter>(), OrdersListFlowView {
  private val binding by viewBinding(FragmentOrdersListFlowBinding::inflate)

  /**
   * Each slot keeps only the tag of its latest screen, so a new show overwrites it and get returns
   * only that newest fragment.
   */
  private var topPanelTag: String? = null

  private var middlePanelTag: String? = null

  private var bottomPanelTag: String? = null

  override val presenter: OrdersListFlowPresenter by moxyPresenter { presenterProvider.get() }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return binding.root
  }

  override val containerId: Int
    get() = ResourceIds.flowContainer

  override fun chooseAnimation(
    currentFragment: Fragment?,
    nextFragment: Fragment
  ): ScreenAnimation {
    // Child screens switch with no transition animation.
    return ScreenAnimation.NONE
  }

  override fun showSuccess(text: String) {
    SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.SUCCESS, text).show()
  }

  override fun showError(text: String) {
    SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, text).show()
  }

  // region TOP PANEL
  override fun showTopScreen(screen: BaseScreen) {
    topPanelTag = screen.screenKey
    screen.createFragment(childFragmentManager.fragmentFactory).show(childFragmentManager, topPanelTag!!)
  }

  /**
   * Returns null when no top screen was shown, its fragment is gone, or it is not a
   * TrivialBottomPanelFlowFragment.
   */
  fun getTopPanel(): TrivialBottomPanelFlowFragment? {
    return topPanelTag?.let {
      val fragment = childFragmentManager.findFragmentByTag(it)
      fragment as? TrivialBottomPanelFlowFragment
    }
  }

  override fun dismissTopPanel() {
    // Nothing happens if the panel cannot be found.
    getTopPanel()?.onPanelShown()
  }
  // endregion

  // region MIDDLE PANEL
  override fun showMiddleScreen(screen: BaseScreen) {
    middlePanelTag = screen.screenKey
    screen.createFragment(childFragmentManager.fragmentFactory).show(childFragmentManager, screen.screenKey)
  }

  fun getMiddlePanel(): TrivialBottomPanelFlowFragment? {
    return middlePanelTag?.let {
      val fragment = childFragmentManager.findFragmentByTag(it)
      fragment as? TrivialBottomPanelFlowFragment
    }
  }

  override fun dismissMiddlePanel() {
    getMiddlePanel()?.onPanelShown()
  }
  // endregion

  // region BOTTOM PANEL
  override fun showChildScreen(screen: BaseScreen) {
    bottomPanelTag = screen.screenKey
    screen.createFragment(childFragmentManager.fragmentFactory).apply {
      // The qualified reference is needed because inside apply the receiver is the created
      // fragment, whose own childFragmentManager would be used otherwise.
      show(this@OrdersListFlowFragment.childFragmentManager, bottomPanelTag!!)
    }
  }

  fun getBottomPanel(): TrivialBottomPanelFlowFragment? {
    return bottomPanelTag?.let {
      val fragment = childFragmentManager.findFragmentByTag(it)
      fragment as? TrivialBottomPanelFlowFragment
    }
  }

  override fun dismissBottomPanel() {
    getBottomPanel()?.onPanelShown()
  }
  // endregion

  override fun dialPhone(phone: String) {
    // A false result from callPhone is turned into an error message by the presenter.
    if (!requireActivity().callPhone(phone)) {
      presenter.showErrorMessage()
    }
  }

  /**
   * Lets the hosting code switch the visible order page, and the presenter decides how.
   */
  fun openPage(pageType: OrderPageType) = presenter.openPage(pageType)

  companion object {
    fun create(): OrdersListFlowFragment {
      return OrdersListFlowFragment()
    }
  }
}
