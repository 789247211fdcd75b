/*
 * Lets the user pick a delivery address on a map under a draggable bottom panel, either by moving
 * the map under a fixed centre pin, typing a search, or tapping list items, and then fill in
 * entrance, floor, apartment and navigation details. User input is forwarded to the injected Moxy
 * presenter, which drives the fragment back through the view methods here that set texts, alphas,
 * pin state and panel position. onViewCreated estimates the panel heights and then wires the
 * panel, size tracking, keyboard tracking, map, inputs, list and scroll handling. After that,
 * layout, scroll and keyboard listeners recompute panel heights, the map offset and the confirm
 * button's translation from shared fields such as middleHeight and keyboardOffset. The finished
 * address goes to the host activity, which must implement AddressSelectionResultListener.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import javax.inject.Provider
import com.talledor.base.permissions.PermissionRequester
import com.talledor.base.permissions.PermissionsCallback
import com.talledor.base.permissions.PermissionsListener
import com.talledor.base.permissions.PermissionsReport
import com.zenberel.delivery.client.databinding.FragmentAddressSelectionBinding
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.R
import moxy.ktx.moxyPresenter
import dagger.android.support.AndroidSupportInjection
import ru.mibetec.base.ui.adapter.AdapterItem
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.zenberel.delivery.client.ui.permission_dialog.location.CallerType
import com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionFragment
import kotlin.math.hypot
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.TextChangeWatcher
import ru.mibetec.base.utils.dpToPxInt
import ru.mibetec.base.utils.fadeIn
import ru.mibetec.base.utils.fadeOut
import ru.mibetec.base.utils.fragmentDpToPx
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.isDarkTheme
import ru.mibetec.base.utils.isMotionEventInside
import ru.mibetec.base.utils.pxToDpFloat
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.map.base.lazyMapWrapper
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource
import ru.mibetec.model.compose_order.AddressSelectionType
import ru.mibetec.model.compose_order.local.AddressSelection
import ru.mibetec.model.compose_order.local.AddressSelectionParameters

class AddressSelectionFragment : BaseFragment(), AddressSelectionView {

    companion object {
        /**
         * Stores the parameters under the "parameters" key, which is the key the lazy parameters
         * property reads back.
         */
        fun newInstance(parameters: AddressSelectionParameters): AddressSelectionFragment {
            return AddressSelectionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("parameters", parameters)
                }
            }
        }
    }

    /**
     * Read on first access; requireArguments or the !! throw if the fragment was created without
     * newInstance.
     */
    val parameters: AddressSelectionParameters by lazy {
        requireArguments().getParcelable<AddressSelectionParameters>("parameters")!!
    }

    private val binding by viewBinding(FragmentAddressSelectionBinding::inflate)

    /**
     * Filled by AndroidSupportInjection in onAttach; the presenter delegate below calls get() on
     * first use, so the presenter must not be touched before attachment.
     */
    @Inject
    lateinit var presenterProvider: Provider<AddressSelectionPresenter>
    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Bound lazily to the map fragment with id mapFragment, so it is only resolved once the view
     * exists.
     */
    private val mapWrapper by lazyMapWrapper(R.id.mapFragment)
    /**
     * The three callbacks route taps on client addresses, recent addresses and search suggestions
     * to their own presenter handlers.
     */
    private val adapter = AddressSelectionAdapter(
        { presenter.onClientAddressSelected(it) },
        { presenter.onRecentAddressSelected(it) },
        { presenter.onSuggestionSelected(it) }
    )

    /**
     * Map top offset in px, read from a dimension resource in onViewCreated and used as the map's
     * top padding and the pin's top margin.
     */
    private var topMargin: Int = 0
    /**
     * Middle panel height measured once in onViewCreated; later size changes update
     * bottomPanel.middleHeight but not this field, and updateMapCamera uses the difference between
     * the two.
     */
    private var middleHeight: Int = 0
    /**
     * Height of the soft keyboard in px; it starts at 250dp as an estimate and is replaced by the
     * measured keypad height whenever the keyboard is detected.
     */
    private var keyboardOffset: Int = 0

    /**
     * Written only by the global layout listener; restoreFocus uses it to decide whether to ask
     * for the keyboard again.
     */
    private var isKeyboardVisible = false
    /**
     * True only while setAddressText runs, so the address watcher ignores text the presenter set
     * itself.
     */
    private var isProgrammaticTextChange = false
    /**
     * Null means no state has been applied yet, so the first setConfirmButtonState call always
     * animates; it is reset to null in onDestroyView.
     */
    private var nextButtonEnabled: Boolean? = null
    /**
     * Kept so a new enable or disable transition, or view destruction, can cancel the animation
     * still running.
     */
    private var runningAnimator: Animator? = null

    /**
     * Posted by focusEditText and removed by hideKeyboard; it is a single instance so
     * removeCallbacks can find it.
     */
    private val focusRunnable = Runnable { restoreFocus() }

    /**
     * Kept so onDestroyView can pass the same instance to removeOnGlobalLayoutListener.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Uses the real height once the view is laid out. Otherwise it measures with an exact
     * full-display width and a zero spec, which is UNSPECIFIED, to get the natural height.
     * forceLayout then makes the next layout pass measure the view again instead of reusing this
     * ad hoc measurement.
     */
    private fun measureViewHeight(view: View): Int {
        return if (view.isLaidOut) view.height else {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                0
            )
            view.measuredHeight.also { view.forceLayout() }
        }
    }

    /**
     * Height of the panel's middle stop: title, address input and the details container stacked.
     */
    private fun measureMiddleHeight(): Int {
        return with(binding) {
            measureViewHeight(bottomPanelTitleContainer) + measureViewHeight(addressContainer) + measureViewHeight(middleContainer)
        }
    }

    /**
     * Collapsed panel height: title plus address input plus 4dp, so the details container is
     * hidden; for example, 56dp + 64dp + 4dp gives 124dp.
     */
    private fun minHeight(): Int {
        return with(binding) {
            measureViewHeight(bottomPanelTitleContainer) + measureViewHeight(addressContainer) + fragmentDpToPx(4)
        }
    }

    /**
     * Tells the bottom panel whether the touched child should keep a vertical drag instead of the
     * panel moving. The details scroll container is checked first and only for upward scroll. The
     * two text fields keep the gesture if they can scroll either way. The list only counts upward
     * scroll, and any other touch returns false, so the panel takes the drag.
     */
    private fun canChildScrollUp(event: MotionEvent): Boolean {
        if (binding.middleContainer.visibility == View.VISIBLE && event.isMotionEventInside(binding.middleScrollContainer)) {
            return binding.middleScrollContainer.canScrollVertically(-1)
        }

        return when {
            event.isMotionEventInside(binding.addressEditText) -> {
                binding.addressEditText.canScrollVertically(-1) || binding.addressEditText.canScrollVertically(1)
            }

            binding.invisibleMileNavigationInstructionsEditText.visibility == View.VISIBLE &&
                event.isMotionEventInside(binding.invisibleMileNavigationInstructionsEditText) -> {
                binding.invisibleMileNavigationInstructionsEditText.canScrollVertically(-1) ||
                    binding.invisibleMileNavigationInstructionsEditText.canScrollVertically(1)
            }

            binding.recyclerView.visibility == View.VISIBLE && event.isMotionEventInside(binding.recyclerView) -> {
                binding.recyclerView.canScrollVertically(-1)
            }

            else -> false
        }
    }

    /**
     * Runs 100ms after focusEditText. If an EditText still holds focus but the keyboard has not
     * appeared, it focuses that field again, and focusEditText posts the runnable once more. This
     * repeats until the keyboard shows, focus is lost, or hideKeyboard removes the callback.
     */
    private fun restoreFocus() {
        val currentFocus = view?.findFocus() as? EditText
        if (currentFocus != null && !isKeyboardVisible) {
            focusEditText(currentFocus)
        }
    }

    /**
     * Each details field streams its text to the presenter. Both a focus gain and a click report
     * onDetailsInputFocused, because tapping a field that already has focus fires no focus change.
     */
    private fun setupAddressDetailsBlock() {
        with(binding) {
            entranceEditText.addTextChangedListener(TextChangeWatcher { presenter.onEntranceNumberChanged(it) })
            floorEditText.addTextChangedListener(TextChangeWatcher { presenter.onFloorNumberChanged(it) })
            apartmentEditText.addTextChangedListener(TextChangeWatcher { presenter.onApartmentNumberChanged(it) })
            invisibleMileNavigationInstructionsEditText.addTextChangedListener(
                TextChangeWatcher { presenter.onNavigationInstructionsChanged(it) }
            )
            // setApartmentNumberAbsent sets isChecked from code, which also reaches this listener
            // whenever the checked state actually changes.
            toggleSwitch.setOnCheckedChangeListener { _, value -> presenter.onApartmentNumberAvailableChanged(value) }

            listOf(entranceEditText, floorEditText, apartmentEditText, invisibleMileNavigationInstructionsEditText).forEach { editText ->
                editText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) presenter.onDetailsInputFocused() }
                editText.setOnClickListener { presenter.onDetailsInputFocused() }
            }
        }
    }

    /**
     * The watcher forwards user edits to the presenter and fades the clear button in for non-empty
     * text and out for empty text. The IME is set to a search action, which resends the current
     * text. Other editor actions return false so the default handling applies.
     */
    private fun setupAddressInput() = with(binding.addressEditText) {
        addTextChangedListener(TextChangeWatcher { text ->
            if (isProgrammaticTextChange) return@TextChangeWatcher

            presenter.onSearchTextChanged(text)

            if (text.isEmpty()) {
                binding.clearButton.fadeOut()
            } else {
                binding.clearButton.fadeIn()
            }
        })

        setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                presenter.onSearchInputFocused()
            }
        }

        setOnClickListener { presenter.onSearchInputFocused() }

        imeOptions = EditorInfo.IME_ACTION_SEARCH
        setRawInputType(InputType.TYPE_CLASS_TEXT)
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            presenter.onSearchTextChanged(text.toString())
            return@setOnEditorActionListener true
        }
    }

    /**
     * Gives the panel its collapsed and middle stops and the scroll veto above. When a position
     * animation ends, the EXPANDED, MIDDLE and COLLAPSED positions become map closed, opened and
     * opening events. Every scroll percentage change drives the presenter's fades and moves the
     * map offset and the confirm button in step with the panel.
     */
    private fun setupBottomPanel(minHeight: Int, middleHeight: Int) {
        binding.bottomPanel.apply {
            middlePositionEnabled = true
            this.minHeight = minHeight
            this.middleHeight = middleHeight
            canChildScrollUpCallback = { _, event -> canChildScrollUp(event) }
            onPositionChangeAnimationEndedCallback = { position ->
                when (position) {
                    BottomPanel.Position.EXPANDED -> presenter.onMapClosed()
                    BottomPanel.Position.MIDDLE -> presenter.onMapOpened()
                    BottomPanel.Position.COLLAPSED -> presenter.onMapOpening()
                    else -> {}
                }
            }
            onScrollPercentageChange = { scrollPercentage ->
                presenter.applyFadeProgress(scrollPercentage)
                updateMapCamera()
                updateConfirmButtonPosition()
            }
        }
    }

    /**
     * The heights from onViewCreated are estimates made before layout. This recomputes both stops,
     * the map button margin, the map offset and the confirm button once the panel's layout first
     * runs, and again whenever the address or details container changes height. A container that
     * only moves without resizing is ignored.
     */
    private fun setupBottomPanelContentSizeTracking() {
        val onSignificantSizeChange = {
            binding.bottomPanel.minHeight = minHeight()
            val newMiddleHeight = measureMiddleHeight()
            binding.bottomPanel.middleHeight = newMiddleHeight
            updateButtonBottomMargin(newMiddleHeight)
            updateMapCamera()
            updateConfirmButtonPosition()
        }

        with(binding) {
            listOf(addressContainer, middleContainer).forEach { container ->
                container.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
                    if (bottom - top != oldBottom - oldTop) onSignificantSizeChange()
                }
            }
            bottomPanelConstraintLayout.doOnLayout { onSignificantSizeChange() }
        }
    }

    private fun setupScrollTracking() {
        with(binding) {
            confirmButton.setOnClickListener { presenter.onDoneClickedSubmit() }
            // Pads the details content by the button height plus 48dp (16dp × 3) so the last field
            // can scroll above the floating button; for example, a 56dp button gives 104dp of
            // padding.
            confirmButton.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                middleContainer.setPadding(
                    middleContainer.paddingLeft,
                    middleContainer.paddingTop,
                    middleContainer.paddingRight,
                    confirmButton.height + 16.dpToPxInt * 3
                )
            }
            // The confirm button's translation depends on scrollY, so it is recomputed on every
            // scroll.
            middleScrollContainer.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                    updateConfirmButtonPosition()
                }
            )
        }

        updateConfirmButtonPosition()
    }

    /**
     * Treats the keyboard as visible when the root view is more than 15% taller than the visible
     * window frame. For example, with a 2000px root and a 1300px frame, 700 > 300, so
     * keyboardOffset becomes 700. The wrapper is padded by that amount so fields can scroll above
     * the keyboard. Hiding scrolls back to the top and removes the padding. The previous-state
     * flag makes the presenter hear only transitions, once each.
     */
    private fun setupKeyboardTracking() {
        keyboardOffset = fragmentDpToPx(250)
        var isKeyboardVisiblePreviously = false
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Global layouts can still arrive when the fragment has no view, and binding reads the
            // view, so those are skipped.
            if (view == null) return@OnGlobalLayoutListener

            val r = Rect()
            binding.rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding.rootView.height
            val keypadHeight = screenHeight - (r.bottom - r.top)
            isKeyboardVisible = keypadHeight > screenHeight * 0.15

            if (isKeyboardVisible) {
                keyboardOffset = keypadHeight
                updateConfirmButtonPosition()
                binding.middleContainerWrapper.setPadding(
                    binding.middleContainerWrapper.paddingLeft,
                    binding.middleContainerWrapper.paddingTop,
                    binding.middleContainerWrapper.paddingRight,
                    keypadHeight
                )
            } else {
                binding.middleScrollContainer.smoothScrollTo(0, 0)
                binding.middleContainerWrapper.setPadding(
                    binding.middleContainerWrapper.paddingLeft,
                    binding.middleContainerWrapper.paddingTop,
                    binding.middleContainerWrapper.paddingRight,
                    0
                )
            }

            when {
                isKeyboardVisible && !isKeyboardVisiblePreviously -> presenter.onDetailsShown()
                !isKeyboardVisible && isKeyboardVisiblePreviously -> presenter.onDetailsReturned()
            }
            isKeyboardVisiblePreviously = isKeyboardVisible
        }
        keyboardLayoutListener = listener
        binding.rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * Turns off the my-location layer. Camera movement start and idle are reported, with the idle
     * centre's coordinates. The map gets the top offset and the middle height as padding. The pin
     * is then measured at its natural size and given matching margins. A touch interceptor reports
     * finger down and release, and the map button reports to onMapPermissionGranted.
     */
    private fun setupMap(topMargin: Int, secondTopMargin: Int) {
        mapWrapper.setMyLocationEnabled(false)
        mapWrapper.setOnCameraMovedListener {
            presenter.onMapMoveStarted()
        }
        mapWrapper.setOnCameraIdleListener {
            presenter.onMapMoved(it.latitude, it.longitude)
        }
        mapWrapper.setMapPadding(topMargin, secondTopMargin)

        // Center pin
        val params = binding.pinImageView.layoutParams as ConstraintLayout.LayoutParams
        binding.pinImageView.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        val deltaHeight = fragmentDpToPx(20)
        val topPadding = topMargin
        // Adding the pin's height minus 20dp to the bottom margin raises the pin by half that
        // amount above the centre of the padded map area.
        val bottomPadding = secondTopMargin + binding.pinImageView.measuredHeight - deltaHeight

        // shift the center of the pin to the center of the visible map area
        params.topMargin = topPadding
        params.bottomMargin = bottomPadding
        binding.pinImageView.layoutParams = params

        // Returns false for every action; finger down stops the pin immediately, while release and
        // cancel are posted so the presenter hears them after the current event has been
        // dispatched.
        binding.frameLayout.touchInterceptor = View.OnTouchListener { touchedView, event ->
            return@OnTouchListener when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    presenter.onMapPinStopped()
                    false
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touchedView.post {
                        onTouchReleased()
                    }
                    false
                }
                else -> false
            }
        }

        binding.mapButton.setOnClickListener {
            presenter.onMapPermissionGranted()
        }
    }

    /**
     * Reached only through the post from the map touch interceptor.
     */
    private fun onTouchReleased() {
        presenter.onDebouncedMapEnd()
    }

    /**
     * Remembers where a touch went down and hides the keyboard once the finger has moved more than
     * 8dp, so dragging the list closes the keyboard but a tap does not. For example, 6dp across
     * and 6dp down gives hypot ≈ 8.49dp, which hides it. The listener returns false so the list
     * still scrolls and handles clicks.
     */
    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@AddressSelectionFragment.context)
            adapter = this@AddressSelectionFragment.adapter

            var lastRecyclerTouchPressedX = 0f
            var lastRecyclerTouchPressedY = 0f

            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastRecyclerTouchPressedX = event.x
                        lastRecyclerTouchPressedY = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val distance = hypot(
                            event.x - lastRecyclerTouchPressedX,
                            event.y - lastRecyclerTouchPressedY
                        )

                        if (distance.pxToDpFloat > 8) {
                            hideKeyboard()
                        }
                    }
                }
                return@setOnTouchListener false
            }
        }
    }

    /**
     * If the field is laid out with no pending layout, the focus request is posted to run after
     * the current frame. Otherwise a one-shot layout listener removes itself and posts the request
     * after the next layout. Either way, focusRunnable is scheduled to retry the request later.
     */
    private fun focusEditText(editText: EditText) {
        if (!isDetached && isAdded) {
            if (editText.isLaidOut && !editText.isLayoutRequested) {
                if (!isDetached && isAdded) {
                    editText.post { requestFocusWithKeyboard(editText) }
                }
            } else {
                editText.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        if (isDetached || !isAdded) return
                        editText.post { requestFocusWithKeyboard(editText) }
                    }

                })
            }
        }
        // retries while the field keeps focus but the keyboard is still hidden
        binding.rootView.postDelayed(focusRunnable, 100L)
    }

    /**
     * SHOW_IMPLICIT asks the input method for the keyboard without forcing it.
     */
    private fun requestFocusWithKeyboard(editText: EditText) {
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Keeps the map button 16dp above the middle panel stop.
     */
    private fun updateButtonBottomMargin(middleHeight: Int) {
        val layoutParams = binding.mapButton.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = middleHeight + 16.dpToPxInt
        binding.mapButton.requestLayout()
    }

    /**
     * Above the halfway scroll point the panel offset counts as zero; below it, the panel's
     * distance from the middle stop is used and also moves the map button. The difference between
     * the first measured middle height and the current one is added. For example, 600 now 650
     * gives -50, plus 200px below middle, so 150 is passed to the map wrapper.
     */
    private fun updateMapCamera() =
        with(binding) {
            val distanceFromMiddleToBottom =
                if (bottomPanel.currentScrollPercentage > 0.5f) 0f else bottomPanel.distanceFromMiddlePositionPx
            // the map button follows the panel while it is below the middle position
            mapButton.translationY = distanceFromMiddleToBottom
            val wasMiddleHeight = middleHeight - bottomPanel.middleHeight
            // shift the camera together with the panel
            mapWrapper.setZoomLevel(wasMiddleHeight + distanceFromMiddleToBottom)
        }

    /**
     * The base value pins the button 16dp above the bottom of the details container and subtracts
     * the scroll amount so it follows the content. For example, 900 − 150 − 48 − 100 = 602. From
     * 50% panel scroll upward, the spare height below the middle stop and the keyboard is added in
     * linear proportion: 0 at 0.5, half at 0.75 and all of it at 1.0.
     */
    private fun updateConfirmButtonPosition() = with(binding) {
        val scrollPercentage = bottomPanel.currentScrollPercentage
        var translationY =
            (middleContainer.height - confirmButton.height - 16.dpToPxInt - middleScrollContainer.scrollY).toFloat()

        with(confirmButton) {
            // Leaves only the inner with block, so the base translation is still applied below the
            // halfway point.
            if (scrollPercentage < 0.5f) return@with
            val middlePosition = measureMiddleHeight()
            val footerOffset = bottomPanelConstraintLayout.height - middlePosition - keyboardOffset
            if (footerOffset > 0) {
                translationY += footerOffset * (scrollPercentage - 0.5f) * 2
            }
        }
        confirmButton.translationY = translationY
    }

    override fun onAttach(context: Context) {
        // The presenter provider is injected before the presenter is first read.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    override fun expandBottomPanel(animated: Boolean) {
        binding.bottomPanel.moveToExpanded(animated)
    }

    override fun collapseBottomPanel(animated: Boolean) {
        binding.bottomPanel.moveToCollapsed(animated)
    }

    override fun moveBottomPanelToMiddle(animated: Boolean) {
        binding.bottomPanel.moveToMiddle(animated)
    }

    /**
     * Each pin state swaps the pin drawable; the progress bar shows only while LOADING, and ERROR
     * uses the red pin.
     */
    override fun setMapPinState(state: MapPinState) {
        when (state) {
            MapPinState.IDLE -> {
                binding.pinImageView.setImageDrawable(resources.getDrawable(R.drawable.ic_pin_map_blue_actual))
                binding.progressBar.visibility = View.GONE

            }
            MapPinState.MOVING -> {
                binding.pinImageView.setImageDrawable(resources.getDrawable(R.drawable.ic_pin_map_blue_moving))
                binding.progressBar.visibility = View.GONE
            }
            MapPinState.LOADING -> {
                binding.pinImageView.setImageDrawable(resources.getDrawable(R.drawable.ic_pin_map_blue_loading))
                binding.progressBar.visibility = View.VISIBLE

            }
            MapPinState.ERROR -> {
                binding.pinImageView.setImageDrawable(
                    resources.getDrawable(R.drawable.ic_pin_map_red_actual))
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Skips work when the alpha is already set. Below 0.05 alpha the button becomes INVISIBLE so a
     * faded button no longer takes taps. In the animated case this check runs on every frame of
     * the 300ms fade, reading the button's current alpha.
     */
    override fun setDoneButtonAlpha(alpha: Float, animated: Boolean) {
        if (binding.doneButton.alpha == alpha) return

        val updateVisibility = {
            if (binding.doneButton.alpha < 0.05f) {
                binding.doneButton.visibility = View.INVISIBLE
            } else {
                binding.doneButton.visibility = View.VISIBLE
            }
        }

        if (animated) {
            binding.doneButton.animate()
                .setDuration(300L)
                .alpha(alpha)
                .setUpdateListener { updateVisibility() }
                .start()
        } else {
            binding.doneButton.alpha = alpha
            updateVisibility()
        }
    }

    override fun moveMapTo(lat: Double, lon: Double, zoom: Float, animated: Boolean) {
        mapWrapper.animateCamera(lat, lon, zoom, animated)
    }

    override fun setDoneButtonTitle(title: String) {
        binding.doneButton.text = title
    }

    /**
     * Replaces the list contents with the presenter's items.
     */
    override fun showSuggestions(searchResultList: List<AdapterItem>) {
        adapter.setItems(searchResultList)
    }

    override fun setConfirmButtonTitle(title: String) {
        binding.confirmButton.text = title
    }

    /**
     * The pending focus retry is removed first, or restoreFocus could bring the keyboard back.
     * Focus is then cleared from the focused view, or from the root if nothing has focus, and that
     * view's window token is used to hide the keyboard.
     */
    override fun hideKeyboard() {
        binding.rootView.removeCallbacks(focusRunnable)
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        val view = binding.rootView.findFocus() ?: binding.rootView
        view.clearFocus()

        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Refocuses whichever EditText in the details container already has focus; only when none does
     * is the entrance field focused.
     */
    override fun focusDetailsInput() {
        (binding.middleContainer.findFocus() as? EditText)?.also(::focusEditText) ?: run {
            focusEditText(binding.entranceEditText)
        }
    }

    /**
     * Opens the location-permission screen for the fused address picker inside a wrap-height
     * bottom panel flow hosted by the child fragment manager.
     */
    override fun showDeniedLocationPermissionDialog() {
        TrivialBottomPanelFlowFragment
            .create(
                { FragmentScreen { LocationPermissionFragment.newInstance(CallerType.FUSED_ADDRESS_PICKER) } },
                { },
                TrivialBottomPanelFlowFragment.HeightMode.WRAP,
                true
            )
            .show(childFragmentManager, "locationPermissionFragment")
    }

    /**
     * Requests fine location through the activity. onRequest invokes the token straight away to
     * continue the request, the report passes whether the permission is permanently denied, and
     * completion asks for the current location whatever the report said.
     */
    override fun requestLocationPermission() {
        PermissionRequester.requestPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION,
            object : PermissionsListener {
                override fun onRequest(token: PermissionsCallback) {
                    token.invoke()
                }

                override fun onReport(report: PermissionsReport) {
                    presenter.onLocationPermissionChanged(report.hasPermanentlyDenied())
                }

                override fun onComplete() {
                    presenter.onCurrentLocationRequested()
                }
            }
        )
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    override fun close() {
        requireActivity().finish()
    }

    override fun focusInvisibleMileNavigationInstructionsInput() {
        focusEditText(binding.invisibleMileNavigationInstructionsEditText)
    }

    /**
     * Touches the view only when an error is showing.
     */
    override fun hideDetailsError() {
        if (binding.detailsErrorText.text.isNullOrEmpty().not()) {
            binding.detailsErrorText.text = ""
            binding.detailsErrorText.visibility = View.GONE
        }
    }

    override fun focusAddressInput() {
        focusEditText(binding.addressEditText)
    }

    /**
     * Clears and hides each of the two error texts independently, and only when it currently shows
     * text.
     */
    override fun hideErrors() {
        if (binding.errorText.text.isNullOrEmpty().not()) {
            binding.errorText.text = null
            binding.errorText.visibility = View.GONE
        }

        if (binding.additionalErrorText.text.isNullOrEmpty().not()) {
            binding.additionalErrorText.text = null
            binding.additionalErrorText.visibility = View.GONE
        }
    }

    /**
     * Packs the fields into an AddressSelection and hands it to the host activity. The constructor
     * arguments are positional and ordered differently from this method's parameters, for example
     * location after the instructions and contact name before phone, so both must change together.
     * A host that does not implement AddressSelectionResultListener makes the cast throw.
     */
    override fun showAddressSelected(
        address: String,
        addressLocation: GeoLocation?,
        entranceNumber: String?,
        floorNumber: String?,
        apartmentNumberAvailable: Boolean?,
        apartmentNumber: String?,
        invisibleMileNavigationInstructions: String?,
        addressPosition: Int,
        addressSelectionType: AddressSelectionType,
        isExactAddress: Boolean?,
        suggestionProvider: AddressSuggestionsSource?,
        phoneNumber: String?,
        note: String?,
        contactName: String?
    ) {
        (requireActivity() as AddressSelectionResultListener).onAddressSelected(
            AddressSelection(
                addressPosition,
                addressSelectionType,
                address,
                entranceNumber,
                floorNumber,
                apartmentNumberAvailable,
                apartmentNumber,
                invisibleMileNavigationInstructions,
                addressLocation,
                isExactAddress,
                suggestionProvider,
                contactName,
                phoneNumber,
                note
            )
        )
    }

    /**
     * Skips the update when the text is unchanged; an empty string clears and hides the line.
     */
    override fun showAdditionalError(error: String) {
        if (binding.additionalErrorText.text != error) {
            binding.additionalErrorText.text = error
            binding.additionalErrorText.visibility = if (error.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun setFloorTitle(title: String) {
        binding.floorTitleText.text = title
    }

    /**
     * Same rule as showAdditionalError: skip when unchanged, and hide on an empty string.
     */
    override fun showError(error: String) {
        if (binding.errorText.text != error) {
            binding.errorText.text = error
            binding.errorText.visibility = if (error.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun showAddressHint(hint: String) {
        binding.hintText.text = hint
    }

    override fun setInvisibleMileNavigationInstructions(invisibleMileInstructions: String) {
        binding.invisibleMileNavigationInstructionsEditText.setText(invisibleMileInstructions, TextView.BufferType.NORMAL)
    }

    /**
     * The flag must be set before setText, since the text watcher runs during the call. The cursor
     * is then moved to the end of the new text.
     */
    override fun setAddressText(text: String) {
        isProgrammaticTextChange = true
        binding.addressEditText.setText(text)
        binding.addressEditText.setSelection(text.length)
        isProgrammaticTextChange = false
    }

    override fun setEntranceTitle(title: String) {
        binding.entranceTitleText.text = title
    }

    /**
     * Unlike the other error setters, this always writes the text, and an empty string hides the
     * line.
     */
    override fun showDetailsError(error: String) {
        binding.detailsErrorText.text = error
        binding.detailsErrorText.visibility = if (error.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun setApartmentTitle(title: String) {
        binding.apartmentTitleText.text = title
    }

    /**
     * setText also triggers the floor watcher, so the presenter receives this value back through
     * onFloorNumberChanged.
     */
    override fun setFloor(floor: String) {
        binding.floorEditText.setText(floor, TextView.BufferType.NORMAL)
    }

    override fun setSubmitButtonTitle(title: String) {
        binding.submitButton.text = title
    }

    /**
     * As with setFloor, the apartment watcher reports this value back to the presenter.
     */
    override fun setApartment(apartment: String) {
        binding.apartmentEditText.setText(apartment, TextView.BufferType.NORMAL)
    }

    override fun setInvisibleMileNavigationInstructionsHint(hint: String) {
        binding.invisibleMileNavigationInstructionsEditText.hint = hint
    }

    override fun setAddressInputHint(hint: String) {
        binding.addressEditText.hint = hint
    }

    override fun setScreenTitle(title: String) {
        binding.titleText.text = title
    }

    /**
     * The entrance watcher reports this value back to the presenter as well.
     */
    override fun setEntrance(entrance: String) {
        binding.entranceEditText.setText(entrance, TextView.BufferType.NORMAL)
    }

    /**
     * Disables and dims the apartment title to 0.3 and the field to 0.7 while no apartment number
     * applies. The switch is set to match, which notifies its listener when the state actually
     * changes.
     */
    override fun setApartmentNumberAbsent(absent: Boolean) {
        binding.apartmentTitleText.isEnabled = !absent
        binding.apartmentEditText.isEnabled = !absent
        if (absent) {
            binding.apartmentTitleText.alpha = 0.3f
            binding.apartmentEditText.alpha = 0.7f
        } else {
            binding.apartmentTitleText.alpha = 1.0f
            binding.apartmentEditText.alpha = 1.0f
        }
        binding.toggleSwitch.isChecked = absent
    }

    override fun setApartmentNumberRequired(required: Boolean) {
        with(binding) {
            if (required) {
                apartmentNumberRequiredGroup.show()
            } else {
                apartmentNumberRequiredGroup.gone()
            }
        }
    }

    /**
     * The same 0.05 cut-off as the done button makes a nearly transparent list INVISIBLE so it
     * stops taking touches.
     */
    override fun setRecyclerViewAlpha(alpha: Float) {
        with(binding) {
            recyclerView.alpha = alpha

            if (alpha < 0.05f) {
                recyclerView.visibility = View.INVISIBLE
            } else {
                recyclerView.visibility = View.VISIBLE
            }
        }
    }

    override fun setMiddleContainerAlpha(alpha: Float) {
        with(binding) {
            middleContainer.alpha = alpha

            if (alpha < 0.05f) {
                middleContainer.visibility = View.INVISIBLE
            } else {
                middleContainer.visibility = View.VISIBLE
            }
        }
    }

    override fun setConfirmButtonAlpha(alpha: Float) {
        with(binding) {
            confirmButton.alpha = alpha

            if (alpha < 0.05f) {
                confirmButton.visibility = View.INVISIBLE
            } else {
                confirmButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the faded buttons also give up their layout space.
     */
    override fun setButtonsAlpha(alpha: Float) {
        with(binding) {
            buttonsLayout.alpha = alpha
            submitButton.alpha = alpha

            if (alpha < 0.05f) {
                buttonsLayout.visibility = View.GONE
                submitButton.visibility = View.GONE
            } else {
                buttonsLayout.visibility = View.VISIBLE
                submitButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Repeated calls with the same state do nothing. A new transition cancels any running one and
     * starts two 100ms colour animations together, one for the background tint and one for the
     * text colour, with a separate active text colour in dark theme.
     */
    override fun setConfirmButtonState(isEnabled: Boolean) {
        if (isEnabled == nextButtonEnabled) return

        nextButtonEnabled = isEnabled
        runningAnimator?.cancel()

        val animator = AnimatorSet().also { it.duration = 100L }

        runningAnimator = animator.apply {
            playTogether(
                createColorAnimator(
                    R.color.confirm_button_background_inactive,
                    R.color.confirm_button_background_active,
                    { binding.confirmButton.backgroundTintList?.defaultColor },
                    { binding.confirmButton.backgroundTintList = ColorStateList.valueOf(it) },
                    isEnabled
                ),
                createColorAnimator(
                    R.color.confirm_button_text_inactive,
                    requireContext().isDarkTheme().let {
                        if (it) R.color.confirm_button_text_active_dark else R.color.confirm_button_text_active
                    },
                    { binding.confirmButton.textColors?.defaultColor },
                    { binding.confirmButton.setTextColor(it) },
                    isEnabled
                )
            )
            start()
        }
    }

    /**
     * Heights are estimated before the first layout via measureViewHeight, and size tracking
     * replaces them later. setupMap uses the first middle height as the map's bottom padding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val minHeight = minHeight()
        val middleHeight = measureMiddleHeight()

        topMargin = resources.getDimensionPixelSize(R.dimen.address_selection_map_top_offset)
        this.middleHeight = middleHeight

        setupBottomPanel(minHeight, middleHeight)
        setupBottomPanelContentSizeTracking()
        setupKeyboardTracking()
        setupMap(topMargin, middleHeight)
        setupAddressInput()
        setupAddressDetailsBlock()
        setupRecyclerView()
        setupScrollTracking()

        // Close, done, submit, clear and the buttons row each report to their own presenter
        // handler.
        binding.closeButton.setOnClickListener { presenter.onBackPressed() }
        binding.doneButton.setOnClickListener { presenter.onAddressConfirmed() }
        binding.submitButton.setOnClickListener { presenter.onKeyboardDismissed() }
        binding.clearButton.setOnClickListener { presenter.onSearchCleared() }
        binding.buttonsLayout.setOnClickListener { presenter.onAddressInputClicked() }
    }

    /**
     * Cancels the colour animation and resets nextButtonEnabled so the next view's first confirm
     * state animates. The keyboard layout listener is then unregistered and dropped.
     */
    override fun onDestroyView() {
        runningAnimator?.cancel()
        nextButtonEnabled = null
        keyboardLayoutListener?.let {
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    /**
     * Animates from the colour currently shown when it can be read, so an interrupted transition
     * continues from where it stopped; otherwise it starts from the opposite endpoint. It ends at
     * the colour for the new state. For example, enabling with no tint set animates from inactive
     * to active. ArgbEvaluator interpolates each colour channel separately.
     */
    private fun createColorAnimator(
        inactiveColor: Int,
        activeColor: Int,
        getStartColor: () -> Int?,
        currentColorSetter: (Int) -> Unit,
        isEnabled: Boolean
    ): ValueAnimator {
        return ValueAnimator.ofArgb().apply {
            setIntValues(
                getStartColor() ?: resources.getColor(if (isEnabled) inactiveColor else activeColor),
                resources.getColor(if (isEnabled) activeColor else inactiveColor)
            )
            setEvaluator(ArgbEvaluator())
            addUpdateListener { animator -> currentColorSetter(animator.animatedValue as Int) }
        }
    }

    override val screenName: String = "address_selection_screen"

    /**
     * Always consumes the back press and leaves the outcome to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }
}
