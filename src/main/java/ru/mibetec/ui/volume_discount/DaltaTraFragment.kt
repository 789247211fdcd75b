/*
 * Shows the volume discount card: a title text, a banner for the discount already earned, a block
 * for the next level with a progress marker, and an info tooltip. All content comes from the
 * presenter through the DaltaTraView methods, and the fragment only writes it into the bound
 * views. Each show or hide call for the two discount groups ends with updateGroupsSeparator, so
 * the divider between them follows their visibility. Tapping dividerThree asks the presenter for
 * details, and the presenter calls back into showInfoTooltip.
 */
package ru.mibetec.ui.volume_discount

import com.zenberel.delivery.client.R
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.views.PopUpViewTooltip
import ru.mibetec.base.utils.contextDpToPx
import ru.mibetec.base.utils.dpToPxInt
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import daltatra.DaltaTraBinding
import daltatra.DaltaTraRowBinding

class DaltaTraFragment : BaseMoxyFragment<DaltaTraPresenter>(), DaltaTraView {
    /**
     * create and newInstance both return a new fragment with no arguments; JvmStatic exposes
     * newInstance as a static method to Java callers.
     */
    companion object FACTORY {
        fun create(): DaltaTraFragment = DaltaTraFragment()

        @JvmStatic
        fun newInstance(): DaltaTraFragment = create()
    }

    override val presenter: DaltaTraPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * The binding is inflated through the viewBinding delegate, and its root is what onCreateView
     * returns, so every view is reached through it.
     */
    private val binding by viewBinding(DaltaTraBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dividerThree.setOnClickListener { presenter.showDiscountDetails() }
        // LinkMovementMethod makes links inside the formatted title tappable; without it, link
        // spans from setTitle would show but not react to touch.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setTitle(title: CharSequence) {
        binding.contentText.text = title
    }

    override fun showRoot() {
        binding.rootLayout.show()
    }

    override fun hideRoot() {
        binding.rootLayout.gone()
    }

    override fun showInfoTooltip(title: CharSequence, text: CharSequence) {
        // A new row layout is inflated on each call. subtitleText gets the title and titleText
        // gets the body, and both are set to the primary content color.
        val tooltipBinding = DaltaTraRowBinding.inflate(layoutInflater).apply {
            subtitleText.text = title
            titleText.text = text
            titleText.movementMethod = LinkMovementMethod.getInstance()
            val contentColor = ContextCompat.getColor(requireContext(), R.color.content_primary)
            subtitleText.setTextColor(contentColor)
            titleText.setTextColor(contentColor)
        }

        // The popup hangs below iconImage with an arrow and closes on any touch inside or outside
        // it.
        PopUpViewTooltip.create(this, binding.iconImage)
            .setDismissOnTouchOutside(true)
            .setDismissOnTouchInside(true)
            .setContentView(tooltipBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setCornerRadius(requireContext().contextDpToPx(6))
            .setContentPadding(requireContext().contextDpToPx(6))
            .setAnchorOffset(requireContext().contextDpToPx(0))
            .setPosition(PopUpViewTooltip.Position.BOTTOM)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_primary))
            .setArrowSize(8.dpToPxInt)
            .setShowArrow(true)
            .show()
    }

    override fun showCompletedDiscount(hint: CharSequence, discount: CharSequence) {
        binding.discountBanner.show()
        binding.subtitleText.text = discount
        binding.titleText.text = hint
        updateGroupsSeparator()
    }

    override fun hideCompletedDiscount() {
        binding.discountBanner.gone()
        updateGroupsSeparator()
    }

    override fun showPendingDiscount(hint: CharSequence, discount: CharSequence, bias: Float) {
        binding.detailsLayout.show()
        binding.badgeText.text = discount
        binding.detailTitle.text = hint

        // horizontalBias places progressFrame between its horizontal constraints, so 0.3 puts it
        // 30% of the way along. Reassigning layoutParams makes the view lay out again with the new
        // bias.
        val layoutParams = binding.progressFrame.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.horizontalBias = bias
        binding.progressFrame.layoutParams = layoutParams
        updateGroupsSeparator()
    }

    override fun hidePendingDiscount() {
        binding.detailsLayout.gone()
        updateGroupsSeparator()
    }

    // The separator is shown only when both discount groups are visible
    private fun updateGroupsSeparator() {
        // This reads visibility after the caller has changed it, so it must stay the last step of
        // every show and hide method.
        if (binding.discountBanner.isVisible && binding.detailsLayout.isVisible) {
            binding.dividerTwo.show()
        } else {
            binding.dividerTwo.gone()
        }
    }
}
