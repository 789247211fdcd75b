/*
 * Shows a full-screen bottom-sheet dialog with a ViewPager2 of per-form-type pages and tabs,
 * driven by SyveViaPresenter through the SyveViaView callbacks. The static show packs form type
 * labels into the arguments and attaches the dialog to the parent's child fragment manager. The
 * presenter loads data, then calls initPages, setButtonText and show or hideSelectionButton here.
 * Page swipes report the position to the presenter, and the confirm button, the cancel button and
 * collapsing the panel all lead to exit, which dismisses the dialog.
 */
package ru.mibetec.ui.tariff_details.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import base.BaseBottomSheetFragment
import com.zenberel.delivery.client.R
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.isMotionEventInside
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment
import app.ui.binding.FragmentSyveViaBottomSheetBinding
import schedulers.SchedulerProvider

class SyveViaFragment : BaseBottomSheetFragment(), SyveViaView {
  /**
   * Parsed from the label stored by show; the !! throws if the argument is missing or the label
   * maps to no type.
   */
  val formType: OrderFormType by lazy {
    OrderFormType.fromLabelOrDefault(requireArguments().getString("selectedFormType")!!)!!
  }

  val availableFormTypes: List<OrderFormType> by lazy {
    requireArguments().getStringArrayList("availableFormTypes")!!
      .map { OrderFormType.fromLabelOrDefault(it)!! }
  }

  val showSelectButton: Boolean by lazy {
    requireArguments().getBoolean("showSelectButtonKey")
  }

  /**
   * Created on first access through presenterProvider, so injection must be done before anything
   * touches the presenter.
   */
  private val presenter: SyveViaPresenter by moxyPresenter {
    presenterProvider.get()
  }

  private val binding by viewBinding(FragmentSyveViaBottomSheetBinding::inflate)

  private val disposables = CompositeDisposable()

  @Inject

  lateinit var presenterProvider: Provider<SyveViaPresenter>

  private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
      presenter.onPageSelected(position)
    }
  }

  companion object {

    private const val SELECTED_FORM_TYPE = "selectedFormType"

    private const val AVAILABLE_FORM_TYPES = "availableFormTypes"

    private const val SHOW_SELECTION_BUTTON = "showSelectButtonKey"

    /**
     * The key values here must match the literal strings the lazy properties above read, and form
     * types travel as their labels.
     */
    fun show(
      parent: Fragment,
      selectedFormType: OrderFormType,
      availableFormTypes: List<OrderFormType>,
      showSelectionButton: Boolean,
      tag: String
    ): SyveViaFragment {
      val dialog = SyveViaFragment()

      val args = Bundle()
      args.putString(SELECTED_FORM_TYPE, selectedFormType.label)
      val formTypes = arrayListOf<String>()

      formTypes.addAll(availableFormTypes.map {
        it.label
      })
      args.putStringArrayList(AVAILABLE_FORM_TYPES, formTypes)

      args.putBoolean(SHOW_SELECTION_BUTTON, showSelectionButton)
      dialog.arguments = args

      dialog.show(
        parent.childFragmentManager,
        tag
      )

      return dialog
    }
  }

  override fun initPages() {
    // The adapter and tab mediator are built only once; later calls, such as after another data
    // load, only refresh the pages through notifyDataSetChanged.
    if (binding.viewPager.adapter == null) {
      binding.viewPager.adapter = object : FragmentStateAdapter(this) {
        override fun getItemCount(): Int = presenter.getItemCount()

        override fun createFragment(position: Int): SyveViaPageFragment {
          return SyveViaPageFragment.newInstance(presenter.getFormTypeAt(position))
        }
      }

      // Jumps without animation to the presenter's selected type; getSelectedIndex gives -1 when
      // that type is not in the filtered list.
      binding.viewPager.setCurrentItem(presenter.getSelectedIndex(), false)

      // The tab configuration strategy does nothing, so tabs get no text or icon here.
      TabLayoutMediator(binding.tabLayout, binding.viewPager,
        TabLayoutMediator.TabConfigurationStrategy { _, _ -> }).attach()
    }

    binding.viewPager.adapter?.notifyDataSetChanged()
  }

  override fun showSelectionButton() {
    binding.tabLayout.show()
    binding.confirmButton.show()
  }

  override fun hideSelectionButton() {
    binding.tabLayout.gone()
    binding.confirmButton.gone()
  }

  override fun exit() {
    dismiss()
  }

  override fun setButtonText(text: String) {
    binding.confirmButton.text = text
  }

  override fun getTheme() =
    R.style.BottomPanelDialog

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The cast fails unless the parent fragment is present and implements SyveViaNavigator, and
    // the presenter's lateinit listener needs this before confirmSelection.
    presenter.listener = parentFragment as SyveViaNavigator

    val view = binding.root
    // Starts collapsed without animation; the timer in onViewCreated later expands it with
    // animation.
    binding.bottomPanel.moveToCollapsed(animate = false)
    return view
  }

  override fun onStart() {
    super.onStart()

    // Done in onStart, once the dialog window exists, to stretch it to the whole screen.
    dialog?.window?.setLayout(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()

    disposables.clear()
  }

  private fun canPageScrollUp(event: MotionEvent): Boolean {
    // FragmentStateAdapter tags each page fragment "f" plus its item id, which by default equals
    // the position, so this finds the page now shown.
    val f =
      childFragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}") as? SyveViaPageFragment

    // With no shown page or no binding, the method returns true.
    val scrollView = f?.binding?.scrollView ?: return true

    // A touch inside the page's scroll view gives whether it can still scroll toward the top (-1);
    // outside it, true only for touches inside the pager.
    return if (event.isMotionEventInside(scrollView)) {
      scrollView.canScrollVertically(-1)
    } else {
      event.isMotionEventInside(binding.viewPager)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
    // Keeps up to two pages on each side of the current one alive.
    binding.viewPager.offscreenPageLimit = 2

    binding.viewPager.isNestedScrollingEnabled = true

    // Any position other than EXPANDED makes the presenter call exit, which dismisses the dialog.
    binding.bottomPanel.onPositionChangedCallback = { position, _ ->
      when (position) {
        BottomPanel.Position.EXPANDED -> {
          // do nothing
        }
        else -> {
          presenter.onPanelCollapsed()
        }
      }
    }

    binding.confirmButton.setOnClickListener {
      presenter.confirmSelection()
    }

    binding.cancelButton.setOnClickListener {
      presenter.onCancel()
    }

    // Delegates the panel's can-scroll-up check to canPageScrollUp for each touch event.
    binding.bottomPanel.canChildScrollUpCallback = { _, event ->
      canPageScrollUp(event)
    }

    // Expands the panel 300 ms after view creation; the subscription sits in disposables, cleared
    // in onDestroyView, so it cannot fire on a destroyed binding.
    Observable.timer(300, TimeUnit.MILLISECONDS)
      .observeOn(SchedulerProvider.mainThread())
      .subscribe {
        binding.bottomPanel.moveToExpanded(animate = true)
      }
      .addTo(disposables)
  }
}
