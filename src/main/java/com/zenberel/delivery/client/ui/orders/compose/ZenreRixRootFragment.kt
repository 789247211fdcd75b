/*
 * Hosts an order-composition screen built from stacked child block fragments inside a scrolling
 * container, with a price footer, toolbars, a bottom panel and a clickable overlay. A Moxy
 * presenter drives it through the view interface. Its commands diff block lists to add or remove
 * block fragments, render price state and details, toggle buttons and overlays, show snackbars, a
 * tooltip or a discard dialog, and push a confirmation fragment. User input goes back as presenter
 * calls from click handlers, scrolling, bottom panel position, a layout listener that infers
 * keyboard visibility, and a network callback. The listener and the callback are registered in
 * onStart and removed in onStop.
 */
package com.zenberel.delivery.client.ui.orders.compose

import android.animation.LayoutTransition
import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DiffUtil
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.ZenreRixRootFragmentBinding
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationFragment
import com.zenberel.utils.CallbackAnimatorListener
import com.zenberel.utils.fadeOut
import com.zenberel.utils.fadeIn
import com.zenberel.utils.KeyboardUtils
import javax.inject.Provider
import injection.FragmentInjector
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.ui.alerts.AlertMessageBuilder
import ru.mibetec.base.ui.alerts.DAlertDialog
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.ui.views.PopUpViewTooltip
import ru.mibetec.base.utils.contextDpToPx
import ru.mibetec.base.utils.dpToPxFloat
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.order.local.Order
import ru.mibetec.ui.volume_discount.DaltaTraFragment

/**
 * Besides the presenter's view interface, it implements the confirmation fragment's error
 * listener, so the confirmation screen pushed by hideLoading can report a parameter error back
 * through onParameterError.
 */
