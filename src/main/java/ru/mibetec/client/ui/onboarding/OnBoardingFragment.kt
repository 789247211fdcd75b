/*
 * Hosts the onboarding pager. The presenter supplies page items through showItems. The fragment
 * measures the tallest title-plus-description text block, sizes each page image into the height
 * left in the container, and then hands the items back through presentItems, which calls
 * showPages. Loading waits for the container's first layout, because image space comes from
 * binding.container.height. Scroll listeners report drag start, idle page and scroll progress to
 * the presenter. Skip and create-order taps publish an OnBoardingFragmentResult to the parent
 * fragment manager under RESULT_KEY.
 */
package ru.mibetec.client.ui.onboarding

import com.zenberel.delivery.client.R
import android.graphics.Typeface
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper


import moxy.ktx.moxyPresenter

import kotlin.math.max

import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.dpToPxInt
import ru.mibetec.base.utils.viewBinding
import com.zenberel.delivery.client.databinding.OnboardingFragmentBinding

class OnBoardingFragment : BaseMoxyFragment<OnboardingPresenter>(), OnboardingView,
    PageIndicatorDecoration.PageScrollListener {

    companion object {
        /**
         * Takes no arguments; everything the screen shows comes from the presenter.
         */
        fun createInstance(): OnBoardingFragment = OnBoardingFragment()
    }

    /**
     * Adapter with pages description
     */
    private var adapter: OnboardingPagesAdapter? = null

    /**
     * Layout manager for pages description adapter
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Presenter which holds all business logic for onboarding
     */
    override val presenter: OnboardingPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * View binding to access layout elements
     */
    private val binding: OnboardingFragmentBinding by viewBinding(OnboardingFragmentBinding::inflate)

    /**
     * Helper method to calculate maximum height of onboarding page texts
     */
    private fun measureItemsHeight(viewItems: List<OnboardingItem>): Int {
        // Available area to show the texts
        val width = resources.displayMetrics.widthPixels - resources.getDimension(R.dimen.pageMargin).toInt() * 2

        // Calculate maximum text height for items
        val titleTypeface = ResourcesCompat.getFont(requireContext(), R.font.titleFont)!!
        // Both fonts are loaded once before the loop and reused for every item; the !! throws if a
        // font resource yields null.
        val descTypeFace = ResourcesCompat.getFont(requireContext(), R.font.descriptionFont)!!

        // Stays 0 for an empty list, so the images then get all of the remaining height.
        var maxHeight = 0

        // Title and description are measured at the same width, each with its own size and
        // typeface; a null title or description counts as 0 px.
        viewItems.forEach { item ->
            val titleTextHeight = item.title?.let {
                measureTextHeight(it, resources.getDimension(R.dimen.titleTextSize), width, titleTypeface)
            } ?: 0

            val descTextHeight = item.description?.let {
                measureTextHeight(it, resources.getDimension(R.dimen.descriptionTextSize), width, descTypeFace)
            } ?: 0

            // Sums are compared per item: items measuring 120+200 and 150+130 px give 320, not the
            // 150+200 made by combining the largest parts.
            maxHeight = max(maxHeight, titleTextHeight + descTextHeight)
        }

        return maxHeight
    }

    /**
     * Helper method to layout items images in the area left above the texts
     */
    private fun layoutImages(list: List<OnboardingItem>) {
        // Available area to show images
        val height =
            binding.container.height - (resources.getDimension(R.dimen.bottomSpace) + resources.getDimension(R.dimen.topSpace)).toInt() - 76.dpToPxInt - measureItemsHeight(
                list
            )

        // Calculate size for images and apply to list of items
        list.forEach { item ->
            val size = calculateImageSize(height, item.imageResId!!)
            // Results are written into the item objects themselves, so this must run before the
            // items reach the adapter.
            item.imageHeight = size.first
            item.imageTopOffset = size.second
        }
    }

    /**
     * Helper function to calculate image size depending on available layout height
     * @return pair of image height and top offset
     */
    private fun calculateImageSize(containerHeight: Int, resourceId: Int): Pair<Int, Int> {
        // Original image size
        val originalHeight = ContextCompat.getDrawable(requireContext(), resourceId)!!.intrinsicHeight
        val originalWidth = ContextCompat.getDrawable(requireContext(), resourceId)!!.intrinsicWidth

        // Image margins
        val margin = resources.getDimension(R.dimen.imageSideMargin)

        // Width to height ratio
        val ratio = (resources.displayMetrics.widthPixels - margin * 2) / originalWidth

        // Layouted image height
        val imageHeight = (originalHeight * ratio).toInt()

        // Paddings applied to container
        val layoutPaddings = resources.getDimension(R.dimen.pageMargin).toInt() * 2

        // available height
        val height: Int

        // The image is scaled to the screen width less both side margins, then clamped. Example: a
        // 400x300 drawable on a 1080 px screen with 40 px margins gives ratio 2.5 and height 750;
        // with paddings of 2x32=64 and a 700 px container, 814 > 700, so the height becomes 636.
        if (imageHeight + layoutPaddings > containerHeight) {
            height = containerHeight - layoutPaddings
        } else {
            // No need to change as small image will not overlap texts
            height = imageHeight
        }

        // Top offset
        val top = (containerHeight - height) / 2

        // Centres the image vertically: with the 700 px container and 636 px height above, the top
        // offset is 32.
        return Pair(height, top)
    }

    /**
     * Helper method to measure text height for provided width and font type
     */
    private fun measureTextHeight(
        text: CharSequence,
        textSize: Float,
        deviceWidth: Int,
        typeFace: Typeface
    ): Int {
        // The paint carries only size, typeface and anti-aliasing, so the measurement matches a
        // view only if that view uses the same settings.
        val textPaint = TextPaint()
        textPaint.isAntiAlias = true
        textPaint.textSize = textSize
        textPaint.typeface = typeFace

        val alignment = Layout.Alignment.ALIGN_NORMAL
        val spacingMultiplier = 1.0f
        val spacingAddition = 0.0f
        // Font padding adds the extra top and bottom space from the font metrics to the measured
        // height.
        val includePadding = true

        // StaticLayout wraps the text at deviceWidth, so the height grows with each wrapped line.
        val staticLayout = StaticLayout(
            text,
            textPaint,
            deviceWidth,
            alignment,
            spacingMultiplier,
            spacingAddition,
            includePadding
        )

        return staticLayout.height
    }

    /**
     * Function to show calculated pages for onboarding
     */
    override fun showItems(items: List<OnboardingItem>) {
        // Images are sized first because layoutImages fills imageHeight and imageTopOffset in the
        // same objects that presentItems then passes to showPages.
        layoutImages(items)
        presenter.presentItems(items)
    }

    /**
     * Show the Start button, fading it out as the pager scrolls away from the first page
     */
    override fun showStartButton() {
        binding.startButton.visibility = View.VISIBLE
        binding.startButton.setOnClickListener { presenter.restartApp() }
        binding.pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val offset = recyclerView.computeHorizontalScrollOffset()
                val extent = recyclerView.computeHorizontalScrollExtent()
                val range = recyclerView.computeHorizontalScrollRange()
                // With 3 pages, percentScrolled runs 0..100 over the whole range and each page is
                // 50 percent, so at 25 percent the alpha is 1 - 25/50 = 0.5. It reaches 0 once the
                // first page is fully off screen.
                val percentScrolled = offset * 100f / (range - extent)
                val lastElementPercent = 100f / (recyclerView.adapter!!.itemCount - 1)
                val alpha = 1 - percentScrolled / lastElementPercent
                binding.startButton.alpha = alpha
                // A negative alpha past the second page also falls through to GONE, so the button
                // takes no taps.
                if (alpha > 0f) {
                    binding.startButton.visibility = View.VISIBLE
                } else {
                    binding.startButton.visibility = View.GONE
                }
            }
        })
        // showPages reads this flag only when it first creates the adapter.
        buttonHidden = false
    }

    /**
     * Local flag to control whether Start button should be shown or not
     */
    private var buttonHidden = false

    /**
     * Set pages to the pager, creating its adapter if needed
     */
    override fun showPages(items: List<OnboardingItem>) {
        // An existing adapter is reattached when the pager holds a different one, instead of being
        // rebuilt, so its items and variant are kept.
        if (adapter == null) {
            adapter =
                if (buttonHidden) OnboardingPagesAdapterHidden() else OnboardingPagesAdapterShown()
            binding.pager.setAdapter(adapter)
        } else if (binding.pager.adapter !== adapter) {
            binding.pager.setAdapter(adapter)
        }
        adapter?.items = items
    }

    /**
     * Hide Start button
     */
    override fun hideStartButton() {
        binding.startButton.visibility = View.GONE
        // Makes the next adapter creation in showPages pick the hidden variant.
        buttonHidden = true
    }

    /**
     * Jump to desired page
     */
    override fun scrollToPage(position: Int) {
        // A smooth scroll passes through SETTLING, not DRAGGING, so it does not cancel the timers.
        // The IDLE state at its end still updates the current page.
        binding.pager.smoothScrollToPosition(position)
    }

    /**
     * Inflate layout on view creation
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return binding.root
    }

    override fun setTitle(text: String) {
        binding.nextButton.text = text
    }

    override fun setActionText(text: String) {
        binding.createOrderButton.text = text
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Action on skip button
        binding.skipButton.setOnClickListener {
            // The presenter only tracks the tap; the parent receives SKIP through the
            // fragment-result API and does any navigation.
            presenter.onSkipClicked()
            parentFragmentManager.setFragmentResult(
                OnBoardingFragmentResult.RESULT_KEY,
                bundleOf(OnBoardingFragmentResult.RESULT_KEY to OnBoardingFragmentResult.SKIP)
            )
        }

        // Action on next button
        binding.nextButton.setOnClickListener {
            presenter.onNextClicked()
        }

        // Pager settings
        binding.pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Starts at 0, so settling on the first page does not call setCurrentPage; the call
            // happens only when the visible page changes.
            private var lastPage = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A user drag makes the presenter cancel auto-advance and any pending page-view
                // tracking.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    presenter.onPageScrollStarted()
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    layoutManager?.let {
                        // Once the scroll is idle, the snap helper has settled on a page, so the
                        // first visible position is taken as the current one.
                        val page = it.findFirstVisibleItemPosition()
                        if (page != this.lastPage) {
                            this.lastPage = page
                            presenter.setCurrentPage(page)
                        }
                    }

                    // Runs on every idle, even when the page is unchanged, so a page view is
                    // scheduled again after each settle.
                    presenter.onPageScrollIdle()
                }

            }
        })

        // Setup layout manager
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Kept in a field because the scroll callbacks read it for the first visible position and
        // the item count.
        binding.pager.setLayoutManager(layoutManager)
        // Passing this fragment as the listener lets the decoration drive onPageScrolled.
        binding.pager.addItemDecoration(
            PageIndicatorDecoration(
                this,
                ContextCompat.getColor(binding.pager.context, R.color.gradientStart),
                ContextCompat.getColor(binding.pager.context, R.color.gradientEnd),
                76,
                resources.displayMetrics.density
            )
        )

        // Snap pager scrolling to pages
        PagerSnapHelper().attachToRecyclerView(binding.pager)

        // Send pages to pager
        // View must be measured to correctly detect view size
        val container = binding.container
        // binding.container.height is 0 before the first layout, so the image sizing in
        // layoutImages must wait for layout.
        if (!ViewCompat.isLaidOut(container) || container.isLayoutRequested) {
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    // Make sure we call this only once
                    container.removeOnLayoutChangeListener(this)
                    // With no adapter yet, the pages are loaded. Otherwise the kept items are
                    // sized again for the new container, which also restarts the presenter's
                    // timers through presentItems.
                    if (adapter == null) {
                        presenter.loadPages()
                    } else {
                        (adapter?.items as? List<OnboardingItem>)?.let { showItems(it) }
                    }
                }
            })
        } else {
            if (adapter == null) {
                presenter.loadPages()
            } else {
                (adapter?.items as? List<OnboardingItem>)?.let { showItems(it) }
            }
        }

    }

    override fun onPageScrolled(positionOffset: Float, position: Int) {
        layoutManager?.let {
            // Between the second-to-last page and the last page, the alpha follows positionOffset.
            // With 3 items this is position 1, and an offset of 0.5 gives alpha 0.5.
            if (position == it.itemCount - 2) {
                binding.createOrderButton.alpha = positionOffset
                binding.createOrderButton.visibility = View.VISIBLE
                // Taps are accepted only once the button is almost fully opaque; below 0.99 the
                // listener is removed.
                if (binding.createOrderButton.alpha > 0.99) {
                    binding.createOrderButton.setOnClickListener {
                        presenter.onCreateOrderClicked()
                        parentFragmentManager.setFragmentResult(
                            OnBoardingFragmentResult.RESULT_KEY,
                            bundleOf(OnBoardingFragmentResult.RESULT_KEY to OnBoardingFragmentResult.CREATE_ORDER)
                        )
                    }
                } else {
                    binding.createOrderButton.setOnClickListener(null)
                }

                // setOnClickListener makes a view clickable, so clickability is set again
                // afterwards to follow the alpha.
                binding.createOrderButton.isClickable = (binding.createOrderButton.alpha > 0.99)

            }

            // On the last page the button is fully shown and active whatever the offset.
            if (position == it.itemCount - 1) {
                binding.createOrderButton.alpha = 1f
                binding.createOrderButton.visibility = View.VISIBLE
                binding.createOrderButton.setOnClickListener {
                    presenter.onCreateOrderClicked()
                    parentFragmentManager.setFragmentResult(
                        OnBoardingFragmentResult.RESULT_KEY,
                        bundleOf(OnBoardingFragmentResult.RESULT_KEY to OnBoardingFragmentResult.CREATE_ORDER)
                    )
                }

                binding.createOrderButton.isClickable = true
            }
        }
    }

    override fun setSkipText(text: String) {
        binding.skipButton.text = text
    }

}