class ZenreRixRootFragment :
    BaseFragment(),
    ZenreRixRootView,
    ZenreRixConfirmationFragment.ParemeterErrorListener {

    /**
     * Set by FragmentInjector in onAttach; the moxyPresenter delegate below calls get() on it to
     * obtain the presenter instance.
     */
    @Inject
    lateinit var presenterProvider: Provider<ZenreRixRootPresenter>

    @Inject
    lateinit var formSharedReferenceHolder: ZenreRixFormSharedReferenceHolder

    /**
     * Built on first access from the arguments written by newInstance; requireArguments throws
     * when there are none, and the non-null cast makes a missing origin throw too.
     */
    val parameters: Parameters by lazy {
        Parameters(
            origin = requireArguments().getSerializable("origin") as ZenreRixOrigin,
            referenceOrderId = if (requireArguments().containsKey("reference_order_id")) {
                Order.OrderId(requireArguments().getLong("reference_order_id"))
            } else {
                null
            },
            isBuyoutOrder = requireArguments().getBoolean("buyout_order"),
            orderFormType = requireArguments().getSerializable("order_form_type") as? OrderFormType,
            vehicleTypeId = if (requireArguments().containsKey("vehicle_type_id")) {
                requireArguments().getLong("vehicle_type_id")
            } else {
                null
            },
            promocode = requireArguments().getString("promocode")
        )
    }

    private val presenter: ZenreRixRootPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Appends the origin's string form to a fixed prefix.
     */
    override val screenName: String
        get() = "ZenreRix${parameters.origin}"

    /**
     * Runs on every global layout pass of the activity's root view, so the presenter gets one of
     * the two calls repeatedly, not only when the keyboard state flips.
     */
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        // The keyboard is treated as visible when the visible area is shorter than the root view by more than a third
        requireActivity().window.decorView.rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = requireActivity().window.decorView.rootView.height
        // Example: a screen height of 2400 with a 1400-tall visible frame gives 1000 > 800, so the
        // keyboard counts as visible; a 2300-tall frame gives 100, which does not.
        val isKeyboardVisible = screenHeight - (rect.bottom - rect.top) > screenHeight / 3
        if (isKeyboardVisible) {
            presenter.onLeaveConfirmationShown()
        } else {
            presenter.onSaveRequested()
        }
    }
    private var loadingDisposable: Disposable? = null

    /**
     * The last price model rendered by showStep, used to skip identical models and as the source
     * for renderPriceDetails; onStop clears it so the first showStep after a restart always
     * renders.
     */
    private var stepModel: ZenreRixPriceViewModel? = null

    /**
     * Handle of the popup created by showPhoneError; setSubmitEnabled consumes it once and then
     * clears it.
     */
    private var tooltip: PopUpViewTooltip.Tooltip? = null

    private val binding by viewBinding(ZenreRixRootFragmentBinding::inflate)

    /**
     * Registered in onStart with an unfiltered request, so any network becoming available calls
     * presenter.onResume.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            presenter.onResume()
        }
    }

    /**
     * Every child fragment of the block type, in child fragment manager order, whether or not a
     * container view exists for it yet.
     */
    private val blockFragments: List<ZenreRixBlockFragment<*>>
        get() = childFragmentManager.fragments.filterIsInstance<ZenreRixBlockFragment<*>>()

    /**
     * Block fragments in the visual order of blocksContainer's children, each found by its
     * container's view id; empty while no container maps to a block fragment.
     */
    private val attachedBlockFragments: List<ZenreRixBlockFragment<*>>
        get() {
            return mutableListOf<ZenreRixBlockFragment<*>>().apply {
                for (index in 0 until binding.blocksContainer.childCount) {
                    val childId = binding.blocksContainer.getChildAt(index).id
                    val fragment = childFragmentManager.findFragmentById(childId)
                    if (fragment is ZenreRixBlockFragment<*>) {
                        add(fragment)
                    }
                }
            }
        }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onFooterButtonClick(button: View) {
        presenter.onClearButtonClicked()
    }

    private fun onPriceContainerClick(button: View) {
        presenter.onPriceDisplayChanged()
    }

    private fun onPriceDescriptionClick(button: View) {
        presenter.onFormClosed()
    }

    /**
     * Positive-button handler of the discard dialog built in hideTooltip.
     */
    private fun onPositiveDialogClick(di: DialogInterface, i: Int) {
        presenter.onDiscardConfirmed()
    }

    private fun onSubmitClick(view: View) {
        presenter.onSubmitOrderClicked()
    }

    private fun onScrollChanged(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Only upward scrolling (scrollY decreasing, e.g. 500 to 420) asks the presenter to hide
        // the keyboard; downward scrolling is ignored.
        if (scrollY < oldScrollY) {
            presenter.onKeyboardHideRequested()
        }
    }

    /**
     * The matching block fragment must already have a view, or requireView throws; the view's
     * parent is the FrameLayout container added for it, whose top inside blocksContainer becomes
     * the scroll target.
     */
    override fun addBlock(block: ZenreRixBlock) {
        requireView().findFocus()?.clearFocus()
        KeyboardUtils.hideKeyboard(requireView())
        findBlockFragment(block).let { fragment ->
            val addressLayout = fragment.requireView().parent as View
            binding.scrollView.smoothScrollTo(0, addressLayout.top)
        }
    }

    private fun findBlockFragment(block: ZenreRixBlock): ZenreRixBlockFragment<*> {
        // Matches by equality and throws NoSuchElementException when no fragment holds this block.
        return blockFragments.first { it.block == block }
    }

    /**
     * Reconciles block fragments with the new list in a single transaction; equal lists return
     * early. Example: old [A, B, C] and new [A, C, D] remove B, whose old index maps to
     * NO_POSITION, and insert D at index 2.
     */
    override fun showAddresses(blocks: List<ZenreRixBlock>) {
        // Visual order is preferred; the full list is the fallback before any container view maps
        // to a fragment.
        val fragments = attachedBlockFragments.ifEmpty { blockFragments }
        val oldBlocks = fragments.map { it.block }
        if (oldBlocks == blocks) {
            return
        }

        val fragmentTransaction = childFragmentManager.beginTransaction()
        val diff = calculateDiff(oldBlocks, blocks)
        // Removals run first, so by the time the ascending inserts use their new indexes the
        // container already matches the new list's surviving entries.
        fragments.forEachIndexed { index, blockFragment ->
            if (diff.convertOldPositionToNew(index) == DiffUtil.DiffResult.NO_POSITION) {
                removeBlockFragment(blockFragment, fragmentTransaction)
            }
        }
        blocks.forEachIndexed { index, block ->
            if (diff.convertNewPositionToOld(index) == DiffUtil.DiffResult.NO_POSITION) {
                addBlockView(block, fragmentTransaction, index)
            }
        }
        // Container views are added and removed immediately, while the fragment adds and removes
        // take effect when this asynchronous commit runs.
        fragmentTransaction.commit()
    }

    /**
     * Each block gets its own FrameLayout with a generated id, inserted at the block's new index,
     * and the block's fragment is added into that id.
     */
    private fun addBlockView(
        block: ZenreRixBlock,
        fragmentTransaction: FragmentTransaction,
        containerIndex: Int
    ): View {
        val view = FrameLayout(requireContext()).apply { id = ViewCompat.generateViewId() }
        binding.blocksContainer.addView(view, containerIndex, block.createLayoutParams())
        fragmentTransaction.add(view.id, block.createFragment())
        return view
    }

    /**
     * The container view is removed only if the fragment has a view; the fragment's removal is
     * always queued on the shared transaction.
     */
    private fun removeBlockFragment(
        blockFragment: Fragment,
        fragmentTransaction: FragmentTransaction
    ) {
        val layout = blockFragment.view?.parent as? View
        if (layout != null) {
            binding.blocksContainer.removeView(layout)
        }
        fragmentTransaction.remove(blockFragment)
    }

    /**
     * Equality is the only comparison, so contents match whenever items match; move detection is
     * off, so a reordered block shows up as a removal plus an insertion.
     */
    private fun calculateDiff(oldBlocks: List<ZenreRixBlock>, blocks: List<ZenreRixBlock>): DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldBlocks.size
            }

            override fun getNewListSize(): Int {
                return blocks.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldBlocks[oldItemPosition] == blocks[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return areItemsTheSame(oldItemPosition, newItemPosition)
            }
        }, false)
    }

    override fun clearErrors() {
        // Sets the container's blockTouches flag to true; showLoading sets it back to false.
        binding.blocksContainer.blockTouches = true
    }

    override fun hideLoading() {
        KeyboardUtils.hideKeyboard(requireView())
        // Passing this fragment makes it the confirmation's error listener, and `id` below is this
        // fragment's own container id, so the confirmation occupies the same container.
        val fragment = ZenreRixConfirmationFragment.newInstance(this)
        // The form is hidden under it in one back-stack entry, not removed: Back shows the form with
        // its view as it was (a new view would replay this command and open the confirmation again).
        parentFragmentManager.beginTransaction().hide(this).add(id, fragment).addToBackStack(null).commit()
    }

    override fun showLoading() {
        binding.blocksContainer.blockTouches = false
    }

    override fun hideEmptyState() {
        // Returns silently when there is no view, so binding is only touched while a view exists.
        view ?: return
        binding.bottomToolbar.gone()
    }

    override fun showNameError(text: String) {
        binding.primaryButton.text = text
    }

    override fun showPhoneError(text: String) {
        // The popup is anchored above the surge price icon with a 6 dp margin and an 8 dp anchor
        // offset; it closes on an outside touch and reports to a listener built with this
        // fragment.
        LayoutInflater.from(context).inflate(R.layout.tooltip_volume_discount, null).apply {
            findViewById<TextView>(R.id.center_info_text_view)!!.text = text
            this@ZenreRixRootFragment.tooltip = PopUpViewTooltip.create(this@ZenreRixRootFragment, binding.surgedPriceIcon)
                .setDismissOnTouchOutside(true)
                .setListener(ZenreRixTooltipListener(this@ZenreRixRootFragment))
                .setContentView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.atlantis))
                .setMargin(requireContext().contextDpToPx(6))
                .setPosition(PopUpViewTooltip.Position.TOP)
                .setAnchorOffset(requireContext().contextDpToPx(8))
                .show()
        }
    }

    override fun showAddressError(buttonTitle: String) {
        binding.secondaryButton.text = buttonTitle
    }

    override fun showDateError(screenTitle: String) {
        binding.emptyText.text = screenTitle
    }

    override fun showCommentError(message: String) {
        SnackbarPlus.makeFromView(requireView(), SnackbarPlus.Style.ERROR, message).apply {
            // The OK action has an empty handler.
            action = SnackbarPlus.Action(resources.getString(R.string.button_ok)) {}
            show()
        }
    }

    override fun showDescriptionError(message: String) {
        SnackbarPlus.makeFromView(requireView(), SnackbarPlus.Style.SUCCESS, message).apply {
            show()
        }
    }

    override fun showTitleError(message: String) {
        SnackbarPlus.makeFromView(requireView(), SnackbarPlus.Style.ERROR, message).apply {
            action = SnackbarPlus.Action(
                resources.getString(R.string.error_check_network_button)
            ) {}
            show()
        }
    }

    /**
     * INVISIBLE keeps the toolbars and blocks in the layout, so fading them back in by showSuccess
     * does not shift the layout.
     */
    override fun showEmptyState() {
        binding.loadingView.fadeIn()
        binding.topToolbar.visibility = View.INVISIBLE
        binding.bottomToolbar.visibility = View.INVISIBLE
        binding.blocksContainer.visibility = View.INVISIBLE
    }

    override fun showSuccess() {
        // Disposing does nothing when no disposable is held.
        loadingDisposable?.dispose()
        binding.loadingView.fadeOut()
        binding.topToolbar.fadeIn()
        binding.bottomToolbar.fadeIn()
        // The elevation change runs 300 ms later on the root view's queue;
        // showBottomToolbarDelayed checks for a view because it may run after the view is gone.
        requireView().postDelayed({ showBottomToolbarDelayed() }, 300)
        binding.blocksContainer.fadeIn()
    }

    private fun showBottomToolbarDelayed() {
        view ?: return
        binding.bottomToolbar.elevation = 8f.dpToPxFloat
    }

    private fun registerConnectivityCallback() {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A request with no extra criteria is used, so the callback hears about networks in
        // general.
        val request = NetworkRequest.Builder().build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    private fun unregisterConnectivityCallback() {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Must pair with the registration in onStart, since the platform throws
        // IllegalArgumentException when unregistering a callback that is not registered.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override fun showSaveButton() {
        binding.secondaryButton.visibility = View.VISIBLE
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun hideSaveButton() {
        // Rotating the arrow to 180 degrees and back to 0 in hideAddressForm flips the expand
        // indicator.
        binding.priceExpandArrow.animate().rotation(180f).start()
    }

    override fun hideAddressForm() {
        binding.priceExpandArrow.animate().rotation(0f).start()
    }

    override fun onStart() {
        super.onStart()
        // Each onStart adds the listener and registers the callback, and onStop undoes both, so
        // they are active only while the fragment is started.
        requireActivity().window.decorView.rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        registerConnectivityCallback()
    }

    override fun onStop() {
        super.onStop()
        // Forgetting the model makes the next showStep render even an equal model after a restart.
        stepModel = null
        unregisterConnectivityCallback()
        requireActivity().window.decorView.rootView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
        presenter.onPause()
    }

    override fun showStep(priceViewModel: ZenreRixPriceViewModel) {
        // Relies on the model's equality, so an equal model sent twice renders once.
        if (this.stepModel == priceViewModel) {
            return
        }
        this.stepModel = priceViewModel

        // The price text is hidden first in every case; while loading only the spinner is shown.
        binding.orderPriceTextView.visibility = View.INVISIBLE
        if (priceViewModel.isLoading) {
            binding.priceProgressBar.visibility = View.VISIBLE
        } else {
            binding.orderPriceTextView.fadeIn()
            binding.priceProgressBar.visibility = View.INVISIBLE
            if (priceViewModel.isSurgePricing) {
                binding.surgedPriceIcon.fadeIn()
            } else {
                binding.surgedPriceIcon.visibility = View.GONE
            }
            binding.orderPriceTextView.text = priceViewModel.price
            // Blank or null values such as "" or "  " count as no discount: the struck-through old
            // price is hidden and the price uses the normal color.
            if (priceViewModel.priceBeforeDiscount.isNullOrBlank().not()) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = priceViewModel.priceBeforeDiscount
                binding.orderPriceTextView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.azure_radiance)
                )
            } else {
                binding.titleText.visibility = View.GONE
                binding.orderPriceTextView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.ship_gray)
                )
            }

            // Without detail lines the arrow fades out and the price container stops taking
            // clicks, so onPriceContainerClick cannot fire.
            if (priceViewModel.priceDetailsLines.isEmpty()) {
                binding.priceExpandArrow.fadeOut()
                binding.orderPriceContainer.isClickable = false
            } else {
                binding.priceExpandArrow.fadeIn()
                binding.orderPriceContainer.isClickable = true
            }
        }

        // Called and followed by a details rebuild whether or not the model is still loading.
        presenter.onPriceDisplayAnimationComplete()
        renderPriceDetails()
    }

    /**
     * Rebuilds buttonRow from scratch on each call: the surge row first, then one row per price
     * detail line, each amount colored by its own color resource.
     */
    private fun renderPriceDetails() {
        val stepModel = stepModel ?: return
        val entries = stepModel.priceDetailsLines
        binding.buttonRow.removeAllViews()
        val layoutInflater = LayoutInflater.from(context)
        if (stepModel.isSurgePricing) {
            // With attachToRoot true, inflate returns buttonRow itself, so the lookup searches the
            // whole row, which holds only the surge row after removeAllViews.
            layoutInflater.inflate(R.layout.item_compose_order_price_details_surge, binding.buttonRow, true).apply {
                findViewById<TextView>(R.id.center_info_text_view)!!.text = stepModel.surgeDescription
            }
        }
        entries.forEach {
            // Inflated against buttonRow for layout params but not attached, so `view` is the row
            // itself and its own title and amount views are found.
            val view = layoutInflater.inflate(R.layout.item_compose_order_price_details, binding.buttonRow, false)
            val label = view.findViewById<TextView>(R.id.title)!!
            val amount = view.findViewById<TextView>(R.id.amount)!!
            label.text = it.title
            amount.text = it.amount
            amount.setTextColor(ContextCompat.getColor(requireContext(), it.colorRes))
            binding.buttonRow.addView(view)
        }
    }

    override fun showRetry() {
        binding.orderPriceContainer.gone()
    }

    override fun showPriceError() {
        binding.primaryButton.visibility = View.GONE
    }

    override fun showNetworkError() {
        binding.secondaryButton.visibility = View.INVISIBLE
    }

    override fun hideRetry() {
        // Clickable first, so the overlay takes taps again as soon as it starts fading in.
        binding.frameContainer.isClickable = true
        binding.frameContainer.visibility = View.VISIBLE
        // ViewPropertyAnimator keeps its listener across animations; clearing it stops
        // hideLeaveConfirmation's GONE callback from firing at the end of this fade-in.
        binding.frameContainer.animate().alpha(1f).setListener(null).start()
    }

    override fun hideSuccess() {
        binding.secondaryButton.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // Hides the bottom panel outright, then fades the overlay out.
        binding.bottomPanel.visibility = View.GONE
        hideLeaveConfirmation()
    }

    override fun hideLeaveConfirmation() {
        // Taps are turned off at once, so the overlay cannot reach onPriceDescriptionClick during
        // the fade; it becomes GONE only when the fade finishes.
        binding.frameContainer.isClickable = false
        binding.frameContainer.animate()
            .alpha(0f)
            .setListener(
                CallbackAnimatorListener(
                    {
                        binding.frameContainer.visibility = View.GONE
                    }
                )
            )
            .start()
    }

    override fun showLeaveConfirmation() {
        // Posted to the toolbar's queue, so showBottomToolbar checks for a view before touching
        // binding.
        binding.bottomToolbar.post { showBottomToolbar() }
    }

    private fun showBottomToolbar() {
        view ?: return
        binding.bottomToolbar.show()
    }

    override fun showDiscardDialog() {
        binding.primaryButton.visibility = View.VISIBLE
    }

    override fun showTooltip() {
        binding.bottomPanel.visibility = View.VISIBLE
        // Expanding reports through the position callback set in onViewCreated.
        binding.bottomPanel.moveToExpanded(true)
    }

    override fun hideTooltip() {
        // The dialog can be canceled, and its negative button has no listener; only the positive
        // button reaches the presenter, through onPositiveDialogClick.
        DAlertDialog(
            requireContext(),
            AlertMessageBuilder(requireContext()).apply {
                setCancelable(true)
                setTitle(R.string.compose_order_discard_dialog_title)
                setMessage(R.string.compose_order_discard_dialog_message)
                setNegativeButton(R.string.compose_order_discard_dialog_negative, null)
                setPositiveButton(
                    R.string.compose_order_discard_dialog_positive,
                    ::onPositiveDialogClick
                )
            }.create()
        )
            .show()
    }

    override fun showDefaultState() {
        // Finishing the activity makes onDestroy see isFinishing and drop the cached form holder.
        requireActivity().finish()
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        // Acts only while a tooltip is held: enabled dismisses it, disabled shows it, and either
        // way the handle is cleared and the presenter is told, so later calls do nothing until
        // showPhoneError creates another.
        tooltip?.let {
            if (isEnabled) {
                it.dismiss()
            } else {
                it.show()
            }
            tooltip = null
            presenter.onTooltipHidden()
        }
    }

    override fun hideKeyboard() {
        // Does nothing when the activity has no focused view.
        requireActivity().currentFocus?.windowToken?.let { windowToken ->
            val inputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider is set before any later
        // lifecycle step reads it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = binding.root
        // Child fragments restored by the child fragment manager keep their container ids; an
        // empty FrameLayout with each fragment's id is recreated in order so those fragments find
        // their containers again.
        blockFragments.forEachIndexed { index, fragment ->
            val blockView = FrameLayout(requireContext()).apply { id = fragment.id }
            binding.blocksContainer
                .addView(blockView, index, fragment.block.createLayoutParams())
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Animates the adding and removing of block containers done by showAddresses.
        binding.blocksContainer.layoutTransition = LayoutTransition()
        binding.backButton.setOnClickListener(::onBackClick)
        binding.primaryButton.setOnClickListener(::onFooterButtonClick)
        binding.orderPriceContainer.setOnClickListener(::onPriceContainerClick)
        binding.frameContainer.setOnClickListener(::onPriceDescriptionClick)
        // titleText shows the pre-discount price, so it is drawn struck through.
        binding.titleText.paintFlags = binding.titleText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.secondaryButton.setOnClickListener(::onSubmitClick)
        binding.secondaryButton.tag = "submitButton"
        binding.bottomPanel.locked = true
        // EXPANDED and MIDDLE both report onErrorDismissed; only COLLAPSED reports
        // onLeaveRequested.
        binding.bottomPanel.onPositionChangedCallback = { position, _ ->
            when (position) {
                BottomPanel.Position.EXPANDED -> presenter.onErrorDismissed()
                BottomPanel.Position.MIDDLE -> presenter.onErrorDismissed()
                BottomPanel.Position.COLLAPSED -> presenter.onLeaveRequested()
            }
        }
        binding.scrollView.setOnScrollChangeListener(::onScrollChanged)
    }

    override fun navigateBack() {
        binding.orderPriceContainer.show()
    }

    override fun scrollToTop() {
        // The lookup keeps a second DaltaTraFragment out when one already sits in tooltip_view,
        // for example after a restore.
        if (childFragmentManager.findFragmentById(R.id.tooltip_view) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.tooltip_view, DaltaTraFragment.FACTORY.create(), null)
                .commit()
        }
    }

    override fun dismissTooltip() {
        binding.secondaryButton.visibility = View.VISIBLE
    }

    /** The surge pricing tooltip was closed by the user. */
    fun onSurgeTooltipDismissed() {
        // Forwards the surge tooltip's dismissal to the presenter.
        presenter.onSurgeMessageDismissed()
    }

    override fun onParameterError() {
        // Called by the confirmation fragment through the ParemeterErrorListener interface.
        presenter.onBlockErrorRequested()
    }

    /**
     * The shared form holder outlives configuration changes; it is dropped once the screen
     * finishes for good.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The cached holder is keyed by origin and referenceOrderId, the same pair read from the
        // arguments.
        if (requireActivity().isFinishing) {
            ZenreRixFormSharedReferenceHolder.dropCachedInstance(parameters.origin, parameters.referenceOrderId)
        }
    }

    /**
     * A null field means its argument key was never written by newInstance.
     */
    data class Parameters(
        val origin: ZenreRixOrigin,
        val referenceOrderId: Order.OrderId?,
        val isBuyoutOrder: Boolean,
        val orderFormType: OrderFormType?,
        val vehicleTypeId: Long?,
        val promocode: String?
    )

    companion object {
        /**
         * Optional values are written only when non-null, so absence rather than a sentinel marks
         * them. Example: a null referenceOrderId leaves no key and reads back as null, while 0 is
         * stored and reads back as OrderId(0); buyoutOrder is always written.
         */
        fun newInstance(
            origin: ZenreRixOrigin,
            referenceOrderId: Long?,
            buyoutOrder: Boolean,
            orderFormType: OrderFormType?,
            vehicleTypeId: Long?,
            promocode: String?
        ): ZenreRixRootFragment {
            return ZenreRixRootFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("origin", origin)
                    if (referenceOrderId != null) {
                        putLong("reference_order_id", referenceOrderId)
                    }
                    putBoolean("buyout_order", buyoutOrder)
                    if (orderFormType != null) {
                        putSerializable("order_form_type", orderFormType)
                    }
                    if (vehicleTypeId != null) {
                        putLong("vehicle_type_id", vehicleTypeId)
                    }
                    if (promocode != null) {
                        putString("promocode", promocode)
                    }
                }
            }
        }
    }
}
